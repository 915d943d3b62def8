package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

/**
 * The popup's cancel button: showPopup toggles, so it closes the open popup.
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
