/*
 * Handles the confirm button of the mobile-data prompt for the row that raised it: closes the
 * popup, plays that row through the fragment, and records consent both in the in-memory flag and
 * in the stored preference, so later taps on mobile data play without asking.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

class ConfirmClickListener implements View.OnClickListener {
    final PlayClickListener itemClick;
    final int position;
    final RelativeLayout layout;

    ConfirmClickListener(PlayClickListener itemClick, int position, RelativeLayout layout) {
        this.itemClick = itemClick;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        LogUtil.e(itemClick.owner.TAG + "确定");
        itemClick.owner.popup.dismiss(true);
        itemClick.owner.play(position, layout);
        UUVideoApplication.isMobNetInfoPlay = true;
        SharedPreferenceUtil.setBoolean(CommonUtil.getString(R.string.isCheckedWifi), true);
    }
}
