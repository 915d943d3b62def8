/*
 * Request callback for the settings screen whose initData and initFailure both have empty bodies,
 * so replies and failures are ignored.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.callback.BaseApi;

class SettingNoopCallback extends BaseApi {
    final SettingActivity activity;
    SettingNoopCallback(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void initData(String data) {
    }

    @Override
    public void initFailure() {
    }
}
