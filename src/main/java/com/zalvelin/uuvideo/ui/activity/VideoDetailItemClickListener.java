package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.controller.adapter.VideoListAdapter;

class VideoDetailItemClickListener implements VideoListAdapter.OnItemClickListener {
    final VideoDetailCallback callback;
    VideoDetailItemClickListener(VideoDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position) {
        // Each entry is a VideoListBean.Data. position must index into the list set by the
        // callback.
        callback.activity.setData4UI(callback.activity.dataList.get(position));
    }
}
