/*
 * Update button handler on the about screen: it registers a download-complete receiver, starts
 * VersionService with the apk URL from the cached version result, keeps the service intent so the
 * receiver can stop it, and closes the popup.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.newversion.VersionService;
import com.zalvelin.uuvideo.util.CommonUtil;

/**
 *  更新的点击事件
 */

class UpgradeClickListener implements View.OnClickListener {
    final AboutAppActivity activity;

    UpgradeClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 广播注册一下更新的下载完毕
        IntentFilter intentFilter = new IntentFilter(CommonUtil.getString(R.string.LOAD_ACTION));
        // The receiver is registered before startService so it is already listening when the
        // download broadcasts its progress.
        activity.loadBroadCastReceiver = activity.new LoadBroadCastReceiver();
        activity.registerReceiver(activity.loadBroadCastReceiver, intentFilter);
        // 开启下载服务
        VersionService.apkUrl = UUVideoApplication.versionBean.data.apk_url;

        activity.version_intent = new Intent(activity, VersionService.class);
        activity.startService(activity.version_intent);

        activity.popup.dismiss(true);
    }
}
