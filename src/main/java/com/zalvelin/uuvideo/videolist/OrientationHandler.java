/*
 * Receives sensor angles as message 888 and, only while system auto-rotate is on, passes them to
 * OrientationManager.rotateScreen on the thread this handler is bound to.
 */
package com.zalvelin.uuvideo.videolist;

import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

class OrientationHandler extends Handler {
    final OrientationManager orientationManager;
    
        OrientationHandler(OrientationManager manager)
        {
            super();
            orientationManager = manager;
        }

        @Override
        public void handleMessage(Message message)
        {
            switch (message.what) {
            case 888: 
                // 仅在系统开启自动旋转时跟随传感器方向
                if (Settings.System.getInt(orientationManager.activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    // arg1 is 0 to 359 degrees, or -1 when the device lies flat, which matches no
                    // range in rotateScreen.
                    int orientation = message.arg1;
                    orientationManager.rotateScreen(orientation);
                }
                break;
            }
        }
}
