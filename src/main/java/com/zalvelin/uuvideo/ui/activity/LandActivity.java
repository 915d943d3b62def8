/*
 * Handles phone login and third-party login. onCreate binds the views, chooses bind mode from the
 * PhoneNumber extra, and attaches separate watcher and listener objects that share the activity's
 * package-private fields. The activity itself handles clicks for the clear buttons and the social
 * logins, and for the login button once CodeTextWatcher enables it. Logins show the flLand
 * overlay, then hand off to LandLoginCallback, or to PlatformLoginListener for social accounts.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.activity.base.BaseActivity;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

import java.util.regex.Pattern;

/**
 * 登录 / 绑定手机的页面. Opened with the PhoneNumber extra it binds the phone to the logged-in
 * user instead of logging in.
 */
public class LandActivity extends BaseActivity implements View.OnClickListener {
    String TAG = "LandActivity :-- ";

    /**
     * Package-private so the watchers, listeners and callbacks in this package can read and change
     * them.
     */
    EditText etNumber;
    EditText etIdentifying;
    TextView tvIdentifying;
    FrameLayout flDeletePhone;
    FrameLayout flDeleteCheckCode;
    FrameLayout flLand;
    TextView tvLand;

    int repeat = 60;
    /**
     * Receives the HANDLER_ZERO message that is sent right after a code request.
     */
    Handler mHander = new LandHandler(this);

    private boolean isBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);
        etNumber = (EditText) findViewById(R.id.et_number);
        etIdentifying = (EditText) findViewById(R.id.et_identifying);
        tvIdentifying = (TextView) findViewById(R.id.tv_identifying);
        flDeletePhone = (FrameLayout) findViewById(R.id.fl_delete_phone);
        flDeleteCheckCode = (FrameLayout) findViewById(R.id.fl_delete_check_code);
        flLand = (FrameLayout) findViewById(R.id.fl_land);
        tvLand = (TextView) findViewById(R.id.tv_land);
        // Only presence matters: an empty string still selects bind mode, and only a missing extra
        // (null) selects login.
        isBind = getIntent().getStringExtra(CommonUtil.getString(R.string.PhoneNumber)) != null;
        if (isBind) {
            tvLand.setText("绑定");
        }

        // ^1\d{10}$ matches exactly eleven digits with a leading 1, so twelve digits or a leading
        // 0 fail.
        etNumber.addTextChangedListener(new PhoneTextWatcher(this, Pattern.compile("^1\\d{10}$")));
        etNumber.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
        etIdentifying.addTextChangedListener(new CodeTextWatcher(this));
        etIdentifying.setOnFocusChangeListener(new CheckCodeFocusListener(this));
        // The code button starts on PhoneErrorToastListener rather than the activity, so onClick's
        // tv_identifying case runs only after another class sets the activity as its listener.
        tvIdentifying.setOnClickListener(new PhoneErrorToastListener(this));
        // The overlay swallows taps while a login is running.
        flLand.setOnClickListener(new LandNoopClickListener(this));
        flDeletePhone.setOnClickListener(this);
        flDeleteCheckCode.setOnClickListener(this);
        findViewById(R.id.tv_land_qq).setOnClickListener(this);
        findViewById(R.id.tv_land_wechat).setOnClickListener(this);
        findViewById(R.id.tv_land_weibo).setOnClickListener(this);
        ShareSDK.initSDK(this);
    }

    /**
     * Shared by phone login and social login. It shows the overlay before the request starts, then
     * passes all ten values unchanged to LandLoginCallback.
     */
    void land(String mobile, String code, String uid, String hash, String openId, String openAvatar,
              String openType, String nickName, String token, String vcode) {
        flLand.setVisibility(View.VISIBLE);
        new LandLoginCallback(this).land(mobile, code, uid, hash, openId, openAvatar, openType, nickName, token, vcode);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, even for buttons that don't use it; trimming keeps surrounding
        // spaces out of requests.
        String phone = etNumber.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_identifying:
                new LandCodeCallback(this).getCheckCode(phone);
                // The button turns grey and HANDLER_ZERO is sent at once, without waiting for the
                // reply to the code request.
                tvIdentifying.setBackgroundResource(R.drawable.phone_shape2);
                mHander.sendEmptyMessage(UUVideoConstant.HANDLER_ZERO);
                break;
            case R.id.tv_land:
                String code = etIdentifying.getText().toString().trim();
                // Bind mode sends phone and code through BindAccountCallback; otherwise it is a
                // phone login with openType "1" and every third-party field empty.
                if (isBind) {
                    new BindAccountCallback(this, phone).bindMobile(phone, code);
                } else {
                    land(phone, code, "", "", "", "", "1", "", "", "");
                }
                break;
            case R.id.fl_delete_phone:
                etNumber.setText("");
                break;
            case R.id.fl_delete_check_code:
                // Clearing fires CodeTextWatcher, which switches login off and hides this clear
                // button.
                etIdentifying.setText("");
                break;
            case R.id.tv_land_qq:
                // Each social button passes its own message code to PlatformLoginListener along
                // with the platform name.
                platformLand(QQ.NAME, UUVideoConstant.HANDLER_ONE);
                break;
            case R.id.tv_land_wechat:
                platformLand(Wechat.NAME, UUVideoConstant.HANDLER_TWO);
                break;
            case R.id.tv_land_weibo:
                platformLand(SinaWeibo.NAME, UUVideoConstant.HANDLER_THREE);
                break;
        }
    }

    private void platformLand(String name, int event) {
        Platform platform = ShareSDK.getPlatform(this, name);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformLoginListener(this, event));
        // The overlay goes up before showUser, so taps during authorisation are absorbed.
        flLand.setVisibility(View.VISIBLE);
        platform.showUser(null);
    }
}
