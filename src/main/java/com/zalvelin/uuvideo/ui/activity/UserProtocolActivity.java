/*
 * Fills TitleActivity's body. initView sets the title, inflates the agreement layout and puts
 * ProtocolText into its text view; initData has nothing to load.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.zalvelin.uuvideo.ui.activity.base.TitleActivity;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;

/**
 * Shows the user agreement text held in UUVideoConstant.ProtocolText.
 */
public class UserProtocolActivity extends TitleActivity {

	@Override
	public View initView() {
		tvHomeTitle.setText("用户协议");
		View view = View.inflate(this, R.layout.activity_user_protocol, null);
		((TextView) view.findViewById(R.id.tv_protocol)).setText(UUVideoConstant.ProtocolText);
		return view;
	}

	@Override
	public void initData() {
	}
}
