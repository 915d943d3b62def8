/*
 * Closes the name input dialog on click, without reading the field or calling its confirm
 * listener.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final NameInputDialog nameDialog;

    CancelClickListener(NameInputDialog nameInputDialog) {
        this.nameDialog = nameInputDialog;
    }

    @Override
    public void onClick(View v) {
        nameDialog.dismiss();
    }
}
