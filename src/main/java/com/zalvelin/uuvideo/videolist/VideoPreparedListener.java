/*
 * Prepared callback tied to one VideoItemView: it reads that view's coverView and mediaController
 * fields directly, so both must be set before the player finishes preparing.
 */
package com.zalvelin.uuvideo.videolist;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Once the clip is ready, the cover over the old picture goes and the overlay is shown.
 */
class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    final VideoItemView videoItemView;

    VideoPreparedListener(VideoItemView videoItemView) {
        this.videoItemView = videoItemView;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        videoItemView.coverView.setVisibility(android.view.View.GONE);
        videoItemView.mediaController.show();
    }
}
