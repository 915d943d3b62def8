/*
 * Decides whether a tapped row may play, from the network type the application has stored. Wi-Fi
 * plays at once; mobile data plays if the user allowed it earlier, otherwise it shows the prompt
 * anchored to the row and binds its buttons to this tap's position and layout; any other network
 * state only shows a toast.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.widget.RelativeLayout;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.controller.adapter.VideoRecyclerAdapter;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.ToastUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

class PlayClickListener implements VideoRecyclerAdapter.OnVideoItemClickListener {
    final ListVideoFrament owner;

    PlayClickListener(ListVideoFrament owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoItemClick(final int position, final RelativeLayout layout) {
        LogUtil.e(owner.TAG + "onclick");
        if (UUVideoApplication.networkInfo == UUVideoConstant.WIFINETINFO) {
            //播放Video.View(一个布局，不需要创建View,只需要转移View)
            //直接播放视频
            owner.play(position, layout);
            LogUtil.e(owner.TAG + "wifi网络");
        } else if (UUVideoApplication.networkInfo == UUVideoConstant.MOBNETINFO) {
            LogUtil.e(owner.TAG + "手机网络");
            if (UUVideoApplication.isMobNetInfoPlay) {
                LogUtil.e(owner.TAG + "允许播放");
                owner.play(position, layout);
            } else {
                LogUtil.e(owner.TAG + "不允许播放");
                //弹窗提示当前网络是否播放
                owner.popup.setContent(owner.popupCache).setAnchor(layout).show();
                // Handlers are replaced each time the prompt opens, so confirm always plays the
                // most recently tapped row.
                owner.tvPopupConfirm.setOnClickListener(new ConfirmClickListener(this, position, layout));
                owner.tvPopupCancel.setOnClickListener(new CancelClickListener(this));
            }
        } else {
            ToastUtil.showToast(CommonUtil.getString(R.string.lookWifi));
        }
    }
}
