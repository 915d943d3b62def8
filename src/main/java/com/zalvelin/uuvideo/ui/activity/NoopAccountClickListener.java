/*
 * Click handler that does nothing; it never reads the activity reference it keeps.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class NoopAccountClickListener implements View.OnClickListener {
    final AccountManagementActivity activity;

    NoopAccountClickListener(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
