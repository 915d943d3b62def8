/*
 * Holds one device video: the fields are set once in the constructor and only read through
 * getters. getBitmap returns the stored reference, so the caller and the holder share one bitmap.
 */
package com.zalvelin.uuvideo.util.localvideo;

import android.graphics.Bitmap;

/**
 * One video on the device: its name, file path, duration (ms), size (bytes) and thumbnail.
 */
public class BitmapEntity {
    private final String name;
    private final String uri;
    private final long duration;
    private final long size;
    private final Bitmap bitmap;

    public BitmapEntity(String name, String uri, long duration, long size, Bitmap bitmap) {
        this.name = name;
        this.uri = uri;
        this.duration = duration;
        this.size = size;
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
