/*
 * Forwards a like on the praise button to the more dialog's praise listener, passing the button
 * and the count text so the callback can update them. It disables nothing, and an unlike does
 * nothing.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.ui.widget.likebutton.OnLikeListener;

/**
 * description：点赞事件监听
 */

class PraiseLikeListener implements OnLikeListener {
    final MoreDialog moreDialog;

    PraiseLikeListener(MoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public void onLike(LikeButton likeButton) {
        if (moreDialog.praiseListener != null) {
            moreDialog.praiseListener.onPraise(moreDialog.praiseButton, moreDialog.praiseNumberText);
        }
    }

    @Override
    public void onUnLike(LikeButton likeButton) {

    }
}
