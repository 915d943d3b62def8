package com.zalvelin.uuvideo.videolist;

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
            this.owner.audioManager.setStreamMute(3, true);
        } else {
            this.owner.soundButton.setImageResource(R.mipmap.sound_open_icon);
            this.owner.audioManager.setStreamMute(3, false);
        }
        this.owner.muted = !this.owner.muted;
    }
}
