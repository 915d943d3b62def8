/*
 * Receives the end of the APK download that VersionService starts, which is written into the File
 * given to the constructor. On success it opens the package installer for that file as a new task,
 * then broadcasts 1; on failure it broadcasts -1. broadcast puts the same value into both extras,
 * so a listener keyed on either EXTRA_PROGRESS or LOAD_RESULT sees the same single end signal.
 */
package com.zalvelin.uuvideo.newversion;

import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.LogUtil;

import org.apache.http.Header;

import java.io.File;

/**
 * Reports the end of a VersionService's APK download as one LOAD_ACTION broadcast.
 */
class ApkDownloadHandler extends FileAsyncHttpResponseHandler {

	final VersionService service;

	ApkDownloadHandler(VersionService service, File file) {
		super(file);
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		LogUtil.e("VersionService 下载完毕 " + file);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// The installer is started from a Service context, and Android requires NEW_TASK for an
		// activity started outside an activity.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(install);
		broadcast(1);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		LogUtil.e("VersionService 下载失败 " + throwable);
		broadcast(-1);
	}

	private void broadcast(int result) {
		service.sendBroadcast(new Intent(service.getString(R.string.LOAD_ACTION))
				.putExtra(VersionService.EXTRA_PROGRESS, result).putExtra(VersionService.LOAD_RESULT, result));
	}
}
