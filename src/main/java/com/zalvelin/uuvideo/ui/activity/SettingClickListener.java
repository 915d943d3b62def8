/*
 * Opens SettingActivity from the main screen. Like the feedback listener, it first queues a
 * delayed HANDLER_TWO message on the main activity's handler, and it starts the settings screen
 * without waiting for that message.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class SettingClickListener implements View.OnClickListener {
	final MainActivity activity;
    SettingClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
	public void onClick(View v) {
		activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_TWO, UUVideoConstant.DELAYMILLIS_ZERO5);
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}
}
