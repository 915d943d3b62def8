/*
 * Handles the login reply and hides the flLand view first, whatever the outcome. On ret_code 1 it
 * saves the raw JSON under the userBean preference key and makes the parsed bean the global user.
 * It then sets both login flags, shows a success toast and closes the screen.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class LandLoginCallback extends BaseApi {
    final LandActivity activity;

    LandLoginCallback(LandActivity landActivity) {
        activity = landActivity;

    }

    @Override
    public void initData(String data) {
        activity.flLand.setVisibility(View.GONE);
        UserBean bean = JsonUtil.parseJsonToBean(data, UserBean.class);
        if (bean != null && bean.ret_code == 1) {
            SharedPreferenceUtil.setString(CommonUtil.getString(R.string.userBean), data);
            UUVideoApplication.userBean = bean;
            UUVideoApplication.isLand = true;
            UUVideoApplication.isChangeLand = true;
            ToastUtil.showCenterToast(CommonUtil.getString(R.string.LandOK));
            activity.finish();
        } else {
            // Otherwise the server's ret_desc is toasted. A null bean throws on that read, and the
            // catch only prints the trace.
            try {
                ToastUtil.showCenterToast(bean.ret_desc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initFailure() {
        // A network failure only hides flLand and shows no message.
        activity.flLand.setVisibility(View.GONE);
    }
}
