/*
 * Finishes the welcome screen's login check. Every outcome posts HANDLER_ZERO to the activity's
 * handler after DELAYMILLIS_ONE, whatever the reply. A ret_code 1 reply is saved as the stored
 * user JSON and becomes the logged-in user, while any other reply changes no login state. A failed
 * request instead marks the bean passed in as logged in, setting its ret_code to 500.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class WelcomeUserCallback extends BaseApi {
    final WelcomeActivity activity;
    final UserBean bean;

    WelcomeUserCallback(WelcomeActivity activity, UserBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void initData(String json) {
        //解析json
        UserBean info = JsonUtil.parseJsonToBean(json, UserBean.class);
        if (null != info && info.ret_code == 1) {
            //已经登录成功
            activity.mHander.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_ONE);
            SharedPreferenceUtil.setString(CommonUtil.getString(R.string.userBean), json);
            UUVideoApplication.userBean = info;
            UUVideoApplication.isLand = true;
            UUVideoApplication.isChangeLand = true;
        } else {
            activity.mHander.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_ONE);
        }
    }

    @Override
    public void initFailure() {
        //判定为登录成功
        UUVideoApplication.userBean = bean;
        UUVideoApplication.userBean.ret_code = 500;
        UUVideoApplication.isLand = true;
        UUVideoApplication.isChangeLand = true;
        activity.mHander.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_ONE);
    }
}
