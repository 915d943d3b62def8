/*
 * Copies each location fix into UUVideoApplication's static lat and lng, overwriting the previous
 * fix. It only runs once it is registered with the LocationClient.
 */
package com.zalvelin.uuvideo.global;

import android.location.Location;

import com.baidu.location.BDLocationListener;

/**
 * Keeps the last fix for the login request.
 */
class LocationListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(Location location) {
		UUVideoApplication.lat = location.getLatitude();
		UUVideoApplication.lng = location.getLongitude();
	}
}
