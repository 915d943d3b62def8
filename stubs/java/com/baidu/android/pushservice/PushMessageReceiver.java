/*
 * Stand-in for the Baidu push SDK's receiver base, which is not served: PushManager.startWork
 * calls onBind with the ids of the bind.
 */
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * This class is not a BroadcastReceiver, and onBind is its only callback; the Baidu class is a
 * BroadcastReceiver that also declares onMessage, onUnbind and other callbacks.
 */
public abstract class PushMessageReceiver {

	public abstract void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId);
}
