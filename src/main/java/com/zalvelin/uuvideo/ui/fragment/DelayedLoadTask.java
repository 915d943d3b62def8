package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.global.UUVideoApplication;

import java.util.TimerTask;

/**
 * Runs on the main thread after the delay and only posts PostLoadRunnable to the main handler.
 */
class DelayedLoadTask extends TimerTask {
    final VideoListCallback callback;

    DelayedLoadTask(VideoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UUVideoApplication.getMainHandler().post(new PostLoadRunnable(this));
    }
}
