/*
 * Receives the server's reply to the push bind report sent from PushReceiver and only logs it,
 * whether a body or a failure; it changes no state and retries nothing.
 */
package com.zalvelin.uuvideo.receiver;

import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.util.LogUtil;

/**
 * Reply to the push bind report; nothing waits for it.
 */
class PushBindCallback extends BaseApi {

	@Override
	public void initData(String response) {
		LogUtil.e("baiduPush =" + response);
	}

	@Override
	public void initFailure() {
		LogUtil.e("baiduPush failed");
	}
}
