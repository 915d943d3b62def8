/*
 * Writes videoListBean, dataList and ollecctionAdapter straight into CollectionActivity fields,
 * which the load-more, select and delete listeners later read and change. addListener runs only
 * after the adapter is set, so anything it attaches finds an adapter in place. Any exception
 * thrown inside the success branch is handled by the same Basebean re-parse as the else branch.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.CollectionListBean;
import com.zalvelin.uuvideo.beans.base.Basebean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.controller.adapter.VideoListAdapter;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;

/**
 * Loads the first page of the collection and shows the list, the empty text, or the error state
 * via updateState(null).
 */
class CollectionDataCallback extends BaseApi {
    final CollectionActivity activity;

    CollectionDataCallback(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initData(String json) {
        //解析json
        activity.videoListBean = JsonUtil.parseJsonToBean(json, CollectionListBean.class);
        try {
            if (null != activity.videoListBean && activity.videoListBean.ret_code == 1) {
                // total is compared as a string, so only null or exactly "0" counts as empty.
                if (null == activity.videoListBean.data.total) {
                    LogUtil.e("initData STATE_EMPTY");
                    activity.contentPage.updateState(CommonUtil.getString(R.string.contentEmpty));
                } else if (activity.videoListBean.data.total.equals("0")) {
                    LogUtil.e("initData STATE_EMPTY");
                    activity.contentPage.updateState(CommonUtil.getString(R.string.contentEmpty));
                } else {
                    activity.dataList = activity.videoListBean.data.list;
                    LogUtil.e("dataList.size() =" + activity.dataList.size());
                    activity.ollecctionAdapter = new VideoListAdapter(activity, activity.dataList);
                    activity.lvCollection.setAdapter(activity.ollecctionAdapter);
                    activity.addListener();
                    // When there is data, updateState receives the reply itself instead of the
                    // empty text or null.
                    activity.contentPage.updateState(json);
                }
            } else {
                // Reached when the reply did not parse as a collection or ret_code was not 1.
                // Re-parsing as the base bean separates a successful reply with no list (empty
                // text) from an error (null state).
                Basebean baseBean = JsonUtil.parseJsonToBean(json, Basebean.class);
                if (null != baseBean && baseBean.ret_code == 1) {
                    LogUtil.e("Exception STATE_EMPTY");
                    activity.contentPage.updateState(CommonUtil.getString(R.string.contentEmpty));
                } else {
                    activity.contentPage.updateState(null);
                }
            }
        } catch (Exception e) {
            // Reached when the success branch throws, for example when data or list is null.
            e.printStackTrace();
            Basebean baseBean = JsonUtil.parseJsonToBean(json, Basebean.class);
            if (null != baseBean && baseBean.ret_code == 1) {
                LogUtil.e("Exception STATE_EMPTY");
                activity.contentPage.updateState(CommonUtil.getString(R.string.contentEmpty));
            } else {
                activity.contentPage.updateState(null);
            }
        }
    }

    @Override
    public void initFailure() {
        activity.contentPage.updateState(null);
    }
}
