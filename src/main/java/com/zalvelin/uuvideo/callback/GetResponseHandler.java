/*
 * Routes the outcome of one GET back to the BaseApi that sent it. Both callbacks first hide that
 * object's loading view and log the URL, then call initData with a non-empty body or initFailure
 * on an empty body or any failure.
 */
package com.zalvelin.uuvideo.callback;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zalvelin.uuvideo.util.LogUtil;

import org.apache.http.Header;

/**
 * description：get提交数据回调
 * 
 */
class GetResponseHandler extends AsyncHttpResponseHandler {

	final BaseApi api;
	final String url;

	GetResponseHandler(BaseApi api, String url) {
		this.api = api;
		this.url = url;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		api.closeLoading();
		// The bytes are decoded with the platform default charset. An empty result is treated as a
		// failure, not passed to initData.
		String response = new String(responseBody);
		LogUtil.e("get--url--->" + url);
		LogUtil.e("get--成功--->" + response);
		if (!TextUtils.isEmpty(response)) {
			api.initData(response);
		} else {
			api.initFailure();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		api.closeLoading();
		LogUtil.e("get--url--->" + url);
		LogUtil.e("get--异常--->" + statusCode);
		LogUtil.e("get--异常--->" + error);
		api.initFailure();
	}
}
