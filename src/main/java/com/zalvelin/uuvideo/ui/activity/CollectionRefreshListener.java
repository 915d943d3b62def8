package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.ui.widget.RefreshListView;

class CollectionRefreshListener implements RefreshListView.OnRefreshListener {
    final CollectionActivity activity;

    CollectionRefreshListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads nothing. It only ends the refresh animation after 1000 ms via message
        // 1.
        activity.mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onLoadMore() {
        activity.addData();
    }
}
