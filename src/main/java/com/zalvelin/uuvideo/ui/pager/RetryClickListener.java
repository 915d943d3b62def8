/*
 * Handles the error view's reload button: it puts the page back into loading, shows that view and
 * starts a new request.
 */
package com.zalvelin.uuvideo.ui.pager;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ContentPage page;

    RetryClickListener(ContentPage contentPage) {
        this.page = contentPage;
    }

    @Override
    public void onClick(View v) {
        // The state is reset before the refresh so the loading view, not the error view, shows
        // while onLoad runs.
        page.state = ContentPage.PageState.STATE_LOADING;
        // 刷新界面
        page.refreshVisibility();
        // 开始加载数据
        page.loadData();
    }
}
