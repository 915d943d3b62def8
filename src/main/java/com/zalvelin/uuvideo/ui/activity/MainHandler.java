/*
 * Main-screen handler. HANDLER_ZERO clears isExit, HANDLER_ONE refreshes the shared video item
 * view, and HANDLER_TWO closes the drawers; the drawer click listeners queue HANDLER_TWO after
 * starting a screen.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case UUVideoConstant.HANDLER_ZERO:
                activity.isExit = false;
                break;
            case UUVideoConstant.HANDLER_ONE:
                // Needs MainActivity.videoItemView to be set, since it is read with no null check.
                MainActivity.videoItemView.refresh();
                break;
            case UUVideoConstant.HANDLER_TWO:
                activity.mDrawerLayout.closeDrawers();
                break;
        }
    }
}
