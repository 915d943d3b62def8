/*
 * Serves both as the dialog's report handler and as the request callback for the report it sends.
 * onReport posts the video_id of the row at the stored position, with the value "1", through the
 * inherited report call. The reply is handled by initData or by initFailure on this same object.
 * Only a parsed body with ret_code 1 counts as success.
 */
package com.zalvelin.uuvideo.controller.adapter;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.base.Basebean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.ui.widget.dialog.MoreDialog;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

/**
 * Reports the row's video to the server. The dialog has already disabled the report button, and it
 * stays disabled whatever the reply.
 */
class ReportDialogListener extends BaseApi implements MoreDialog.OnReportListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;
    /**
     * onReport and initData both index the adapter's list with this value, so each acts on
     * whichever video sits at that index when it runs.
     */
    final int position;

    ReportDialogListener(VideoRecyclerAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onReport() {
        report(holder.adapter.videos.get(position).video_id, "1");
    }

    @Override
    public void initData(String content) {
        Basebean basebean = JsonUtil.parseJsonToBean(content, Basebean.class);
        // The null check covers a body that gives no bean, which then takes the generic error
        // toast instead of the success path.
        if (basebean != null && basebean.ret_code == 1) {
            // A set is_jubao shows the report button done the next time the dialog opens.
            holder.adapter.videos.get(position).is_jubao = "1";
            ToastUtil.showToast("举报成功");
        } else {
            ToastUtil.showToast(CommonUtil.getString(R.string.err));
        }
    }

    @Override
    public void initFailure() {
        ToastUtil.showToast(CommonUtil.getString(R.string.lookWifi));
    }
}
