/*
 * Bridges the more-actions dialog's praise action to the row holder by calling operateVideo with
 * code "1". It hands on both the like button and the count text that the praise reply updates.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.widget.TextView;

import com.zalvelin.uuvideo.ui.widget.dialog.MoreDialog;
import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;

class PraiseDialogListener implements MoreDialog.OnPraiseListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;

    PraiseDialogListener(VideoRecyclerAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPraise(LikeButton likeButton, TextView countText) {
        holder.operateVideo("1", likeButton, countText);
    }
}
