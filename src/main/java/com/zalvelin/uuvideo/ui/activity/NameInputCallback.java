/*
 * Checks the nickname confirmed in NameInputDialog and passes non-empty text to
 * AccountManagementActivity.updataInfo, with null as the first argument.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.text.TextUtils;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.widget.dialog.NameInputDialog;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class NameInputCallback implements NameInputDialog.OnNameConfirmListener {
    final NameEditClickListener owner;

    NameInputCallback(NameEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String nickname) {
        // TextUtils.isEmpty is true for both null and "", so both show the toast; text of only
        // spaces passes through.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showCenterToast(CommonUtil.getString(R.string.NAME_NULL));
        } else {
            owner.activity.updataInfo(null, nickname);
        }
    }
}
