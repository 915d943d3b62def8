/*
 * Opens the account management screen from the menu. It queues a delayed HANDLER_TWO so
 * MainHandler closes the drawers after the new screen is started.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class MenuAccountClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuAccountClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_TWO, UUVideoConstant.DELAYMILLIS_ZERO5);
        activity.startActivity(new Intent(activity, AccountManagementActivity.class));
    }
}
