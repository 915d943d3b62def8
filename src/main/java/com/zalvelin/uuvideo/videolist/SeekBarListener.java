/*
 * Seek-bar callbacks for the controller. A drag stops the once-a-second sync and mutes the music
 * stream. When the drag ends, the video seeks to the chosen percentage and the sync loop is
 * restarted.
 */
package com.zalvelin.uuvideo.videolist;

import android.media.AudioManager;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoMediaController owner;

    SeekBarListener(VideoMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The time label shows the player's actual position rather than the dragged value.
        this.owner.currentTimeView.setText(VideoMediaController.formatTime(this.owner
                .getVideoPosition()));
        this.owner.bottomProgressBar.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.owner.syncProgress();
        // Set before show so the sync message that show queues skips its update and does not
        // reschedule.
        this.owner.seeking = true;
        this.owner.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        this.owner.handler.removeMessages(2);
        this.owner.show();
        // Drops the hide that show has just scheduled, so the overlay stays up for the whole drag.
        this.owner.handler.removeMessages(1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.owner.seeking = false;
        // Progress is a percent of the duration cached by the last sync; e.g. 25 on 600,000 ms
        // seeks to 150,000 ms.
        this.owner.videoView.seekTo((int) (this.owner.durationMs
                * seekBar.getProgress() * 1.0F / 100.0F));
        this.owner.handler.removeMessages(2);
        // Sound comes back only if the user had not muted it.
        this.owner.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, this.owner.muted);
        this.owner.seeking = false;
        this.owner.handler.sendEmptyMessageDelayed(2, 1000L);
        this.owner.show();
    }
}
