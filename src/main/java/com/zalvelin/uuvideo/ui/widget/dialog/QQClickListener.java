/*
 * Forwards a tap on the QQ friends share target to ShareDialog.listener as onShareClick(2), and
 * does nothing when no listener is set.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.View;

/**
 * description：点击向QQ好友分享回调
 */

class QQClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    QQClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        if(shareDialog.listener != null){
            shareDialog.listener.onShareClick(2);
        }
    }
}
