/*
 * Pull-to-refresh only posts HANDLER_ONE after DELAYMILLIS_ONE so CollectionHandler ends the
 * refresh animation; no data is reloaded. Load-more calls activity.addData.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.ui.widget.RefreshListView;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class CollectionRefreshListener implements RefreshListView.OnRefreshListener {
    final CollectionActivity activity;

    CollectionRefreshListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ONE, UUVideoConstant.DELAYMILLIS_ONE);
    }

    @Override
    public void onLoadMore() {
        activity.addData();
    }
}
