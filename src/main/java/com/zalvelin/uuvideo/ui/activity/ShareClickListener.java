/*
 * Opens the share panel only while isShowShare is true. The flag is cleared first, so repeated
 * taps do nothing until something sets it again.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isShowShare) {
            activity.isShowShare = false;
            activity.showShare();
        }

    }
}
