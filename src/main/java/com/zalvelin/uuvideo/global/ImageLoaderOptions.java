/*
 * Holds two shared DisplayImageOptions that callers pass to ImageLoader.displayImage. Both cache
 * in memory and on disk. list_options decodes as RGB_565, which uses 2 bytes per pixel instead of
 * 4. round_options draws through RoundedBitmapDisplayer.
 */
package com.zalvelin.uuvideo.global;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options for Universal Image Loader: list covers and round avatars.
 */
public class ImageLoaderOptions {

	public static DisplayImageOptions list_options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	public static DisplayImageOptions round_options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new RoundedBitmapDisplayer(1000))
			.build();
}
