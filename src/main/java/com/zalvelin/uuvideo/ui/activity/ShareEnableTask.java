package com.zalvelin.uuvideo.ui.activity;

import java.util.TimerTask;

/**
 * Use this only through a Timer. run() executes on the timer's own thread, not the UI thread.
 */
class ShareEnableTask extends TimerTask {
    final MainActivity activity;
    ShareEnableTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // This only sets the flag and touches no views, so it is fine off the UI thread.
        activity.isShowShare = true;
    }
}
