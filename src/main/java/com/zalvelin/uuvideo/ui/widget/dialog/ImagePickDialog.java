/*
 * A full-width dialog anchored at the bottom, with camera, album and cancel options, and every
 * click dismisses it. The camera option asks the system camera to write its photo to temp.jpg in
 * external storage. The album option hands off to Crop.pickImage. Both are started for result on
 * the stored activity, which receives the outcome.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.activity.AccountManagementActivity;
import com.zalvelin.uuvideo.util.ToastUtil;

import java.io.File;

/**
 * description：图片选择对话框
 */

public class ImagePickDialog extends Dialog implements View.OnClickListener{

    private TextView photographText;
    private TextView albumText;
    private TextView cancelText;

    /**
     * Set only by the Activity constructor. The camera and album options need it to start their
     * requests.
     */
    private Activity activity;

    public ImagePickDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    /**
     * The chained constructor runs initViews before activity is assigned. This works because
     * building the views never reads activity.
     */
    public ImagePickDialog(Activity activity) {
        this(activity, R.style.quick_option_dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Matching the display width makes the dialog span the screen at the bottom.
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.dialog_account_management, null);

        photographText = (TextView) view.findViewById(R.id.tv_photograph);
        albumText = (TextView) view.findViewById(R.id.tv_album);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        photographText.setOnClickListener(this);
        albumText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        initAnimation();

        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.setOnTouchListener(new ImageDialogTouchListener(this));
        super.setContentView(view);
    }

    private void initAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.quick_option_close);
        animation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_photograph:
                //调用拍照功能
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                        // The request code is the account management activity's PHOTOHRAPH
                        // constant, so that activity's result handling can tell a camera result
                        // apart. A failure to start is printed and otherwise ignored.
                        activity.startActivityForResult(intent, AccountManagementActivity.PHOTOHRAPH);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast("内存卡不存在");
                }
                break;
            case R.id.tv_album:
                //调用相册功能
                Crop.pickImage(activity);
                break;
        }
        // Cancel has no case of its own and, like the other two options, reaches this dismiss.
        dismiss();
    }

}
