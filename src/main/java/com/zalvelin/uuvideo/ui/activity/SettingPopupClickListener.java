/*
 * Opens the settings popup on each click, with popupView as content and rlSettringNews as the
 * anchor, using the activity directly.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class SettingPopupClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingPopupClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.setContent(activity.popupView).setAnchor(activity.rlSettringNews).show();
    }
}
