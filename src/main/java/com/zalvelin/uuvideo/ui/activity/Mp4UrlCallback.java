/*
 * Handles the reply to the MP4 address request that VideoPlayErrorListener sends after a playback
 * error. A parsed reply with ret_code 1 restarts the shared static video item with data.main_url,
 * and a null parse, any other code or a failed request shows the player's error state.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.Mp4Bean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;

class Mp4UrlCallback extends BaseApi {
    final VideoPlayErrorListener listener;
    Mp4UrlCallback(VideoPlayErrorListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void initData(String data) {
        Mp4Bean mp4Bean = JsonUtil.parseJsonToBean(data, Mp4Bean.class);
        if (mp4Bean != null) {
            if (mp4Bean.ret_code == 1) {
                LogUtil.e("mp4Bean.data.main_url =" + mp4Bean.data.main_url);
                MainActivity.videoItemView.start(mp4Bean.data.main_url, "");
            } else {
                MainActivity.videoItemView.videoView.showError();
            }
        } else {
            MainActivity.videoItemView.videoView.showError();
        }
    }

    //When the request fails
    @Override
    public void initFailure() {
        // The held listener is read only to reach the play activity's TAG for this log line.
        LogUtil.e(listener.activity.TAG + "initFailure");
        MainActivity.videoItemView.videoView.showError();
    }
}
