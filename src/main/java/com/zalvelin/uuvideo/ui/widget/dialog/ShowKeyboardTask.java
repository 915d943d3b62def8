/*
 * Asks the input method manager, taken from the name field's context, to show the soft keyboard
 * for that field with no flags. It relies on the dialog having focused the field beforehand.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * description：延时弹出软键盘
 */

class ShowKeyboardTask implements Runnable {

    final NameInputDialog nameDialog;

    ShowKeyboardTask(NameInputDialog nameInputDialog) {
        this.nameDialog = nameInputDialog;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager)
                nameDialog.nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(nameDialog.nameEdit, 0);
    }
}
