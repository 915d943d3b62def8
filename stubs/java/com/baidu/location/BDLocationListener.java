/*
 * Stand-in for the Baidu location SDK's listener, which is not served: it receives Android's
 * own Location.
 */
package com.baidu.location;

import android.location.Location;

public interface BDLocationListener {
	/**
	 * This method gets an android.location.Location, where the Baidu listener gets a BDLocation.
	 */
	void onReceiveLocation(Location location);
}
