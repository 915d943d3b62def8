/*
 * Dismisses the more dialog on any touch event reaching the view it is set on, and consumes the
 * event by returning true.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * description：触摸后关闭弹出框
 */

class MoreDialogTouchListener implements View.OnTouchListener {
    final MoreDialog moreDialog;

    MoreDialogTouchListener(MoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        moreDialog.dismiss();
        return true;
    }
}
