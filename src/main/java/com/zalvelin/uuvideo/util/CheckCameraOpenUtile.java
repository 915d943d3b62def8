/*
 * Reports whether the default camera can be opened by opening it and releasing it at once.
 */
package com.zalvelin.uuvideo.util;

import android.hardware.Camera;

public class CheckCameraOpenUtile {

    

	public boolean checkCamera() {
		boolean result = true;
		Camera myCamera = null;
		try {
			myCamera = Camera.open();
		} catch (Exception e) {
			result = false;
		}
		if(result)
		    myCamera.release();
		myCamera = null;
		return result;
	}
}
