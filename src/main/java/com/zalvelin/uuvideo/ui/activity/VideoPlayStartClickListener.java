/*
 * Resumes playback from the play screen: it clears the app-wide isonPause flag, hides ivVideoPlay
 * and ivVideoImg, then resumes the shared static video item.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.global.UUVideoApplication;

class VideoPlayStartClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    VideoPlayStartClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UUVideoApplication.isonPause = false;
        activity.ivVideoPlay.setVisibility(View.GONE);
        activity.ivVideoImg.setVisibility(View.GONE);
        MainActivity.videoItemView.resume();
    }
}
