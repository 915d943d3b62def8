/*
 * Handles the cancel button of the mobile-data play prompt: it closes the popup, clears the
 * in-memory mobile play flag and its stored preference, and shows the current holder's showview
 * cover again.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

class CancelClickListener implements View.OnClickListener {
    final PlayClickListener itemClick;

    CancelClickListener(PlayClickListener itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public void onClick(View v) {
        LogUtil.e(itemClick.owner.TAG + "取消");
        itemClick.owner.popup.dismiss(true);
        UUVideoApplication.isMobNetInfoPlay = false;
        SharedPreferenceUtil.setBoolean(CommonUtil.getString(R.string.isCheckedWifi), false);
        itemClick.owner.videoListAdapter.currentHolder.showView.setVisibility(View.VISIBLE);
    }
}
