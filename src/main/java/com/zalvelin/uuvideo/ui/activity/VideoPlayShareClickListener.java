/*
 * Opens the share panel only while isShowShare is true. The flag is cleared first, so repeated
 * taps do nothing until VideoPlayShareEnableTask sets it back.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class VideoPlayShareClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    VideoPlayShareClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isShowShare) {
            activity.isShowShare = false;
            activity.showShare();
        }
    }
}
