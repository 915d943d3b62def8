/*
 * Every play method goes through open, which sets the title, shows the cover and the loading
 * state, then sets the path and starts the IjkVideoView straight away. The constructor connects
 * one VideoMediaController to videoView, mediaController and controller, and sets the prepared and
 * completion listeners on videoView. stop releases the video and resets the overlay, release only
 * releases the video, and pause acts only through the overlay.
 */
package com.zalvelin.uuvideo.videolist;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.videolist.media.IjkVideoView;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The one shared player (MainActivity.videoItemView): layout_video_item with its IjkVideoView
 * and the VideoMediaController overlay. It is moved between the feed rows, the play screen and
 * the full-screen containers. pause, release and onCompletion may arrive on worker threads; they
 * then run on the main handler.
 */
public class VideoItemView extends FrameLayout {
    public IjkVideoView videoView;
    VideoMediaController mediaController;
    /**
     * The same overlay as mediaController.
     */
    public VideoMediaController controller;
    View coverView;
    /**
     * The activity showing the player; setContext moves it.
     */
    Context context;
    VideoPlayerListener completionCallback;

    public interface VideoPlayerListener {
        void onCompletion(IMediaPlayer mp);
    }

    public VideoItemView(Context context) {
        super(context);
        this.context = context;
        // With this view as root the layout is attached to it, so rootView is this FrameLayout
        // itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_item, this);
        videoView = (IjkVideoView) rootView.findViewById(R.id.main_video);
        coverView = rootView.findViewById(R.id.player_cover);
        mediaController = new VideoMediaController(context, rootView);
        controller = mediaController;
        // videoView holds the same overlay object, so changes made from either side reach one
        // overlay.
        videoView.controller = mediaController;
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    /**
     * A touch that no overlay button takes shows or hides the overlay. It is not consumed, so the
     * container's GestureTouchListener still gets the swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mediaController.isControllerVisible()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return false;
    }

    /**
     * True when the call was handed to the main thread.
     */
    private boolean postToMain(int what) {
        // On the main thread it returns false and the caller continues. Elsewhere it posts the
        // task and the caller returns at once, so the work happens after the call has returned.
        if (Looper.myLooper() == Looper.getMainLooper())
            return false;
        UUVideoApplication.getMainHandler().post(new VideoItemTask(this, what));
        return true;
    }

    private void open(String url, String title, boolean fallback) {
        mediaController.setTitle(title);
        coverView.setVisibility(View.VISIBLE);
        mediaController.showLoading();
        videoView.setVideoPath(url, fallback);
        // start is called right after setVideoPath, before the clip is prepared.
        videoView.start();
    }

    public void play(String url, String title) {
        open(url, title, false);
    }

    /**
     * Plays the fallback (mp4) address of the play screen's clip.
     */
    public void start(String url, String title) {
        open(url, title, true);
    }

    public void playList(ArrayList<VideoListBean.Data> list, int position) {
        videoView.list = list;
        videoView.position = position;
        // list and position are stored on videoView before open, and the entry at position gives
        // the url and title. For position 2, list.get(2) plays, so position must lie within list.
        open(list.get(position).video_url, list.get(position).title, false);
    }

    /**
     * Plays the fallback (mp4) address of feed row index.
     */
    public void playUrl(String url, String title, int index) {
        // Only position is updated; videoView.list keeps whatever it last held.
        videoView.position = index;
        open(url, title, true);
    }

    public void resume() {
        videoView.resume();
        // Unlike pause, resume does not check the thread. It resumes both the video and the
        // overlay.
        mediaController.resumePlayback();
    }

    public void pause() {
        if (postToMain(0))
            return;
        // The pause goes through the overlay's pausePlayback, not through videoView directly.
        mediaController.pausePlayback();
    }

    public void stop() {
        // Unlike release, stop also resets the overlay and does not check the thread.
        videoView.release();
        mediaController.reset();
    }

    public void release() {
        if (postToMain(1))
            return;
        videoView.release();
    }

    /**
     * End of a clip: the player is let go and the overlay reset.
     */
    public void onCompletion() {
        if (postToMain(2))
            return;
        stop();
    }

    public void reset() {
        mediaController.reset();
    }

    public void refresh() {
        requestLayout();
    }

    public void beforePause() {
        mediaController.hide();
    }

    /**
     * Covers the old picture until the next clip is prepared.
     */
    public void clearView() {
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the last pause snapshot before a new clip.
     */
    public void prepareView() {
        mediaController.pauseImageView.setVisibility(View.GONE);
    }

    public int getState() {
        return videoView.getState();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void setShowContoller(boolean show) {
        mediaController.setControllerEnabled(show);
    }

    public void setContext(Context context) {
        this.context = context;
        // The view and its overlay both switch to the new activity context.
        mediaController.context = context;
    }

    public void setCompletionListener(VideoPlayerListener listener) {
        completionCallback = listener;
    }

    public void onConfigChanged(Configuration newConfig) {
        // The change is posted so it runs after the current configuration callback returns; the
        // flag is true for portrait.
        UUVideoApplication.getMainHandler().post(new FullScreenRunnable(this,
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT));
    }

    public void setFullScreen(boolean fullScreen) {
        // Full screen only changes whether the overlay's close control is visible.
        mediaController.setCloseVisible(fullScreen);
    }
}
