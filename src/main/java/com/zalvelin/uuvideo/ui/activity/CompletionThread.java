/*
 * Runs on a background thread after playback ends. It tells the shared video item view that
 * playback finished, then posts removal of its container's children to the main thread.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.widget.FrameLayout;

import com.zalvelin.uuvideo.global.UUVideoApplication;

class CompletionThread extends Thread {
    final LoggingCompletionListener listener;

    CompletionThread(LoggingCompletionListener loggingCompletionListener) {
        listener = loggingCompletionListener;
    }

    @Override
    public void run() {
        MainActivity.videoItemView.onCompletion();
        FrameLayout decorView = (FrameLayout) MainActivity.videoItemView.getParent();
        // Skips the post when the view has no parent or the parent is already empty.
        if (decorView != null && decorView.getChildCount() > 0) {
            UUVideoApplication.getMainHandler().post(new RemoveViewRunnable(this, decorView));
        }
    }
}
