/*
 * Disables the report button as soon as it is liked, even when no report listener is set, then
 * calls onReport if one is set. An unlike does nothing.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.ui.widget.likebutton.OnLikeListener;

/**
 * description：举报事件监听
 */

class ReportLikeListener implements OnLikeListener {
    final MoreDialog moreDialog;

    ReportLikeListener(MoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public void onLike(LikeButton likeButton) {
        moreDialog.reportButton.setEnabled(false);
        if (moreDialog.reportListener != null) {
            moreDialog.reportListener.onReport();
        }
    }

    @Override
    public void onUnLike(LikeButton likeButton) {

    }
}
