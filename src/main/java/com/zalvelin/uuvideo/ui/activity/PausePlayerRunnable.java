/*
 * Runs on the main thread to pause the shared video item: pre-pause hook, video pause, then
 * controller reset. A null item view makes it a no-op.
 */
package com.zalvelin.uuvideo.ui.activity;

class PausePlayerRunnable implements Runnable {
    final PausePlayerThread thread;

    PausePlayerRunnable(PausePlayerThread pausePlayerThread) {
        thread = pausePlayerThread;
    }

    @Override
    public void run() {
        if (MainActivity.videoItemView != null) {
            MainActivity.videoItemView.beforePause();
            MainActivity.videoItemView.videoView.pause();
            MainActivity.videoItemView.videoView.controller.reset();
        }
    }
}
