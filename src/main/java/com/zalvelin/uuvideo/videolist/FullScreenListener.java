/*
 * Click handler that flips the hosting activity between portrait and landscape based on the
 * owner's current orientation reading. Only plain landscape requests portrait; every other
 * reading, reverse landscape included, requests landscape. The owner's context is cast to
 * Activity, so it must be one.
 */
package com.zalvelin.uuvideo.videolist;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.zalvelin.uuvideo.util.LogUtil;

class FullScreenListener implements View.OnClickListener {
    final VideoMediaController owner;

    FullScreenListener(VideoMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.getScreenOrientation((Activity) this.owner.context) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LogUtil.e(this.owner.logTag + "full SCREEN_ORIENTATION_LANDSCAPE");
            ((Activity) this.owner.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            LogUtil.e(this.owner.logTag + "full SCREEN_ORIENTATION_PORTRAIT");
            ((Activity) this.owner.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
