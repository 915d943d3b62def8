/*
 * Bridges the more-actions dialog's collect action to the row holder by calling operateVideo with
 * code "2". It passes no count text, which the collect branch of OperationCallback never reads.
 */
package com.zalvelin.uuvideo.controller.adapter;

import com.zalvelin.uuvideo.ui.widget.dialog.MoreDialog;
import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;

class CollectDialogListener implements MoreDialog.OnCollectListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;

    CollectDialogListener(VideoRecyclerAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCollect(LikeButton likeButton) {
        holder.operateVideo("2", likeButton, null);
    }
}
