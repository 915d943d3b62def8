/*
 * Does nothing on click; CollectionDeleteCallback puts it on the edit button once the last row is
 * deleted.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class NoopEditClickListener implements View.OnClickListener {
    final CollectionDeleteCallback owner;

    NoopEditClickListener(CollectionDeleteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
