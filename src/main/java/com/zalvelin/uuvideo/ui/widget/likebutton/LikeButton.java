/*
 * Keeps the liked state in the view's selected flag, so a state-list background draws it.
 */
package com.zalvelin.uuvideo.ui.widget.likebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * description：可点亮的按钮。点亮时为 selected 状态，外观由布局的 background 选择器给出；
 * 点击切换状态并回调 OnLikeListener，setLiked 不回调，不可用时不接受点击
 */
public class LikeButton extends TextView {

    private OnLikeListener likeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain TextView does not take taps unless it is made clickable.
        setClickable(true);
    }

    public void setLiked(boolean liked) {
        setSelected(liked);
    }

    public boolean getLiked() {
        return isSelected();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.likeListener = listener;
    }

    @Override
    public boolean performClick() {
        // When disabled there is no toggle, no like callback and no normal click listener call.
        if (!isEnabled()) {
            return false;
        }
        // The flag is flipped before the callbacks and before super.performClick, so any
        // OnClickListener already sees the new state.
        setLiked(!isSelected());
        if (likeListener != null) {
            if (isSelected()) {
                likeListener.onLike(this);
            } else {
                likeListener.onUnLike(this);
            }
        }
        return super.performClick();
    }
}
