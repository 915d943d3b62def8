/*
 * Background thread whose only work is posting PausePlayerRunnable to the main handler, because
 * view calls must run on the UI thread.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.global.UUVideoApplication;

class PausePlayerThread extends Thread {
    final MainActivity activity;

    PausePlayerThread(MainActivity mainActivity) {
        activity = mainActivity;

    }

    @Override
    public void run() {
        UUVideoApplication.getMainHandler().post(new PausePlayerRunnable(this));
    }
}
