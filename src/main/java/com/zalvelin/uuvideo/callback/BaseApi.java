/*
 * Builds requests for one video service and sends them. Each public method assembles a query URL,
 * or a parameter set, from its arguments, the stored user token and the shared
 * UUVideoConstant.PARAMETERS suffix. It then hands the request to the application-wide
 * asynchronous client through get, post or postFile. Each request gets its own handler that holds
 * this object; when the answer arrives, the handler hides the loading view through closeLoading,
 * then calls initData with a non-empty body or initFailure otherwise. Results arrive later through
 * these callbacks, never as return values, so openLoading must be chained before the request
 * method for the overlay to exist when a handler closes it.
 */
package com.zalvelin.uuvideo.callback;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.loopj.android.http.RequestParams;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseApi {
	/**
	 * Receives the raw response text of any request sent through this object; the handlers call it
	 * only when the body is non-empty, so implementations never see an empty string.
	 */
	public abstract void initData(String response);

	/**
	 * Takes no arguments, so subclasses cannot tell a network error, an empty body and an
	 * unreadable avatar file in updateInfo apart.
	 */
	public abstract void initFailure();

	/**
	 * 认证手机
	 * 
	 * @param mobile
	 *            手机号
	 * @param code
	 *            验证码
	 */
	public void bindMobile(String mobile, String code) {
		get("http://api.video.example/" + "user/bind_mobile/?" + "mobile="
				+ encode(mobile) + "&code=" + encode(code) + "&token="
				+ encode(UUVideoApplication.userBean.data.token) + "&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 用户协议
	 */

	public void userProtocol() {
		get("http://api.video.example/" + "user/user_protocol/?"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 关闭推送功能
	 * 
	 * @param baiduUserId
	 *            百度成功返回用户ID
	 * @param close
	 *            是否暂停推送
	 */
	public void baiduPushClose(String baiduUserId, String close) {
		get("http://api.video.example/"
				+ "user/baidu_push_close/?baidu_user_id=" + encode(baiduUserId)
				+ "&close=" + encode(close) + "&" + UUVideoConstant.PARAMETERS);
	}

	/**
	 * 绑定百度推送
	 * 
	 * @param baiduUserId
	 *            百度成功返回用户ID
	 * @param baiduChannelId
	 *            百度频道ID
	 */
	public void baiduPush(String baiduUserId, String baiduChannelId) {
		get("http://api.video.example/"
				+ "user/baidu_push/?baidu_user_id=" + encode(baiduUserId)
				+ "&baidu_channel_id=" + encode(baiduChannelId) + "&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 版本更新
	 */
	public void upgrade() {
		get("http://api.video.example/" + "upgrade/check/?"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 修改用户个人帐户信息
	 * 
	 * @param userName
	 *            昵称
	 * @param f
	 *            头像文件，可为空
	 */
	public void updateInfo(String userName, File f) {
		RequestParams params;
		try {
			params = new RequestParams();
			params.put("nick_name", userName);
			params.put("token", UUVideoApplication.userBean.data.token);
			// The avatar part is added only when a file is given, so passing null updates the
			// nickname alone; the part is always labelled image/jpeg whatever the file holds.
			if (f != null) {
				params.put("avatar", f, "image/jpeg");
			}
			postFile("http://api.video.example/" + "user/update_info",
					params);
		} catch (FileNotFoundException e) {
			// An unreadable file means no request is sent and no handler exists, so this branch
			// must hide the loading view and report failure itself, as a handler would.
			e.printStackTrace();
			closeLoading();
			initFailure();
		}
	}

	/**
	 * 取消收藏
	 * 
	 * @param ids
	 */
	public void cancelCollection(String ids) {
		get("http://api.video.example/"
				+ "user/cancel_collection/?"
				+ "ids="
				+ encode(ids)
				+ "&"
				+ "token="
				+ encode(UUVideoApplication.userBean.data.token)
				+ "&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 收藏列表
	 * 
	 */
	public void collectionList(String page) {
		get("http://api.video.example/"
				+ "user/collection_list/?"
				+ "&"
				+ "page="
				+ encode(page)
				+ "&"
				+ "token="
				+ encode(UUVideoApplication.userBean.data.token)
				+ "&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 举报
	 * 
	 * @param vid
	 * @param type
	 */
	public void report(String vid, String type) {
		get("http://api.video.example/" + "user/report/?" + "vid=" + encode(vid)
				+ "&" + "type=" + encode(type) + "&" + UUVideoConstant.PARAMETERS);
	}

	/**
	 * 点击操作
	 * 
	 * @param vid
	 * @param type
	 */
	public void clickOperate(String vid, String type) {
		get("http://api.video.example/" + "user/click_operate/?" + "vid="
				+ encode(vid) + "&" + "type=" + encode(type) + "&" + "token="
				+ encode(UUVideoApplication.userBean.data.token) + "&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 视频详情页
	 * 
	 * @param vid
	 * @param extra
	 */
	public void getVideoDetail(String vid, String extra) {
		get("http://api.video.example/" + "video/detail/?" + "vid=" + encode(vid)
				+ "&" + "max_hot_time=1288898888" + "&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 加载视频列表
	 * 
	 * @param category
	 * @param type
	 */
	public void getVideoList(String category, String type) {
		get("http://api.video.example/" + "video/list/?" + "type=" + encode(type)
				+ "&category=" + encode(category) + "&max_hot_time=1288898888&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 加载分类列表
	 */
	public void getClassification() {
		get("http://api.video.example/" + "category/list/?"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 请求验证码
	 * 
	 * @param mobile
	 *            手机号
	 */
	public void getCheckCode(String mobile) {
		get("http://api.video.example/" + "user/get_check_code/?"
				+ "mobile=" + encode(mobile) + "&" + UUVideoConstant.PARAMETERS);
	}

	public void GET_MP4(String vid) {
		get("http://api.video.example/" + "video/get_mp4/?vid=" + encode(vid) + "&"
				+ UUVideoConstant.PARAMETERS);
	}

	/**
	 * 注册
	 * 
	 * @param mobile
	 *            手机号
	 * @param code
	 *            验证码
	 * @param openId
	 *            站外用户id
	 * @param openType
	 *            站外用户id对应的类型
	 * @param nickName
	 * @param avatarId
	 */
	public void register(String mobile, String code, String openId,
			String openType, String nickName, String avatarId) {
		final String url = "http://api.video.example/" + "user/register/?"
				+ UUVideoConstant.PARAMETERS;
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("open_id", openId);
		params.put("open_type", openType);
		params.put("nick_name", nickName);
		params.put("avatar_id", avatarId);
	}

	/**
	 * Logs in with a form POST rather than a query string, and adds the longitude and latitude
	 * kept on UUVideoApplication; the outcome comes back through PostResponseHandler like any
	 * other request.
	 */
	public void land(String mobile, String code, String uuuid, String UUHash,
			String openId, String open_avatar, String open_type,
			String nick_name, String token, String vcode) {
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("uid", uuuid);
		params.put("hash", UUHash);
		params.put("open_id", openId);
		params.put("open_avatar", open_avatar);
		params.put("open_type", open_type);
		params.put("nick_name", nick_name);
		params.put("lng", UUVideoApplication.lng);
		params.put("lat", UUVideoApplication.lat);
		post("http://api.video.example/" + "user/login", params);
	}

	/**
	 * 意见反馈
	 * 
	 * @param desc
	 *            反馈内容
	 * @param extra
	 */

	public void feedback(String desc, String extra) {
		get("http://api.video.example/" + "user/feedback/?" + "desc="
				+ encode(desc) + "&" + UUVideoConstant.PARAMETERS);
	}

	/**
	 * Percent-encodes one query value as UTF-8, e.g. "a b&c" becomes "a+b%26c". String.valueOf
	 * turns a null argument into the text "null" instead of throwing, so that word is what gets
	 * sent. The checked exception is rethrown unchecked because every Java platform must support
	 * UTF-8.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 打开进度条
	 * 
	 * @param activity
	 * @return
	 */
	public BaseApi openLoading(Activity activity) {
		// Every call inflates and adds a new overlay that fills the activity's content area, and
		// only the latest one is kept in progressBar. Returning this lets a request be chained, as
		// in api.openLoading(activity).upgrade().
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		progressBar = View.inflate(activity, R.layout.loading, null);
		progressBar.setVisibility(View.VISIBLE);
		activity.addContentView(progressBar, params);
		return this;
	}

	/**
	 * Set only by openLoading; it stays null for requests sent without an overlay, and
	 * closeLoading then does nothing.
	 */
	private View progressBar;

	/**
	 * 关闭进度条
	 */
	final void closeLoading() {
		if (progressBar != null) {
			// The overlay is hidden, not removed, so it stays in the activity's view hierarchy
			// after the request ends.
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 发送get请求
	 * 
	 * @param url
	 */
	private void get(final String url) {
		// A new handler is made per request; it keeps the URL only for logging and routes the
		// outcome back to this object.
		UUVideoApplication.asyncHttpClient.get(url,
				new GetResponseHandler(this, url));
	}

	/**
	 * 请求文件
	 * 
	 * @param url
	 * @param params
	 */
	protected void postFile(final String url, final RequestParams params) {
		// Unlike get and post, this is protected, so subclasses can send their own multipart
		// parameters with the same callback path.
		UUVideoApplication.asyncHttpClient.post(url, params,
				new PostFileResponseHandler(this, url, params));
	}

	/**
	 * 发送post请求
	 * 
	 * @param url
	 * @param params
	 */
	private void post(final String url, final RequestParams params) {
		UUVideoApplication.asyncHttpClient.post(url, params,
				new PostResponseHandler(this, url, params));
	}
}
