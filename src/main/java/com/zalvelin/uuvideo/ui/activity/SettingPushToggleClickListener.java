/*
 * Flips sbMessage when the bound view is tapped. The checked state is read back after setChecked,
 * so the log line and setPush both get the new value, not the old one.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.util.LogUtil;

class SettingPushToggleClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingPushToggleClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.sbMessage.setChecked(!activity.sbMessage.isChecked());
        LogUtil.e(activity.TAG + "sbMessage.isChecked() =" + activity.sbMessage.isChecked());
        activity.setPush(activity.sbMessage.isChecked());
    }
}
