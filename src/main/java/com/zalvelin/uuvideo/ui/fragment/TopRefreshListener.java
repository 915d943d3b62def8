/*
 * On a footer click, jumps the list to the first row, shows the refresh spinner, and requests with
 * "up" just as pull-to-refresh does.
 */
package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.controller.adapter.VideoRecyclerAdapter;

class TopRefreshListener implements VideoRecyclerAdapter.OnFooterClickListener {
    final ListVideoFrament owner;

    TopRefreshListener(ListVideoFrament owner) {
        this.owner = owner;
    }

    @Override
    public void onFooterClick() {
        owner.mRecyclerView.scrollToPosition(0);
        owner.swipeRefreshLayout.setRefreshing(true);
        owner.upData("up");
    }
}
