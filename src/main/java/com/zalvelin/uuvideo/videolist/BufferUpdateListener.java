/*
 * Passes the video view's buffer percentage to the owning controller's bottom bar as secondary
 * progress, so the buffered and played parts show on one bar.
 */
package com.zalvelin.uuvideo.videolist;

import com.zalvelin.uuvideo.videolist.media.IjkVideoView;

class BufferUpdateListener implements IjkVideoView.UpdateListener {
    final VideoMediaController owner;

    BufferUpdateListener(VideoMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void setBufferProgress(int percent) {
        this.owner.bottomProgressBar.setSecondaryProgress(percent);
    }
}
