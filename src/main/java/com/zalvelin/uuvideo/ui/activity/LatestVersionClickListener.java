/*
 * Version-row handler used when the version reply is not a ret_code 1 bean; it only shows a fixed
 * toast and never reads owner.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.util.ToastUtil;

class LatestVersionClickListener implements View.OnClickListener {
    final AboutVersionCallback owner;

    LatestVersionClickListener(AboutVersionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast("已经是最新版本");
    }
}
