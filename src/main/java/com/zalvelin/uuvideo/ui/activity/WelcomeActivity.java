/*
 * Splash screen that either starts a silent login with the stored user JSON or, when none is
 * stored, posts a delayed HANDLER_ZERO message to WelcomeHandler, and then requests the latest
 * version through WelcomeVersionCallback. A launch that is not the task root finishes at once and
 * does neither.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.ui.activity.base.BaseActivity;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // 检查任务栈,不是根部时直接关闭
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // 自动登录
        String userjson = SharedPreferenceUtil.getString(CommonUtil.getString(R.string.userBean));
        // An empty or missing stored string takes the delayed-message path instead of logging in.
        if (!TextUtils.isEmpty(userjson)) {
            UserBean userBean = JsonUtil.parseJsonToBean(userjson, UserBean.class);
            lands(userBean);
        } else {
            mHander.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_ONE);
        }
        // 获取更新
        getVersion();
    }

    /**
     * mHander is built with the activity and cleared of all pending messages and callbacks in
     * onDestroy.
     */
    Handler mHander = new WelcomeHandler(this);

    /**
     * 获取升级的版本,更新
     */
    private void getVersion() {
        new WelcomeVersionCallback(this).upgrade();
    }

    /**
     * 静默登陆
     */
    private void lands(UserBean userBean) {
        LogUtil.e(":lands:");
        // Only uid and hash come from the stored user; every other argument is a fixed value.
        new WelcomeUserCallback(this, userBean).land("", "", userBean.data.uid, userBean.data.hash, "", "", "2", "", "", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before its delay ends opens no other.
        mHander.removeCallbacksAndMessages(null);
    }

}
