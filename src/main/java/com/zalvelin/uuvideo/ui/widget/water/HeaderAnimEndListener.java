/*
 * Moves the list header into its refreshing state when the animation it listens to reaches its
 * end.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HeaderAnimEndListener extends AnimatorListenerAdapter {
    final WaterDropListViewHeader header;

    HeaderAnimEndListener(WaterDropListViewHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end callback is overridden; the other callbacks keep the adapter's empty
        // defaults.
        header.updateState(WaterDropListViewHeader.STATE.refreshing);
    }
}
