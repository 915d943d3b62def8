/*
 * Drawer click handler that opens the collection screen for a logged-in user and sends anyone else
 * to the login screen.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class CollectionClickListener implements View.OnClickListener {
    final MainActivity activity;

    CollectionClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Queues a delayed HANDLER_TWO, which MainHandler turns into closing the drawers, so they
        // shut after the start call.
        activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_TWO, UUVideoConstant.DELAYMILLIS_ZERO5);
        if (UUVideoApplication.isLand) {
            activity.startActivity(new Intent(activity, CollectionActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LandActivity.class));
        }
    }
}
