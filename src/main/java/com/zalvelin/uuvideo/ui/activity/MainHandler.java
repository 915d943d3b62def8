package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 0 clears isExit. what 1 refreshes the static video view. what 2 closes the drawers, sent
 * delayed by the menu listeners.
 */
class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.isExit = false;
                break;
            case 1:
                MainActivity.videoItemView.refresh();
                break;
            case 2:
                activity.mDrawerLayout.closeDrawers();
                break;
        }
    }
}
