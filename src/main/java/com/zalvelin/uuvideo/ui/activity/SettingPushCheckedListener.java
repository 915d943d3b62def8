/*
 * Reacts when the attached switch's checked state changes: it logs the new state under the
 * settings activity's TAG, then passes that value unchanged to setPush.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.widget.CompoundButton;

import com.zalvelin.uuvideo.util.LogUtil;

class SettingPushCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;
    SettingPushCheckedListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.e(activity.TAG + "isChecked =" + isChecked);
        activity.setPush(isChecked);
    }
}
