/*
 * Fills the upload screen's list when HANDLER_ONE arrives by wrapping the activity's bit list in a
 * BitmapEntityAdapter, setting it on mListView and adding an item click listener. Any other code,
 * or a null list, leaves the list as it was.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalvelin.uuvideo.controller.adapter.BitmapEntityAdapter;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class UploadVideoHandler extends Handler {
    final UploadVideoActivity activity;
    UploadVideoHandler(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == UUVideoConstant.HANDLER_ONE) {
            if (activity.bit != null) {
                activity.adapter = new BitmapEntityAdapter(activity, activity.bit);
                activity.mListView.setAdapter(activity.adapter);
                activity.mListView.setOnItemClickListener(new UploadVideoItemClickListener(this));
            }
        }
    }
}
