package com.zalvelin.uuvideo.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Runnable that asks the input method service to show the soft keyboard for the code field.
 */
class ShowKeyboardTask implements Runnable {
    final LandCodeCallback owner;

    ShowKeyboardTask(LandCodeCallback landCodeCallback) {
        owner = landCodeCallback;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) owner.activity.etIdentifying.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(owner.activity.etIdentifying, 0);
    }
}
