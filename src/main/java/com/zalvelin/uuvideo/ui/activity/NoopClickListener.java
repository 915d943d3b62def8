/*
 * Click listener with an empty body, created by a CodeTextWatcher so that a view ignores taps.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final CodeTextWatcher parent;

    NoopClickListener(CodeTextWatcher codeTextWatcher) {
        parent = codeTextWatcher;
    }

    @Override
    public void onClick(View v) {
    }
}
