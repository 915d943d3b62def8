package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.global.UUVideoApplication;

/**
 * Runs on the main thread after the delay and posts the view change to the main handler.
 */
class HideErrorTipTask implements Runnable {
    final VideoListUpdateCallback callback;

    HideErrorTipTask(VideoListUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UUVideoApplication.getMainHandler().post(new HideErrorTipRunnable(this));
    }
}
