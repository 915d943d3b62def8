/*
 * Logs the owner's TAG, then pauses and releases MainActivity.videoItemView. Because this runs off
 * the main looper, VideoItemView reposts each call as a VideoItemTask, so both run later on the
 * main handler, pause first.
 */
package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.util.LogUtil;

/**
 * Pauses and then releases the shared player on this worker thread, not the main thread.
 */
class ReleasePlayerThread extends Thread {
    final ChildAttachListener listener;

    ReleasePlayerThread(ChildAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LogUtil.e(listener.owner.TAG + "isPlay =");
        MainActivity.videoItemView.pause();
        MainActivity.videoItemView.release();
    }
}
