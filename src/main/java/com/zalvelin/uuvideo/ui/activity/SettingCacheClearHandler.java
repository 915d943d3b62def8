/*
 * Does the settings screen's cache clear on the handler's thread when HANDLER_ZERO arrives, which
 * SettingClearCacheClickListener posts after a delay. The cache label is updated only when clear
 * returns 0. The progress bar is then hidden and a toast shown either way. Any other message code
 * is ignored.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.BitmapUtils;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class SettingCacheClearHandler extends Handler {
    final SettingActivity activity;
    SettingCacheClearHandler(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case UUVideoConstant.HANDLER_ZERO:
                // The progress bar set visible by the click stays on screen until clear returns
                // here.
                long size = BitmapUtils.clear();
                if (size == 0) {
                    activity.tvSettring.setText(CommonUtil.getString(R.string.ErrCache));
                }
                activity.prbSettring.setVisibility(View.GONE);
                ToastUtil.showToast(CommonUtil.getString(R.string.clearCache));
                break;
        }
    }
}
