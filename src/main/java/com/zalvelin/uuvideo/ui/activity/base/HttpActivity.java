/*
 * Makes an activity's body a ContentPage that loads through requestData and shows getSuccessView
 * on success; initView reuses one page, detaching it from any earlier parent before returning it.
 */
package com.zalvelin.uuvideo.ui.activity.base;

import android.view.View;

import com.zalvelin.uuvideo.ui.pager.ContentPage;
import com.zalvelin.uuvideo.util.CommonUtil;

public abstract class HttpActivity extends TitleActivity{
    public ContentPage contentPage;
	@Override
	public View initView() {
        if (contentPage == null) {
            contentPage = new ActivityContentPage(this, this);
        } else {
            CommonUtil.removeSelfFromParent(contentPage);
        }
		return contentPage;
	}

	public abstract View getSuccessView();

    public abstract void requestData();

	@Override
	public void initData() {
	}

}
