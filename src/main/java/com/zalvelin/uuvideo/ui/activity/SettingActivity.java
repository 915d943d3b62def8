/*
 * Settings screen that builds its rows and two popup bodies in initView, then in initData fills
 * the version popup and wires every row, switch and popup button to small listener classes that
 * call back into this activity. The push and wifi switches are restored from shared preferences,
 * and setPush and setWifi store each change. One PopupBuilder serves both the version and cache
 * popups, and onBackPressed closes it before leaving. A LoadBroadCastReceiver, once registered,
 * stops the download service when a nonzero progress broadcast arrives.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.newversion.VersionService;
import com.zalvelin.uuvideo.ui.activity.base.TitleActivity;
import com.zalvelin.uuvideo.ui.widget.popup.PopupBuilder;
import com.zalvelin.uuvideo.ui.widget.switchbutton.SwitchButton;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

public class SettingActivity extends TitleActivity {

    /**设置页面*/
    String TAG = "SettingActivity :-- ";
    /**消息推送*/
    private RelativeLayout elSettringMessage;
    /**清楚缓存*/
    RelativeLayout elSettringClean;
    /**关于我们*/
    private RelativeLayout elSettringAbout;
    /**版本更新*/
    RelativeLayout rlSettringNews;
    private RelativeLayout rlWifi;

    /**展示没有获取到最新版本的信息*/
    TextView tvSettring;
    /**状态循环*/
    ProgressBar prbSettring;

    /**消息推送开关*/
    SwitchButton sbMessage;
    /**wifi状态播放开关*/
    SwitchButton sbWifi;

    PopupBuilder popup;
    View popupView;
    private TextView cancel;
    private TextView confirm;
    TextView version;
    TextView des;
    View popupCache;
    private TextView cancelCache;
    private TextView confirmCache;
    Intent version_intent;

    @Override
    public View initView() {
        tvHomeTitle.setText(CommonUtil.getString(R.string.menu_settings));

        View view = View.inflate(this, R.layout.activity_setting, null);

        elSettringMessage = (RelativeLayout) view.findViewById(R.id.el_settring_message);
        elSettringClean = (RelativeLayout) view.findViewById(R.id.el_settring_clean);
        elSettringAbout = (RelativeLayout) view.findViewById(R.id.el_settring_about);

        rlSettringNews = (RelativeLayout) view.findViewById(R.id.rl_settring_news);
        rlWifi = (RelativeLayout) view.findViewById(R.id.rl_wifi);

        tvSettring = (TextView) view.findViewById(R.id.tv_settring);
        prbSettring = (ProgressBar) view.findViewById(R.id.prb_settring);

        sbWifi = (SwitchButton) view.findViewById(R.id.sb_wifi);
        sbMessage = (SwitchButton) view.findViewById(R.id.sb_message);

        // initPopup has to run before initLitener, which attaches listeners to the popup buttons
        // found there.
        initPopup();
        return view;
    }

    /**
     * 初始化dialog
     */
    private void initPopup() {
        //初始版本更新的dialog
        popupView = View.inflate(this, R.layout.popup_version, null);
        version = (TextView) popupView.findViewById(R.id.tv_popup_version);
        des = (TextView) popupView.findViewById(R.id.tv_popup_des);
        cancel = (TextView) popupView.findViewById(R.id.tv_popup_cancel);
        confirm = (TextView) popupView.findViewById(R.id.tv_popup_confirm);

        // Both popup layouts use the ids tv_popup_cancel and tv_popup_confirm; each lookup is
        // scoped to its own inflated view, so the two button pairs stay separate.
        popupCache = View.inflate(this, R.layout.popup_cache, null);
        cancelCache = (TextView) popupCache.findViewById(R.id.tv_popup_cancel);
        confirmCache = (TextView) popupCache.findViewById(R.id.tv_popup_confirm);

        // The builder is created with no content view; popupView and popupCache stay in fields for
        // the listeners.
        popup = PopupBuilder.create(this)
                .setCancelable(true)
                .setOutsideTouchable(true)
                .setClippingEnabled(true)
                .setTouchable(true)
                .setAnimationEnabled(true)
                .setDimColor(Color.parseColor("#DD444444"))
                .setBackgroundColor(Color.parseColor("#EFF4F5"));

    }

    @Override
    public void initData() {
        // initVersion runs first so the version texts are filled before the update popup can be
        // opened.
        initVersion();
        initLitener();
    }

    /**
     * 设置最新版本的信息
     */
    private void initVersion() {
        // A cached version result with ret_code 1 fills the popup texts and makes the update row
        // clickable; otherwise the row gets no listener here and a fresh upgrade request goes out
        // through SettingVersionCallback.
        if (UUVideoApplication.versionBean != null && UUVideoApplication.versionBean.ret_code == 1) {
            version.setText("最新版本:" + UUVideoApplication.versionBean.data.version_name);
            des.setText("版本描述:" + UUVideoApplication.versionBean.data.desction);
            rlSettringNews.setOnClickListener(new SettingPopupClickListener(this));
        } else {
            new SettingVersionCallback(this).upgrade();
        }
    }

    /**
     * 监听
     */
    private void initLitener() {
        confirm.setOnClickListener(new SettingUpdateClickListener(this));
        elSettringClean.setOnClickListener(new SettingCleanPopupClickListener(this));
        cancel.setOnClickListener(new SettingPopupDismissClickListener(this));
        cancelCache.setOnClickListener(new SettingPopupHideClickListener(this));
        confirmCache.setOnClickListener(new SettingClearCacheClickListener(this));

        // The stored states are applied before any checked-change listener is attached below, so
        // restoring them cannot trigger those listeners.
        boolean pushChecked = SharedPreferenceUtil.getBooleanTrue(CommonUtil.getString(R.string.isChecked));
        boolean wifiChecked = SharedPreferenceUtil.getBoolean(CommonUtil.getString(R.string.isCheckedWifi));
        sbMessage.setChecked(pushChecked);
        sbWifi.setChecked(wifiChecked);
        // setWifi writes the stored value back and copies it into
        // UUVideoApplication.isMobNetInfoPlay, so the global matches the switch as soon as the
        // screen opens.
        setWifi(wifiChecked);

        sbMessage.setOnCheckedChangeListener(new SettingPushCheckedListener(this));
        elSettringMessage.setOnClickListener(new SettingPushToggleClickListener(this));
        sbWifi.setOnCheckedChangeListener(new SettingWifiCheckedListener(this));
        rlWifi.setOnClickListener(new SettingWifiToggleClickListener(this));

        elSettringAbout.setOnClickListener(new AboutAppClickListener(this));
    }


    Handler mhandler = new SettingCacheClearHandler(this);

    /**转destroy*/
    LoadBroadCastReceiver loadBroadCastReceiver;

    /**
     * 下载完毕的广播的接收者,用户接收下载完毕的广播
     */
    public class LoadBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the LOAD_ACTION broadcast is handled; a progress of 0, which is also the
            // default when the extra is missing, is ignored.
            if (intent.getAction().equals(CommonUtil.getString(R.string.LOAD_ACTION))) {
                int progress = intent.getIntExtra(VersionService.EXTRA_PROGRESS, 0);
                if (progress != 0) {
                    // The service is stopped only when this activity holds the intent that started
                    // it; the receiver then unregisters itself and clears the field so onDestroy
                    // does not unregister it a second time.
                    if (version_intent != null) {
                        LogUtil.e(TAG + "下载完毕");
                        stopService(version_intent);
                        // 取消注册
                        if (loadBroadCastReceiver != null) {
                            unregisterReceiver(loadBroadCastReceiver);
                            loadBroadCastReceiver = null;
                        }
                    }
                }

            }
        }
    }

    /**
     * 设置wifi的状态播放
     *
     * @param isMobNetInfoPlay
     */
    public void setWifi(boolean isMobNetInfoPlay) {
        SharedPreferenceUtil.setBoolean(CommonUtil.getString(R.string.isCheckedWifi), isMobNetInfoPlay);
        UUVideoApplication.isMobNetInfoPlay = isMobNetInfoPlay;
    }

    /**
     * 设置消息状态接受通知
     *
     * @param ischeck
     */
    public void setPush(boolean ischeck) {
        // 存储打开消息通知
        SharedPreferenceUtil.setBoolean(CommonUtil.getString(R.string.isChecked), ischeck);
        // The server flag is the inverse of the switch: checked true sends "0", unchecked sends
        // "1".
        int open = ischeck ? 0 : 1;
        // The request is tied to the push userId held in UUVideoApplication.baiduBean.
        new SettingNoopCallback(this).baiduPushClose(UUVideoApplication.baiduBean.userId, open + "");
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and only leaves the screen when none is showing.
        if (popup.isShowing()) {
            popup.dismiss(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is still set here only if no completion broadcast was handled, because
        // onReceive nulls the field after unregistering.
        if (loadBroadCastReceiver != null) {
            unregisterReceiver(loadBroadCastReceiver);
        }
    }

}
