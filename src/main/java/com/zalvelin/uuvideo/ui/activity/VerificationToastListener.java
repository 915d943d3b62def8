/*
 * LandHandler sets this on the code button during the countdown, so each tap shows the
 * Verificationing toast instead of reaching the activity's click handler.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class VerificationToastListener implements View.OnClickListener {
    final LandHandler landHandler;

    VerificationToastListener(LandHandler landHandler) {
        this.landHandler = landHandler;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showCenterToast(CommonUtil.getString(R.string.Verificationing));
    }
}
