/*
 * Checks the phone field again after every edit. A pattern match gives the code button the
 * activity's click handler and its active background. Otherwise the button gets the other
 * background and a listener that only toasts.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalvelin.uuvideo.R;

import java.util.regex.Pattern;

class PhoneTextWatcher implements TextWatcher {
    final LandActivity activity;

    final Pattern phonePattern;

    PhoneTextWatcher(LandActivity landActivity, Pattern pattern) {
        activity = landActivity;
        phonePattern = pattern;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = activity.etNumber.getText().toString().trim();
        // find() accepts a match anywhere in the trimmed text, so the pattern's own anchors decide
        // whether extra characters pass.
        if (phonePattern.matcher(number).find()) {
            activity.tvIdentifying.setBackgroundResource(R.drawable.phone_shape_selector);
            activity.tvIdentifying.setOnClickListener(activity);
        } else {
            activity.tvIdentifying.setBackgroundResource(R.drawable.phone_shape2);
            activity.tvIdentifying.setOnClickListener(new PhoneInvalidClickListener(this));
        }
        // The length here is untrimmed, so a field holding only spaces still shows the clear
        // button.
        if (activity.etNumber.getText().toString().length() > 0) {
            activity.flDeletePhone.setVisibility(View.VISIBLE);
        } else {
            activity.flDeletePhone.setVisibility(View.GONE);
        }
    }
}
