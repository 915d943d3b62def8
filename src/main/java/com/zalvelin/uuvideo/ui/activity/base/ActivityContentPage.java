/*
 * Adapts a HttpActivity to the ContentPage loading page: loading calls the activity's requestData,
 * and the success view is whatever the activity's getSuccessView returns.
 */
package com.zalvelin.uuvideo.ui.activity.base;

import android.content.Context;
import android.view.View;

import com.zalvelin.uuvideo.ui.pager.ContentPage;

class ActivityContentPage extends ContentPage {

	final HttpActivity activity;

	ActivityContentPage(HttpActivity activity, Context context) {
		super(context);
        this.activity = activity;
        initViews();
	}

	@Override
	public void onLoad() {
		activity.requestData();
	}

	@Override
	public View createSuccessView() {
		return activity.getSuccessView();
	}

}
