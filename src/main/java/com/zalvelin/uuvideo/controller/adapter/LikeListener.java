/*
 * Reacts to taps on the like button itself in a collection row. onLike sets the item's isLiked and
 * adds the position, as a string, to selectedIds; onUnLike undoes both. Both handlers clear
 * selectAll and pass the whole list and the position to the selection listener.
 */
package com.zalvelin.uuvideo.controller.adapter;

import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.ui.widget.likebutton.OnLikeListener;

class LikeListener implements OnLikeListener {
    final VideoListAdapter adapter;
    final int position;

    LikeListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLike(LikeButton likeButton) {
        adapter.selectAll = false;
        adapter.videos.get(position).isLiked = true;
        adapter.selectedIds.add(position + "");
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChange(adapter.selectedIds, position);
        }
    }

    @Override
    public void onUnLike(LikeButton likeButton) {
        adapter.selectAll = false;
        adapter.selectedIds.remove(position + "");
        adapter.videos.get(position).isLiked = false;
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChange(adapter.selectedIds, position);
        }
    }
}
