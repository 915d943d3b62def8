/*
 * Resizes a VideoItemView when run, either to fill its parent or to the display's pixel size, and
 * stores the opposite of the passed flag on the view through setFullScreen.
 */
package com.zalvelin.uuvideo.videolist;

import android.app.Activity;
import android.view.ViewGroup;

class FullScreenRunnable implements Runnable {
    final boolean fullScreen;
    final VideoItemView videoItemView;
    
    FullScreenRunnable(VideoItemView videoItemView, boolean fullScreen)
    {
        this.videoItemView = videoItemView;
        this.fullScreen = fullScreen;
    }

    @Override
    public void run() {
        videoItemView.setFullScreen(!fullScreen);
        // True stretches both sides to MATCH_PARENT and asks for a new layout; false sets explicit
        // pixels, so a 1080x1920 display gives width 1080 and height 1920.
        if (fullScreen) {
            ViewGroup.LayoutParams layoutParams = videoItemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoItemView.setLayoutParams(layoutParams);
            videoItemView.requestLayout();
        } else {
            // videoItemView.context must be an Activity, or this cast throws.
            int heightPixels = ((Activity) videoItemView.context).getResources().getDisplayMetrics().heightPixels;
            int widthPixels = ((Activity) videoItemView.context).getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams layoutParams = videoItemView.getLayoutParams();
            layoutParams.height = heightPixels;
            layoutParams.width = widthPixels;
            videoItemView.setLayoutParams(layoutParams);
        }
    }
}
