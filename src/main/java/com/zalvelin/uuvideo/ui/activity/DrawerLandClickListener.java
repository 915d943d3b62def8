package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Drawer entry that opens LandActivity. Message 2 closes the drawer after 500 ms.
 */
class DrawerLandClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerLandClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.sendEmptyMessageDelayed(2, 500);
        activity.startActivity(new Intent(activity, LandActivity.class));
    }
}
