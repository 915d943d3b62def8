/*
 * Player completion callback that starts a VideoCompletionThread for the cleanup, so the work runs
 * off the caller's thread. Unlike LoggingCompletionListener, it logs nothing itself.
 */
package com.zalvelin.uuvideo.ui.activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.zalvelin.uuvideo.videolist.VideoItemView;

class VideoCompletionListener implements VideoItemView.VideoPlayerListener {
    final MainActivity activity;

    VideoCompletionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        new VideoCompletionThread(this).start();
    }
}
