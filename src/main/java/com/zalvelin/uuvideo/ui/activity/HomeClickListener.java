/*
 * Drawer home entry: restarts the location client, jumps to the first page of the main pager and
 * closes the drawers.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.global.UUVideoApplication;

class HomeClickListener implements View.OnClickListener {
    final MainActivity activity;

    HomeClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        UUVideoApplication.mLocationClient.start();
        // Passing false turns off the smooth scroll animation.
        activity.mViewPager.setCurrentItem(0, false);
        activity.mDrawerLayout.closeDrawers();
    }
}
