/*
 * Keeps the video pager in step with the main tab bar. Selecting a tab moves the pager to the same
 * position at once. Unselect and reselect do nothing.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.support.design.widget.TabLayout;

class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final ClassificationCallback callback;

    TabSelectListener(ClassificationCallback classificationCallback) {
        this.callback = classificationCallback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // 切换页面时不使用平滑滚动
        callback.fragment.hvp_video.setCurrentItem(tab.getPosition(), false);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
