package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class VideoPlayImageClickListener implements View.OnClickListener {
    final VideoPlayCompletionListener listener;
    VideoPlayImageClickListener(VideoPlayCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Tapping the cover calls playVideo. It is bound only after the clip has ended.
        listener.activity.playVideo();
    }
}
