/*
 * Background step after playback ends: it marks the shared item view complete, then posts
 * VideoRemoveRunnable to empty its container on the main thread.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.widget.FrameLayout;

import com.zalvelin.uuvideo.global.UUVideoApplication;

class VideoCompletionThread extends Thread {
    final VideoCompletionListener listener;

    VideoCompletionThread(VideoCompletionListener videoCompletionListener) {
        listener = videoCompletionListener;
    }

    @Override
    public void run() {
        MainActivity.videoItemView.onCompletion();
        // The cast and lookup sit in a try block, so a parent that is not a FrameLayout is printed
        // and skipped.
        try {
            FrameLayout decorView = (FrameLayout) MainActivity.videoItemView.getParent();
            if (decorView != null && decorView.getChildCount() > 0) {
                UUVideoApplication.getMainHandler().post(new VideoRemoveRunnable(this, decorView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
