/*
 * Opens the account management screen from the drawer. It also queues a delayed HANDLER_TWO, so
 * MainHandler closes the drawers after the start call rather than before it.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class DrawerAccountClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerAccountClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_TWO, UUVideoConstant.DELAYMILLIS_ZERO5);
        activity.startActivity(new Intent(activity, AccountManagementActivity.class));
    }
}
