/*
 * Ends the welcome screen when HANDLER_ZERO arrives. The IS_OPEN_GUIDE preference picks
 * GuideActivity when it reads true and MainActivity otherwise. Any other message code is ignored.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class WelcomeHandler extends Handler{
    final WelcomeActivity activity;
    WelcomeHandler(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case UUVideoConstant.HANDLER_ZERO:
                if (SharedPreferenceUtil.getBooleanTrue(CommonUtil.getString(R.string.IS_OPEN_GUIDE))) {
                    activity.startActivity(new Intent(activity, GuideActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                // finish runs after either start, so the welcome screen leaves the back stack
                // whichever screen opens.
                activity.finish();
                break;
        }
    }
}
