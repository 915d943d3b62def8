/*
 * Receives the raw JSON of a video list request through BaseApi, parses it to VideoListBean and
 * writes straight into the ListVideoFrament fields: dataList, isShowTimePosition, the adapter, the
 * refresh indicator and the tip view. A refresh puts the new rows plus one copied marker row at
 * the head of dataList, shows a count tip and tears down the shared inline player. A load-more
 * only appends. Each refresh tip is hidden by a task posted to the main handler after
 * UUVideoConstant.DELAYMILLIS_TWO, and every load-more reply, with data or not, sets isRefresh
 * back to true.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

/**
 * Handles a video list response for ListVideoFrament. loadDirection "up" means pull-to-refresh,
 * and any other value means load more.
 */
class VideoListUpdateCallback extends BaseApi {
    final String loadDirection;
    final ListVideoFrament fragment;

    VideoListUpdateCallback(ListVideoFrament fragment, String loadDirection) {
        this.fragment = fragment;
        this.loadDirection = loadDirection;
    }

    @Override
    public void initData(String jsonStr) {
        // A reply that does not parse, or whose ret_code is not 1, is handled as a failure.
        final VideoListBean videoListBean = JsonUtil.parseJsonToBean(jsonStr, VideoListBean.class);
        if (videoListBean != null && videoListBean.ret_code == 1) {//请求成功
            // A null or empty list goes to the no-data branch, not to initFailure, but for a
            // refresh both show the same network error tip.
            if (videoListBean.data != null && !videoListBean.data.isEmpty()) {//有数据

                if (loadDirection.equals("up")) {

                    // The success tip is blue, while both error branches colour the same view
                    // orange, so each branch sets its own colour and text.
                    fragment.tvPullRefresh.setVisibility(View.VISIBLE);
                    fragment.tvPullRefresh.setTextColor(Color.rgb(0, 133, 254));
                    fragment.tvPullRefresh.setText("成功为你加载" + videoListBean.data.size() + "条最新视频");
                    // The hide task runs on the main thread after the delay.
                    UUVideoApplication.getMainHandler().postDelayed(new HideSuccessTipTask(this), UUVideoConstant.DELAYMILLIS_TWO);//两秒之后再去隐藏显示框
                    // A nonzero index points at the copied time-marker row from the previous
                    // refresh, so it is removed before new rows go in.
                    if (fragment.isShowTimePosition != 0) {

                        // With a previous marker at 5 and 3 new rows, index 5 is removed, the 3
                        // rows and their copy fill 0-3, and the marker becomes 3.
                        fragment.dataList.remove(fragment.isShowTimePosition);
                    }

                    // The marker index equals the count of new rows. With 5 new rows, they fill
                    // indices 0-4 and the copy of the first lands at 5. This requires data to hold
                    // at least one item.
                    fragment.isShowTimePosition = videoListBean.data.size();
                    //取第一条数据添加，为了显示时间
                    videoListBean.data.add(videoListBean.data.get(0));
                    // The logged size includes the copied marker row, so it is one more than the
                    // number of rows received.
                    LogUtil.e("videoListBean.data.size() =" + videoListBean.data.size());
                    // Inserting at the head keeps the marker at isShowTimePosition within
                    // dataList.
                    fragment.dataList.addAll(0, videoListBean.data);

                    fragment.swipeRefreshLayout.setRefreshing(false);


                    // The adapter gets the list together with the marker index; the load-more
                    // branch calls setVideos without an index.
                    fragment.videoListAdapter.setVideosWithTimePosition(fragment.dataList, fragment.isShowTimePosition);
                    // Every row has shifted down, so the inline player is detached, stopped and
                    // released, and the small window is hidden.
                    if (MainActivity.videoItemView != null) {
                        // removeAllViews empties the whole container that holds the player, so any
                        // other children of that container go too.
                        ViewParent parent = MainActivity.videoItemView.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeAllViews();
                        }

                        MainActivity.videoItemView.stop();
                        MainActivity.videoItemView.release();
                        MainActivity.smallLayout.setVisibility(View.GONE);
                    }

                } else {//点击加载更多
                    // Appending adds no marker row. The marker index stays valid because it sits
                    // before the appended rows.
                    fragment.dataList.addAll(videoListBean.data);

                    fragment.isRefresh = true;

                    fragment.videoListAdapter.setVideos(fragment.dataList);
                    // 清除视频
                    MainActivity.stopPlayVideo();
                }

            } else {//无数据

                if (loadDirection.equals("up")) {
                    fragment.tvPullRefresh.setVisibility(View.VISIBLE);
                    fragment.tvPullRefresh.setText("网络异常，请检查网络");
                    fragment.tvPullRefresh.setTextColor(Color.rgb(255, 103, 0));

                    UUVideoApplication.getMainHandler().postDelayed(new HideErrorTipTask(this), UUVideoConstant.DELAYMILLIS_TWO);//两秒之后再去隐藏显示框
                    fragment.swipeRefreshLayout.setRefreshing(false);

                }else{
                    // A load-more that returns no rows adds nothing and shows no tip; only
                    // isRefresh is reset.
                    fragment.isRefresh =true;
                }
            }
        } else {
            initFailure();
        }

    }

    /**
     * Also reached from initData when the reply does not parse or ret_code is not 1. Its refresh
     * branch matches the no-data branch but posts HideFailureTipTask.
     */
    @Override
    public void initFailure() {
        if (loadDirection.equals("up")) {
            fragment.tvPullRefresh.setVisibility(View.VISIBLE);
            fragment.tvPullRefresh.setText("网络异常，请检查网络");
            fragment.tvPullRefresh.setTextColor(Color.rgb(255, 103, 0));

            UUVideoApplication.getMainHandler().postDelayed(new HideFailureTipTask(this), UUVideoConstant.DELAYMILLIS_TWO);//两秒之后再去隐藏显示框
            fragment.swipeRefreshLayout.setRefreshing(false);

        }else{
            // A failed load-more is not sent again by itself; the next scroll to the end sends it.
            fragment.isRefresh = true;
        }
    }
}
