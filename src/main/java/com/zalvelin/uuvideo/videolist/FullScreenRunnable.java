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
        // setFullScreen receives the inverse of the flag.
        videoItemView.setFullScreen(!fullScreen);
        if (fullScreen) {
            ViewGroup.LayoutParams layoutParams = videoItemView.getLayoutParams();
            // -1 is MATCH_PARENT for both sides.
            layoutParams.height = -1;
            layoutParams.width = -1;
            videoItemView.setLayoutParams(layoutParams);
            videoItemView.requestLayout();
        } else {
            // Metrics are read when this runs, so they follow the orientation in effect then. The
            // context must be an Activity.
            int heightPixels = ((Activity) videoItemView.context).getResources().getDisplayMetrics().heightPixels;
            int widthPixels = ((Activity) videoItemView.context).getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams layoutParams = videoItemView.getLayoutParams();
            layoutParams.height = heightPixels;
            layoutParams.width = widthPixels;
            videoItemView.setLayoutParams(layoutParams);
        }
    }
}
