/*
 * Opens VideoPlayActivity for a tapped row and passes that row, serialized to JSON, under the
 * "json" extra.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.controller.adapter.VideoListAdapter;

class CollectionItemClickListener implements VideoListAdapter.OnItemClickListener {
    final CollectionActivity activity;

    CollectionItemClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        // position indexes dataList directly, so it must match the adapter's row order over the
        // same list.
        VideoListBean.Data data = activity.dataList.get(position);
        String json = new Gson().toJson(data);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }
}
