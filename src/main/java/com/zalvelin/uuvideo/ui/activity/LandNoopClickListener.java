/*
 * Click listener with an empty body, for any login-screen view that must ignore taps.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class LandNoopClickListener implements View.OnClickListener {
    final LandActivity activity;

    LandNoopClickListener(LandActivity landActivity) {
        activity = landActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
