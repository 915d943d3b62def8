/*
 * Dismisses the image pick dialog on any touch event the root view receives, and consumes the
 * event by returning true.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.MotionEvent;
import android.view.View;

class ImageDialogTouchListener implements View.OnTouchListener {
    final ImagePickDialog imageDialog;

    ImageDialogTouchListener(ImagePickDialog imagePickDialog) {
        this.imageDialog = imagePickDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        imageDialog.dismiss();
        return true;
    }
}
