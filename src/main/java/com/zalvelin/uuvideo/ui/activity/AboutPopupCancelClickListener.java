/*
 * Holds the about screen and calls showPopup(true) on its popup field when clicked. The field is
 * read at click time, so it must be set before the first tap.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

/**
 * The popup's cancel button: showPopup toggles, so it closes the open popup.
 */
class AboutPopupCancelClickListener implements View.OnClickListener {
    final AboutAppActivity activity;

    AboutPopupCancelClickListener(AboutAppActivity aboutAppActivity) {
        activity = aboutAppActivity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.showPopup(true);
    }
}
