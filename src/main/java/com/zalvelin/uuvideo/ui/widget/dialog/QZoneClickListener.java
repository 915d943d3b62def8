/*
 * Forwards a tap on the QQ Zone share target to ShareDialog.listener as onShareClick(3), and does
 * nothing when no listener is set.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.View;

/**
 * description：点击向QQ空间分享回调
 */

class QZoneClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    QZoneClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        if(shareDialog.listener != null){
            shareDialog.listener.onShareClick(3);
        }
    }
}
