/*
 * Receives third-party login results. On success it logs the platform's stored user data and
 * forwards the platform to the login handler, with eventType as the message code. On error or
 * cancel it logs the event and hides flLand.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zalvelin.uuvideo.util.LogUtil;

import java.util.HashMap;

class PlatformLoginListener implements PlatformActionListener {
    final LandActivity activity;

    /**
     * Becomes msg.what, so it must be one of the codes that LandHandler routes to land.
     */
    final int eventType;

    PlatformLoginListener(LandActivity landActivity, int event) {
        activity = landActivity;
        eventType = event;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        LogUtil.e(activity.TAG + "onComplete platform =" + platform.getDb().getUserId());
        LogUtil.e(activity.TAG + "onComplete platform =" + platform.getDb().getPlatformNname());
        LogUtil.e(activity.TAG + "onComplete platform =" + platform.getDb().getUserIcon());
        LogUtil.e(activity.TAG + "onComplete platform =" + platform.getDb().getUserName());
        LogUtil.e(activity.TAG + "onComplete platform =" + platform.getDb().getUserGender());
        LogUtil.e(activity.TAG + "onComplete platform =" + hashMap);
        // Sending through the handler runs the land call on the handler's thread, whichever thread
        // calls onComplete.
        Message m = new Message();
        m.obj = platform;
        m.what = eventType;
        activity.mHander.sendMessage(m);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // No message is sent here, so land is never called for a failed or cancelled login.
        LogUtil.e(activity.TAG + "onError platform =" + platform);
        activity.flLand.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        LogUtil.e(activity.TAG + "onCancel platform =" + platform);
        activity.flLand.setVisibility(View.GONE);
    }
}
