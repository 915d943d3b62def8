/*
 * Toggles playback from the play button: it asks the video view whether it is playing and lets the
 * owner's pause or resume update the icon, the snapshot and the progress loop.
 */
package com.zalvelin.uuvideo.videolist;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {
    final VideoMediaController owner;

    PlayPauseListener(VideoMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.videoView.isPlaying()) {
            this.owner.pausePlayback();
        } else {
            this.owner.resumePlayback();
        }
    }
}
