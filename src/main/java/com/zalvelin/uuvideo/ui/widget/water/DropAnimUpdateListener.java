/*
 * Passes each frame's animated Float to the water-drop view's updateProgress.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.animation.ValueAnimator;

class DropAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaterDropView dropView;

    DropAnimUpdateListener(WaterDropView dropView) {
        this.dropView = dropView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator such as one from ValueAnimator.ofFloat; an int
        // animator would throw ClassCastException.
        dropView.updateProgress((Float) animation.getAnimatedValue());
    }
}
