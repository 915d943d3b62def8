/*
 * One walk-through run rather than assertions: it follows the launch chain by turning each
 * activity's next started intent into a newly built activity, moves the looper clock on so posted
 * delays fire, and draws each window's decor view into a PNG named after the activity class.
 */
package com.zalvelin.uuvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalvelin.uuvideo.ui.activity.GuideActivity;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the API server replacement runs, the launcher
 * activity opens and each screen it leads to is opened in turn, up to the main screen; a picture of
 * each is saved under target/screens. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer.shared();
        // Every media source is reported as 10000 ms long with no preparation delay, so players on
        // the main screen can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        save(screen);
        // Moves the clock on 1500 ms so work the welcome screen has posted for later runs before
        // its next intent is read.
        Idle.forward(1500);
        screen = open(screen);
        // The guide appears only on some starts; otherwise the welcome screen's intent must lead
        // straight to the main screen, as the cast below requires.
        if (screen instanceof GuideActivity) {
            ((ViewPager) screen.findViewById(R.id.vp_guide_bg)).setCurrentItem(2);
            Idle.forward(500);
            save(screen);
            screen.findViewById(R.id.bt_guide_start).performClick();
            screen = open(screen);
        }
        // the feed's list page itself, shown after its first page has come
        Idle.feed((MainActivity) screen);
        save(screen);
    }

    /** Opens the screen that {@code from} has asked for, as the system would. */
    private static Activity open(Activity from) throws Exception {
        // Fails with a NullPointerException if the activity has not started anything.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names repeat per activity class, so a new run overwrites the previous pictures.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
