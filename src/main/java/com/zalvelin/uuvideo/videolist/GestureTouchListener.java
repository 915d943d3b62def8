/*
 * Touch handler that turns a drag on the video into either a seek or a volume change, and shows
 * the pending value in a floating dialog that cannot be touched. A press records the start point.
 * The first move past the threshold picks the mode once and stores the starting position or
 * volume, and each later move recomputes from that start. Release dismisses the dialogs and, for a
 * seek, moves the shared video view and its seek bar to the target. Everything acts on the player
 * held by MainActivity.videoItemView, which must be set before any touch.
 */
package com.zalvelin.uuvideo.videolist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.activity.MainActivity;

public class GestureTouchListener implements View.OnTouchListener {
    private float downX, downY;
    private final Activity activity;
    private boolean volumeEnabled;
    private boolean volumeSwipe, seekSwipe;
    private AudioManager audioManager;
    private int screenWidth, screenHeight;
    private int startVolume;
    public Dialog progressDialog;
    public Dialog volumeDialog;
    /**
     * Distance in pixels a finger must move from the press before a gesture starts; the
     * constructor sets 80.
     */
    protected int swipeThreshold;
    private ProgressBar durationBar, volumeBar;
    private TextView durationView;
    private TextView currentTimeView;
    /**
     * Seek target in ms, recomputed on every horizontal move and applied to the player only on
     * release.
     */
    private int seekTargetMs;
    private int seekStartPos;
    private ImageView durationTip;

    public GestureTouchListener(Activity activity, boolean volumePanelEnabled) {
        super();
        swipeThreshold = 80;
        this.volumeEnabled = volumePanelEnabled;
        this.activity = activity;
        this.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Width and height are read once, at construction, and scale every later seek and volume
        // step.
        this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float curX = event.getX();
        float curY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = curX;
                this.downY = curY;
                // Each press clears both modes so that every gesture chooses its own.
                volumeSwipe = false;
                seekSwipe = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only closes the dialogs and applies no seek.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (volumeDialog != null) {
                    volumeDialog.dismiss();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (volumeDialog != null) {
                    volumeDialog.dismiss();
                }
                if (seekSwipe) {
                    MainActivity.videoItemView.videoView.seekTo(seekTargetMs);
                    int duration = getDuration();
                    // Guards against a zero duration; e.g. a target of 150,000 out of 600,000 ms
                    // sets the seek bar to 25.
                    int percent = 100 * seekTargetMs / (duration == 0 ? 1 : duration);
                    MainActivity.videoItemView.mediaController.seekBar.setProgress(percent);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = curX - downX;
                float diffY = curY - downY;
                float absDiffX = Math.abs(diffX);
                float absDiffY = Math.abs(diffY);

                // The mode is fixed once per gesture. When both axes pass the threshold, the
                // horizontal seek wins, even if the vertical move is larger.
                if (!seekSwipe && !volumeSwipe && (absDiffX > swipeThreshold || absDiffY > swipeThreshold)) {
                    if (absDiffX >= swipeThreshold) {
                        seekSwipe = true;
                        seekStartPos = getCurrentPosition();
                    } else {
                        volumeSwipe = true;
                        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }
                if (seekSwipe) {
                    adjustSeek(diffX);
                }
                if (volumeSwipe && volumeEnabled) {
                    // Negated because an upward drag lowers Y and should raise the volume. With
                    // the volume panel disabled, a vertical gesture is still claimed but changes
                    // nothing.
                    adjustVolume(-diffY);
                }
                break;
        }
        // Consumes every event so the view keeps receiving the moves and the release of the
        // gesture.
        return true;
    }

    protected int getCurrentPosition() {
        int currMs = 0;
        // Gives 0 unless the video is playing, so a seek gesture on a paused video is measured
        // from 0.
        if (MainActivity.videoItemView.videoView.isPlaying()) {
            try {
                currMs = MainActivity.videoItemView.videoView.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return currMs;
    }


    protected void adjustSeek(float diff) {
        // The dialog is built once and reused. Its window flags let touches pass to the video
        // underneath, so the gesture keeps arriving here while the dialog is up.
        if (progressDialog == null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.uu_progress_dialog, null);
            durationBar = (ProgressBar) layout.findViewById(R.id.duration_progressbar);
            currentTimeView = (TextView) layout.findViewById(R.id.tv_current);
            durationView = (TextView) layout.findViewById(R.id.tv_duration);
            durationTip = (ImageView) layout.findViewById(R.id.duration_image_tip);
            progressDialog = new Dialog(activity, R.style.uu_style_dialog_progress);
            progressDialog.setContentView(layout);
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.y = activity.getResources().getDimensionPixelOffset(R.dimen.uu_progress_dialog_margin_top);
            progressDialog.getWindow().setAttributes(params);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        int durationMs = getDuration();
        // A full screen-width swipe spans the whole duration, e.g. 600,000 ms, width 1080 and diff
        // 540 gives start plus 300,000. The result is kept between 0 and the duration.
        seekTargetMs = (int) (seekStartPos + durationMs * diff / screenWidth);
        if (seekTargetMs > durationMs) seekTargetMs = durationMs;
        if (seekTargetMs < 0) seekTargetMs = 0;
        currentTimeView.setText(VideoMediaController.formatTime(seekTargetMs));
        durationView.setText(" / " + VideoMediaController.formatTime(durationMs));
        durationBar.setProgress(100 * seekTargetMs / (durationMs == 0 ? 1 : durationMs));
        // The icon follows the sign of the whole drag since the press, not of the latest step.
        if (diff > 0) {
            durationTip.setBackgroundResource(R.drawable.uu_forward_icon);
        } else {
            durationTip.setBackgroundResource(R.drawable.uu_backward_icon);
        }
    }

    protected void adjustVolume(float diff) {
        // Built once and reused with the same pass-through flags as the seek dialog, and pinned to
        // the left edge.
        if (volumeDialog == null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.uu_volume_dialog, null);
            volumeBar = (ProgressBar) layout.findViewById(R.id.volume_progressbar);
            volumeDialog = new Dialog(activity, R.style.uu_style_dialog_progress);
            volumeDialog.setContentView(layout);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            volumeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = volumeDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            params.x = activity.getResources().getDimensionPixelOffset(R.dimen.uu_volume_dialog_margin_left);
            volumeDialog.getWindow().setAttributes(params);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Three times the drag over the screen height scales the full range; e.g. max 15, height
        // 1920 and an upward drag of 320 px give 7 steps after truncation.
        int newVolume = (int) (maxVolume * diff * 3 / screenHeight);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, startVolume + newVolume, 0);
        // The bar percent is worked out separately from the same drag; e.g. start 5 of 15 gives
        // 33, plus 50 for 320 px of 1920, so 83.
        int newPercent = (int) (100 * startVolume / maxVolume + diff * 3 * 100 / screenHeight);
        volumeBar.setProgress(newPercent);
    }

    /**
     * Returns 0 when the player throws IllegalStateException, and callers treat 0 as an unknown
     * length.
     */
    public int getDuration() {
        int durationMs = 0;
        try {
            durationMs = MainActivity.videoItemView.videoView.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return durationMs;
    }
}
