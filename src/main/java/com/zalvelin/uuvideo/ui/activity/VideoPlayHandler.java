/*
 * Refreshes the shared static video item when HANDLER_ZERO arrives; any other message code falls
 * through the switch and is ignored.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class VideoPlayHandler extends Handler {

    final VideoPlayActivity activity;
    VideoPlayHandler(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
           case UUVideoConstant.HANDLER_ZERO:
               MainActivity.videoItemView.refresh();
               break;
        }
    }
}
