/*
 * Flips sbWifi when the bound view is tapped. The state is read back after setChecked, so the log
 * line and setWifi both get the new value, not the old one.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.util.LogUtil;

class SettingWifiToggleClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingWifiToggleClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.sbWifi.setChecked(!activity.sbWifi.isChecked());
        LogUtil.e(activity.TAG + "sbWifi.isChecked() =" + activity.sbWifi.isChecked());
        activity.setWifi(activity.sbWifi.isChecked());
    }
}
