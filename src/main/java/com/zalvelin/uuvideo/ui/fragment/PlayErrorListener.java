/*
 * Receives errors from the shared player and, unless isVideoPlay is set, retries the failed item
 * by requesting its MP4 address by video_id through Mp4Callback, which then either plays that
 * address or shows the player's error view.
 */
package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.videolist.media.IjkVideoView;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayErrorListener implements IjkVideoView.ErrorCallback {
    final ListVideoFrament owner;

    PlayErrorListener(ListVideoFrament owner) {
        this.owner = owner;
    }

    @Override
    public void onError(IMediaPlayer iMediaPlayer, int what, int extra, int postion, ArrayList<VideoListBean.Data> videoList) {
        // Skipped while isVideoPlay is set. postion must be a valid index into videoList.
        if (!UUVideoApplication.isVideoPlay) {
            LogUtil.e(owner.TAG + "onError");
            new Mp4Callback(this, videoList, postion).GET_MP4(videoList.get(postion).video_id);
        }
    }
}
