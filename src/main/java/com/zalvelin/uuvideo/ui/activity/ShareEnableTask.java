package com.zalvelin.uuvideo.ui.activity;

/**
 * Posted 500 ms after a share to the UI thread; run() re-enables sharing.
 */
class ShareEnableTask implements Runnable {
    final MainActivity activity;
    ShareEnableTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isShowShare = true;
    }
}
