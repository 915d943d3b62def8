/*
 * Does nothing on click; AboutVersionCallback puts it on the version row when the version request
 * fails.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class NoopVersionClickListener implements View.OnClickListener {
    final AboutVersionCallback owner;

    NoopVersionClickListener(AboutVersionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
