/*
 * Click handler that opens a new ImagePickDialog over the account screen on every tap.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.ui.widget.dialog.ImagePickDialog;

class AccountDialogClickListener implements View.OnClickListener {
    final AccountManagementActivity activity;

    AccountDialogClickListener(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击弹出图片选择Dialog
        ImagePickDialog pickDialog = new ImagePickDialog(activity);
        // Together with the next line, this lets both a back press and a touch outside dismiss the
        // dialog.
        pickDialog.setCancelable(true);
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.show();
    }
}
