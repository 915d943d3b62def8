/*
 * Scans MediaStore's external video table on its own thread. Each row becomes a BitmapEntity
 * holding name, path, duration, size and a mini-kind thumbnail, and each is appended to
 * activity.bit. After the scan, or when the query returns null, it sends HANDLER_ONE to the
 * activity's handler.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;
import com.zalvelin.uuvideo.util.localvideo.BitmapEntity;

/**
 * Reads the device's videos from MediaStore into the activity's list, then sends message 1.
 */
class LocalVideoThread extends Thread {
    final UploadVideoActivity activity;

    LocalVideoThread(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The projection fixes the column indexes read below: 0 name, 1 data path, 2 duration, 3
        // size.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // createVideoThumbnail decodes a frame for every video, so the scan takes longer
                // the more videos there are; it returns null where no frame can be read.
                activity.bit.add(new BitmapEntity(cursor.getString(0), path, cursor.getLong(2), cursor.getLong(3),
                        ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND)));
            }
            cursor.close();
        }
        // Sent even when the cursor is null, so the activity always hears back, with an empty list
        // in that case.
        activity.mHandler.sendEmptyMessage(UUVideoConstant.HANDLER_ONE);
    }
}
