/*
 * Ends the collection list's load-more or refresh animation when CollectionLoadCallback posts
 * HANDLER_ZERO or CollectionRefreshListener posts HANDLER_ONE.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class CollectionHandler extends Handler {
    final CollectionActivity activity;

    CollectionHandler(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code is ignored.
        switch (msg.what) {
            case UUVideoConstant.HANDLER_ZERO:
                activity.lvCollection.finishLoadMore(true);
                break;
            case UUVideoConstant.HANDLER_ONE:
                activity.lvCollection.finishRefresh(true);
                break;
        }

    }
}
