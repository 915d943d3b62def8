/*
 * Opens the holder's more-actions dialog for the bound position when the surrounding more layout
 * is tapped, so either area works.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.view.View;

class MoreLayoutClickListener implements View.OnClickListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;
    final int position;

    MoreLayoutClickListener(VideoRecyclerAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.showMoreDialog(position);
    }
}
