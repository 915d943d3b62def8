/*
 * Dismisses the settings popup with dismiss(true) on click, exactly as
 * SettingPopupDismissClickListener does.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class SettingPopupHideClickListener implements View.OnClickListener{
    final SettingActivity activity;
    SettingPopupHideClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.popup.dismiss(true);
    }
}
