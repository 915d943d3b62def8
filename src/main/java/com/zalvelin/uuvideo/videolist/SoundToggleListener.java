/*
 * Mute button handler that flips the owner's muted flag and the music stream's mute state
 * together, and swaps the icon to match. The seek-bar listener reads the same flag to restore
 * sound after a drag, so the flag has to stay in step with the stream.
 */
package com.zalvelin.uuvideo.videolist;

import android.media.AudioManager;
import android.view.View;

import com.zalvelin.uuvideo.R;

class SoundToggleListener implements View.OnClickListener {
    final VideoMediaController owner;

    SoundToggleListener(VideoMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!this.owner.muted) {
            this.owner.soundButton.setImageResource(R.mipmap.sound_mult_icon);
            this.owner.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {
            this.owner.soundButton.setImageResource(R.mipmap.sound_open_icon);
            this.owner.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        this.owner.muted = !this.owner.muted;
    }
}
