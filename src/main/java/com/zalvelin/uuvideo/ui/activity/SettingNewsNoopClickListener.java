/*
 * Click listener with an empty onClick, bound to rlSettringNews when the version request fails, so
 * taps there do nothing.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class SettingNewsNoopClickListener implements View.OnClickListener {
    final SettingVersionCallback callback;

    SettingNewsNoopClickListener(SettingVersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }
}
