/*
 * Main-thread step after playback ends. It empties the player's container, then shows the showview
 * view found under the container's parent, and skips that step when the container is detached.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.zalvelin.uuvideo.R;

class RemoveViewRunnable implements Runnable {
    final CompletionThread thread;

    final FrameLayout layout;

    RemoveViewRunnable(CompletionThread completionThread, FrameLayout frameLayout) {
        thread = completionThread;
        layout = frameLayout;
    }

    @Override
    public void run() {
        layout.removeAllViews();
        View decorView = (View) layout.getParent();
        if (decorView != null) {
            decorView.findViewById(R.id.showview).setVisibility(View.VISIBLE);
        }
    }
}
