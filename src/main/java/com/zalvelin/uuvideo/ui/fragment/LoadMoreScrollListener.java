package com.zalvelin.uuvideo.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.zalvelin.uuvideo.util.LogUtil;

/**
 * Loads more with "down" once the last visible row reaches the last item while isRefresh is set.
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ListVideoFrament owner;

    LoadMoreScrollListener(ListVideoFrament owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (owner.mLayoutManager.findLastVisibleItemPosition() >= owner.mLayoutManager.getItemCount() - 1
                && owner.isRefresh) {
            LogUtil.e(owner.TAG + "上拉加载");
            // Cleared before the request so that further scroll events do not send it again.
            owner.isRefresh = false;
            owner.upData("down");

        }
    }
}
