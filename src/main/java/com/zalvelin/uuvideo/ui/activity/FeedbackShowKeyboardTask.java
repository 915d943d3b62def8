package com.zalvelin.uuvideo.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 定时让默认弹出键盘
 */
class FeedbackShowKeyboardTask implements Runnable {

    final FeedbackActivity activity;

    FeedbackShowKeyboardTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Posted to the UI thread, it shows the soft keyboard for etDes.
     */
    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.etDes.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.etDes, 0);
    }

}
