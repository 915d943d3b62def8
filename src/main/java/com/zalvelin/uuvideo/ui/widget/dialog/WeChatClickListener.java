/*
 * Forwards a tap on the WeChat friends share target to ShareDialog.listener as onShareClick(1),
 * and does nothing when no listener is set.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.View;

/**
 * description：点击向微信好友分享回调
 */

class WeChatClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    WeChatClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        if(shareDialog.listener != null){
            shareDialog.listener.onShareClick(1);
        }
    }
}
