package com.zalvelin.uuvideo.ui.widget.water;

import android.animation.ValueAnimator;

class DropAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaterDropView dropView;

    DropAnimUpdateListener(WaterDropView waterdropview) {
        dropView = waterdropview;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // The animator must produce Float values, or this cast throws.
        dropView.updateProgress((Float) valueanimator.getAnimatedValue());
    }
}
