/*
 * Passes the name field's current text to the confirm listener if one is set, then dismisses the
 * dialog in either case.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final NameInputDialog nameDialog;

    ConfirmClickListener(NameInputDialog nameInputDialog) {
        this.nameDialog = nameInputDialog;
    }

    @Override
    public void onClick(View v) {
        if(nameDialog.nameListener != null){
            nameDialog.nameListener.onConfirm(nameDialog.nameEdit.getText().toString());
        }
        nameDialog.dismiss();
    }
}
