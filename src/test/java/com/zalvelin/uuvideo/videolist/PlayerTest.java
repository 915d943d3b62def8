/*
 * Tests the single VideoItemView that MainActivity keeps statically and moves between a feed row's
 * layout_video, MainActivity.fullScreen and the play screen. Most tests open MainActivity, let the
 * feed load and tap row 0's preview, then check where the player is attached, its controller texts
 * and progress, pausing with a still frame, mute, one retry after an error, and swipes that seek
 * or change volume. Every MediaPlayer Robolectric creates is collected in players, so a new source
 * shows up as that list growing.
 */
package com.zalvelin.uuvideo.videolist;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared player as the feed and the play screen use it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    /**
     * Filled in creation order by the create listener set in setUp; the last entry is the newest
     * player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> main;
    private RecyclerView list;

    @Before
    public void setUp() {
        ApiServer.shared();
        // Each clip is 10000 ms with no preparation delay, which is why the full time reads 00:10.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
        // These app statics outlive a test, so each test sets them before any screen reads them.
        UUVideoApplication.isVideoPlay = false;
        UUVideoApplication.isMobNetInfoPlay = true;
    }

    /**
     * Up to 100 rounds of 100 ms of scheduler time plus 50 ms of real sleep, about 5 s of real
     * time at most, then the condition must hold; the real sleep lets server replies arrive.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Idle.forward(100);
            LockSupport.parkNanos(50_000_000); // real time, for the server's replies
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the feed and taps row 0, which then plays. */
    private VideoItemView playRow() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        list = Idle.feed(main.get());
        // showview is the row's preview, whose tap starts inline playback.
        row().findViewById(R.id.showview).performClick();
        waitFor(() -> MainActivity.videoItemView.isPlaying());
        return MainActivity.videoItemView;
    }

    private View row() {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    @Test
    public void rowPlaysInlineAndPausesOnItsFrame() {
        VideoItemView player = playRow();
        assertSame(row().findViewById(R.id.layout_video), player.getParent());
        // After 2000 ms of playback the controller is shown and the clock reads 00:02 of 00:10.
        Idle.forward(2000);
        assertEquals(View.VISIBLE, player.findViewById(R.id.media_contoller).getVisibility());
        assertEquals("00:10", ((TextView) player.findViewById(R.id.all_time)).getText().toString());
        assertEquals("00:02", ((TextView) player.findViewById(R.id.time)).getText().toString());
        MediaPlayer mp = lastPlayer();
        ((MediaPlayer.OnBufferingUpdateListener) ReflectionHelpers.getField(mp, "mOnBufferingUpdateListener"))
                .onBufferingUpdate(mp, 40);
        assertEquals(40, ((ProgressBar) player.findViewById(R.id.bottom_progressbar)).getSecondaryProgress());

        // what the platform does for a TextureView on screen: it gets its surface
        ((TextureView) player.findViewById(R.id.player_texture)).setSurfaceTexture(new SurfaceTexture(false));
        // A tap on player_btn pauses: the state must read 4 and pause_image must show a drawable.
        player.findViewById(R.id.player_btn).performClick();
        assertEquals(4, player.getState());
        ImageView frame = player.findViewById(R.id.pause_image);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertNotNull(frame.getDrawable());

        player.findViewById(R.id.player_btn).performClick();
        // the frame stays up 100 ms after resuming: what it draws must not be recycled yet
        assertFalse(((BitmapDrawable) frame.getDrawable()).getBitmap().isRecycled());
        // 200 ms passes the 100 ms the frame stays up after resuming, so it must be hidden by now.
        Idle.forward(200);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void firstSoundTapMutesAndASeekKeepsIt() {
        VideoItemView player = playRow();
        AudioManager audio = (AudioManager) main.get().getSystemService(Context.AUDIO_SERVICE);
        ImageView sound = player.findViewById(R.id.sound);
        // The first tap mutes the music stream and swaps the icon to sound_mult_icon.
        sound.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.mipmap.sound_mult_icon, shadowOf(sound.getDrawable()).getCreatedFromResId());
        SeekBar bar = player.findViewById(R.id.seekbar);
        // Starting and stopping a seek through the bar's own listener must leave the stream muted.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        sound.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void errorReplaysFromMp4ThenShowsErrorState() {
        VideoItemView player = playRow();
        // Player count before the error; the retry must add exactly one more.
        int opened = players.size();
        shadowOf(lastPlayer()).invokeErrorListener(1, 0);
        // The first error makes the view open a second player in the same row, under the same
        // title.
        waitFor(() -> players.size() > opened && player.isPlaying());
        assertSame(row().findViewById(R.id.layout_video), player.getParent());
        assertEquals(((TextView) row().findViewById(R.id.title)).getText().toString(),
                ((TextView) player.findViewById(R.id.title)).getText().toString());

        // A second error brings no further retry: the error view shows, loading hides, and the
        // count stays at opened + 1.
        shadowOf(lastPlayer()).invokeErrorListener(1, 0);
        Idle.forward(1000);
        assertEquals(View.VISIBLE, player.findViewById(R.id.player_error).getVisibility());
        assertEquals(opened + 1, players.size());
        assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
    }

    /** The system turns the screen: "+land" or "+port". */
    private void turn(String orientation) {
        // The full and close buttons only request an orientation; the test turns the screen itself
        // with qualifiers and a configuration change, as the system would, then gives 500 ms for
        // the player to move.
        RuntimeEnvironment.setQualifiers(orientation);
        main.configurationChange();
        Idle.forward(500);
    }

    @Test
    public void fullScreenButtonFillsLandscapeWhereSwipesWorkThenReturnsToRow() {
        VideoItemView player = playRow();
        player.findViewById(R.id.full).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                main.get().getRequestedOrientation());
        turn("+land");
        // In landscape the player must sit in MainActivity.fullScreen at full display width, with
        // the feed hidden and a close button shown.
        assertSame(MainActivity.fullScreen, player.getParent());
        assertEquals(View.VISIBLE, MainActivity.fullScreen.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        int width = main.get().getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, player.getLayoutParams().width);
        assertEquals(View.VISIBLE, player.findViewById(R.id.close).getVisibility());
        AudioManager audio = (AudioManager) main.get().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // An upward swipe from y 200 to y 0 in full screen must raise the volume above 2.
        swipe(MainActivity.fullScreen, 50, 200, 50, 0);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2);

        // Close asks for portrait; once turned back, the player must return to row 0 and keep
        // playing.
        player.findViewById(R.id.close).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                main.get().getRequestedOrientation());
        turn("+port");
        assertEquals(View.GONE, MainActivity.fullScreen.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertSame(row().findViewById(R.id.layout_video), player.getParent());
        assertTrue(player.isPlaying());
    }

    @Test
    public void clipEndingInFullScreenLeavesItsRowPlayable() {
        VideoItemView player = playRow();
        turn("+land");
        assertSame(MainActivity.fullScreen, player.getParent());
        // the 10 s clip ends
        Idle.forward(10000);
        waitFor(() -> player.getParent() == null);
        turn("+port");
        // Back in portrait, the row's preview must be visible again, and a tap must reattach the
        // player and play.
        assertEquals(View.VISIBLE, row().findViewById(R.id.showview).getVisibility());
        row().findViewById(R.id.showview).performClick();
        waitFor(player::isPlaying);
        assertSame(row().findViewById(R.id.layout_video), player.getParent());
    }

    /**
     * DOWN, then MOVEs to the midpoint and the end 10 ms apart, then UP, all dispatched straight
     * to the given view; these events are not recycled.
     */
    private static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void swipesSeekAndChangeVolume() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Idle.feed(main.get());
        // Opens the play screen directly by intent, with the server's video "101" as JSON; it
        // borrows the feed's player.
        Intent intent = new Intent(main.get(), VideoPlayActivity.class)
                .putExtra("json", new Gson().toJson(ApiServer.shared().video("101")));
        ActivityController<VideoPlayActivity> play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoItemView player = MainActivity.videoItemView;
        waitFor(player::isPlaying);

        int width = play.get().getResources().getDisplayMetrics().widthPixels;
        // A horizontal swipe of half the display width must seek at least half of the 10000 ms
        // clip: position of 5000 ms or more and the seek bar at 50 or more.
        swipe(play.get().findViewById(R.id.layout_video), 10, 50, 10 + width / 2f, 50);
        Idle.forward(100);
        assertTrue(player.videoView.getCurrentPosition() >= 5000);
        assertTrue(player.mediaController.seekBar.getProgress() >= 50);

        // In landscape the play screen's full_screen view must hold the player.
        RuntimeEnvironment.setQualifiers("+land");
        play.configurationChange();
        View fullScreen = play.get().findViewById(R.id.full_screen);
        assertSame(fullScreen, player.getParent());
        AudioManager audio = (AudioManager) play.get().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // y 300 to y 100 is an upward swipe, which must raise the volume above 2.
        swipe(fullScreen, 50, 300, 50, 100);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2);
    }
}
