/*
 * Runs the main screen and shares one player between feed rows, the small floating window and the
 * full-screen frame, through public static fields that feed pages and other screens reach
 * directly. onCreate builds the player before the pager, wires the drawer items, refreshes the
 * stored user and registers ConnectionReceiver for the app's own connectivity broadcast. onResume
 * takes the player back and starts orientation listening. A rotation moves the player into
 * fullScreen for landscape and out again for portrait, and each move is announced by broadcast.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.ImageLoaderOptions;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.base.BaseActivity;
import com.zalvelin.uuvideo.ui.widget.popup.PopupBuilder;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.ToastUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;
import com.zalvelin.uuvideo.videolist.GestureTouchListener;
import com.zalvelin.uuvideo.videolist.OrientationManager;
import com.zalvelin.uuvideo.videolist.VideoItemView;


/**
 * Main screen: the drawer, the tab strip and the two-page pager. It owns the single player view
 * that the feed rows, the small window and the full-screen view share.
 */
public class MainActivity extends BaseActivity {
    /**
     * Static so that feed rows, the play screen's listeners and stopPlayVideo all reach the same
     * instance; onCreate replaces it each time it runs.
     */
    public static VideoItemView videoItemView;
    public static TabLayout mTabLayout;
    /**
     * Hidden by stopPlayVideo whenever the player is stopped.
     */
    public static FrameLayout smallLayout;
    public static FrameLayout videoLayout;
    /**
     * Holds the player in landscape; in portrait it is emptied and set to GONE.
     */
    public static FrameLayout fullScreen;

    /**
     * Receives HANDLER_ZERO after the first back press and HANDLER_ONE after a return to portrait.
     */
    Handler mHandler = new MainHandler(this);
    ViewPager mViewPager;
    DrawerLayout mDrawerLayout;
    /**
     * Set by the first back press; onKeyDown finishes the screen when it is already true.
     */
    boolean isExit;
    boolean isShowShare = true;
    /**
     * The prompt about playing on mobile data, shown by ConnectionReceiver and anchored to the
     * drawer.
     */
    PopupBuilder popup;
    private ImageView ivMenuHead;
    private TextView tvMenuName;
    private ConnectionReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The feed pages use the player while they are built, so it exists before the pager.
        videoItemView = new VideoItemView(this);
        mTabLayout = (TabLayout) findViewById(R.id.tl_main);
        smallLayout = (FrameLayout) findViewById(R.id.fl_main_small);
        videoLayout = (FrameLayout) findViewById(R.id.fl_main_small_video);
        fullScreen = (FrameLayout) findViewById(R.id.fl_main_full_screen);
        fullScreen.setOnTouchListener(new GestureTouchListener(this, true));
        mDrawerLayout = (DrawerLayout) findViewById(R.id.dl_main);
        mViewPager = (ViewPager) findViewById(R.id.vp_main);
        mViewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        findViewById(R.id.iv_main_menu).setOnClickListener(new OpenDrawerClickListener(this));
        findViewById(R.id.tv_menu_home).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.tv_menu_upload).setOnClickListener(new UploadClickListener(this));
        findViewById(R.id.tv_menu_collection).setOnClickListener(new CollectionClickListener(this));
        findViewById(R.id.tv_menu_feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.tv_menu_setting).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.tv_menu_share).setOnClickListener(new ShareClickListener(this));
        ivMenuHead = (ImageView) findViewById(R.id.iv_menu_head);
        tvMenuName = (TextView) findViewById(R.id.tv_menu_name);
        showUser();
        // A stored user is refreshed through the same land request used for login, with its uid
        // and hash and openType "2".
        if (UUVideoApplication.userBean != null) {
            new UserInfoCallback(this).land("", "", UUVideoApplication.userBean.data.uid,
                    UUVideoApplication.userBean.data.hash, "", "", "2", "", "", "");
        }

        // Asks whether to go on playing when the network turns mobile during play.
        mReceiver = new ConnectionReceiver();
        View popupView = View.inflate(this, R.layout.popup_play, null);
        // Both buttons are given the receiver, whose mainActivity field leads back to this screen.
        popupView.findViewById(R.id.tv_popup_confirm).setOnClickListener(new MainPopupPlayClickListener(mReceiver));
        popupView.findViewById(R.id.tv_popup_cancel).setOnClickListener(new MainPopupStopClickListener(mReceiver));
        popup = PopupBuilder.create(this)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimEnabled(true)
                .setCancelable(true)
                .setAnimationEnabled(true)
                .setDimColor(Color.parseColor("#DD444444"))
                .setBackgroundColor(Color.parseColor("#EFF4F5"))
                .setContent(popupView)
                .setAnchor(mDrawerLayout);
        // Listens for the app-defined ConnectionBroadcastReciver action, not the system
        // connectivity action; onDestroy unregisters it.
        registerReceiver(mReceiver, new IntentFilter(CommonUtil.getString(R.string.ConnectionBroadcastReciver)));
    }

    /**
     * Drawer header: a logged-in user's avatar and name open the account screen, otherwise login.
     */
    private void showUser() {
        // Both conditions are needed: a stored bean with isLand false still shows the login
        // prompt.
        if (UUVideoApplication.isLand && UUVideoApplication.userBean != null) {
            ImageLoader.getInstance().displayImage(UUVideoApplication.userBean.data.avatar_url, ivMenuHead, ImageLoaderOptions.round_options);
            tvMenuName.setText(UUVideoApplication.userBean.data.nick_name);
            ivMenuHead.setOnClickListener(new MenuAccountClickListener(this));
            tvMenuName.setOnClickListener(new DrawerAccountClickListener(this));
        } else {
            ivMenuHead.setImageResource(R.drawable.main_avatar_default);
            tvMenuName.setText("点击登录");
            ivMenuHead.setOnClickListener(new MenuLandClickListener(this));
            tvMenuName.setOnClickListener(new DrawerLandClickListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the redraw, so each time it is set the header is rebuilt
        // once.
        if (UUVideoApplication.isChangeLand) {
            UUVideoApplication.isChangeLand = false;
            showUser();
        }
        // The play screen points the shared player at itself; take it back.
        videoItemView.setContext(this);
        // A new completion listener replaces the one the play screen installed.
        videoItemView.setCompletionListener(new VideoCompletionListener(this));
        OrientationManager.getInstance(getApplicationContext()).startListening(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startListening in onResume, so orientation events stop while the screen is
        // hidden.
        OrientationManager.getInstance(getApplicationContext()).stopListening();
        new PausePlayerThread(this).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration at the end of onCreate.
        unregisterReceiver(mReceiver);
    }

    /**
     * Stops the shared player and takes it out of its row, showing the row's cover again.
     */
    public static void stopPlayVideo() {
        // Before the first onCreate the field is null, and nothing happens, not even hiding
        // smallLayout.
        if (videoItemView != null) {
            videoItemView.stop();
            videoItemView.release();
            // removeAllViews empties the player's whole container, not only the player.
            ViewGroup parent = (ViewGroup) videoItemView.getParent();
            if (parent != null) {
                parent.removeAllViews();
                // The cover is looked up in the container's own parent; where that parent has no
                // showview, nothing is made visible.
                View cover = ((View) parent.getParent()).findViewById(R.id.showview);
                if (cover != null) {
                    cover.setVisibility(View.VISIBLE);
                }
            }
            smallLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shares the app; further taps are ignored for 500 ms.
     */
    void showShare() {
        UUVideoApplication.getMainHandler().postDelayed(new ShareEnableTask(this), UUVideoConstant.DELAYMILLIS_ZERO5);
        // Set while the share dialog opens; the ShareEnableTask posted above runs after
        // DELAYMILLIS_ZERO5.
        UUVideoApplication.isShowShare = true;
        CommonUtil.showShareDialog(this, CommonUtil.getString(R.string.app_name), "UU视频，精彩短视频随时看",
                "http://m.videosite.example/", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press only warns; a second within 2 s leaves.
            if (isExit) {
                finish();
            } else {
                isExit = true;
                ToastUtil.showToast("再按一次退出");
                // MainHandler gets HANDLER_ZERO after DELAYMILLIS_TWO; until then a second press
                // finishes the screen.
                mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ZERO, UUVideoConstant.DELAYMILLIS_TWO);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player sees the new configuration before its parent changes.
        videoItemView.onConfigChanged(newConfig);
        Intent intent = new Intent(CommonUtil.getString(R.string.onConfigurationChanged));
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The feed puts the player back into its row.
            fullScreen.removeAllViews();
            fullScreen.setVisibility(View.GONE);
            intent.putExtra(CommonUtil.getString(R.string.orientation), "INVISIBLE");
            sendBroadcast(intent);
            // HANDLER_ONE follows DELAYMILLIS_ZERO2 after the INVISIBLE broadcast has gone out.
            mHandler.sendEmptyMessageDelayed(UUVideoConstant.HANDLER_ONE, UUVideoConstant.DELAYMILLIS_ZERO2);
        } else if (videoItemView.getParent() != null) {
            ((ViewGroup) videoItemView.getParent()).removeAllViews();
            fullScreen.addView(videoItemView);
            fullScreen.setVisibility(View.VISIBLE);
            intent.putExtra(CommonUtil.getString(R.string.orientation), "VISIBLE");
            sendBroadcast(intent);
        }
    }

    /**
     * Network changes re-sent by ConnectionChangeReceiver. Turning mobile during play pauses the
     * player and asks, unless mobile play is allowed.
     */
    class ConnectionReceiver extends BroadcastReceiver {
        /**
         * Gives whoever holds the receiver, such as the popup button listeners, a path back to
         * this screen.
         */
        final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            String net = intent.getStringExtra(CommonUtil.getString(R.string.connectivityManager));
            // Pauses only when all three hold: the extra names the mobile network, the player is
            // playing, and mobile play is off. A missing extra never matches, because equals is
            // called on the constant.
            if (CommonUtil.getString(R.string.MOBNETINFO).equals(net) && videoItemView.isPlaying()
                    && !UUVideoApplication.isMobNetInfoPlay) {
                videoItemView.videoView.pause();
                popup.show();
            }
        }
    }
}
