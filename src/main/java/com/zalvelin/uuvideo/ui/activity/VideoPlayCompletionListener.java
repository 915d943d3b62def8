/*
 * Resets VideoPlayActivity when playback ends. It shows the cover and controls again and loads the
 * first cover image. It then detaches, releases and resets the shared player owned by
 * MainActivity, and empties the activity's videoLayout. Finally the cover gets a
 * VideoPlayImageClickListener built from this listener, so the next tap on it goes through that
 * listener.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvelin.uuvideo.global.ImageLoaderOptions;
import com.zalvelin.uuvideo.videolist.VideoItemView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Reads the play screen's view fields and jsonData directly, so it must be installed only after
 * those are set.
 */
class VideoPlayCompletionListener implements VideoItemView.VideoPlayerListener {
    final VideoPlayActivity activity;
    VideoPlayCompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // At the end of the clip, the cover image, play button, back and share controls are all shown.
        activity.ivVideoImg.setVisibility(View.VISIBLE);
        activity.ivVideoPlay.setVisibility(View.VISIBLE);
        activity.rlBack.setVisibility(View.VISIBLE);
        activity.rlShare.setVisibility(View.VISIBLE);
        activity.isShowBack = false;
        // image_list must hold at least one entry. The first url is used as the cover.
        ImageLoader.getInstance().displayImage(activity.jsonData.image_list.get(0).url,
                activity.ivVideoImg, ImageLoaderOptions.list_options);
        // Detaches the shared view from its current parent before release, so it can be attached
        // elsewhere later.
        ViewGroup vg = (ViewGroup) MainActivity.videoItemView.getParent();
        if (vg != null) {
            // This removes every child of that parent, not only the video view.
            vg.removeAllViews();
        }

        MainActivity.videoItemView.release();
        // setShowContoller(true) and reset run after release, leaving the shared player in its
        // start state for the next screen that attaches it.
        MainActivity.videoItemView.setShowContoller(true);
        MainActivity.videoItemView.reset();
        // Cleared after reset, so this screen no longer holds the shared view.
        activity.videoLayout.removeAllViews();
        activity.ivVideoImg.setOnClickListener(new VideoPlayImageClickListener(this));
    }
}
