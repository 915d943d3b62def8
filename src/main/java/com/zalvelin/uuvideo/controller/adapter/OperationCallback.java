/*
 * Handles the server reply to a praise or collect request sent from a recycler row. initData
 * parses the body as a Basebean, and only ret_code 1 counts as success. Operation "1" marks the
 * item is_zan, increments digg_count and shows the new count; any other operation marks
 * is_collection. On success the button stays liked and is disabled. On a failed parse, any other
 * code or a network failure, the button is turned back off and a toast is shown.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.base.Basebean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

class OperationCallback extends BaseApi {
    final VideoRecyclerAdapter.VideoViewHolder holder;
    final String operation;
    final TextView countText;
    final LikeButton likeButton;

    OperationCallback(VideoRecyclerAdapter.VideoViewHolder holder, String operation, TextView countText, LikeButton likeButton) {
        this.holder = holder;
        this.operation = operation;
        this.countText = countText;
        this.likeButton = likeButton;
    }

    @Override
    public void initData(String content) {
        Basebean basebean = JsonUtil.parseJsonToBean(content, Basebean.class);
        if (basebean != null && basebean.ret_code == 1) {
            if (operation.equals("1")) {
                // holder.position is read when the reply arrives, so the update goes to whichever
                // item the holder is bound to at that moment.
                holder.adapter.videos.get(holder.position).is_zan = "1";
                // digg_count is a string: "12" parses to 12, becomes 13, is stored back as "13"
                // and shown after the label; a non-numeric value throws NumberFormatException.
                int countInt = Integer.parseInt(holder.adapter.videos.get(holder.position).digg_count) + 1;
                holder.adapter.videos.get(holder.position).digg_count = countInt + "";
                countText.setText("顶" + countInt);
                ToastUtil.showToast(CommonUtil.getString(R.string.zanSuccess));
            } else {
                holder.adapter.videos.get(holder.position).is_collection = "1";
                ToastUtil.showToast(CommonUtil.getString(R.string.CollectionSuccess));
            }
            likeButton.setLiked(true);
            // Disabling the button keeps the same action from being sent again for this dialog.
            likeButton.setEnabled(false);
        } else {
            likeButton.setLiked(false);
            ToastUtil.showToast(CommonUtil.getString(R.string.err));
        }
    }

    @Override
    public void initFailure() {
        ToastUtil.showToast(CommonUtil.getString(R.string.lookWifi));
        likeButton.setLiked(false);
    }
}
