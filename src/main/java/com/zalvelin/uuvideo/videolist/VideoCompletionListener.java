/*
 * On playback completion, hides the cover view, asks the Activity for portrait if the controller
 * reports any other orientation, then forwards the event to the view's optional completion
 * callback.
 */
package com.zalvelin.uuvideo.videolist;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    final VideoItemView videoItemView;
    
    VideoCompletionListener(VideoItemView videoItemView)
    {
        this.videoItemView = videoItemView;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        videoItemView.coverView.setVisibility(View.GONE);
        if (videoItemView.mediaController.getScreenOrientation((Activity) videoItemView.context) != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ((Activity) videoItemView.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A null callback is skipped; otherwise it runs after the portrait request.
        if (videoItemView.completionCallback != null)
            videoItemView.completionCallback.onCompletion(iMediaPlayer);
    }
}
