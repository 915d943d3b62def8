/*
 * Turns the swipe-down gesture into a refresh: upData("up") requests again for the same category
 * and clears the last played row.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zalvelin.uuvideo.util.LogUtil;

class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ListVideoFrament owner;

    PullRefreshListener(ListVideoFrament owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        LogUtil.e(owner.TAG + "下拉刷新");
        owner.upData("up");
    }
}
