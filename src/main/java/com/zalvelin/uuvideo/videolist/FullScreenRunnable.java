package com.zalvelin.uuvideo.videolist;

import android.app.Activity;
import android.view.ViewGroup;

class FullScreenRunnable implements Runnable {
    final boolean fullScreen;
    final VideoItemView videoItemView;
    
    FullScreenRunnable(VideoItemView videoview, boolean flag)
    {
        videoItemView = videoview;
        fullScreen = flag;
    }

    @Override
    public void run() {
        // setFullScreen receives the inverse of the flag.
        videoItemView.setFullScreen(!fullScreen);
        if (fullScreen) {
            ViewGroup.LayoutParams layoutparams = videoItemView.getLayoutParams();
            // -1 is MATCH_PARENT for both sides.
            layoutparams.height = -1;
            layoutparams.width = -1;
            videoItemView.setLayoutParams(layoutparams);
            videoItemView.requestLayout();
        } else {
            // Metrics are read when this runs, so they follow the orientation in effect then. The
            // context must be an Activity.
            int heightPixels = ((Activity) videoItemView.context).getResources().getDisplayMetrics().heightPixels;
            int widthPixels = ((Activity) videoItemView.context).getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams layoutparams1 = videoItemView.getLayoutParams();
            layoutparams1.height = heightPixels;
            layoutparams1.width = widthPixels;
            videoItemView.setLayoutParams(layoutparams1);
        }
    }
}
