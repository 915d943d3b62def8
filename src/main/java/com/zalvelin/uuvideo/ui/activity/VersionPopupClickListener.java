/*
 * Shows the activity's popup with popupView, anchored to the version row; it is installed only
 * after a successful version reply.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class VersionPopupClickListener implements View.OnClickListener {
    final AboutVersionCallback owner;

    VersionPopupClickListener(AboutVersionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.popup.setContent(owner.activity.popupView).setAnchor(owner.activity.llVersion).show();
    }
}
