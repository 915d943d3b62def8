package com.zalvelin.uuvideo.videolist;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {
    final VideoMediaController owner;

    PlayPauseListener(VideoMediaController paramVideoMediaController) {
        this.owner = paramVideoMediaController;
    }

    @Override
    public void onClick(View paramView) {
        if (this.owner.videoView.isPlaying()) {
            this.owner.pausePlayback();
        } else {
            this.owner.resumePlayback();
        }
    }
}
