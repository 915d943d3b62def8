/*
 * Turns accelerometer readings into orientation requests for one Activity. A single lazily created
 * instance owns a listener that converts each reading into degrees and posts it as message 888 to
 * an OrientationHandler, which calls rotateScreen. rotateScreen keeps three flags for the current
 * orientation and asks the Activity for a new one only on a change. startListening must run before
 * readings arrive, since it sets the Activity that rotateScreen uses; stopListening unregisters
 * the listener.
 */
package com.zalvelin.uuvideo.videolist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.zalvelin.uuvideo.util.LogUtil;

public class OrientationManager {
    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private volatile static OrientationManager instance;

    private Handler handler;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private SensorOrientationListener sensorListener;
    /**
     * Exactly one of these three flags is true at any time; every transition in rotateScreen sets
     * all three together, starting from portrait.
     */
    private boolean isPortrait; // 当前为竖屏
    private boolean isReverseLandscape;
    private boolean isLandscape;
    Activity activity;

    private OrientationManager(Context context) {
        isPortrait = true;
        isReverseLandscape = false;
        isLandscape = false;
        // The no-argument Handler constructor binds to the calling thread's Looper, so the first
        // getInstance call decides which thread runs rotateScreen.
        handler = new OrientationHandler(this);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new SensorOrientationListener(handler);
    }


    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static OrientationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OrientationManager.class) {
                if (instance == null) {
                    instance = new OrientationManager(context);
                }
            }
        }
        return instance;
    }

    // 开始监听
    public void startListening(Activity aty) {
        LogUtil.e("开始监听");
        activity = aty;
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    // 停止监听
    public void stopListening() {
        LogUtil.e("停止监听");
        sensorManager.unregisterListener(sensorListener);
    }

    public class SensorOrientationListener implements SensorEventListener {
        private Handler handler;

        public SensorOrientationListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            float x = -sensorEvent.values[0];
            float y = -sensorEvent.values[1];
            float z = -sensorEvent.values[2];

            // 设备未平放时，计算屏幕方向
            float magnitude = x * x + y * y;
            int deviceOrientation = -1;

            // Compares squared values: the in-plane component must be at least half the z
            // component, else the reading counts as flat and stays -1.
            if (magnitude * 4 >= z * z) {
                // 57.29577957855 converts radians to degrees. Held upright, values[1] is about
                // 9.8, so y=-9.8, x=0, atan2 gives 90 and rotation 0; turned so values[0] is about
                // 9.8, atan2 gives 180, rotation -90, normalised to 270.
                int rotation = 90 - Math.round((float) Math.atan2(-y, x) * 57.29577957855f);
                while (rotation >= 360) {
                    rotation -= 360;
                }
                while (rotation < 0) {
                    rotation += 360;
                }
                deviceOrientation = rotation;
            }

            if (this.handler != null) {
                // Posts even when flat (-1); arg2 is unused.
                handler.obtainMessage(888, deviceOrientation, 0).sendToTarget();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public void rotateScreen(int orientation) {
        // Bounds are exclusive, so exactly 0, 45, 135, 225 and 315 change nothing. 90 requests
        // sensor-driven orientation and marks reverse landscape, only from portrait or landscape.
        if (orientation > 45 && orientation < 135) {
            if (isPortrait) {
                LogUtil.e("切换成横屏右");
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                isPortrait = false;
                isLandscape = false;
                isReverseLandscape = true;
            } else if (isLandscape) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                isPortrait = false;
                isLandscape = false;
                isReverseLandscape = true;
            }
        } else if (orientation > 135 && orientation < 225) {
            LogUtil.e("切换成倒屏");
        } else if (orientation > 225 && orientation < 315) {
            // For example 270 requests fixed landscape from portrait or reverse landscape.
            if (isPortrait) {
                LogUtil.e("切换成横屏左");
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isPortrait = false;
                isReverseLandscape = false;
                isLandscape = true;
            } else if (isReverseLandscape) {
                LogUtil.e("切换成横屏左");
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isPortrait = false;
                isReverseLandscape = false;
                isLandscape = true;
            }
        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
            if (!isPortrait) {
                LogUtil.e("切换成竖屏");
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isPortrait = true;
                isReverseLandscape = false;
                isLandscape = false;
            }
        }
    }
}
