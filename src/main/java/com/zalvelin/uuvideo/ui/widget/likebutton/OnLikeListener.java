/*
 * Called by LikeButton.performClick after the flag flips: onLike when it is now selected, onUnLike
 * when it is not.
 */
package com.zalvelin.uuvideo.ui.widget.likebutton;

/**
 * description：LikeButton 被点亮或取消时的回调
 */
public interface OnLikeListener {

    void onLike(LikeButton likeButton);

    void onUnLike(LikeButton likeButton);
}
