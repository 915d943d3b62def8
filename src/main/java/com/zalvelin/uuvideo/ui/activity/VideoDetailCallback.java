/*
 * Fills the play screen's header and recommended list from a video detail reply. A reply with
 * ret_code 1 supplies the header fields, becomes the activity's dataList and the adapter's videos,
 * and enables item clicks. Any other code, a failed request, or an exception while reading the
 * reply (a null bean, for example) falls back to the header values in jsonData.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.VideoDetailBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;

class VideoDetailCallback extends BaseApi {
    final VideoPlayActivity activity;
    VideoDetailCallback(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void initData(String data) {
        // The parsed bean is kept on the activity, even when the fallback path below is taken.
        activity.videoDetailBean = JsonUtil.parseJsonToBean(data, VideoDetailBean.class);
        try {
            if (activity.videoDetailBean.ret_code == 1) {
                activity.dataList = activity.videoDetailBean.data.recommend_list;
                activity.setHeadUI(activity.videoDetailBean.data.user_avatar,
                        activity.videoDetailBean.data.title,
                        CommonUtil.getWtchCount(activity.videoDetailBean.data.watch_count),
                        activity.videoDetailBean.data.user_name);
                activity.adapter.setVideos(activity.dataList);
                // The listener is attached after the adapter has the new list, so a click position
                // indexes this same dataList.
                activity.adapter.setOnItemClickListener(new VideoDetailItemClickListener(this));
            } else {
                // Without usable detail data only the header is filled; dataList and the adapter
                // keep whatever they held before.
                activity.setHeadUI(activity.jsonData.user_avatar,
                        activity.jsonData.title, CommonUtil.getWtchCount(activity.jsonData.watch_count),
                        activity.jsonData.user_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception inside the try, including one from setHeadUI or the adapter, ends here
            // and redraws the header from jsonData.
            activity.setHeadUI(activity.jsonData.user_avatar,
                    activity.jsonData.title, CommonUtil.getWtchCount(activity.jsonData.watch_count),
                    activity.jsonData.user_name);
        }
    }

    @Override
    public void initFailure() {
        activity.setHeadUI(activity.jsonData.user_avatar,
                activity.jsonData.title, CommonUtil.getWtchCount(activity.jsonData.watch_count),
                activity.jsonData.user_name);
    }
}
