/*
 * Handles the popup's play choice: it starts the shared static video view, then dismisses the
 * popup owned by the receiver's main activity.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class MainPopupPlayClickListener implements View.OnClickListener {
    final MainActivity.ConnectionReceiver holder;
    MainPopupPlayClickListener(MainActivity.ConnectionReceiver holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MainActivity.videoItemView.videoView.start();
        this.holder.mainActivity.popup.dismiss(true);
    }
}
