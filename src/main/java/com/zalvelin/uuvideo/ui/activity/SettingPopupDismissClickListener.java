/*
 * Closes the settings screen's shared popup on click by calling dismiss(true) on the popup held by
 * the settings activity.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class SettingPopupDismissClickListener implements View.OnClickListener{
    final SettingActivity activity;
    SettingPopupDismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.dismiss(true);
    }
}
