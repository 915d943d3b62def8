/*
 * Play screen for one video. It reuses the single player view held in MainActivity.videoItemView,
 * detaching it from any earlier parent and adding it to videoLayout, and on rotation moves it
 * between videoLayout and the fullScreen container. The video arrives as JSON in the "json" extra
 * and is parsed into jsonData, which playVideo, the pause cover and showShare all read. Flags in
 * UUVideoApplication (isVideoPlay, isonPause, isShowShare) link pause, resume and sharing, and a
 * broadcast receiver shows or hides the back and share buttons as the player controller appears.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.VideoDetailBean;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.controller.adapter.VideoListAdapter;
import com.zalvelin.uuvideo.global.ImageLoaderOptions;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.base.BaseActivity;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;
import com.zalvelin.uuvideo.videolist.GestureTouchListener;

import java.util.ArrayList;

public class VideoPlayActivity extends BaseActivity {

    /**视频播放相关的界面*/

    FrameLayout videoLayout;
    private RelativeLayout fullScreen;
    private RelativeLayout showView;
    RelativeLayout rlBack;
    RelativeLayout rlShare;
    ImageView ivVideoImg;
    ImageView ivVideoPlay;
    VideoListAdapter adapter;
    ArrayList<VideoListBean.Data> dataList;

    private ListView lvVideoPlay;
    private ImageView ivHead;
    private TextView tvTitle;
    private TextView tvCunt;
    private TextView tvName;

    String TAG = "VideoPlayActivity :-- ";

    //视频播放的事件处理-全屏和非全屏
    private GestureTouchListener fullScreenTouch;
    private GestureTouchListener videoTouch;
    /**
     * 接受获取到的播放的VideoBean
     */
    VideoListBean.Data jsonData;
    VideoDetailBean videoDetailBean;
    private boolean isfullScreen = false;
    /**
     * 接受播放器显示隐藏的通知
     */
    private VisibilityReceiver mReceiver;
    boolean isShowShare = true;
    boolean isShowBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        super.onCreate(savedInstanceState);
        // The order matters: initUI finds the views, getData4UI sets jsonData, and playVideo needs
        // both; initData then reads jsonData.video_id and initListener wires views that must
        // already exist.
        initUI();
        getData4UI();
        playVideo();
        initData();
        initListener();

        /**
         * 非全屏接受播放器显示隐藏的通知
         */
        if (mReceiver == null) {
            // Registered once, guarded by mReceiver; onDestroy unregisters it.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CommonUtil.getString(R.string.ItemViewVISIBLE));
            mReceiver = new VisibilityReceiver();
            registerReceiver(mReceiver, intentFilter);
        }
    }

    private void initData() {
        // The adapter wraps dataList as it stands now, then the detail for the current video_id is
        // requested with "down".
        adapter = new VideoListAdapter(this, dataList);
        lvVideoPlay.setAdapter(adapter);
        // 获取视屏详细
        new VideoDetailCallback(this).getVideoDetail(jsonData.video_id, "down");
    }

    /**
     * Fills the header above the related-video list; the avatar loads through ImageLoader with the
     * round options.
     */
    public void setHeadUI(String img, String title, String count, String user_name) {
        ImageLoader.getInstance().displayImage(img, ivHead, ImageLoaderOptions.round_options);
        tvTitle.setText(title);
        tvCunt.setText(count);
        tvName.setText(user_name);
    }

    /**
     * 获取传递进来的视频信息对象,用于展示视频的图片+文字信息+播放
     */
    private void getData4UI() {
        String json = getIntent().getStringExtra("json");
        // The caller must supply a parsable "json" extra; jsonData is read right after by the log
        // lines and by playVideo.
        jsonData = JsonUtil.parseJsonToBean(json, VideoListBean.Data.class);
        LogUtil.e("video_url =" + jsonData.video_url);
        LogUtil.e("user_name =" + jsonData.user_name);
    }

    /**
     * 设置文字部分的显示
     *
     * @param data
     */
    final void setData4UI(VideoListBean.Data data) {
        // Switching videos replaces jsonData and replays through playVideo, which also refreshes
        // the header; the pause cover and share link read the new value afterwards.
        jsonData = data;
        playVideo();
    }

    /**
     * 监听器
     */
    private void initListener() {
        rlShare.setOnClickListener(new VideoPlayShareClickListener(this));
        rlBack.setOnClickListener(new VideoPlayBackClickListener(this));
        // Both listeners go on the shared player, not on a view of this screen; onDestroy removes
        // the error one.
        MainActivity.videoItemView.videoView.setOnErrorListener(new VideoPlayErrorListener(this));
        MainActivity.videoItemView.setCompletionListener(new VideoPlayCompletionListener(this));

        // Two gesture listeners, the one for the fullscreen container built with true; onResume
        // dismisses any dialogs either left open.
        fullScreenTouch = new GestureTouchListener(this, true);
        fullScreen.setOnTouchListener(fullScreenTouch);
        videoTouch = new GestureTouchListener(this, false);
        videoLayout.setOnTouchListener(videoTouch);
    }

    /**
     * 加载视频界面
     */
    private void initUI() {

        // 首先全局值设定
        UUVideoApplication.isVideoPlay = true;

        // 视图内容
        View contentView = View.inflate(this, R.layout.page_video_play, null);
        // contentView holds the related-video list and topview becomes its header; ll_content is
        // looked up in the activity layout, so setContentView must have run before initUI.
        View topview = View.inflate(this, R.layout.page_video_content, null);
        LinearLayout content = (LinearLayout) findViewById(R.id.ll_content);

        videoLayout = (FrameLayout) findViewById(R.id.layout_video);
        fullScreen = (RelativeLayout) findViewById(R.id.full_screen);

        showView = (RelativeLayout) findViewById(R.id.showview);

        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlShare = (RelativeLayout) findViewById(R.id.rl_share);

        ivVideoImg = (ImageView) findViewById(R.id.iv_video_img);
        ivVideoPlay = (ImageView) findViewById(R.id.iv_video_play);

        lvVideoPlay = (ListView) contentView.findViewById(R.id.lv_video_play);

        tvTitle = (TextView) topview.findViewById(R.id.tv_title);
        tvCunt = (TextView) topview.findViewById(R.id.tv_cunt);
        ivHead = (ImageView) topview.findViewById(R.id.iv_head);
        tvName = (TextView) topview.findViewById(R.id.tv_name);


        // The header is added before initData calls setAdapter, which older ListView versions
        // require.
        lvVideoPlay.addHeaderView(topview);

        content.addView(contentView);

        //设置视频播放器的大小--宽度窗体的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) showView.getLayoutParams();
        // The player area height comes from the global UUVideoApplication.windowWith5; the cast
        // assumes showView sits in a LinearLayout.
        params.height = UUVideoApplication.windowWith5;
        showView.setLayoutParams(params);

        // The shared player is pointed at this activity, and isonPause is cleared so the first
        // onResume does not install the cover click listener.
        MainActivity.videoItemView.setContext(this);
        UUVideoApplication.isonPause = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the play screen turns the feed's mp4 fallback back on.
        UUVideoApplication.isVideoPlay = false;
        // stopPlayVideo stops the shared player; clearing its error listener keeps it from calling
        // back into this destroyed screen.
        MainActivity.stopPlayVideo();
        MainActivity.videoItemView.videoView.setOnErrorListener(null);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        // Removing the player from its parent lets it be added to another view later, since a view
        // can have only one parent.
        ViewGroup parent = (ViewGroup) MainActivity.videoItemView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no shared player the fullscreen container is just hidden.
        if (MainActivity.videoItemView != null) {
            MainActivity.videoItemView.onConfigChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                // Back to portrait: the player leaves the fullscreen container for videoLayout
                // under the list, the controller is shown, and HANDLER_ZERO reaches mHandler after
                // DELAYMILLIS_ZERO2.
                isfullScreen = false;
                fullScreen.setVisibility(View.GONE);
                lvVideoPlay.setVisibility(View.VISIBLE);
                fullScreen.removeAllViews();
                videoLayout.removeAllViews();
                videoLayout.addView(MainActivity.videoItemView);
                MainActivity.videoItemView.setShowContoller(true);
                mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_ZERO2);

                // setSystemUiVisibility replaces the container's flags, so the immersive and
                // bar-hiding flags set in landscape are dropped and only the layout flags remain.
                fullScreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attr);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                MainActivity.videoItemView.controller.setFullscreen(false);

            } else {//横屏
                // Landscape moves the player only when it currently has a parent; a detached
                // player stays out of the fullscreen container, though isfullScreen is still set.
                MainActivity.videoItemView.controller.setFullscreen(true);
                isfullScreen = true;
                ViewGroup parent = (ViewGroup) MainActivity.videoItemView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                    fullScreen.addView(MainActivity.videoItemView);
                    fullScreen.setVisibility(View.VISIBLE);
                    lvVideoPlay.setVisibility(View.GONE);
                    // Immersive flags hide the status and navigation bars while in landscape.
                    fullScreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                }
            }
        } else {
            fullScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the fullscreen container is visible, back returns false without calling super, so
        // the default back handling does not begin on key down.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if (fullScreen.getVisibility() == View.VISIBLE) {
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In landscape, releasing back requests portrait and consumes the key, so that press
        // leaves fullscreen instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * 播放器处理视频播放
     */
    final void playVideo() {

        //全局变量设定
        UUVideoApplication.isVisibleToUser = false;
        //播放的时候是显示头部的标记
        isShowBack = true;
        //view设定
        ivVideoPlay.setVisibility(View.GONE);
        ivVideoImg.setVisibility(View.GONE);

        //文字内容处理
        setHeadUI(jsonData.user_avatar, jsonData.title, CommonUtil.getWtchCount(jsonData.watch_count), jsonData.user_name);

        // The shared player may still sit in another screen's layout, so it is detached from that
        // parent before being reset, cleared, prepared and added to videoLayout.
        ViewGroup parent = (ViewGroup) MainActivity.videoItemView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        MainActivity.videoItemView.reset();
        MainActivity.videoItemView.setShowContoller(true);
        MainActivity.videoItemView.clearView();
        videoLayout.removeAllViews();
        MainActivity.videoItemView.clearView();
        MainActivity.videoItemView.prepareView();
        videoLayout.addView(MainActivity.videoItemView);
        MainActivity.videoItemView.play(jsonData.video_url, "");

    }

    /**
     * Receives the HANDLER_ZERO message sent on the return to portrait.
     */
    Handler mHandler = new VideoPlayHandler(this);

    @Override
    protected void onPause() {
        super.onPause();
        // isonPause tells onResume to give the cover a click listener for restarting.
        UUVideoApplication.isonPause = true;
        // While a share dialog is up (isShowShare set by showShare) playback keeps going;
        // otherwise a playing video is paused and its player stopped.
        if (!UUVideoApplication.isShowShare) {
            if (MainActivity.videoItemView.isPlaying()) {
                MainActivity.videoItemView.pause();
                MainActivity.videoItemView.videoView.player.stop();
            }
        }
        // Outside fullscreen the cover and play icon return, showing the first entry of
        // image_list, so that list must hold at least one image.
        if (!isfullScreen) {
            ivVideoPlay.setVisibility(View.VISIBLE);
            ivVideoImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(jsonData.image_list.get(0).url, ivVideoImg, ImageLoaderOptions.list_options);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShowShare is reset on every resume, so a share spares playback only during the one
        // pause it causes.
        UUVideoApplication.isShowShare = false;
        /**对暂停第三方分享返回来的视频进行再次封面的处理*/
        if (UUVideoApplication.isonPause) {
            LogUtil.e("isonPause");

            // Only after a pause does the cover get VideoPlayStartClickListener.
            ivVideoImg.setOnClickListener(new VideoPlayStartClickListener(this));
        }
        // Gesture dialogs left open when the screen paused are closed on return; initListener
        // created both listeners in onCreate, so they are set here.
        if (videoTouch.progressDialog != null) {
            videoTouch.progressDialog.dismiss();
        }
        if (videoTouch.volumeDialog != null) {
            videoTouch.volumeDialog.dismiss();
        }
        if (fullScreenTouch.progressDialog != null) {
            fullScreenTouch.progressDialog.dismiss();
        }
        if (fullScreenTouch.volumeDialog != null) {
            fullScreenTouch.volumeDialog.dismiss();
        }
    }

    /**
     * 调起分享的dialog
     */
    final void showShare() {
        //定时让点击事件有效
        // The task runs on the UI thread after 500 ms. The share URL below appends video_id and
        // again uses the first image.
        UUVideoApplication.getMainHandler().postDelayed(new VideoPlayShareEnableTask(this), UUVideoConstant.DELAYMILLIS_ZERO5);
        //如果调起分享
        UUVideoApplication.isShowShare = true;
        //分享框
        CommonUtil.showShareDialog(this, CommonUtil.getString(R.string.app_name), jsonData.title, "http://m.videoshare.example/video/detail/?id=" + jsonData.video_id, jsonData.image_list.get(0).url);
    }

    /**
     * 获取显示的界面
     */
    private class VisibilityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The VISIBLE extra selects the case: "show" reveals back and share, "hide" removes
            // them only while isShowBack is true, and any other value changes nothing.
            String stringExtra = intent.getStringExtra(CommonUtil.getString(R.string.VISIBLE));
            LogUtil.e("orientation =" + stringExtra);
            switch (stringExtra) {
                case "show":
                    rlBack.setVisibility(View.VISIBLE);
                    rlShare.setVisibility(View.VISIBLE);
                    break;
                case "hide":
                    if (isShowBack) {
                        rlShare.setVisibility(View.GONE);
                        rlBack.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

}
