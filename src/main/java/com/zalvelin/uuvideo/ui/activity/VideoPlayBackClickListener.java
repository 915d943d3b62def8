/*
 * Closes the video play screen by calling finish on the held activity when the bound view is
 * clicked.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class VideoPlayBackClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    VideoPlayBackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
