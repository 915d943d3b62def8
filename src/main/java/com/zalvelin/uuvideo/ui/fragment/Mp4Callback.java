/*
 * Fallback request after a playback error: it asks for the MP4 address of the failed item and, on
 * a response with ret_code 1, plays data.main_url on the shared player with that item's title and
 * index. A null parse, any other ret_code, or a failed request shows the player's error view
 * instead.
 */
package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.beans.Mp4Bean;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;

import java.util.ArrayList;

class Mp4Callback extends BaseApi {
    final PlayErrorListener errorListener;
    final ArrayList<VideoListBean.Data> videoList;
    final int index;

    Mp4Callback(PlayErrorListener errorListener, ArrayList<VideoListBean.Data> videoList, int index) {
        this.errorListener = errorListener;
        this.videoList = videoList;
        this.index = index;
    }

    @Override
    public void initData(String json) {
        Mp4Bean mp4Bean = JsonUtil.parseJsonToBean(json, Mp4Bean.class);
        if (mp4Bean != null) {
            if (mp4Bean.ret_code == 1) {
                LogUtil.e("mp4Bean.data.main_url =" + mp4Bean.data.main_url);
                // index must still be valid in videoList when the response arrives.
                MainActivity.videoItemView.playUrl(mp4Bean.data.main_url, videoList.get(index).title, index);
            } else {
                MainActivity.videoItemView.videoView.showError();
            }
        } else {
            MainActivity.videoItemView.videoView.showError();
        }
    }

    @Override
    public void initFailure() {
        LogUtil.e(errorListener.owner.TAG + "initFailure");
        MainActivity.videoItemView.videoView.showError();
    }
}
