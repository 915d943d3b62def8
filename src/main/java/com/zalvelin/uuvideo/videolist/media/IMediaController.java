/*
 * Contract for a playback overlay: it is given a view to sit on and a MediaPlayerControl to drive,
 * then shown, hidden at once or hidden after a delay.
 */
package com.zalvelin.uuvideo.videolist.media;

import android.view.View;
import android.widget.MediaController;

/**
 * The controller overlay a player view drives (VideoMediaController).
 */
public interface IMediaController {
    boolean isControllerVisible();

    void attachView(View v);

    void setFullscreen(boolean fullscreen);

    void attachMediaPlayer(MediaController.MediaPlayerControl player);

    void hideDelayed(int delayMs);

    void hide();

    void show();
}
