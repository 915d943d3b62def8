/*
 * Opens a NameInputDialog on the account screen and sends its confirmed text to NameInputCallback.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.ui.widget.dialog.NameInputDialog;

class NameEditClickListener implements View.OnClickListener {
    final AccountManagementActivity activity;

    NameEditClickListener(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NameInputDialog nameBuilder = new NameInputDialog(activity);
        nameBuilder.setCancelable(true);
        nameBuilder.setCanceledOnTouchOutside(true);
        nameBuilder.show();
        // The confirm listener is attached after show(); a back press or an outside touch cancels
        // the dialog.
        nameBuilder.setOnNameConfirmListener(new NameInputCallback(this));
    }
}
