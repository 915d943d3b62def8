/*
 * Handles the server reply to a feedback submission: the JSON is parsed into a Basebean, a
 * ret_code of 1 shows the success toast and closes the activity held by the submitting listener,
 * and any other code or a failed request shows the failure toast.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.base.Basebean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

/**
 * 获取返回的意见提交结果
 */
class FeedbackResponseCallback extends BaseApi {

    final FeedbackSubmitListener feedbackSubmitter;

    FeedbackResponseCallback(FeedbackSubmitListener feedbackSubmitter) {
        this.feedbackSubmitter = feedbackSubmitter;
    }

    @Override
    public void initData(String json) {
        // A body that does not parse leaves basebean null, and then no toast appears and the
        // screen stays open.
        Basebean basebean = JsonUtil.parseJsonToBean(json, Basebean.class);
        if (basebean != null) {
            if (basebean.ret_code == 1) {
                ToastUtil.showCenterToast(CommonUtil.getString(R.string.feedbackOK));
                feedbackSubmitter.activity.finish();
            } else {
                ToastUtil.showCenterToast(CommonUtil.getString(R.string.feedbackFail));
            }
        }
    }

    @Override
    public void initFailure() {
        ToastUtil.showCenterToast(CommonUtil.getString(R.string.feedbackFail));
    }
}
