package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class SettingClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The spinner shows now. Message 0 clears the cache 500 ms later and hides it again.
        activity.prbSettring.setVisibility(View.VISIBLE);
        activity.mhandler.sendEmptyMessageDelayed(0, 500);
        activity.popup.dismiss(true);
    }
}
