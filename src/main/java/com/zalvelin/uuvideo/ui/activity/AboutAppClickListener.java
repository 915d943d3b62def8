/*
 * Opens the about screen from the settings screen: a click starts AboutAppActivity with an
 * explicit intent built from the held settings activity.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutAppClickListener implements View.OnClickListener {
    final SettingActivity activity;
    AboutAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AboutAppActivity.class));
    }
}
