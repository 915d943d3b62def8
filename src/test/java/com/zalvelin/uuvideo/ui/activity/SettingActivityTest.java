/*
 * Drives the settings screen under Robolectric against the shared ApiServer. The push and
 * Wi-Fi-only switches must survive destroying and rebuilding the activity, and each push change
 * must reach the server's pushOn map. Clearing the cache must report it and show 0KB. The upgrade
 * row must start VersionService, whose download must land as uuvideo.apk in the app's external
 * files and end in an install intent.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.app.Application;
import android.content.Intent;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.newversion.VersionService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.shared();
    }

    /**
     * Builds the activity and takes it through create, start and resume; used where no later
     * lifecycle step is needed.
     */
    SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void switchesPersistAcrossARestartAndPushReachesTheServer() {
        // Kept as a controller, not just the activity, so this first instance can be paused,
        // stopped and destroyed before a new one is built, which must then read the stored switch
        // states.
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = first.get();
        // Defaults on a fresh start: push on, Wi-Fi-only off.
        assertTrue(a.sbMessage.isChecked());
        assertFalse(a.sbWifi.isChecked());

        a.sbMessage.performClick();
        a.findViewById(R.id.rl_wifi).performClick();
        String pushUser = UUVideoApplication.baiduBean.userId;
        // The server keys push by the Baidu push user id; Boolean.FALSE.equals is also false while
        // that key is still absent (null), so only a recorded "off" passes.
        Idle.until(() -> Boolean.FALSE.equals(server.pushOn.get(pushUser)));
        assertTrue(UUVideoApplication.isMobNetInfoPlay);
        first.pause().stop().destroy();

        SettingActivity again = open();
        assertFalse(again.sbMessage.isChecked());
        assertTrue(again.sbWifi.isChecked());

        // A tap on the message row turns push back on, so the same user's entry must flip to TRUE.
        again.findViewById(R.id.el_settring_message).performClick();
        Idle.until(() -> Boolean.TRUE.equals(server.pushOn.get(pushUser)));
    }

    @Test
    public void clearingTheCacheReportsIt() {
        SettingActivity a = open();
        a.elSettringClean.performClick();
        assertTrue(a.popup.isShowing());
        a.popupCache.findViewById(R.id.tv_popup_confirm).performClick();
        Idle.forward(600);
        assertFalse(a.popup.isShowing());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", a.tvSettring.getText().toString());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        SettingActivity a = open();
        Idle.until(() -> a.version.getText().toString().contains(server.upgrade.version_name));
        a.rlSettringNews.performClick();
        assertTrue(a.popup.isShowing());
        a.popupView.findViewById(R.id.tv_popup_confirm).performClick();

        Application app = a.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VersionService.class.getName(), started.getComponent().getClassName());
        // Deleted first so the length check below measures the file this run downloads, not one
        // left by an earlier test.
        File apk = new File(app.getExternalFilesDir(null), "uuvideo.apk");
        apk.delete();
        // Counted before the service runs so the assertion can demand exactly one more download.
        int before = server.upgradeDownloads();
        // The captured intent is replayed into a service built by hand and given one start command
        // (flags 0, start id 1).
        Robolectric.buildService(VersionService.class, started).create().startCommand(0, 1);
        // The activity's loadBroadCastReceiver going null marks the end of the download handling.
        Idle.until(() -> a.loadBroadCastReceiver == null);

        assertEquals(before + 1, server.upgradeDownloads());
        // The saved APK must be exactly as long as the file the test server serves for the
        // upgrade.
        assertEquals(new File("stubs/server/data/files/uuvideo-1.1.apk").length(), apk.length());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        assertNotNull(shadowOf(app).getNextStoppedService());
    }
}
