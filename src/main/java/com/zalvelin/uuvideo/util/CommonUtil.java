/*
 * Static helpers used across the app: posting work to the main thread, detaching views, resource
 * lookups through the application context, dp-to-px conversion, sharing through ShareSDK, count
 * and phone-number formatting, and a single screen-on wake lock. Sharing runs either through the
 * one-key share GUI or through a custom dialog. The dialog path keeps title and text in static
 * fields that its click callback may rewrite for each platform before building the share
 * parameters.
 */
package com.zalvelin.uuvideo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.widget.dialog.ShareDialog;

import java.util.HashMap;

public class CommonUtil {
	public static void runOnUIThread(Runnable action) {
		UUVideoApplication.getMainHandler().post(action);
	}

	public static void removeSelfFromParent(View child) {
		if (child != null) {
			ViewParent parent = child.getParent();
			// A null view, or a view whose parent is not a ViewGroup, is left as it is.
			if (parent != null && parent instanceof ViewGroup) {
				ViewGroup groupParent = (ViewGroup) parent;
				groupParent.removeView(child);
			}
		}
	}

	public static Resources getResources() {
		return UUVideoApplication.context.getResources();
	}

	public static String getString(int id) {
		return getResources().getString(id);
	}

	public static Drawable getDrawable(int id) {
		return getResources().getDrawable(id);
	}

	public static int getColor(int id) {
		return getResources().getColor(id);
	}
	public static float getDimens(int id) {
		return getResources().getDimension(id);
	}

	public static String[] getStringArray(int id) {
		return getResources().getStringArray(id);
	}

	/**
	 * dip转为px
	 */
	public static int dip2px( int dipValue) {
		final float scale = UUVideoApplication.context.getResources()
				.getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
		// + 0.5, so 5.
		return (int) (dipValue * scale + 0.5f);
	}
	/**
	 * Shared by showShareDialog and its click callback; the Weibo and WeChat cases overwrite them,
	 * so each showShareDialog call sets them again first.
	 */
	static String shareText,shareTitle;
	public static void showShare(Context context,String title ,String text,String url,String imageurl) {
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();

		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setImageUrl(imageurl);
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(title);
		// titleUrl QQ和QQ空间跳转的地址
		oks.setTitleUrl(url);
		// text是分享的文本，所有平台都需要这个字段
		oks.setText(text);
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(url);
		// comment是对这条分享的评论
		oks.setComment(url);
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(context.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(url);

		// 启动分享GUI
		oks.show(context);

	}
	
	public static void showShareDialog(final Context context, final String title,
			final String text, final String url, final String imageurl) {
		final ShareDialog dialog = new ShareDialog(context);
		shareText = text;
		shareTitle = title;
		dialog.setOnShareListener(new ShareDialog.OnShareListener() {

			@Override
			public void onShareClick(int type) {
				// Playback in MainActivity's static video view is paused before the share starts.
				if (MainActivity.videoItemView.isPlaying()) {
					MainActivity.videoItemView.pause();
				}
				LogUtil.e("type ="+type);
				Platform platform = null;
				switch (type) {
				// Type codes map 4 to Weibo, 3 to QZone, 2 to QQ, 1 to WeChat friends and 0 to
				// Moments; Weibo appends the url to the text.
				case 4:
					shareText = text + url;
					platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
					break;
				case 3:
					// QZone
					platform = ShareSDK.getPlatform(context, QZone.NAME);
					break;
				case 2:
					platform = ShareSDK.getPlatform(context, QQ.NAME);
					break;
				case 1:
					// Both WeChat cases swap the two, so the passed text becomes the title and the
					// title becomes the body.
					shareTitle = text;
					shareText = title;
					platform = ShareSDK.getPlatform(context, Wechat.NAME);
					break;
				case 0:
					shareTitle = text;
					shareText = title;
					platform = ShareSDK.getPlatform(context,
							WechatMoments.NAME);
					break;
	
				}
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				platform.SSOSetting(true);
				sp.setImageUrl(imageurl);
				sp.setTitle(shareTitle);
				sp.setTitleUrl(url);
				sp.setText(shareText);
				sp.setUrl(url);
				sp.setComment(url);
				sp.setSite(context.getString(R.string.app_name));
				sp.setSiteUrl(url);
				// Each share outcome is logged and shown to the user as a toast.
				platform.setPlatformActionListener(new PlatformActionListener() {

					@Override
					public void onError(Platform platform, int action,
							Throwable throwable) {
						LogUtil.e("onError =" + action);
						LogUtil.e("throwable =" + throwable);
						ToastUtil.showToast("分享失败");
					}

					@Override
					public void onComplete(Platform platform, int action,
							HashMap<String, Object> data) {
						LogUtil.e("onComplete =" + action);
						ToastUtil.showToast("分享成功");
					}

					@Override
					public void onCancel(Platform platform, int action) {
						LogUtil.e("onCancel =" + action);
						ToastUtil.showToast("取消分享");
					}
				});
				// The dialog closes before the share is handed to the platform.
				dialog.dismiss();
				platform.share(sp);

			}

		});
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	public static String getWtchCount(String number){
		// Strings under five characters keep the plain count; longer ones drop their last four
		// digits and use the ten-thousand unit, so "123456" becomes "12万次播放".
		String wtchCount=number+" 次播放";
		if(number.length()>=5){
			
			wtchCount=number.substring(0, number.length()-4)+"万次播放";
		}
		return wtchCount;
	}
	
	public static  String showPhoneNumber(String  phone){
		// Only 11-character input is masked, keeping the first three and last four: "12345678901"
		// becomes "123****8901"; other lengths return unchanged.
		if(phone.length()==11){
			String head=phone.substring(0,3);
			String foot=phone.substring(7, 11);
			LogUtil.e(head+"****"+foot);
			return head+"****"+foot;
		}
		return phone;
		
	}
	/**
	 * Null while no lock is held; set by keepScreenOn(true) and cleared by keepScreenOn(false).
	 */
	private static PowerManager.WakeLock wakeLock;
	public static void keepScreenOn(boolean ison){
		LogUtil.e("MAIN keepScreenOn ="+ison);

		// A lock already held is kept; a second one would never be released.
		if(ison)
		{
			if(wakeLock!=null)
				return;
			 PowerManager pm = (PowerManager) UUVideoApplication.context.getSystemService(Context.POWER_SERVICE);  
	            //保持屏幕常亮
	            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "");  
	            // Acquired without a timeout, so the screen stays bright until keepScreenOn(false)
	            // releases the lock; ON_AFTER_RELEASE keeps it on briefly after that.
	            wakeLock.acquire();  
		}
		else
		{
			if(wakeLock!=null)
            wakeLock.release();  
			// Clearing the field lets the next keepScreenOn(true) create a new lock.
			wakeLock=null;
		}
	}
}
