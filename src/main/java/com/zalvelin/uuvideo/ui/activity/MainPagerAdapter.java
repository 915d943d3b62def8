/*
 * Supplies the main ViewPager with exactly two pages. FragmentFactory builds each one from its
 * position and the main activity.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvelin.uuvideo.ui.fragment.base.FragmentFactory;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(MainActivity mainActivity, FragmentManager fm) {
        super(fm);
        activity = mainActivity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held
        // by the FragmentManager.
        return FragmentFactory.createFragment(position, activity);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
