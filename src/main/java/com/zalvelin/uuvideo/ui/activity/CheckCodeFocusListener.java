/*
 * Shows the clear button for the code field only while that field has focus and holds text. Losing
 * focus, or an empty field, hides it.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class CheckCodeFocusListener implements View.OnFocusChangeListener {
    final LandActivity activity;

    CheckCodeFocusListener(LandActivity landActivity) {
        activity = landActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.etIdentifying.getText().toString().length() > 0) {
            activity.flDeleteCheckCode.setVisibility(View.VISIBLE);
        } else {
            activity.flDeleteCheckCode.setVisibility(View.GONE);
        }
    }
}
