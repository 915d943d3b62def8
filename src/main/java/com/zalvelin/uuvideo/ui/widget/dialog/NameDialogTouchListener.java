/*
 * Dismisses the name input dialog on any touch event its root view receives, and consumes that
 * event by returning true.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.MotionEvent;
import android.view.View;

class NameDialogTouchListener implements View.OnTouchListener {
    final NameInputDialog nameDialog;
    NameDialogTouchListener(NameInputDialog nameInputDialog) {
        this.nameDialog = nameInputDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        nameDialog.dismiss();
        return true;
    }
}
