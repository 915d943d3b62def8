/*
 * A full-width dialog anchored at the bottom, with five share rows. initViews gives each row its
 * own click handler object holding this dialog, and puts a touch handler on the root view. The
 * handlers read the package-private listener at click time, so setOnShareListener can be called
 * after construction.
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
import android.widget.LinearLayout;

import com.zalvelin.uuvideo.R;

/**
 * description：分享的底部弹出框
 */

public class ShareDialog extends Dialog {

    private Context context;

    /**
     * Null until setOnShareListener runs. Once set, it receives the type number of the tapped row.
     */
    OnShareListener listener;

    /**
     * Builds no views; only the single-argument constructor calls initViews.
     */
    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShareDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        this.context = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Matching the display width makes the dialog span the screen along the bottom.
        params.width = display.getWidth();
        getWindow().setAttributes(params);

        initAnimation();
    }

    private void initViews(){
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_share, null);
        LinearLayout wechatMoments = view.findViewById(R.id.ll_wechatmoments);
        LinearLayout wechat = view.findViewById(R.id.ll_wechat);
        LinearLayout qq = view.findViewById(R.id.ll_qq);
        LinearLayout qZone = view.findViewById(R.id.ll_qzone);
        LinearLayout sinaWeibo = view.findViewById(R.id.ll_sinaweibo);

        wechatMoments.setOnClickListener(new WeChatMomentsClickListener(this));

        wechat.setOnClickListener(new WeChatClickListener(this));

        qq.setOnClickListener(new QQClickListener(this));

        qZone.setOnClickListener(new QZoneClickListener(this));

        sinaWeibo.setOnClickListener(new SinaWeiboClickListener(this));

        // Must stay before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.setOnTouchListener(new ShareDialogTouchListener(this));
        super.setContentView(view);
    }

    public void setOnShareListener(OnShareListener listener){
        this.listener = listener;
    }

    private void initAnimation(){
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.quick_option_close);
        animation.setInterpolator(new LinearInterpolator());
    }

    /**
     * The type number tells the receiver which row was tapped; the moments row handler sends 0.
     */
    public interface OnShareListener{

        /**
         * 点击回调
         * @param type 分享类型，0为朋友圈
         */
        void onShareClick(int type);

    }

}
