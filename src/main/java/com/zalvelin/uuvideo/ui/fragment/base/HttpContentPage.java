/*
 * Connects a ContentPage to its HttpFragment. The page's load hook calls the fragment's
 * requestData, and its success view is whatever getSuccessView returns.
 */
package com.zalvelin.uuvideo.ui.fragment.base;

import android.content.Context;
import android.view.View;

import com.zalvelin.uuvideo.ui.pager.ContentPage;

class HttpContentPage extends ContentPage {
    final HttpFragment fragment;

    HttpContentPage(HttpFragment fragment, Context context) {
        super(context);
        // initViews 会回调 onLoad 和 createSuccessView，需先保存 fragment
        this.fragment = fragment;
        initViews();
    }

    @Override
    public void onLoad() {
        fragment.requestData();
    }

    @Override
    public View createSuccessView() {
        return fragment.getSuccessView();
    }
}
