/*
 * Handles a user-info reply on the main screen. On ret_code 1 it saves the raw JSON under the
 * userBean preference key, makes the parsed bean the global user and sets both login flags. Any
 * other reply, or a failure, leaves the current state unchanged.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

class UserInfoCallback extends BaseApi {
    final MainActivity activity;

    UserInfoCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void initData(String data) {
        UserBean bean = JsonUtil.parseJsonToBean(data, UserBean.class);
        if (bean != null && bean.ret_code == 1) {
            SharedPreferenceUtil.setString(CommonUtil.getString(R.string.userBean), data);
            UUVideoApplication.userBean = bean;
            UUVideoApplication.isLand = true;
            UUVideoApplication.isChangeLand = true;
        }
    }

    @Override
    public void initFailure() {
    }

}
