package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.global.UUVideoApplication;

/**
 * Runs on the main thread after the delay and posts the view change to the main handler.
 */
class HideFailureTipTask implements Runnable {
    final VideoListUpdateCallback callback;

    HideFailureTipTask(VideoListUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UUVideoApplication.getMainHandler().post(new HideFailureTipRunnable(this));
    }
}
