package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.newversion.VersionService;
import com.zalvelin.uuvideo.util.CommonUtil;

class SettingUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentFilter intentFilter = new IntentFilter(CommonUtil.getString(R.string.LOAD_ACTION));
        // The receiver is registered before startService, so broadcasts sent once the service runs
        // can reach it.
        activity.loadBroadCastReceiver = activity.new LoadBroadCastReceiver();
        activity.registerReceiver(activity.loadBroadCastReceiver, intentFilter);
        // Reads from the app-wide version bean, which must already hold data when this is tapped.
        // The URL reaches the service through a static field, not through the intent.
        VersionService.apkUrl = UUVideoApplication.versionBean.data.apk_url;
        activity.version_intent = new Intent(activity, VersionService.class);
        activity.startService(activity.version_intent);
        activity.popup.dismiss(true);
    }
}
