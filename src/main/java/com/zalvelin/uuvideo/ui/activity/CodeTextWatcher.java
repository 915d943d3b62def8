/*
 * Watches LandActivity's code field, and after every edit updates two things. One is the login
 * button's background and click target. The other is whether the clear-code button shows. Only
 * afterTextChanged does any work.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalvelin.uuvideo.R;

/**
 * Re-checks the code field after every edit: a code enables the login button, an empty field
 * turns it back to a no-op.
 */
class CodeTextWatcher implements TextWatcher {
    final LandActivity activity;

    CodeTextWatcher(LandActivity landActivity) {
        activity = landActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The trimmed length is used, so a field holding only spaces counts as empty and leaves
        // login switched off.
        if (s.toString().trim().length() > 0) {
            activity.tvLand.setBackgroundResource(R.drawable.phone_shape_selector);
            activity.tvLand.setOnClickListener(activity);
        } else {
            activity.tvLand.setBackgroundResource(R.drawable.phone_shape2);
            // A new listener replaces the activity on the login button, so onClick's tv_land case
            // is unreachable until a code is typed again.
            activity.tvLand.setOnClickListener(new NoopClickListener(this));
        }
        // The untrimmed length is used here, so "  " turns login off but still shows the clear
        // button.
        if (s.length() > 0) {
            activity.flDeleteCheckCode.setVisibility(View.VISIBLE);
        } else {
            activity.flDeleteCheckCode.setVisibility(View.GONE);
        }
    }
}
