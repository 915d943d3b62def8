/*
 * Message loop for the video controller with four codes: 1 hides the overlay and broadcasts the
 * change, 2 re-syncs the seek bar once a second while it is shown, 3 removes the pause snapshot,
 * and 4 refreshes the bottom bar every 500 ms during playback. Any other code is ignored.
 */
package com.zalvelin.uuvideo.videolist;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;

class ControllerHandler extends Handler {
    final VideoMediaController owner;

    ControllerHandler(VideoMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                return;
            case 1:
                LogUtil.e(owner.logTag + "SET_VIEW_HIDE");
                owner.broadcastIntent.setAction(CommonUtil.getString(R.string.ItemViewVISIBLE));
                owner.broadcastIntent.putExtra(CommonUtil.getString(R.string.VISIBLE), "hide");
                owner.context.sendBroadcast(owner.broadcastIntent);
                owner.controllerShown = false;
                owner.controllerView.setVisibility(View.INVISIBLE);
                return;
            case 2:
                owner.syncProgress();
                // Reschedules itself only while no drag is in progress and the overlay is shown,
                // so starting a seek-bar drag or hiding the overlay ends the loop.
                if (!owner.seeking) {
                    if (owner.controllerShown)
                        sendMessageDelayed(obtainMessage(2), 1000L);
                } else return;
                break;
            case 3:
                owner.pauseImageView.setVisibility(View.GONE);
                return;
            case 4:
                // The loop stops once pause or reset clears playing, and resume has to start it
                // again.
                if (owner.playing) {
                    owner.updateProgress();
                    owner.handler.sendEmptyMessageDelayed(4, 500);
                }
                return;
        }
    }
}
