package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
	final MainActivity activity;
    SettingClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
	public void onClick(View v) {
		// Queues the same delayed message 2 as the feedback button. Settings opens without waiting
		// for it.
		activity.mHandler.sendEmptyMessageDelayed(2, 500);
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}
}
