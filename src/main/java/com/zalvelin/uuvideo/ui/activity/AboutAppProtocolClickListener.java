/*
 * Starts UserProtocolActivity from the about screen on click, using the held about activity both
 * as the intent's context and to start it.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutAppProtocolClickListener implements View.OnClickListener{
    final AboutAppActivity activity;
    AboutAppProtocolClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, UserProtocolActivity.class));
    }
}
