/*
 * Stand-in for the Baidu push SDK, which is not served: startWork binds locally, making the ids
 * itself (no outside service), and reports the bind to the app's receiver.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.UUID;

public class PushManager {

	public static void startWork(Context context, PushMessageReceiver receiver) {
		String userId = UUID.randomUUID().toString().replace("-", "");
		String channelId = Long.toString(Math.abs(UUID.randomUUID().getLeastSignificantBits()));
		// Calls onBind at once on the caller's thread, always with error code 0; the Baidu SDK's
		// startWork takes a login type and API key and reports the bind to the receiver later,
		// once its service has bound.
		receiver.onBind(context, 0, context.getPackageName(), userId, channelId,
				UUID.randomUUID().toString());
	}
}
