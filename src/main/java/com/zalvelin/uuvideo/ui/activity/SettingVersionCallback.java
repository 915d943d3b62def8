/*
 * Handles the settings screen's version reply and decides what a tap on rlSettringNews does. With
 * ret_code 1 the bean is stored app-wide, its name and description fill the version and des views,
 * and the row opens the version popup. Any other reply makes the row show a toast. A failed
 * request makes taps do nothing.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.VersionBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.JsonUtil;

class SettingVersionCallback extends BaseApi {
    final SettingActivity activity;
    SettingVersionCallback(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void initData(String data) {
        VersionBean versioinBean = JsonUtil.parseJsonToBean(data, VersionBean.class);
        if (versioinBean != null && versioinBean.ret_code == 1) {
            // SettingUpdateClickListener later reads data.apk_url from this app-wide bean.
            UUVideoApplication.versionBean = versioinBean;
            activity.version.setText(UUVideoApplication.versionBean.data.version_name);
            activity.des.setText(UUVideoApplication.versionBean.data.desction);
            activity.rlSettringNews.setOnClickListener(new SettingNewsVersionClickListener(this));
        } else {
            activity.rlSettringNews.setOnClickListener(new SettingNewsToastClickListener(this));
        }
    }

    @Override
    public void initFailure() {
        activity.rlSettringNews.setOnClickListener(new SettingNewsNoopClickListener(this));
    }
}
