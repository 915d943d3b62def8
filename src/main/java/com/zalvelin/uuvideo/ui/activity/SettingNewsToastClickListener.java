/*
 * Bound to rlSettringNews when the version reply is missing or its ret_code is not 1. A tap shows
 * the newsVersion string as a toast, and the held callback is never read.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class SettingNewsToastClickListener implements View.OnClickListener{
    final SettingVersionCallback callback;

    SettingNewsToastClickListener(SettingVersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast(CommonUtil.getString(R.string.newsVersion));
    }
}
