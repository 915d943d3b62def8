/*
 * On a player error it logs under the activity's TAG, then asks again for the clip's MP4 address
 * through Mp4UrlCallback, using jsonData's video_id.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.util.LogUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayErrorListener implements IMediaPlayer.OnErrorListener {
    final VideoPlayActivity activity;
    VideoPlayErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        //When an error occurs
        LogUtil.e(activity.TAG + "onError");
        new Mp4UrlCallback(this).GET_MP4(activity.jsonData.video_id);
        // Returning true tells the player the error has been handled here.
        return true;
    }
}
