/*
 * Opens the settings screen's shared popup on each click, with popupCache as content and
 * elSettringClean as the anchor.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class SettingCleanPopupClickListener implements View.OnClickListener{
    final SettingActivity activity;
    SettingCleanPopupClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.setContent(activity.popupCache).setAnchor(activity.elSettringClean).show();
    }

}
