/*
 * Opens the login screen from the drawer. The delayed HANDLER_TWO message lets MainHandler close
 * the drawers after the new screen is started rather than before.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class DrawerLandClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerLandClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_TWO, UUVideoConstant.DELAYMILLIS_ZERO5);
        activity.startActivity(new Intent(activity, LandActivity.class));
    }
}
