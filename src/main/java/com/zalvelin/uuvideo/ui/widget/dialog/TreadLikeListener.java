/*
 * After a like, disables the tread button so it cannot be unliked in this dialog. No dialog
 * listener is called, and an unlike does nothing.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.ui.widget.likebutton.OnLikeListener;

/**
 * description：踩事件监听
 */

class TreadLikeListener implements OnLikeListener {
    final MoreDialog moreDialog;

    TreadLikeListener(MoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public void onLike(LikeButton likeButton) {
        moreDialog.treadButton.setEnabled(false);

    }

    @Override
    public void onUnLike(LikeButton likeButton) {

    }
}
