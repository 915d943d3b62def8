/*
 * Forwards a tap on the recycler click row to the adapter's footer listener. It does nothing while
 * no listener is set.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final VideoRecyclerAdapter.VideoViewHolder holder;

    FooterClickListener(VideoRecyclerAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.footerClickListener != null) {
            holder.adapter.footerClickListener.onFooterClick();
        }
    }
}
