package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.global.UUVideoApplication;

/**
 * Runs on the main thread after the delay and only posts PostLoadRunnable to the main handler.
 */
class DelayedLoadTask implements Runnable {
    final VideoListCallback callback;

    DelayedLoadTask(VideoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UUVideoApplication.getMainHandler().post(new PostLoadRunnable(this));
    }
}
