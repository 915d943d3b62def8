/*
 * Wraps an AndroidMediaPlayer behind the MediaPlayerControl interface so an overlay can drive it.
 * Every setVideoPath or resume builds a fresh player in openVideo, which first releases the old
 * one; the TextureView's surface is kept apart and handed to whichever player exists, whether the
 * surface or the player comes first. Player callbacks update state and then pass on to the
 * optional outside listeners, and errors pass through a chain that ends at the error view.
 * targetState and seekWhenPrepared carry calls made while preparing over to onPrepared.
 */
package com.zalvelin.uuvideo.videolist.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.videolist.VideoMediaController;

import java.io.IOException;
import java.util.ArrayList;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one clip on its TextureView child (player_texture), so getBitmap() gives the current
 * frame. player_cover hides an old picture, player_error is the error state. The states follow
 * android.widget.VideoView: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
 * 5 completed. Calls made before the clip is prepared are kept as targetState/seekWhenPrepared.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl,
        TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnBufferingUpdateListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    public IMediaPlayer player;
    /**
     * The overlay attached to this view; showError resets it.
     */
    public VideoMediaController controller;
    /**
     * The feed list and row being played, handed back to the ErrorCallback.
     */
    public ArrayList<VideoListBean.Data> list;
    public int position;

    private TextureView textureView;
    private View errorView;
    private Surface surface;
    /**
     * Kept so that resume can open the same address again on a new player.
     */
    private String path;
    /**
     * True while playing a fallback (mp4) address: its errors show the error state at once.
     */
    private boolean fallback;
    private int state = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * Position in ms to seek to once prepared; pause and an early seekTo set it, and setVideoPath
     * zeroes it so a new clip starts from the beginning.
     */
    private int seekWhenPrepared;
    /**
     * Last percent from onBufferingUpdate; openVideo sets it back to 0 for each new player.
     */
    private int bufferPercent;

    private UpdateListener updateListener;
    private ErrorCallback errorCallback;
    /**
     * Applied to the player only inside openVideo, so setting it later takes effect on the next
     * open, not on the current player.
     */
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    public interface UpdateListener {
        void setBufferProgress(int percent);
    }

    public interface ErrorCallback {
        void onError(IMediaPlayer mp, int what, int extra, int position, ArrayList<VideoListBean.Data> list);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain both ids; a missing player_texture makes the listener
        // call below fail with a NullPointerException.
        textureView = (TextureView) findViewById(R.id.player_texture);
        errorView = findViewById(R.id.player_error);
        textureView.setSurfaceTextureListener(this);
    }

    /**
     * Drops the current clip and opens path. A fallback address does not go to the error
     * listeners again.
     */
    public void setVideoPath(String path, boolean fallback) {
        this.path = path;
        this.fallback = fallback;
        // Unlike resume, a new path discards any position saved by pause.
        seekWhenPrepared = 0;
        openVideo();
    }

    /**
     * Opens the clip again and continues from where pause() left it, also after the player was
     * stopped or released.
     */
    public void resume() {
        openVideo();
    }

    private void openVideo() {
        // release also resets targetState to idle, so a caller that wants playback after resume or
        // setVideoPath must call start() afterwards; start() then waits in targetState until
        // onPrepared.
        release();
        errorView.setVisibility(View.GONE);
        bufferPercent = 0;
        player = new AndroidMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        if (onInfoListener != null)
            player.setOnInfoListener(onInfoListener);
        // The surface may not exist yet; onSurfaceTextureAvailable attaches it to this player when
        // it arrives.
        if (surface != null)
            player.setSurface(surface);
        try {
            player.setDataSource(path);
            player.prepareAsync();
            state = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            // A source that cannot be set goes through the same onError chain as a player-reported
            // error, so state becomes error and the listeners or error view react; state stays
            // idle only until that call sets it.
            onError(player, 1, 0);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Both reset, so a request made before the release is not replayed by the next onPrepared.
        state = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        if (controller != null)
            controller.reset();
    }

    public int getState() {
        return state;
    }

    public Bitmap getBitmap() {
        return textureView.getBitmap();
    }

    /**
     * True in prepared, playing, paused and completed; before preparation ends, calls are only
     * recorded.
     */
    private boolean isInPlaybackState() {
        return player != null && state != STATE_ERROR && state != STATE_IDLE && state != STATE_PREPARING;
    }

    @Override
    public void start() {
        // Before preparation this only records targetState; onPrepared sees it and calls start()
        // again.
        if (isInPlaybackState()) {
            player.start();
            state = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && player.isPlaying()) {
            // The saved position lets resume continue: openVideo builds a new player and
            // onPrepared seeks to it. Example: paused at 42000 ms, resume, then onPrepared calls
            // seekTo(42000).
            seekWhenPrepared = player.getCurrentPosition();
            player.pause();
            state = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (isInPlaybackState()) {
            player.seekTo(pos);
        } else {
            // Only the last early seek survives; each call overwrites the previous one.
            seekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // The percent is reported while a player exists, even before it is prepared.
        return player != null ? bufferPercent : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    public void setErrorListener(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        state = STATE_PREPARED;
        // A value of 0 means start of clip, so no seek is issued.
        if (seekWhenPrepared != 0)
            player.seekTo(seekWhenPrepared);
        // Cleared so a later prepare of another player does not repeat this seek.
        seekWhenPrepared = 0;
        // The seek is issued before start(), and the outside listener runs last, after playback
        // has already been started.
        if (targetState == STATE_PLAYING)
            start();
        if (onPreparedListener != null)
            onPreparedListener.onPrepared(mp);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Completed still counts as a playback state, so start() reaches the player again
        // afterwards.
        state = STATE_COMPLETED;
        targetState = STATE_COMPLETED;
        if (onCompletionListener != null)
            onCompletionListener.onCompletion(mp);
    }

    /**
     * The OnErrorListener goes first; if it does not take the error, the ErrorCallback gets the
     * feed list and row. With neither, or on a fallback address, the error state is shown.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        state = STATE_ERROR;
        targetState = STATE_ERROR;
        // On a fallback address both listeners are skipped and the error view is shown at once.
        if (!fallback && onErrorListener != null && onErrorListener.onError(mp, what, extra))
            return true;
        // Without a feed list the callback cannot be given its row, so the error view is shown
        // instead.
        if (!fallback && errorCallback != null && list != null) {
            errorCallback.onError(mp, what, extra, position, list);
        } else {
            showError();
        }
        // The error is always reported as handled, whichever branch ran.
        return true;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferPercent = percent;
        if (updateListener != null)
            updateListener.setBufferProgress(percent);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept in a field so players created later by openVideo receive it as well.
        surface = new Surface(surfaceTexture);
        if (player != null)
            player.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface is released so it no longer renders into it.
        if (player != null)
            player.setSurface(null);
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
