/*
 * Reacts when the attached switch's checked state changes: it logs the new state under the
 * settings activity's TAG, then passes it to setWifi.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.widget.CompoundButton;

import com.zalvelin.uuvideo.util.LogUtil;

class SettingWifiCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;
    SettingWifiCheckedListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.e(activity.TAG + "sbWifi =" + isChecked);
        activity.setWifi(isChecked);
    }
}
