/*
 * Click handler on the account screen that opens LandActivity.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;

class AccountLandClickListener implements View.OnClickListener {
    final AccountManagementActivity activity;

    AccountLandClickListener(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LandActivity.class);
        // Key and value are both the PhoneNumber string resource, and this listener passes no
        // other extra.
        intent.putExtra(CommonUtil.getString(R.string.PhoneNumber), CommonUtil.getString(R.string.PhoneNumber));
        activity.startActivity(intent);
    }
}
