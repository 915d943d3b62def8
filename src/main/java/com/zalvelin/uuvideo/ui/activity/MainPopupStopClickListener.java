/*
 * Handles the popup's stop choice: it dismisses the main activity's popup first, then calls
 * MainActivity's static stopPlayVideo.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class MainPopupStopClickListener implements View.OnClickListener {
    final MainActivity.ConnectionReceiver holder;
    MainPopupStopClickListener(MainActivity.ConnectionReceiver holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.mainActivity.popup.dismiss(true);
        MainActivity.stopPlayVideo();
    }
}
