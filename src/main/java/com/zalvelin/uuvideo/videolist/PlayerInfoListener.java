/*
 * Shows the owner's loading spinner when the player reports that buffering has started. It hides
 * the spinner when buffering ends or when video or audio rendering starts.
 */
package com.zalvelin.uuvideo.videolist;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    final VideoMediaController owner;

    PlayerInfoListener(VideoMediaController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (this.owner.loadingBar.getVisibility() == View.GONE) {
                    this.owner.loadingBar.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                this.owner.loadingBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Returning false for every code leaves the event unmarked as handled.
        return false;
    }
}
