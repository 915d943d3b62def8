/*
 * On a push bind result, copies all five values, the error code included, into a new BaiduBean
 * that replaces UUVideoApplication.baiduBean. It then reports userId and channelId to the server
 * through a new PushBindCallback.
 */
package com.zalvelin.uuvideo.receiver;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.zalvelin.uuvideo.beans.BaiduBean;
import com.zalvelin.uuvideo.global.UUVideoApplication;

/**
 * The app's push receiver: keeps the ids of the bind and reports them to the server.
 */
public class PushReceiver extends PushMessageReceiver {

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId) {
		BaiduBean bean = new BaiduBean();
		bean.errorCode = errorCode;
		bean.appid = appid;
		bean.userId = userId;
		bean.channelId = channelId;
		bean.requestId = requestId;
		UUVideoApplication.baiduBean = bean;
		// The report goes out whatever errorCode is.
		new PushBindCallback().baiduPush(userId, channelId);
	}
}
