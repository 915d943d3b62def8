package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.controller.adapter.VideoListAdapter;

class VideoDetailItemClickListener implements VideoListAdapter.OnItemClickListener {
    final VideoDetailCallback callback;
    VideoDetailItemClickListener(VideoDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position) {
        // Each entry is cast to VideoListBean.Data. position must index into the list set by the
        // callback.
        callback.activity.setData4UI((VideoListBean.Data) callback.activity.dataList.get(position));
    }
}
