/*
 * Shows one category's video list and moves a single shared player (MainActivity.videoItemView)
 * between its rows. requestData loads the first page and installs the listeners; a tap reaches
 * play through PlayClickListener, which moves the player into the tapped row and starts or resumes
 * it, while postion and lastPostion remember the playing row for the attach listener and the
 * orientation receiver. Pull-to-refresh, the footer and scrolling to the end all call upData.
 * While the page has been visible it listens for an orientation broadcast to swap between the
 * full-screen container and the list, and when it is hidden it stops playback.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.ClassificationBean;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.controller.adapter.VideoRecyclerAdapter;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.fragment.base.HttpFragment;
import com.zalvelin.uuvideo.ui.widget.popup.PopupBuilder;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.videolist.media.IjkVideoView;

import java.util.ArrayList;

public class ListVideoFrament extends HttpFragment {
    /**
     * Prefix for every log line written by this page and its listener classes.
     */
    String TAG = "ListVideoFrament :-- ";

    RecyclerView mRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvPullRefresh;
    /**
     * 缓存需要播放视频的位置
     */
    int postion = -1;
    private OrientationReceiver mReceiver;
    LinearLayoutManager mLayoutManager;
    VideoRecyclerAdapter videoListAdapter;
    /**
     * Row passed to the previous play call; -1 when nothing has played since creation or the last
     * upData, which turns off the reset and resume branches in play.
     */
    private int lastPostion = -1;
    private View view;
    /**
     * Last parsed first-page response; the attach listener compares row positions against the size
     * of its data.
     */
    VideoListBean videoListBean;
    /**
     * Items handed to the player by playList; play indexes it by postion.
     */
    ArrayList<VideoListBean.Data> dataList;
    /**
     * Guards load-more: LoadMoreScrollListener clears it before requesting, so repeated scroll
     * events at the end do not each start a request.
     */
    boolean isRefresh = true;
    /**
     * Row both attach callbacks leave alone when it is non-zero; 0 means none, so row 0 can never
     * be excluded this way.
     */
    int isShowTimePosition = 0;

    /**
     * data.cid is sent with every list request from this page. It is kept in the arguments, which
     * the system gives back when it re-creates the page with the no-argument constructor.
     */
    public ListVideoFrament(ClassificationBean.Data data) {
        Bundle arguments = new Bundle();
        arguments.putString("cid", data.cid);
        setArguments(arguments);
    }

    public ListVideoFrament() {
    }

    /**
     * Must run before requestData, whose initListener uses the adapter, list and refresh layout
     * created here.
     */
    @Override
    public View getSuccessView() {
        view = View.inflate(mActivity, R.layout.fragment_refresh, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        tvPullRefresh = (TextView) view.findViewById(R.id.tv_pull_refresh);

        mLayoutManager = new LinearLayoutManager(getActivity());
        videoListAdapter = new VideoRecyclerAdapter(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(videoListAdapter);
        //流量、NET提示y 布局
        popupCache = View.inflate(getActivity(),
                R.layout.popup_play, null);
        // The confirm and cancel texts are looked up once; PlayClickListener sets their click
        // handlers each time the prompt is shown.
        tvPopupConfirm = (TextView) popupCache.findViewById(R.id.tv_popup_confirm);
        tvPopupCancel = (TextView) popupCache.findViewById(R.id.tv_popup_cancel);
        // The popup gets no content here; PlayClickListener supplies popupCache as content and
        // anchors it to the tapped row.
        popup = PopupBuilder.create(getActivity())
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimEnabled(true)
                .setCancelable(true)
                .setAnimationEnabled(true)
                .setDimColor(Color.parseColor("#DD444444"))
                .setBackgroundColor(Color.parseColor("#EFF4F5"));
        return view;
    }

    /**
     * Loads the first page with "down" for this page's cid, then installs the listeners; calling
     * it twice would stack a second child-attach and scroll listener, since the add methods keep
     * earlier ones.
     */
    @Override
    public void requestData() {
        new VideoListCallback(this)
                .getVideoList(getArguments().getString("cid"), "down");
        initListener();

    }

    /**
     * Wires each event source to a small listener class that keeps this fragment as its owner; the
     * error listener goes on the shared player, not on this page's views.
     */
    public void initListener() {
        MainActivity.videoItemView.videoView.setErrorListener(new PlayErrorListener(this));

        videoListAdapter.setOnFooterClickListener(new TopRefreshListener(this));

        videoListAdapter.setOnVideoItemClickListener(new PlayClickListener(this));
        /**
         * 返回view出现在屏幕上时
         */
        mRecyclerView.addOnChildAttachStateChangeListener(new ChildAttachListener(this));

        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        swipeRefreshLayout.setOnRefreshListener(new PullRefreshListener(this));

    }

    /**
     * Order matters: stop a paused player switching rows, pull it out of the small window, reset
     * it, detach it from any other row, then add it here and start or resume it.
     */
    public void play(int postion, RelativeLayout layout) {
        // Hides the tapped row's layout even when the tap is ignored just below.
        layout.setVisibility(View.GONE);
        if (MainActivity.videoItemView.isPlaying()) {
            // Tapping the row that is already playing changes nothing more.
            if (lastPostion == postion) {
                return;
            }
        }
        this.postion = postion;
        // When paused, switching to a different row stops and releases the player before it is
        // moved.
        if (MainActivity.videoItemView.getState() == IjkVideoView.STATE_PAUSED) {
            if (postion != lastPostion) {
                LogUtil.e(TAG + "stop");
                MainActivity.videoItemView.stop();
                MainActivity.videoItemView.release();
            }
        }
        // If the player is in the small window, hide the window and empty its container so the
        // player can join a row.
        if (MainActivity.smallLayout.getVisibility() == View.VISIBLE) {
            MainActivity.smallLayout.setVisibility(View.GONE);
            MainActivity.videoLayout.removeAllViews();
            MainActivity.videoItemView.setShowContoller(true);
        }
        //重新播放时调用
        if (lastPostion != -1) {
            MainActivity.videoItemView.setShowContoller(true);
            MainActivity.videoItemView.reset();
        }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so postion
        // must be an on-screen row, as it is for a tap.
        FrameLayout mVideoView = (FrameLayout) mRecyclerView.findViewHolderForAdapterPosition(postion).itemView.findViewById(R.id.layout_video);
        // The player may still sit in another row: take it out and show that row's cover again.
        ViewGroup lastVideo = (ViewGroup) MainActivity.videoItemView.getParent();
        if (lastVideo != null && lastVideo != mVideoView) {
            lastVideo.removeAllViews();
            ((View) lastVideo.getParent()).findViewById(R.id.showview).setVisibility(View.VISIBLE);
        }
        mVideoView.removeAllViews();
        MainActivity.videoItemView.reset();

        mVideoView.addView(MainActivity.videoItemView);
        LogUtil.e(TAG + "position =" + postion);
        LogUtil.e(TAG + "video_url =" + dataList.get(postion).video_url);

        // Clears the flag that setUserVisibleHint sets when the page is hidden.
        UUVideoApplication.isVisibleToUser = false;
        // Resume only continues the same row after an app pause; anything else restarts from
        // dataList. Example: lastPostion 3, isonPause set, tap 3 resumes; tap 4 calls
        // playList(dataList, 4).
        if (UUVideoApplication.isonPause && lastPostion == postion) {
            UUVideoApplication.isonPause = false;
            MainActivity.videoItemView.resume();
        } else {
            MainActivity.videoItemView.playList(dataList, postion);
        }
        // Updated last so every check above compares against the previous tap.
        lastPostion = postion;
    }

    /**
     * 刷新
     */
    final void upData(String levelType) {
        // Forgets the last played row so the next play does not reset or resume against stale
        // rows; "up" comes from pull-to-refresh and the footer, "down" from scrolling to the end.
        lastPostion = -1;
        new VideoListUpdateCallback(this, levelType).getVideoList(getArguments().getString("cid"), levelType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mReceiver exists only if the page was ever visible, and it is unregistered on the same
        // application context it was registered on.
        if (mReceiver != null)
            UUVideoApplication.context.unregisterReceiver(mReceiver);
    }

    /**
     * "VISIBLE" shows the full-screen container and hides the list; "INVISIBLE" shows the list
     * again and returns the player to its row; other values do nothing.
     */
    private class OrientationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String isShow = intent.getStringExtra(CommonUtil.getString(R.string.orientation));
            LogUtil.e(TAG + isShow);
            if (isShow.equals("VISIBLE")) {
                if (MainActivity.fullScreen.getVisibility() != View.VISIBLE)
                    MainActivity.fullScreen.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else if (isShow.equals("INVISIBLE")) {
                mRecyclerView.setVisibility(View.VISIBLE);
                // Put the player back into its row only when postion lies between the first and last visible rows;
                // otherwise just re-enable its controller.
                if (postion <= mLayoutManager.findLastVisibleItemPosition()
                        && postion >= mLayoutManager.findFirstVisibleItemPosition()) {
                    // The clip ended in full screen: the row shows its cover again.
                    if (MainActivity.videoItemView.getState() == IjkVideoView.STATE_IDLE) {
                        mRecyclerView.findViewHolderForAdapterPosition(postion).itemView.findViewById(R.id.showview).setVisibility(View.VISIBLE);
                        return;
                    }
                    FrameLayout mVideoView = (FrameLayout) mRecyclerView.findViewHolderForAdapterPosition(postion).itemView.findViewById(R.id.layout_video);
                    // Both the target and the player's current parent are emptied before addView,
                    // which fails while the player still has a parent.
                    mVideoView.removeAllViews();
                    ViewGroup viewGroup = (ViewGroup) MainActivity.videoItemView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    mVideoView.addView(MainActivity.videoItemView);
                } else {
                    MainActivity.videoItemView.setShowContoller(true);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The receiver is registered once, on first becoming visible, and stays until onDestroy; it goes
        // through the application context, as the page may not be attached yet.
        if (isVisibleToUser) {
            LogUtil.e(TAG + "相当于Fragment的onResume");
            // 设置广播接收者
            if (mReceiver == null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(CommonUtil.getString(R.string.onConfigurationChanged));
                mReceiver = new OrientationReceiver();
                UUVideoApplication.context.registerReceiver(mReceiver, filter);
            }
        } else {
            LogUtil.e(TAG + "相当于Fragment的onPause");
            // Set on hide and cleared again by play; MainActivity then stops the shared player.
            UUVideoApplication.isVisibleToUser = true;
            MainActivity.stopPlayVideo();
            // 在这里执行当前Fragment不可见时的操作
        }
    }

    /**
     * Mobile-data prompt, built in getSuccessView and used by the play, confirm and cancel
     * listeners.
     */
    PopupBuilder popup;
    /**
     * Prompt content holding the confirm and cancel texts.
     */
    View popupCache;
    TextView tvPopupConfirm;
    TextView tvPopupCancel;


}
