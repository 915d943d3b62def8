/*
 * Drives a RecyclerView video feed with a trailing progress footer and an optional click row. When
 * the list is non-empty, getItemCount adds one slot past it. getItemViewType maps that slot to the
 * footer, the timePosition slot to the click row, and every other slot to a video row. Each
 * VideoViewHolder binds one row and wires the listener classes, which call back into it to share,
 * open the more-actions dialog, or praise and collect through OperationCallback. Outside code
 * hears about row taps and click-row taps through the two listener setters.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.global.ImageLoaderOptions;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.LandActivity;
import com.zalvelin.uuvideo.ui.widget.dialog.MoreDialog;
import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.VideoTimeUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

import java.util.ArrayList;

public class VideoRecyclerAdapter extends RecyclerView.Adapter<VideoRecyclerAdapter.VideoViewHolder> {
    // blocks repeated share clicks until ClickResetTask runs
    boolean clickEnabled = true;
    /**
     * Three view types: footer (0) for the extra last slot, click row (2) at timePosition, and
     * item (1) for every other slot.
     */
    private static final int TYPE_ITEM = 1;    //普通Item View
    private static final int TYPE_FOOTER = 0;
    private static final int TYPEA_CLICK = 2;
    /**
     * Index of the slot drawn as the click row; 0 switches the feature off, so index 0 can never
     * be the click row.
     */
    private int timePosition = 0;

    /**
     * Holder most recently bound through bindData; it is reassigned on every normal bind.
     */
    public VideoViewHolder currentHolder;

    ArrayList<VideoListBean.Data> videos;
    private final Activity activity;
    private Context context;

    /**
     * context must be an Activity, because it is cast for starting activities and building
     * dialogs; a different context type throws ClassCastException here.
     */
    public VideoRecyclerAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<VideoListBean.Data>();
        this.activity = (Activity) context;
        ShareSDK.initSDK(context);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoViewHolder viewHolder;
        // Footer and click rows use their own layouts; only item holders look up the video views
        // in the holder constructor.
        if (viewType == TYPE_FOOTER) {
            View footerView = View.inflate(context, R.layout.footer_progressbar, null);
            viewHolder = new VideoViewHolder(footerView, viewType);
        } else if (viewType == TYPEA_CLICK) {
            View footerView = View.inflate(context, R.layout.item_video_click, null);
            viewHolder = new VideoViewHolder(footerView, viewType);
        } else {
            View itemView = View.inflate(activity, R.layout.item_video, null);
            itemView.setTag(new VideoViewHolder(itemView, viewType));
            viewHolder = new VideoViewHolder(itemView, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        // 判断主要用于底部加载条目
        if (position == videos.size()) {
            return;
        }
        // At timePosition the click row takes the place of the video at that index. For example,
        // with timePosition 10, video 10 is not drawn and slot 11 shows video 11.
        if (timePosition != 0 && timePosition == position) {
            LogUtil.e("isShowTimePosition position =" + position);
            holder.bindFooterClick();
        } else {
            currentHolder = holder;
            currentHolder.bindData(position);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The slot equal to the list size is the one getItemCount adds. For example, 20 videos
        // give 21 slots, and slot 20 is the footer.
        if (position == videos.size()) {
            return TYPE_FOOTER;
        } else if (timePosition != 0 && timePosition == position) {
            return TYPEA_CLICK;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no slots at all, so the footer never shows without data.
        return (videos == null || videos.size() == 0) ? 0 : videos.size() + 1;
    }

    /**
     * Replaces the list but leaves timePosition as it was.
     */
    public void setVideos(ArrayList<VideoListBean.Data> videos) {
        LogUtil.e("setData");
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * Sets the list and the click-row index together; pass 0 for no click row.
     */
    public void setVideosWithTimePosition(ArrayList<VideoListBean.Data> videos, int position) {
        this.videos = videos;
        this.timePosition = position;
        LogUtil.e("isShowTimePosition =" + position);
        notifyDataSetChanged();
    }

    /**
     * Holds one row. Item holders fill the video views, while click-row holders fill only
     * clickText, so bindData only works on item holders and bindFooterClick only on click-row
     * holders.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, reached by the listener classes
        final VideoRecyclerAdapter adapter = VideoRecyclerAdapter.this;
        private int viewType;
        private View itemView;
        /**************
         * item_video
         */
        private ImageView coverImage;
        private TextView titleText;
        private TextView timeText;
        private TextView fromText;
        private FrameLayout videoLayout;
        private TextView videoNameText;
        private RelativeLayout moreLayout;
        private TextView watchCountText;
        private ImageView shareImage;
        private ImageView avatarImage;
        private ImageView moreImage;
        private RelativeLayout contentLayout;
        //showview就是item的布局
        public RelativeLayout showView;
        /**
         * Position last given to bindData; operateVideo and OperationCallback read it when a
         * dialog action fires or a reply arrives.
         */
        int position;

        public VideoViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.itemView = itemView;
            if (viewType == TYPE_ITEM) {
                videoLayout = (FrameLayout) itemView.findViewById(R.id.layout_video);
                showView = (RelativeLayout) itemView.findViewById(R.id.showview);
                moreLayout = (RelativeLayout) itemView.findViewById(R.id.rl_video_more);
                contentLayout = (RelativeLayout) itemView.findViewById(R.id.layout);
                titleText = (TextView) itemView.findViewById(R.id.title);
                timeText = (TextView) itemView.findViewById(R.id.time);
                fromText = (TextView) itemView.findViewById(R.id.from);
                videoNameText = (TextView) itemView.findViewById(R.id.tv_video_name);
                watchCountText = (TextView) itemView.findViewById(R.id.tv_video_watch_count);
                coverImage = (ImageView) itemView.findViewById(R.id.image_bg);
                avatarImage = (ImageView) itemView.findViewById(R.id.iv_video_head);
                shareImage = (ImageView) itemView.findViewById(R.id.iv_video_share);
                moreImage = (ImageView) itemView.findViewById(R.id.iv_video_more);
                // The content area's height is set from UUVideoApplication.windowWith5 once, when
                // the holder is created, rather than on every bind.
                if (contentLayout != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                    params.height = UUVideoApplication.windowWith5;
                    contentLayout.setLayoutParams(params);
                }
            } else if (viewType == TYPEA_CLICK) {
                // Click rows need only the text view that triggers the footer listener.
                clickText = (TextView) itemView.findViewById(R.id.tv_click);
            }

        }

        /**************
         * item_video_click
         */
        private TextView clickText;

        /**
         * Must only be called on a click-row holder; on any other holder clickText is null.
         */
        public void bindFooterClick() {
            clickText.setOnClickListener(new FooterClickListener(this));
        }

        /**
         * The position is stored first so that later dialog actions use this row's item. All
         * listeners are replaced because a reused holder may now show another position.
         */
        public void bindData(final int position) {
            this.position = position;
            shareImage.setOnClickListener(new ShareClickListener(this, position));
            moreLayout.setOnClickListener(new MoreLayoutClickListener(this, position));
            moreImage.setOnClickListener(new MoreIconClickListener(this, position));
            // The cover is the first image, so image_list must not be empty.
            ImageLoader.getInstance().displayImage(videos.get(position).image_list.get(0).url, coverImage, ImageLoaderOptions.list_options);
            ImageLoader.getInstance().displayImage(videos.get(position).user_avatar, avatarImage, ImageLoaderOptions.round_options);
            titleText.setText(videos.get(position).title);
            timeText.setText(VideoTimeUtil.formatTime(videos.get(position).video_time));
            videoNameText.setText(videos.get(position).user_name);
            watchCountText.setText(CommonUtil.getWtchCount(videos.get(position).watch_count));
            showView.setOnClickListener(new ItemLayoutClickListener(this, position));
        }

        /**
         * 分享视频
         *
         * @param position
         */
        final void shareVideo(int position) {
            // Share clicks are re-enabled 500 ms later, on the main thread.
            UUVideoApplication.getMainHandler().postDelayed(new ClickResetTask(this), UUVideoConstant.DELAYMILLIS_ZERO5);
            // Sets the application-wide isShowShare flag before the share dialog opens.
            UUVideoApplication.isShowShare = true;
            String shareName = CommonUtil.getString(R.string.app_name);
            String shareTitle = videos.get(position).title;
            // The share link is the detail-page address with the item's video_id appended as the
            // id parameter.
            String shareUrl = "http://m.videosite.example/video/detail/?id=" + videos.get(position).video_id;
            String imagUrl = videos.get(position).image_list.get(0).url;
            CommonUtil.showShareDialog(context, shareName, shareTitle, shareUrl, imagUrl);
        }

        /**
         * 显示更多视频操作
         *
         * @param position
         */
        public void showMoreDialog(int position) {
            // The dialog receives the item itself. Praise and collect return through operateVideo
            // on this holder, and report goes to ReportDialogListener with this position.
            MoreDialog moreDialog = new MoreDialog(activity, videos.get(position));
            moreDialog.setCancelable(true);
            moreDialog.setOnPraiseListener(new PraiseDialogListener(this));
            moreDialog.setOnCollectListener(new CollectDialogListener(this));
            moreDialog.setOnReportListener(new ReportDialogListener(this, position));
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.show();
    }

    /**
     * 赞或收藏视频
     *
     * @param operation
     * @param likeButton
     * @param countText
     */
    public void operateVideo(String operation, LikeButton likeButton, TextView countText) {
        // Praise and collect need a user: without isLand the user is sent to LandActivity instead.
        if (!UUVideoApplication.isLand) {
            // No request is sent here, so the button is reset to unliked.
            likeButton.setLiked(false);
            activity.startActivity(new Intent(activity, LandActivity.class));
            return;
        }
        // Uses the holder's stored position, not an argument; OperationCallback reads that
        // position again to update the same item when the reply arrives.
        new OperationCallback(this, operation, countText, likeButton).clickOperate(videos.get(position).video_id, operation);
    }

}

    /**
     * Receives row taps with the position and the row's showView; while it is null, row taps are
     * ignored.
     */
    OnVideoItemClickListener videoItemClickListener;

    public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
        this.videoItemClickListener = listener;
    }

    public interface OnVideoItemClickListener {
        void onVideoItemClick(int position, RelativeLayout view);
    }

    /**
     * Receives taps on the click row's text; while it is null, those taps are ignored.
     */
    OnFooterClickListener footerClickListener;

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.footerClickListener = listener;
    }

    public interface OnFooterClickListener {
        void onFooterClick();
    }


}
