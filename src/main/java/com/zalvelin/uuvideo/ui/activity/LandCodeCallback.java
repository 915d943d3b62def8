/*
 * Handles the reply to a request for an SMS code. On ret_code 1 it makes the code field focusable,
 * focuses it and schedules ShowKeyboardTask on the main thread. Failures and other codes change
 * nothing.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.base.Basebean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class LandCodeCallback extends BaseApi {
    final LandActivity activity;

    LandCodeCallback(LandActivity landActivity) {
        activity = landActivity;
    }

    @Override
    public void initData(String data) {
        Basebean bean = JsonUtil.parseJsonToBean(data, Basebean.class);
        if (bean != null && bean.ret_code == 1) {
            // requestFocus has no effect on a view that is not focusable, so both flags are set
            // first.
            activity.etIdentifying.setFocusable(true);
            activity.etIdentifying.setFocusableInTouchMode(true);
            activity.etIdentifying.requestFocus();
            // Shows the keyboard after 500 ms on the UI thread.
            UUVideoApplication.getMainHandler().postDelayed(new ShowKeyboardTask(this), UUVideoConstant.DELAYMILLIS_ZERO5);
        }
    }

    @Override
    public void initFailure() {
    }

}
