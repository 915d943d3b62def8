/*
 * A full-width dialog anchored at the bottom, holding collect, praise, tread, heart and report
 * buttons for one video item. initViews sets the starting state from the item: collected, praised
 * or reported items are marked liked and disabled. It then attaches a separate listener object to
 * each button. Those listener classes read the package-private buttons and callback fields at
 * event time, so the callbacks can be set through the setters after construction.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;

/**
 * description：视频详情底部更多的弹出框，收藏、顶、踩、心等
 */
public class MoreDialog extends Dialog {

    /**
     * Package-private so the listener classes in this package can reach the buttons and the praise
     * count text.
     */
    LikeButton collectButton;
    LikeButton praiseButton;
    LikeButton treadButton;
    LikeButton heartButton;

    //举报需要对点击进行监听
    LikeButton reportButton;

    TextView praiseNumberText;

    /**
     * Null until the matching setter is called. The listener classes check for null before
     * calling.
     */
    OnPraiseListener praiseListener;

    OnCollectListener collectListener;

    OnReportListener reportListener;

    private Context context;
    private VideoListBean.Data data;

    /**
     * Builds no views, so the buttons stay null. Only the data constructor calls initViews.
     */
    public MoreDialog(Context context, int theme) {
        super(context, theme);
    }

    public MoreDialog(Context context, VideoListBean.Data data) {
        this(context, R.style.quick_option_dialog);
        this.data = data;
        this.context = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        getWindow().setAttributes(params);

        initAnimation();
    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_more, null);
        collectButton = (LikeButton) view.findViewById(R.id.collect_button);
        praiseButton = (LikeButton) view.findViewById(R.id.praise_button);
        treadButton = (LikeButton) view.findViewById(R.id.tread_button);
        heartButton = (LikeButton) view.findViewById(R.id.heart_button);
        reportButton = (LikeButton) view.findViewById(R.id.report_button);

        praiseNumberText = (TextView) view.findViewById(R.id.tv_praise_number);
        // Shows the item's digg_count after the praise label.
        praiseNumberText.setText("顶" + data.digg_count);

        //判断该视频是否收藏过
        if(data.is_collection.equals("1")){
            collectButton.setLiked(true);
            collectButton.setEnabled(false);
        }

        //判断是否点过赞
        if (data.is_zan.equals("1")){
            praiseButton.setLiked(true);
            praiseButton.setEnabled(false);
        }

        //判断是否举报过
        if(data.is_jubao != null){
            reportButton.setLiked(true);
            reportButton.setEnabled(false);
        }

        collectButton.setOnLikeListener(new CollectLikeListener(this));

        praiseButton.setOnLikeListener(new PraiseLikeListener(this));

        reportButton.setOnLikeListener(new ReportLikeListener(this));

        treadButton.setOnLikeListener(new TreadLikeListener(this));

        heartButton.setOnLikeListener(new HeartLikeListener(this));

        // Must precede setContentView, because window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch that reaches the root view closes the dialog.
        view.setOnTouchListener(new MoreDialogTouchListener(this));
        super.setContentView(view);
    }

    public void setOnPraiseListener(OnPraiseListener listener){
        this.praiseListener = listener;
    }


    public void setOnCollectListener(OnCollectListener listener){
        this.collectListener = listener;
    }

    public void setOnReportListener(OnReportListener listener){
        this.reportListener = listener;
    }

    private void initAnimation(){
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.quick_option_close);
        animation.setInterpolator(new LinearInterpolator());

    }

    /**
     * 点赞回调函数
     */
    public interface OnPraiseListener{

        /**
         * 对顶进行回调
         */
        void onPraise(LikeButton praiseButton, TextView praiseNumberText);

    }

    public interface OnCollectListener{

        /**
         * 收藏回调分接口
         */
        void onCollect(LikeButton collectButton);

    }

    public interface OnReportListener{

        /**
         * 举报回调接口
         */
        void onReport();

    }

}
