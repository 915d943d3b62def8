/*
 * Returns true for editor actions that carry an Enter key event, which consumes them. Actions with
 * a null event or another key return false and keep their default handling.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements TextView.OnEditorActionListener {
    final NameInputDialog nameDialog;

    EnterKeyListener(NameInputDialog nameInputDialog) {
        this.nameDialog = nameInputDialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    }
}
