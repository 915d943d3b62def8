package com.zalvelin.uuvideo.videolist;

import com.zalvelin.uuvideo.videolist.media.IjkVideoView;

/**
 * Copies the player's buffer value unscaled into the bottom bar's secondary progress.
 */
class BufferUpdateListener implements IjkVideoView.UpdateListener {
    final VideoMediaController owner;

    BufferUpdateListener(VideoMediaController paramVideoMediaController) {
        this.owner = paramVideoMediaController;
    }

    @Override
    public void setBufferProgress(int paramInt) {
        this.owner.bottomProgressBar.setSecondaryProgress(paramInt);
    }
}
