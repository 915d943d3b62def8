/*
 * Opens the holder's more-actions dialog for the bound position when the row's more icon is
 * tapped.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.view.View;

class MoreIconClickListener implements View.OnClickListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;
    final int position;

    MoreIconClickListener(VideoRecyclerAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.showMoreDialog(position);
    }
}
