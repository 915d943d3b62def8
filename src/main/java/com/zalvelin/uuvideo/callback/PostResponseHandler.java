/*
 * Routes the outcome of a form POST back to the BaseApi that sent it. Both callbacks hide the
 * loading view and log the URL and parameters. A non-empty body then goes to initData, while an
 * empty body or any failure goes to initFailure; unlike the upload handler, no progress or retry
 * is logged.
 */
package com.zalvelin.uuvideo.callback;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zalvelin.uuvideo.util.LogUtil;

import org.apache.http.Header;

/**
 * description：post提交数据回调
 * 
 */
class PostResponseHandler extends AsyncHttpResponseHandler {

	final BaseApi api;
	final String url;
	final RequestParams params;

	PostResponseHandler(BaseApi api, String url, RequestParams params) {
		this.api = api;
		this.url = url;
		this.params = params;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		api.closeLoading();
		LogUtil.e("post--url--->" + url);
		LogUtil.e("post--param--->" + params);
		// Decoded with the platform default charset; an empty body falls through to initFailure
		// instead of initData.
		String response = new String(responseBody);
		LogUtil.e("post--成功--->" + response);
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
