/*
 * Forwards a like on the collect button to the more dialog's collect listener, passing that
 * dialog's collect button. An unlike does nothing.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.ui.widget.likebutton.OnLikeListener;

/**
 * description：调入收藏事件
 */

class CollectLikeListener implements OnLikeListener {
    final MoreDialog moreDialog;

    CollectLikeListener(MoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public void onLike(LikeButton likeButton) {
        // With no listener set, the like is not reported anywhere.
        if (moreDialog.collectListener != null) {
            moreDialog.collectListener.onCollect(moreDialog.collectButton);
        }
    }

    @Override
    public void onUnLike(LikeButton likeButton) {

    }
}
