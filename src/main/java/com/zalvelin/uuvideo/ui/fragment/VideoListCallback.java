/*
 * Handles the first-page response of the list: it parses into the owner's videoListBean and, on
 * ret_code 1, hands the items to the adapter and schedules DelayedLoadTask, which switches the
 * ContentPage after DELAYMILLIS_ZERO5. A null parse, another ret_code or any exception passes the
 * raw json to updateState, and a failed request passes null.
 */
package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class VideoListCallback extends BaseApi {
    final ListVideoFrament owner;

    VideoListCallback(ListVideoFrament owner) {
        this.owner = owner;
    }

    @Override
    public void initData(String json) {
        owner.videoListBean = JsonUtil.parseJsonToBean(json, VideoListBean.class);
        try {
            if (owner.videoListBean != null) {
                if (owner.videoListBean.ret_code == 1) {
                    owner.dataList = owner.videoListBean.data;
                    owner.videoListAdapter.setVideos(owner.dataList);
                    // The delayed task posts once more to the main handler before the page state
                    // changes.
                    UUVideoApplication.getMainHandler().postDelayed(new DelayedLoadTask(this), UUVideoConstant.DELAYMILLIS_ZERO5);
                } else {
                    owner.contentPage.updateState(json);
                }
            } else {
                owner.contentPage.updateState(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.contentPage.updateState(json);
        }
    }

    @Override
    public void initFailure() {
        owner.contentPage.updateState(null);
    }
}
