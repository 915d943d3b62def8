/*
 * Logs the user out from the account screen by clearing the stored user JSON and the in-memory
 * login state, then closing the screen.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class LogoutClickListener implements View.OnClickListener {
    final AccountManagementActivity activity;

    LogoutClickListener(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //退出登录
        ToastUtil.showToast(CommonUtil.getString(R.string.SafeExit));
        SharedPreferenceUtil.setString(CommonUtil.getString(R.string.userBean), "");
        UUVideoApplication.userBean = null;
        // Set to true here on logout, just as WelcomeUserCallback sets it on login, so it marks
        // that the login state changed.
        UUVideoApplication.isChangeLand = true;
        UUVideoApplication.isLand = false;
        activity.finish();
    }
}
