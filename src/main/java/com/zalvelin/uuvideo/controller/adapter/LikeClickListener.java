/*
 * Toggles a row's selection when the whole row is tapped in edit mode. The button's current state
 * decides the direction, and selectedIds, the item's isLiked flag and the button itself are all
 * changed together before the selection listener is told.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final VideoListAdapter.ViewHolder holder;
    final int position;

    LikeClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clearing selectAll first means the next getView draws buttons from each isLiked flag
        // instead of forcing all of them checked.
        adapter.selectAll = false;
        if (holder.likeButton.getLiked()) {
            // The position is stored as text, so row 3 is removed as the string "3"; removing an
            // id that is not in the list changes nothing.
            adapter.selectedIds.remove(position + "");
            holder.likeButton.setLiked(false);
            adapter.videos.get(position).isLiked = false;
            if (adapter.selectionListener != null) {
                adapter.selectionListener.onSelectionChange(adapter.selectedIds, position);
            }
        } else {
            adapter.selectedIds.add(position + "");
            holder.likeButton.setLiked(true);
            adapter.videos.get(position).isLiked = true;
            if (adapter.selectionListener != null) {
                adapter.selectionListener.onSelectionChange(adapter.selectedIds, position);
            }
        }
    }
}
