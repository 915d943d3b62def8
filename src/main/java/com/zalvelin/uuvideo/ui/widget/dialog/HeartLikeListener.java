/*
 * After a like, disables the heart button so it cannot be unliked in this dialog. No dialog
 * listener is called, and an unlike does nothing.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.ui.widget.likebutton.OnLikeListener;

/**
 * description：爱心事件监听
 */

class HeartLikeListener implements OnLikeListener {
    final MoreDialog moreDialog;

    HeartLikeListener(MoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public void onLike(LikeButton likeButton) {
        moreDialog.heartButton.setEnabled(false);

    }

    @Override
    public void onUnLike(LikeButton likeButton) {

    }
}
