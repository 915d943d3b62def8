/*
 * Each start command begins one download of apkUrl through the app's shared AsyncHttpClient. The
 * file goes to uuvideo.apk in the app's external files directory, and ApkDownloadHandler reports
 * the end.
 */
package com.zalvelin.uuvideo.newversion;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalvelin.uuvideo.global.UUVideoApplication;

import java.io.File;

/**
 * Downloads the APK at apkUrl to a file. At the end it broadcasts LOAD_ACTION once, with
 * EXTRA_PROGRESS and LOAD_RESULT both 1 (saved) or -1 (failed), and hands a saved file to the
 * installer. The screen that started it stops it on a non-zero EXTRA_PROGRESS (settings) or
 * LOAD_RESULT (about).
 */
public class VersionService extends Service {

	public static final String EXTRA_PROGRESS = "progress";
	public static final String LOAD_RESULT = "load_result";

	/**
	 * Set by the caller before startService.
	 */
	public static String apkUrl;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The fixed name means every download targets the same file.
		File file = new File(getExternalFilesDir(null), "uuvideo.apk");
		UUVideoApplication.asyncHttpClient.get(apkUrl, new ApkDownloadHandler(this, file));
		// Not sticky: if the process dies the download is not restarted, and apkUrl, a static
		// field, would be gone with it.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only ever started, never bound.
		return null;
	}
}
