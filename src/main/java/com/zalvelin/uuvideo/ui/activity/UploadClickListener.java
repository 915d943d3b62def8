/*
 * Drawer entry for uploading: a logged-in user goes to the upload screen and anyone else to the
 * login screen. HANDLER_TWO is queued so MainHandler closes the drawers after a delay.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class UploadClickListener implements View.OnClickListener {
    final MainActivity activity;

    UploadClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_TWO, UUVideoConstant.DELAYMILLIS_ZERO5);
        // The login callbacks set isLand to true on success.
        if (UUVideoApplication.isLand) {
            activity.startActivity(new Intent(activity, UploadVideoActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LandActivity.class));
        }
    }
}
