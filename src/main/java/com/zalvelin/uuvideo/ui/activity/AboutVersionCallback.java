/*
 * Fills the about screen from a version reply and sets what tapping the version row does. A parsed
 * reply with ret_code 1 makes the row open a popup, any other reply makes it show a toast, and a
 * failed request leaves it doing nothing.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.VersionBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.JsonUtil;

class AboutVersionCallback extends BaseApi {
    final AboutAppActivity activity;

    AboutVersionCallback(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initData(String json) {
        VersionBean bean = JsonUtil.parseJsonToBean(json, VersionBean.class);
        if (null != bean && bean.ret_code == 1) {
            // Stored application-wide first; the two text lines below read it back from
            // UUVideoApplication rather than from the local bean.
            UUVideoApplication.versionBean = bean;
            activity.version.setText(UUVideoApplication.versionBean.data.version_name);
            activity.des.setText(UUVideoApplication.versionBean.data.desction);
            activity.llVersion.setOnClickListener(new VersionPopupClickListener(this));
        } else {
            activity.llVersion.setOnClickListener(new LatestVersionClickListener(this));
        }
    }

    @Override
    public void initFailure() {
        activity.llVersion.setOnClickListener(new NoopVersionClickListener(this));
    }
}
