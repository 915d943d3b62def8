/*
 * Click listener with an empty body. It replaces the guide start handler once that handler has
 * run, so further taps are ignored.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class GuideEmptyClickListener implements View.OnClickListener {
    final GuideStartClickListener guideListener;

    GuideEmptyClickListener(GuideStartClickListener guideStartClickListener) {
        guideListener = guideStartClickListener;
    }

    @Override
    public void onClick(View v) {
    }
}
