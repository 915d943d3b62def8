/*
 * Runs a three-page onboarding pager of full-page images and shows the start button only on the
 * last page. The image views are built once in initData and handed out by GuidePagerAdapter.
 * GuidePageChangeListener toggles the start button as pages are selected.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

	private ViewPager vpGuideBg;

	private List<ImageView> images;
	View guideStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);

		initUI();
		initData();
		addListener();

	}

	private void initUI() {
		vpGuideBg = (ViewPager) findViewById(R.id.vp_guide_bg);
		guideStart = findViewById(R.id.bt_guide_start);
	}

	private void initData() {
		// 引导图片
		int[] image = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

		images = new ArrayList<>();

		for (int i = 0; i < image.length; i++) {

			ImageView imageView = new ImageView(getApplicationContext());
			// FIT_XY stretches each image to fill the page without keeping its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(image[i]);
			images.add(imageView);
		}
		vpGuideBg.setAdapter(new GuidePagerAdapter());

		//设置页面切换监听
		vpGuideBg.setOnPageChangeListener(new GuidePageChangeListener());
	}

	/**
	 * 监听事件处理
	 */
	private void addListener() {
	}

	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// The identity check works because instantiateItem returns the page view itself as its
			// key.
			return view == o;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = images.get(position);
			// The same ImageView instances are reused for each page. destroyItem removes them from
			// the container, so they can be added again without already having a parent.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		final GuideActivity activity = GuideActivity.this;

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// With three images the last index is 2. The click listener is set again each time
			// that page is selected, replacing the previous one.
			if (position == images.size() - 1) {
				guideStart.setVisibility(View.VISIBLE);
				guideStart.setOnClickListener(new GuideStartClickListener(this));
			}else {
				guideStart.setVisibility(View.GONE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

}
