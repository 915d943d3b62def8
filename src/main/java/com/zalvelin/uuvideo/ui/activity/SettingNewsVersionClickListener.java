/*
 * Bound to rlSettringNews after a version reply with ret_code 1. A tap opens the settings popup
 * with popupView, reaching the activity through the callback that created this listener.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class SettingNewsVersionClickListener implements View.OnClickListener{
    final SettingVersionCallback callback;

    SettingNewsVersionClickListener(SettingVersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.popup.setContent(callback.activity.popupView).setAnchor(callback.activity.rlSettringNews).show();
    }
}
