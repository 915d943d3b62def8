package com.zalvelin.uuvideo.ui.activity;

import java.util.TimerTask;

/**
 * Posted 500 ms after a share to the UI thread; run() re-enables sharing.
 */
class ShareEnableTask extends TimerTask {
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
