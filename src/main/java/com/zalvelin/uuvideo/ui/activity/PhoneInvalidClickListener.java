/*
 * PhoneTextWatcher sets this on the code button while the entered number fails the pattern. A tap
 * then shows the PhoneNumberErr toast instead of reaching the activity's own click handler.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class PhoneInvalidClickListener implements View.OnClickListener {
    final PhoneTextWatcher watcher;

    PhoneInvalidClickListener(PhoneTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showCenterToast(CommonUtil.getString(R.string.PhoneNumberErr));
    }
}
