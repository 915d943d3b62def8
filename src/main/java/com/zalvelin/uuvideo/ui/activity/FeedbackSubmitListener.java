/*
 * Click handler for the feedback form: it reads the trimmed description and contact fields and,
 * when a description is present, sends both through a new FeedbackResponseCallback.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

/**
 * 提交的监听器
 */
class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String feedbackDes = activity.etDes.getText().toString().trim();
        String feedbackContact = activity.etcontact.getText().toString().trim();
        // Only the description is required; an empty contact is still sent as it is.
        if (TextUtils.isEmpty(feedbackDes)) {
            ToastUtil.showCenterToast(CommonUtil.getString(R.string.feedback_null));
        } else {
            new FeedbackResponseCallback(this).feedback(feedbackDes, feedbackContact);
        }
    }


}
