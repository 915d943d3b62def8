/*
 * Forwards a tap on the Sina Weibo share target to ShareDialog.listener as onShareClick(4), and
 * does nothing when no listener is set.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.View;

/**
 * description：点击向新浪微博分享回调
 */

class SinaWeiboClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    SinaWeiboClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        if(shareDialog.listener != null){
            shareDialog.listener.onShareClick(4);
        }
    }
}
