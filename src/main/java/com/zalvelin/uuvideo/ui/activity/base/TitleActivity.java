/*
 * Builds each subclass screen inside the activity_base layout: a header with a title, right-hand
 * text and a left back area, plus a content frame. onCreate first looks up these views, then adds
 * the subclass's initView result to the content frame, then calls initData, so subclasses can use
 * the header fields in both methods.
 */
package com.zalvelin.uuvideo.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;

public abstract class TitleActivity extends BaseActivity {
	private FrameLayout flHomeContent;
	protected TextView tvHomeTitle;
	protected ImageView ivHomeLeftview;
	protected FrameLayout flHomeLeftview;
	protected FrameLayout flHomeRihtview;
	public TextView tvHomeRight;
	protected View viewThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		initUI();
		flHomeContent.addView(initView());
		initData();
	}

	private void initUI() {
		ivHomeLeftview = (ImageView) findViewById(R.id.iv_home_leftview);
		flHomeContent = (FrameLayout) findViewById(R.id.fl_home_content);
		tvHomeTitle = (TextView) findViewById(R.id.tv_home_title);
		tvHomeRight = (TextView) findViewById(R.id.tv_home_right);
		viewThread = findViewById(R.id.view_thread);
		flHomeLeftview = (FrameLayout) findViewById(R.id.fl_home_leftview);
		flHomeRihtview = (FrameLayout) findViewById(R.id.fl_home_rihtview);
		flHomeLeftview.setOnClickListener(new BackClickListener(this));
	}

	public abstract View initView();

	public abstract void initData();

}
