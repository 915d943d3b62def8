/*
 * Overlay controller for a single IjkVideoView. It finds its views in a given root layout, wires
 * seven listener classes that read and write its package-visible fields, and runs timed work
 * through one ControllerHandler. Showing makes the overlay visible, starts a once-a-second sync of
 * the seek bar and time labels, and queues a hide after 5 seconds; every show and hide also
 * broadcasts an intent carrying show or hide. Play and pause keep a playing flag that gates a 500
 * ms bottom-bar refresh, and pausing lays a snapshot of the frame over the video until resume.
 */
package com.zalvelin.uuvideo.videolist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.videolist.media.IMediaController;
import com.zalvelin.uuvideo.videolist.media.IjkVideoView;

import java.util.Formatter;
import java.util.Locale;

public class VideoMediaController implements IMediaController {
    Context context;
    String logTag = "CustomMediaContoller :-- ";
    public SeekBar seekBar;
    private TextView titleView;
    TextView currentTimeView;
    private TextView totalTimeView;
    /**
     * The user's mute choice. The seek-bar listener restores it after a drag; nothing here reads
     * the real stream state.
     */
    boolean muted;
    ImageView soundButton;
    private RelativeLayout fullscreenButton;
    private RelativeLayout closeButtonLayout;
    private ImageView playButton;
    ImageView pauseImageView;
    ProgressBar bottomProgressBar;
    /**
     * Title padding in pixels, 10 dp and 40 dp; the larger value is the left padding used when the
     * close button shows.
     */
    int paddingSmall, paddingLarge;
    View controllerView;
    private View rootView;
    IjkVideoView videoView;
    ProgressBar loadingBar;
    private Bitmap snapshot;
    /**
     * controllerShown is true while the overlay is visible and keeps the sync loop going; seeking
     * is true during a seek-bar drag and freezes the sync; playing gates the 500 ms bottom-bar
     * refresh.
     */
    boolean controllerShown, seeking, playing = false;
    AudioManager audioManager;
    /**
     * One intent is reused for every broadcast, so its action and visibility extra are overwritten
     * each time.
     */
    Intent broadcastIntent = new Intent();

    /**
     * Created with the default Handler constructor, so messages run on the looper of the thread
     * that builds this controller.
     */
    Handler handler = new ControllerHandler(this);

    public VideoMediaController(Context context, View rootLayout) {
        paddingSmall = CommonUtil.dip2px(10);
        paddingLarge = CommonUtil.dip2px(40);
        this.rootView = rootLayout;
        this.controllerView = rootLayout.findViewById(R.id.media_contoller);
        this.videoView = (IjkVideoView) rootLayout.findViewById(R.id.main_video);
        // The overlay starts hidden and enabled; controllerEnabled is declared further down.
        controllerView.setVisibility(View.INVISIBLE);
        controllerShown = false;
        seeking = false;

        controllerEnabled = true;

        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Views are bound first because bindListeners sets callbacks on them.
        this.bindViews();
        this.bindListeners();
    }

    public void bindViews() {
        // Some views come from the root layout and the rest from inside the overlay, so the
        // overlay has to be found first.
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loading);
        bottomProgressBar = (ProgressBar) rootView.findViewById(R.id.bottom_progressbar);
        titleView = (TextView) rootView.findViewById(R.id.title);
        closeButtonLayout = (RelativeLayout) rootView.findViewById(R.id.close);
        seekBar = (SeekBar) controllerView.findViewById(R.id.seekbar);
        totalTimeView = (TextView) controllerView.findViewById(R.id.all_time);
        currentTimeView = (TextView) controllerView.findViewById(R.id.time);
        fullscreenButton = (RelativeLayout) controllerView.findViewById(R.id.full);
        soundButton = (ImageView) controllerView.findViewById(R.id.sound);
        playButton = (ImageView) controllerView.findViewById(R.id.player_btn);
        pauseImageView = (ImageView) rootView.findViewById(R.id.pause_image);
    }

    public void updateProgress() {
        int videoDurationMs = getVideoDuration();
        int currentMs = getVideoPosition();
        // Integer percent with a guard against zero; e.g. 90,000 of 360,000 ms gives 25.
        int progress = 100 * currentMs / (videoDurationMs == 0 ? 1 : videoDurationMs);
        bottomProgressBar.setProgress(progress);
        String time = formatTime(currentMs);
        currentTimeView.setText(time);
    }

    /**
     * Prepares a new playback: it marks it playing and starts the 500 ms refresh, zeroes both
     * bars, hides the overlay and snapshot, shows the pause icon, and shows the spinner until
     * PlayerInfoListener hides it once rendering starts.
     */
    public void showLoading() {
        playing = true;
        handler.sendEmptyMessageDelayed(4, 500);
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        pauseImageView.setVisibility(View.GONE);
        controllerView.setVisibility(View.INVISIBLE);
        playButton.setImageResource(R.drawable.uu_pause_normal);
        loadingBar.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        // Showing a title hides the close button; setCloseVisible can bring it back.
        closeButtonLayout.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }


    public void pausePlayback() {
        // Clearing playing lets the next code 4 message end its refresh loop.
        playing = false;
        playButton.setImageResource(R.drawable.uu_play_normal);
        videoView.pause();
        // The frame is grabbed after pausing and is laid over the video only if the view returns
        // one.
        snapshot = videoView.getBitmap();
        if (null != snapshot) {
            pauseImageView.setImageBitmap(snapshot);
            pauseImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The overlay is hidden 100 ms later by message 3, and the snapshot is recycled only after that,
     * while no view draws it. Clearing the snapshot means a later resume schedules nothing.
     */
    public void resumePlayback() {
        playing = true;
        handler.sendEmptyMessageDelayed(4, 500);
        playButton.setImageResource(R.drawable.uu_pause_normal);
        videoView.start();
        if (null != snapshot) {
            handler.sendEmptyMessageDelayed(3, 100);
            handler.postDelayed(snapshot::recycle, 100);
            snapshot = null;
        }
    }

    /**
     * Puts the overlay back to its idle look: nothing scheduled, hidden, no spinner or snapshot,
     * the play icon.
     */
    public void reset() {
        playing = false;
        controllerShown = false;
        // Passing null removes every pending message and posted runnable, including the sync and
        // refresh loops and any delayed hide.
        handler.removeCallbacksAndMessages(null);
        controllerView.setVisibility(View.INVISIBLE);
        loadingBar.setVisibility(View.GONE);
        pauseImageView.setVisibility(View.GONE);
        playButton.setImageResource(R.drawable.uu_play_normal);
    }

    /**
     * Returns 0 if the player throws IllegalStateException, and the percentage code guards against
     * that 0.
     */
    public int getVideoDuration() {
        int videoDurationMs = 0;
        try {
            videoDurationMs = videoView.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return videoDurationMs;
    }

    /**
     * Returns 0 if the player throws IllegalStateException.
     */
    protected int getVideoPosition() {
        int currentMs = 0;
        try {
            currentMs = videoView.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return currentMs;
    }

    private void bindListeners() {
        // The mute flag starts cleared whenever listeners are bound.
        muted = false;

        // loading and buffering state, update buffering progress bar
        videoView.setUpdateListener(new BufferUpdateListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        videoView.setOnInfoListener(new PlayerInfoListener(this));
        soundButton.setOnClickListener(new SoundToggleListener(this));
        playButton.setOnClickListener(new PlayPauseListener(this));
        // The close button toggles orientation, the same action as the full-screen button.
        closeButtonLayout.setOnClickListener(new ScreenOrientationListener(this));
        fullscreenButton.setOnClickListener(new FullScreenListener(this));
    }

    /**
     * When false, show only broadcasts and leaves the overlay hidden.
     */
    private boolean controllerEnabled;

    /**
     * The 40 dp left padding keeps the title clear of the close button while it is visible.
     */
    public void setCloseVisible(boolean isVisible) {
        if (isVisible) {
            closeButtonLayout.setVisibility(View.VISIBLE);
            titleView.setPadding(paddingLarge, paddingSmall, paddingSmall, paddingSmall);
        } else {
            closeButtonLayout.setVisibility(View.GONE);
            titleView.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
        }
    }

    /**
     * Drops any pending hide and the sync and hides the overlay at once, whether enabling or
     * disabling.
     */
    public void setControllerEnabled(boolean enabled) {
        controllerEnabled = enabled;
        handler.removeMessages(1);
        handler.removeMessages(2);
        controllerShown = false;
        controllerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps the display rotation to an ActivityInfo constant. It first decides the device's natural
     * orientation by checking whether the current width and height agree with the rotation.
     */
    public int getScreenOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation;
        boolean reversedPortrait = rotation == Surface.ROTATION_180;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;
        boolean reversedLandscape = (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270);

        // E.g. rotation 90 with width 1920 and height 1080 means a device that is naturally
        // portrait, so the result is LANDSCAPE; a display at rotation 0 that is wider than it is
        // tall is taken as naturally landscape.
        if ((rotation == Surface.ROTATION_0 || reversedPortrait) && displayHeight > displayWidth
                || (reversedLandscape) && displayWidth > displayHeight) {
            // if the device's natural orientation is portrait:
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        } else {
            // if the device's natural orientation is landscape or if the device
            // is square:
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }

    @Override
    public boolean isControllerVisible() {
        return controllerShown;
    }

    /**
     * attachView, setFullscreen and attachMediaPlayer do nothing, because the views come from the
     * constructor's root layout.
     */
    @Override
    public void attachView(View v) {

    }

    @Override
    public void setFullscreen(boolean fullscreen) {

    }

    @Override
    public void attachMediaPlayer(MediaController.MediaPlayerControl player) {

    }

    @Override
    public void hideDelayed(int delayMs) {
        // Adds a hide without removing earlier ones; show removes pending hides before it calls
        // this.
        handler.sendEmptyMessageDelayed(1, delayMs);
    }

    @Override
    public void hide() {
        // Broadcasts even when the overlay is already hidden; views and messages change only when
        // it was shown.
        LogUtil.e(logTag + "hide");
        broadcastIntent.setAction(CommonUtil.getString(R.string.ItemViewVISIBLE));
        broadcastIntent.putExtra(CommonUtil.getString(R.string.VISIBLE), "hide");
        context.sendBroadcast(broadcastIntent);
        if (controllerShown) {
            handler.removeMessages(2);
            controllerShown = false;
            handler.removeMessages(1);
            controllerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The broadcast goes out even when disabled. When enabled, it starts the message 2 loop and
     * schedules a hide 5000 ms after the latest show, dropping an earlier one.
     */
    @Override
    public void show() {
        LogUtil.e(logTag + "show");
        broadcastIntent.setAction(CommonUtil.getString(R.string.ItemViewVISIBLE));
        broadcastIntent.putExtra(CommonUtil.getString(R.string.VISIBLE), "show");
        context.sendBroadcast(broadcastIntent);
        if (this.controllerEnabled) {
            controllerShown = true;
            loadingBar.setVisibility(View.GONE);
            controllerView.setVisibility(View.VISIBLE);
            // Message 2 runs at once and repeats every second while the overlay is shown.
            handler.sendEmptyMessage(2);
            handler.removeMessages(1);
            hideDelayed(5000);
        }
    }

    public void showControls() {
        show();
    }

    /**
     * The argument matters only when it is -1000, which selects the duration; any other value
     * shows the player's current position. E.g. 3,725 seconds gives 01:02:05 and 125 seconds gives
     * 02:05.
     */
    private String formatDisplayTime(long time) {
        int seconds;
        if (time == -1000) {
            seconds = getVideoDuration() / 1000;
        } else {
            seconds = getVideoPosition() / 1000;
        }
        int minutes = (seconds / 60) % 60;
        int hours = (seconds / 3600);
        int seconds_ = seconds % 60;
        String ss = "";
        if (hours > 0) {
            // Hour format
            ss = String.format("%02d:%02d:%02d", hours, minutes, seconds_);
        } else {
            ss = String.format("%02d:%02d", minutes, seconds_);
        }
        return ss;
    }

    /**
     * 把毫秒转化成时间字符串
     *
     * @param ms （毫秒数）
     * @return formatTime(时间格式 : 1:20:03)
     */
    public static String formatTime(int ms) {
        // E.g. 3,725,000 ms gives 1:02:05 with an unpadded hour, and 65,000 ms gives 01:05.
        int totalSeconds = ms / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder builder = new StringBuilder();

        Formatter mFormatter = new Formatter(builder, Locale.getDefault());
        return (hours > 0) ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format(
                "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Duration cached by syncProgress and used by SeekBarListener to turn a dropped percentage
     * into a seek target; it is 0 until the first sync.
     */
    long durationMs;

    /**
     * Sync progress with current time stamp, and update progress bar UI.
     */
    final long syncProgress() {
        long position = 0;
        if (!seeking) {
            position = videoView.getCurrentPosition();
            long duration = videoView.getDuration();
            durationMs = duration;
            // Given the duration, formatDisplayTime returns the position text. The total label is
            // rewritten with the duration whenever that position text differs from the label.
            if (!formatDisplayTime(durationMs).equals(totalTimeView.getText().toString()))
                totalTimeView.setText(formatDisplayTime(-1000));
            if (seekBar != null) {
                if (duration > 0) {
                    // use long to avoid overflow
                    long pos = 100L * position / duration;
                    seekBar.setProgress((int) pos);
                }
                int percent = videoView.getBufferPercentage();
                seekBar.setSecondaryProgress(percent);
            }
            // formatDisplayTime ignores this value, so the label shows the player's position
            // rather than the bar value.
            String time = formatDisplayTime((long) (seekBar.getProgress() * duration * 1f / 100));
            currentTimeView.setText(time);
        }
        // Returns 0 while a drag is in progress and the player's position otherwise.
        return position;
    }
}
