/*
 * Opens the main screen's drawer from its start edge. That edge is the left in left-to-right
 * layouts and the right in right-to-left ones.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.support.v4.view.GravityCompat;
import android.view.View;

class OpenDrawerClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenDrawerClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mDrawerLayout.openDrawer(GravityCompat.START);
    }
}
