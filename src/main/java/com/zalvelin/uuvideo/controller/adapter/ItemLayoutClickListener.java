/*
 * Forwards a tap on a recycler row's showView to the adapter's video-item listener. It passes the
 * bound position and that layout view, and is skipped when no listener is set.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.view.View;

class ItemLayoutClickListener implements View.OnClickListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;
    final int position;

    ItemLayoutClickListener(VideoRecyclerAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.videoItemClickListener != null) {
            holder.adapter.videoItemClickListener.onVideoItemClick(position, holder.showView);
        }
    }
}
