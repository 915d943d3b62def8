/*
 * Shows the static tab layout only on the first pager page and hides it on every other page. The
 * scroll callbacks are left empty.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With the adapter's two pages, position 0 shows the tabs and position 1 hides them.
        if (position == 0) {
            MainActivity.mTabLayout.setVisibility(View.VISIBLE);
        } else {
            MainActivity.mTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
