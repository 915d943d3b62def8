/*
 * Reports share type 0 to the share dialog's listener when one is set. It does not dismiss the
 * dialog.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.View;

/**
 * description：点击向朋友圈分享回调
 */

class WeChatMomentsClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    WeChatMomentsClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        if(shareDialog.listener != null){
            shareDialog.listener.onShareClick(0);
        }
    }
}
