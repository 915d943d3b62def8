/*
 * Works out which network the device is on when the broadcast arrives, records it in the shared
 * UUVideoApplication.networkInfo field, and rebroadcasts the same intent under the app's own
 * action with a matching string extra. Mobile and wifi are checked separately, wifi wins when both
 * are connected, and a toast is shown only when neither is.
 */
package com.zalvelin.uuvideo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

public class ConnectionChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 设备可能没有对应的网络类型，此时返回 null
		boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
		boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
		// The incoming intent is reused, so its action is replaced before sending. Listeners see
		// the app action rather than the original one, and the extra set below is added to
		// whatever extras the intent already carried.
		intent.setAction(CommonUtil.getString(R.string.ConnectionBroadcastReciver));
		if (!mobConnected && !wifiConnected) {
			// 无网络
			ToastUtil.showToast(CommonUtil.getString(R.string.lookWifi));
			UUVideoApplication.networkInfo = UUVideoConstant.ERRNETINFO;
			intent.putExtra(CommonUtil.getString(R.string.connectivityManager), CommonUtil.getString(R.string.ERRNETINFO));
		} else if (wifiConnected) {
			// wifi网络
			UUVideoApplication.networkInfo = UUVideoConstant.WIFINETINFO;
			intent.putExtra(CommonUtil.getString(R.string.connectivityManager), CommonUtil.getString(R.string.WIFINETINFO));
		} else {
			// 手机网络
			UUVideoApplication.networkInfo = UUVideoConstant.MOBNETINFO;
			intent.putExtra(CommonUtil.getString(R.string.connectivityManager), CommonUtil.getString(R.string.MOBNETINFO));
		}
		context.sendBroadcast(intent);
	}
}
