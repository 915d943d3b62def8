package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

/**
 * Tapping opens the About screen's popup.
 */
class AboutPopupClickListener implements View.OnClickListener {
    final AboutAppActivity activity;

    AboutPopupClickListener(AboutAppActivity aboutAppActivity) {
        activity = aboutAppActivity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.showPopup(true);
    }
}
