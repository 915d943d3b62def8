/*
 * Edits the signed-in user's profile (avatar, nickname and phone binding), read from the global
 * UUVideoApplication.userBean. An avatar change runs as a chain of activity results. A pick or
 * camera result starts a square crop into the cache file "cropped". The crop result is then
 * decoded, passed through BitmapUtils.maxBitmap300, saved as head.jpg and uploaded with the
 * current name via updataInfo. The server reply comes back through requstData, which refreshes the
 * views and the global user data on success.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UpdataInfoBean;
import com.zalvelin.uuvideo.global.ImageLoaderOptions;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.base.TitleActivity;
import com.zalvelin.uuvideo.util.BitmapUtils;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;

import java.io.File;
import java.io.IOException;

public class AccountManagementActivity extends TitleActivity {
	private TextView tvOut;
	private LinearLayout llHead;
	private ImageView ivHead;
	private LinearLayout llName;
	private TextView tvName;
	private LinearLayout llPhoneNumber;
	private TextView tvPhoneNumber;

	@Override
	public View initView() {
		tvHomeTitle.setText(CommonUtil.getString(R.string.Management));
		View view = View.inflate(AccountManagementActivity.this, R.layout.activity_account_management, null);
		tvOut = view.findViewById(R.id.tv_out);
		llHead = view.findViewById(R.id.ll_head);
		ivHead = view.findViewById(R.id.iv_head);
		llName = view.findViewById(R.id.ll_name);
		tvName = view.findViewById(R.id.tv_name);
		llPhoneNumber = view.findViewById(R.id.ll_phone_number);
		tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
		return view;
	}

	@Override
	public void initData() {

		if (UUVideoApplication.userBean != null) {
			ImageLoader.getInstance().displayImage(UUVideoApplication.userBean.data.avatar_url, ivHead, ImageLoaderOptions.round_options);
			tvName.setText(UUVideoApplication.userBean.data.nick_name);
			// A null or empty is_bind means no phone is bound, so the row becomes an orange bind
			// prompt wired to AccountLandClickListener. Otherwise the bound number is shown in
			// grey through CommonUtil.showPhoneNumber.
			if (TextUtils.isEmpty(UUVideoApplication.userBean.data.is_bind)) {
				tvPhoneNumber.setText(CommonUtil.getString(R.string.BindPhoneNumber));
				tvPhoneNumber.setTextColor(0xFFFF6700);
				llPhoneNumber.setOnClickListener(new AccountLandClickListener(this));
			} else {
				tvPhoneNumber.setText(CommonUtil.showPhoneNumber(UUVideoApplication.userBean.data.is_bind));
				tvPhoneNumber.setTextColor(0xFF888888);
				tvPhoneNumber.setOnClickListener(new NoopAccountClickListener(this));
			}
		}
		addListener();

	}

	/**
	 * 处理监听事件
	 */
	private void addListener() {
		llHead.setOnClickListener(new AccountDialogClickListener(this));

		llName.setOnClickListener(new NameEditClickListener(this));

		tvOut.setOnClickListener(new LogoutClickListener(this));
	}

	public void updataInfo(File file,String name){
		// The loading indicator is opened in the same chain before updateInfo sends the name and
		// file. handleCrop passes the name currently shown, so an avatar change also resubmits the
		// nickname.
		new AccountDataCallback(this).openLoading(AccountManagementActivity.this).updateInfo(name, file);
	}

	public void requstData(String json){
		UpdataInfoBean updataInfoBean = JsonUtil.parseJsonToBean(json, UpdataInfoBean.class);
		// Only ret_code 1 counts as success. On any other code, or JSON that fails to parse, the
		// screen and the global user data are left unchanged.
		if(updataInfoBean != null && updataInfoBean.ret_code == 1){
			ImageLoader.getInstance().displayImage(updataInfoBean.data.avatar_url, ivHead, ImageLoaderOptions.round_options);
			tvName.setText(updataInfoBean.data.nick_name);
			UUVideoApplication.userBean.data.nick_name = updataInfoBean.data.nick_name;
			UUVideoApplication.userBean.data.avatar_url = updataInfoBean.data.avatar_url;
			// isChangeLand is raised only after the global name and avatar are updated, so
			// anything reading the flag sees the new values.
			UUVideoApplication.isChangeLand=true;
		}
	}

	public static final int PHOTOHRAPH = 1;
	public static final int PHOTOZOOM = 2; // 缩放
	public static final int PHOTORESOULT = 3;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.e("resquestCode ="+requestCode+"  resultCode ="+resultCode);
		// The camera case is let through even with null data because its photo is read from the
		// fixed temp.jpg file on external storage, not from the returned intent.
		if (data != null || requestCode == PHOTOHRAPH) {
			switch (requestCode) {
				case Crop.REQUEST_PICK:  // 从相册 选择
					if (resultCode == RESULT_OK) {
						beginCrop(data.getData());
					}
					break;
				case Crop.REQUEST_CROP:  // 裁剪返回
					try {
						handleCrop(resultCode, data);
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
			}
			if (requestCode == PHOTOHRAPH) {
				File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
				// Any result other than cancel, not only RESULT_OK, starts a crop of temp.jpg.
				if (resultCode != RESULT_CANCELED) {
					beginCrop(Uri.fromFile(picture));
				}
			}

		}

	}

	private void beginCrop(Uri source) {
		// Every crop targets the same cache file named "cropped", and asSquare forces a 1:1 crop.
		Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
		// 设置裁剪界面
		Crop.of(source, destination)
		.asSquare()
		.start(this);
	}

	private void handleCrop(int resultCode, Intent result) throws IOException {
		// A cancelled or failed crop does nothing. A decode error from getBitmap propagates as
		// IOException and is only printed by onActivityResult.
		if (resultCode == RESULT_OK) {
			Uri croppedUri = Crop.getOutput(result);
			Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
			LogUtil.e("getHeight ="+originalBitmap.getHeight());
			LogUtil.e("getWidth ="+originalBitmap.getWidth());

			resizedBitmap = BitmapUtils.maxBitmap300(originalBitmap);
			LogUtil.e("resizedBitmapHeight ="+resizedBitmap.getHeight());
			LogUtil.e("resizedBitmapWidth ="+resizedBitmap.getWidth());

			updataInfo(BitmapUtils.saveFile(resizedBitmap , "head.jpg"),tvName.getText().toString());
		}

	}

	private Bitmap resizedBitmap;


}
