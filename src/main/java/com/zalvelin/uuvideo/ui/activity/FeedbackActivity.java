/*
 * Collects feedback text and contact details, with the description field focused and the keyboard
 * raised on open. The right title button submits through FeedbackSubmitListener.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.base.TitleActivity;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

public class FeedbackActivity extends TitleActivity {
	EditText etDes;
	EditText etcontact;

	@Override
	public View initView() {
		// 设置标题
		tvHomeTitle.setText(CommonUtil.getString(R.string.feedback));
		flHomeRihtview.setVisibility(View.VISIBLE);
		tvHomeRight.setText(CommonUtil.getString(R.string.feedbackSubmit));
		View view = View.inflate(FeedbackActivity.this, R.layout.activity_feedback, null);
		etDes = view.findViewById(R.id.et_des);
		etcontact = view.findViewById(R.id.et_contact);
		// The description field is made focusable and given focus here, before the delayed
		// keyboard task runs.
		etDes.setFocusable(true);
		etDes.setFocusableInTouchMode(true);
		etDes.requestFocus();
		// The 200 ms delay lets the view be attached before the keyboard opens.
		UUVideoApplication.getMainHandler().postDelayed(new FeedbackShowKeyboardTask(this), UUVideoConstant.DELAYMILLIS_ZERO2);
		return view;
	}

	@Override
	public void initData() {
		initListener();
	}

	// 为控件添加监听事件
	private void initListener() {
		// The whole right-side frame, not just its text, acts as the submit button.
		flHomeRihtview.setOnClickListener(new FeedbackSubmitListener(this));
	}
}
