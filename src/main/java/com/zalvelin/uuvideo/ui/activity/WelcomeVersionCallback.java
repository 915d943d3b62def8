/*
 * Handles the version reply requested by the welcome screen. A parsed reply with ret_code 1
 * replaces UUVideoApplication.versionBean, while a null parse, any other code or a failed request
 * leaves the stored bean unchanged.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.VersionBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.JsonUtil;

class WelcomeVersionCallback extends BaseApi {
    final WelcomeActivity activity;
    WelcomeVersionCallback(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void initData(String data) {
        VersionBean versionBean = JsonUtil.parseJsonToBean(data, VersionBean.class);
        if (versionBean != null && versionBean.ret_code == 1) {
            // The settings screen's update listener later reads data.apk_url from this app-wide
            // bean.
            UUVideoApplication.versionBean = versionBean;
        }
    }

    @Override
    public void initFailure() {
    }
}
