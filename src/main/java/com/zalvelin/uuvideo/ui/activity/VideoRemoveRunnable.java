/*
 * Main-thread cleanup after playback. It clears the player's container and, unless that container
 * is the full-screen layout, shows the showview view under its parent.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.LogUtil;

class VideoRemoveRunnable implements Runnable {
    final VideoCompletionThread thread;

    final FrameLayout layout;

    VideoRemoveRunnable(VideoCompletionThread videoCompletionThread, FrameLayout frameLayout) {
        thread = videoCompletionThread;
        layout = frameLayout;
    }

    @Override
    public void run() {
        // Views are removed before the parent is read. removeAllViews leaves the container itself
        // attached, so its parent can still be read.
        layout.removeAllViews();
        View decorView = (View) layout.getParent();
        // The full screen's parent is the main layout, which holds no row of this player.
        if (decorView != null && layout != MainActivity.fullScreen) {
            LogUtil.e("completion");
            decorView.findViewById(R.id.showview).setVisibility(View.VISIBLE);
        }
    }
}
