/*
 * Handles a collection-list row tap outside edit mode. It reports the position captured at bind
 * time to the adapter's item listener, if one is set.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    ItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
