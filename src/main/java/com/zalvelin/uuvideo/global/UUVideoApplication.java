/*
 * Sets up process-wide static state in onCreate, before any activity runs. This covers the
 * main-thread Handler, the shared AsyncHttpClient, app and device info, a persistent install id,
 * sizes derived from the screen, the image loader, connectivity tracking, location and push. Other
 * classes read and write these statics directly: LocationListener writes lat and lng, and
 * PushReceiver sets baiduBean. The fields hold real values only after onCreate has run.
 */
package com.zalvelin.uuvideo.global;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.BaiduBean;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.beans.VersionBean;
import com.zalvelin.uuvideo.receiver.ConnectionChangeReceiver;
import com.zalvelin.uuvideo.receiver.PushReceiver;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

import java.util.UUID;

/**
 * The app's shared state, set up when the process starts.
 */
public class UUVideoApplication extends Application {
	/**
	 * Set to the Application itself, so it outlives every activity.
	 */
	public static Context context;
	/**
	 * Bound to the main looper, so work posted through getMainHandler runs on the UI thread
	 * whichever thread posts it.
	 */
	private static Handler mainHandler;
	public static AsyncHttpClient asyncHttpClient;

	/** App info sent with every request (UUVideoConstant.PARAMETERS). */
	public static String appChannelName = "official";
	public static int appVersionCode;
	public static String appVersion;
	public static String os_version;
	/**
	 * Install id, created on first launch and stored under "uuid", so later launches reuse the
	 * same value.
	 */
	public static String UUid;
	public static String phoneName;

	/** Screen width and the video card's height (16:9 of the width). */
	public static int windowWith;
	public static int windowWith5;

	/** 0 no network, 1 mobile, 2 wifi; kept by ConnectionChangeReceiver. */
	public static int networkInfo;
	/**
	 * Loaded from the isCheckedWifi preference; MainActivity's ConnectionReceiver checks it before
	 * pausing play on a mobile network.
	 */
	public static boolean isMobNetInfoPlay;
	public static boolean isLand;
	public static boolean isChangeLand;
	public static boolean isShowShare;
	public static boolean isVideoPlay;
	public static boolean isVisibleToUser;
	public static boolean isonPause;

	public static UserBean userBean;
	public static VersionBean versionBean;
	public static BaiduBean baiduBean;

	public static LocationClient mLocationClient;
	public static double lat;
	public static double lng;

	public static Handler getMainHandler() {
		return mainHandler;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		mainHandler = new Handler(Looper.getMainLooper());
		asyncHttpClient = new AsyncHttpClient();
		// If the package lookup fails, appVersion stays null and appVersionCode stays 0, and
		// startup goes on.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			appVersion = info.versionName;
			appVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		os_version = Build.VERSION.RELEASE;
		phoneName = Build.MODEL;
		UUid = SharedPreferenceUtil.getString("uuid");
		if (UUid.isEmpty()) {
			UUid = UUID.randomUUID().toString();
			SharedPreferenceUtil.setString("uuid", UUid);
		}
		windowWith = getResources().getDisplayMetrics().widthPixels;
		// Multiplying before dividing keeps precision under integer division: a width of 1080
		// gives 9720 / 16 = 607.
		windowWith5 = windowWith * 9 / 16;
		isMobNetInfoPlay = SharedPreferenceUtil.getBoolean(getString(R.string.isCheckedWifi));

		// Must run before any displayImage call, including the ones that use ImageLoaderOptions.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

		// The connectivity broadcast is sticky on devices; where none is pending, the receiver
		// reads the current state once now.
		ConnectionChangeReceiver receiver = new ConnectionChangeReceiver();
		if (registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) == null) {
			receiver.onReceive(this, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		}

		mLocationClient = new LocationClient(this);
		// The listener is only registered here; this code does not start the client.
		mLocationClient.registerLocationListener(new LocationListener());

		PushManager.startWork(this, new PushReceiver());
	}
}
