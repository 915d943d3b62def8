/*
 * Shows the phone field's clear button only while that field has focus and is not empty. Any loss
 * of focus, or empty text, hides it.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    final LandActivity activity;

    PhoneFocusChangeListener(LandActivity landActivity) {
        activity = landActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.etNumber.getText().toString().length() > 0) {
            activity.flDeletePhone.setVisibility(View.VISIBLE);
        } else {
            activity.flDeletePhone.setVisibility(View.GONE);
        }
    }
}
