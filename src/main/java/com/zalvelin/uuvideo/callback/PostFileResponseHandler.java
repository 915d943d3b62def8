/*
 * Routes the outcome of a multipart upload back to the BaseApi that sent it, logging upload
 * progress and retries along the way. Success and failure both hide the loading view and log the
 * URL and parameters. A non-empty body then goes to initData; an empty body or any failure goes to
 * initFailure.
 */
package com.zalvelin.uuvideo.callback;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zalvelin.uuvideo.util.LogUtil;

import org.apache.http.Header;

/**
 * description：上传文件的回调
 * 
 */
class PostFileResponseHandler extends AsyncHttpResponseHandler {

	final BaseApi api;
	final String url;
	final RequestParams params;

	PostFileResponseHandler(BaseApi api, String url, RequestParams params) {
		this.api = api;
		this.url = url;
		this.params = params;
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		// The superclass is called before logging so its own progress handling still runs. The
		// numbers show how many of the total bytes have been written so far.
		super.onProgress(bytesWritten, totalSize);
		LogUtil.e("bytesWritten==" + bytesWritten + "//" + "totalSize=="
				+ totalSize);
	}

	@Override
	public void onRetry(int retryNo) {
		// A retry does not call back into BaseApi, so the loading view stays up until onSuccess or
		// onFailure.
		super.onRetry(retryNo);
		LogUtil.e("retryNo==" + retryNo);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		api.closeLoading();
		LogUtil.e("post--url--->" + url);
		LogUtil.e("post--param--->" + params);
		String response = new String(responseBody);
		LogUtil.e("post--成功--->" + response);
		// An empty body is reported as a failure, as in the other handlers.
		if (!TextUtils.isEmpty(response)) {
			api.initData(response);
		} else {
			api.initFailure();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		api.closeLoading();
		LogUtil.e("post--url--->" + url);
		LogUtil.e("post--param--->" + params);
		LogUtil.e("post--异常--->" + statusCode);
		LogUtil.e("post--异常--->" + error);
		api.initFailure();
	}
}
