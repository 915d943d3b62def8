/*
 * Main-thread handler for the login screen. HANDLER_ZERO drives a resend countdown by posting
 * itself again. The three platform cases pass the stored user id, icon and name from msg.obj to
 * LandActivity.land.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class LandHandler extends Handler {
    final LandActivity activity;

    LandHandler(LandActivity landActivity) {
        activity = landActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case UUVideoConstant.HANDLER_ZERO:
                // SMS code resend countdown, one tick per second
                activity.repeat--;
                // Example: repeat 2 drops to 1, so another tick is queued and taps only toast; the
                // next tick reaches 0.
                if (activity.repeat > 0) {
                    activity.mHander.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_ONE);
                    activity.tvIdentifying.setText(activity.repeat + "秒后重发");
                    activity.tvIdentifying.setOnClickListener(new VerificationToastListener(this));
                }
                // At zero no tick is queued. Repeat resets to 60, and the button gets back its
                // text, look and handler.
                if (activity.repeat == 0) {
                    activity.repeat = 60;
                    activity.tvIdentifying.setText(CommonUtil.getString(R.string.getsmscode));
                    activity.tvIdentifying.setBackgroundResource(R.drawable.phone_shape_selector);
                    activity.tvIdentifying.setOnClickListener(activity);
                }
                break;
            case UUVideoConstant.HANDLER_ONE:
            case UUVideoConstant.HANDLER_TWO:
            case UUVideoConstant.HANDLER_THREE:
                // msg.obj must be the Platform that PlatformLoginListener puts in the message.
                Platform platform = (Platform) msg.obj;
                activity.land("", "", "", "", platform.getDb().getUserId(), platform.getDb().getUserIcon() + "", "3", platform.getDb().getUserName(), "", "");
                break;
        }
    }


}
