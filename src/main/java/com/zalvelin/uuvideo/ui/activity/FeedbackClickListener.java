/*
 * Opens the feedback screen from the main screen, first queuing a delayed HANDLER_TWO message on
 * the main activity's handler.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class FeedbackClickListener implements View.OnClickListener {
    final MainActivity activity;

    FeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The message is only queued here, so FeedbackActivity starts at once and the handler acts
        // on it after the delay.
        activity.mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_TWO, UUVideoConstant.DELAYMILLIS_ZERO5);
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
