package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;

class CollectionHandler extends Handler {
    final CollectionActivity activity;

    CollectionHandler(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what 0 ends a load-more and 1 ends a pull refresh. Any other value is ignored.
        switch (msg.what) {
            case 0:
                activity.lvCollection.finishLoadMore(true);
                break;
            case 1:
                activity.lvCollection.finishRefresh(true);
                break;
        }

    }
}
