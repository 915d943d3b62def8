/*
 * Handles the tap on the guide's start button: it opens the main screen, records that the guide
 * should not open again, finishes the guide and disarms the button.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

class GuideStartClickListener implements View.OnClickListener {
    final GuideActivity.GuidePageChangeListener guide;

    GuideStartClickListener(GuideActivity.GuidePageChangeListener guidePageChangeListener) {
        guide = guidePageChangeListener;
    }

    @Override
    public void onClick(View v) {
        guide.activity.startActivity(new Intent(guide.activity, MainActivity.class));
        SharedPreferenceUtil.setBoolean(CommonUtil.getString(R.string.IS_OPEN_GUIDE), false);
        guide.activity.finish();
        // Finishing is not immediate, so this no-op listener stops a quick second tap from
        // starting the main screen twice.
        guide.activity.guideStart.setOnClickListener(new GuideEmptyClickListener(this));
    }
}
