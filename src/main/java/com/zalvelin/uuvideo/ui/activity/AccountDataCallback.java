/*
 * Passes a successful account reply's raw JSON straight to AccountManagementActivity.requstData
 * and does nothing when the request fails.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.callback.BaseApi;

class AccountDataCallback extends BaseApi {
    final AccountManagementActivity activity;

    AccountDataCallback(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initData(String json) {
        activity.requstData(json);
    }

    @Override
    public void initFailure() {
    }
}
