/*
 * Shows the about screen's shared popup on each click, with that activity's popupView as content
 * and llVersion as the anchor.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class AboutAppPopupClickListener implements View.OnClickListener {
    final AboutAppActivity activity;

    AboutAppPopupClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.popup.setContent(activity.popupView).setAnchor(activity.llVersion).show();
    }
}
