/*
 * Click listener that shows a centered toast with the PhoneNumberErr string on each tap, whatever
 * view was tapped.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class PhoneErrorToastListener implements View.OnClickListener {
    final LandActivity activity;

    PhoneErrorToastListener(LandActivity landActivity) {
        activity = landActivity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showCenterToast(CommonUtil.getString(R.string.PhoneNumberErr));
    }
}
