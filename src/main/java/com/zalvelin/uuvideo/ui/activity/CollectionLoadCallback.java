/*
 * Handles a load-more page for the collection list. Rows from a ret_code 1 reply are appended to
 * the activity's dataList and handed to the adapter. Any other reply calls setScroll(false) on the
 * list and shows a no-data Snackbar. Success, rejection and failure all post HANDLER_ZERO, so
 * CollectionHandler ends the load-more indicator.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.support.design.widget.Snackbar;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.CollectionListBean;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

import java.util.ArrayList;

class CollectionLoadCallback extends BaseApi {
    final CollectionActivity activity;

    CollectionLoadCallback(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initData(String json) {
        CollectionListBean bean = JsonUtil.parseJsonToBean(json, CollectionListBean.class);
        if (null != bean && bean.ret_code == 1) {
            ArrayList<VideoListBean.Data> list = bean.data.list;
            LogUtil.e("list.size() =" + list.size());
            // The new rows go after the existing ones, so the positions the select and delete
            // listeners hold stay valid.
            activity.dataList.addAll(list);
            activity.ollecctionAdapter.setVideos(activity.dataList);
        } else {
            activity.lvCollection.setScroll(false);
            Snackbar.make(activity.lvCollection, CommonUtil.getString(R.string.noData), Snackbar.LENGTH_LONG).show();
        }
        activity.mHandler.sendEmptyMessage(UUVideoConstant.HANDLER_ZERO);
    }

    @Override
    public void initFailure() {
        activity.mHandler.sendEmptyMessage(UUVideoConstant.HANDLER_ZERO);
    }
}
