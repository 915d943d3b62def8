package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.global.UUVideoApplication;

/**
 * Only a logged-in user reaches the upload screen; anyone else is sent to login.
 */
class UploadClickListener implements View.OnClickListener {
    final MainActivity activity;

    UploadClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.sendEmptyMessageDelayed(2, 500);
        if (UUVideoApplication.isLand) {
            activity.startActivity(new Intent(activity, UploadVideoActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LandActivity.class));
        }
    }
}
