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
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		api.closeLoading();
		String response = new String(arg2);
		LogUtil.e("get--url--->" + url);
		LogUtil.e("get--成功--->" + response);
		if (!TextUtils.isEmpty(response)) {
			api.initData(response);
		} else {
			api.initFailure();
		}
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		api.closeLoading();
		LogUtil.e("get--url--->" + url);
		LogUtil.e("get--异常--->" + arg0);
		LogUtil.e("get--异常--->" + arg3);
		api.initFailure();
	}
}
