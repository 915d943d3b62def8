/*
 * Dismisses the ShareDialog on any touch event. It returns true, so the view consumes the touch
 * and gets no further handling of it, including clicks.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * description：触摸后关闭分享框
 */

class ShareDialogTouchListener implements View.OnTouchListener {
    final ShareDialog shareDialog;

    ShareDialogTouchListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        shareDialog.dismiss();
        return true;
    }
}
