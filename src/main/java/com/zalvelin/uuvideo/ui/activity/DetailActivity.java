/*
 * Shows a detail screen with a collapsing toolbar titled "我的课程" and a menu icon as the up button
 * that closes the activity. The checkin handler only shows a snackbar.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.zalvelin.uuvideo.R;

public class DetailActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar is installed as the support action bar first, so getSupportActionBar below
		// returns the bar for this toolbar.
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// 设置标题
		CollapsingToolbarLayout collapsingToolbar =
				(CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		collapsingToolbar.setTitle("我的课程");

	}

	// 弹出 签到成功
	public void checkin(View view) {
		// The View argument anchors the snackbar, and this message is the only effect.
		Snackbar.make(view, "checkin success!", Snackbar.LENGTH_SHORT).show();
	}

	/**
	 * 工具栏
	 * @param item MenuItem
	 * @return boolean
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
