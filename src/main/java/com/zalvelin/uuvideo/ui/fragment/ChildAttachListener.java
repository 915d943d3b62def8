/*
 * Keeps the one shared player (MainActivity.videoItemView) in step with the list rows as
 * RecyclerView attaches and detaches them. Both callbacks ignore a position equal to the data
 * size, and the row at isShowTimePosition when that is non-zero. On attach each row shows its
 * cover, and the row at the owner's postion takes the player back when it is paused, or from the
 * small window when it is playing there. When that row detaches, a ReleasePlayerThread is started.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.videolist.media.IjkVideoView;

class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final ListVideoFrament owner;

    ChildAttachListener(ListVideoFrament owner) {
        this.owner = owner;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        int ps = owner.mRecyclerView.getChildAdapterPosition(view);
        if (owner.videoListBean.data.size() != ps) {
            if(owner.isShowTimePosition != 0 && owner.isShowTimePosition == ps){
                return;
            }
            // Reset the cover first; the playing row hides it again just below.
            view.findViewById(R.id.showview).setVisibility(View.VISIBLE);
            if (ps == owner.postion) {
                FrameLayout mVideoView = (FrameLayout) view.findViewById(R.id.layout_video);
                mVideoView.removeAllViews();
                if (MainActivity.videoItemView != null && (MainActivity.videoItemView.isPlaying() || MainActivity.videoItemView.getState() == IjkVideoView.STATE_PAUSED)) {
                    view.findViewById(R.id.showview).setVisibility(View.GONE);
                }

                // When paused, the player is pulled from its current parent into this row.
                if (MainActivity.videoItemView.getState() == IjkVideoView.STATE_PAUSED) {
                    ViewGroup viewGroup = (ViewGroup) MainActivity.videoItemView.getParent();
                    if (viewGroup != null) {
                        // The player leaves its old parent first, as addView fails for a view that
                        // already has a parent.
                        viewGroup.removeAllViews();
                    }
                    mVideoView.addView(MainActivity.videoItemView);
                } else {
                    LogUtil.e(owner.TAG + "GONE =");
                    //从小窗口移回列表
                    if (MainActivity.smallLayout.getVisibility() == View.VISIBLE && MainActivity.videoItemView != null && MainActivity.videoItemView.isPlaying()) {
                        MainActivity.smallLayout.setVisibility(View.GONE);
                        LogUtil.e(owner.TAG + "GONE =");
                        // Emptying the small window's container detaches the player so this row
                        // can take it.
                        MainActivity.videoLayout.removeAllViews();
                        mVideoView.addView(MainActivity.videoItemView);
                        MainActivity.videoItemView.setShowContoller(true);
                    }
                }
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        int ps = owner.mRecyclerView.getChildAdapterPosition(view);
        if (owner.videoListBean.data.size() != ps) {
            if(owner.isShowTimePosition != 0 && owner.isShowTimePosition == ps){
                return;
            }
            if (ps == owner.postion) {
                if (MainActivity.videoItemView != null) {
                    // Only the playing row's detach triggers the release, and it runs on a
                    // separate thread.
                    new ReleasePlayerThread(this).start();
                }
            }
        }
    }
}
