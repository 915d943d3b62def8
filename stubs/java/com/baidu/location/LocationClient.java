/*
 * Stand-in for the Baidu location SDK's client, which is not served: start() hands the device's
 * last known location (Android's LocationManager) to the registered listener.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final Context context;
	private BDLocationListener listener;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	/** Hands on the newest last known fix of the enabled providers, if there is one. */
	public void start() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			try {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (best == null || location.getTime() > best.getTime())) {
					best = location;
				}
			} catch (SecurityException e) {
				// location permission not granted
			}
		}
		// The listener is called at most once, inside start() and on its thread; Baidu's client
		// starts its location service and calls the listener later, possibly again on each new
		// fix.
		if (best != null && listener != null) {
			listener.onReceiveLocation(best);
		}
	}
}
