/*
 * Covers the about screen's agreement link and version update path, and the feedback screen's
 * check for empty input against the in-process server.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.newversion.VersionService;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    @Test
    public void aboutOpensTheAgreement() {
        AboutAppActivity a = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        a.findViewById(R.id.ll_agreement).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), next.getComponent().getClassName());

        UserProtocolActivity p = Robolectric.buildActivity(UserProtocolActivity.class, next).setup().get();
        // The agreement screen must show the constant's text unchanged.
        assertEquals(UUVideoConstant.ProtocolText, ((TextView) p.findViewById(R.id.tv_protocol)).getText().toString());
    }

    @Test
    public void aboutDownloadsTheNewerVersionAndCloses() {
        ApiServer.shared();
        ActivityController<AboutAppActivity> controller = Robolectric.buildActivity(AboutAppActivity.class).setup();
        AboutAppActivity a = controller.get();
        // A non-empty des text is the sign that the version reply has come, which the download
        // button needs.
        Idle.until(() -> a.des.getText().length() > 0);
        a.llVersion.performClick();
        a.popupView.findViewById(R.id.tv_popup_confirm).performClick();
        // Confirming the popup must start a service.
        assertNotNull(shadowOf(a).getNextStartedService());

        // Sends the finish broadcast with LOAD_RESULT 1, then waits for the activity to stop the
        // service.
        a.sendBroadcast(new Intent(CommonUtil.getString(R.string.LOAD_ACTION)).putExtra(VersionService.LOAD_RESULT, 1));
        Idle.until(() -> shadowOf(a).getNextStoppedService() != null);
        // Drives the activity through pause, stop and destroy so its teardown runs inside this
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void emptyFeedbackIsNotSentAndFilledFeedbackIs() {
        ApiServer server = ApiServer.shared();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = server.feedback.size();

        ((EditText) a.findViewById(R.id.et_des)).setText("   ");
        a.findViewById(R.id.fl_home_rihtview).performClick();
        // Moves the clock on 500 ms so the toast has been shown before it is read.
        Idle.forward(500);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.feedback.size());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_des)).setText("播放时偶尔卡顿");
        a.findViewById(R.id.fl_home_rihtview).performClick();
        // A sent feedback finishes the activity, which the wait uses as its end point.
        Idle.until(a::isFinishing);
        assertEquals("反馈成功，谢谢", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.stream().anyMatch(f -> f.desc.equals("播放时偶尔卡顿")));
    }
}
