/*
 * Handles the server reply to an account-bind request. When the reply parses and has ret_code 1,
 * it stores the given bind value on the shared user bean and closes the login screen. Any other
 * reply, and any failure, changes nothing.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.base.Basebean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.JsonUtil;

class BindAccountCallback extends BaseApi {
    final LandActivity activity;

    final String bindValue;

    BindAccountCallback(LandActivity landActivity, String bindVal) {
        activity = landActivity;
        bindValue = bindVal;
    }

    @Override
    public void initData(String data) {
        Basebean bean = JsonUtil.parseJsonToBean(data, Basebean.class);
        if (bean != null && bean.ret_code == 1) {
            UUVideoApplication.userBean.data.is_bind = bindValue;
            activity.finish();
        }
    }

    @Override
    public void initFailure() {
    }

}
