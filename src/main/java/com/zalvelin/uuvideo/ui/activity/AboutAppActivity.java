/*
 * Shows the about screen: title, current version text, a version popup and an agreement link.
 * initData first checks the cached UUVideoApplication.versionBean. When it holds a successful
 * result (ret_code 1), the popup texts are filled and tapping the version row opens the popup;
 * otherwise a fresh check is started through AboutVersionCallback. The inner receiver waits for
 * the download-complete broadcast, then stops the download service and unregisters itself, and
 * onDestroy unregisters it if it is still held.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.newversion.VersionService;
import com.zalvelin.uuvideo.ui.activity.base.TitleActivity;
import com.zalvelin.uuvideo.ui.widget.popup.PopupBuilder;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;

public class AboutAppActivity extends TitleActivity {
	private LinearLayout llAgreement;
	Intent version_intent;
	PopupBuilder popup;
	View popupView;
	TextView version;
	TextView des;
	private TextView cancel;
	private TextView confirm;
	LinearLayout llVersion;
	private TextView tvVersion;
	private String TAG = "AboutAppActivity :-- ";
	LoadBroadCastReceiver loadBroadCastReceiver;

	@Override
	public View initView() {
		tvHomeTitle.setText(CommonUtil.getString(R.string.abuot_app_name));
		View view = View.inflate(AboutAppActivity.this, R.layout.activity_about_app, null);
		llVersion = view.findViewById(R.id.ll_version);
		tvVersion=view.findViewById(R.id.tv_version);
		llAgreement = view.findViewById(R.id.ll_agreement);
		// initPopup must run here, before initData, because addListener and initVersion use the
		// popup's views (confirm, cancel, version, des).
		initPopup();
		return view;
	}

	@Override
	public void initData() {
		initVersion();
		addListener();
		tvVersion.setText("版本："+UUVideoApplication.appVersion);
	}

	/**
	 * 初始化pop
	 */
	public void initPopup() {
		// The dim colour is parsed as ARGB hex, so "#DD444444" gives a mostly opaque dark grey
		// layer behind the popup.
		popup = PopupBuilder.create(AboutAppActivity.this).setFocusable(true).setOutsideTouchable(true).setAnimationEnabled(true).setDimEnabled(true).setCancelable(true).setBackgroundColor(Color.parseColor("#EFF4F5")).setDimColor(Color.parseColor("#DD444444"));
		popupView = View.inflate(AboutAppActivity.this, R.layout.popup_version, null);
		version = popupView.findViewById(R.id.tv_popup_version);
		des = popupView.findViewById(R.id.tv_popup_des);
		cancel = popupView.findViewById(R.id.tv_popup_cancel);
		confirm = popupView.findViewById(R.id.tv_popup_confirm);
	}

	public void addListener() {
		confirm.setOnClickListener(new UpgradeClickListener(this));
		cancel.setOnClickListener(new AboutPopupCancelClickListener(this));
		llAgreement.setOnClickListener(new AboutAppProtocolClickListener(this));
	}

	/**
	 * 检测新版版
	 */
	private void initVersion() {
		// The version row gets its click listener only on this branch, so with no cached
		// successful result the row gets no listener here.
		if (UUVideoApplication.versionBean != null && UUVideoApplication.versionBean.ret_code == 1) {
			version.setText("最新版本:" + UUVideoApplication.versionBean.data.version_name);
			des.setText("版本描述:" + UUVideoApplication.versionBean.data.desction);
			llVersion.setOnClickListener(new AboutAppPopupClickListener(this));
		} else {
			new AboutVersionCallback(this).upgrade();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadBroadCastReceiver != null) {
			unregisterReceiver(loadBroadCastReceiver);
		}
	}

	/**
	 * 接收下载完成的广播
	 */
	public class LoadBroadCastReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(CommonUtil.getString(R.string.LOAD_ACTION))) {
				// 获取到下载完成后的消息
				int ret = intent.getIntExtra(VersionService.LOAD_RESULT, 0);
				// A result of 0 is ignored, and 0 is also the default when the extra is missing.
				// Any other value counts as finished, provided the service intent is known.
				if (ret != 0&&version_intent!=null) {
					LogUtil.e(TAG+"下载完毕");
					stopService(version_intent);
					if(loadBroadCastReceiver!=null){
						// Cleared so onDestroy does not unregister it a second time.
						unregisterReceiver(loadBroadCastReceiver);
						loadBroadCastReceiver = null;
					}
				}
			}
		}

	}
}
