/*
 * Starts a cache clear by showing the progress bar and queuing HANDLER_ZERO on the settings
 * handler after DELAYMILLIS_ZERO5, then closes the popup.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class SettingClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prbSettring.setVisibility(View.VISIBLE);
        activity.mhandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_ZERO5);
        // The popup closes at once; the clearing itself waits until the handler receives the
        // delayed message.
        activity.popup.dismiss(true);
    }
}
