/*
 * Player completion callback that logs the event and passes the cleanup to a new CompletionThread.
 * This lets onCompletion return at once.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.util.LogUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.zalvelin.uuvideo.videolist.VideoItemView;

class LoggingCompletionListener implements VideoItemView.VideoPlayerListener {
    final MainActivity activity;

    LoggingCompletionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogUtil.e("completion");
        new CompletionThread(this).start();
    }
}
