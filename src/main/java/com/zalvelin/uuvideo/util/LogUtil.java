/*
 * Logs every message at error level under one tag; String.valueOf turns a null message into the
 * text "null".
 */
package com.zalvelin.uuvideo.util;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under one tag.
 */
public class LogUtil {
	private static final String TAG = "UUVideo";

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
