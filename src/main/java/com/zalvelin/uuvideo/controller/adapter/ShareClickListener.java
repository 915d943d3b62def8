/*
 * Guards share taps on a recycler row. The adapter-wide clickEnabled flag is cleared before
 * sharing, so taps on every row are ignored until ClickResetTask sets it back.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;
    final int position;

    ShareClickListener(VideoRecyclerAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.clickEnabled) {
            holder.adapter.clickEnabled = false;
            holder.shareVideo(position);
        }
    }
}
