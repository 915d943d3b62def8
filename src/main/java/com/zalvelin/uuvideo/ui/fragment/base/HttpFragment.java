/*
 * Base for fragments whose content comes from a request, each wrapped in one ContentPage that
 * switches among loading, error, empty and success views. The page is built on the first
 * onCreateView, and building it starts the first load.
 */
package com.zalvelin.uuvideo.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvelin.uuvideo.ui.pager.ContentPage;
import com.zalvelin.uuvideo.util.CommonUtil;

public abstract class HttpFragment extends BaseFragment {

    public ContentPage contentPage;
    protected Context mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mActivity = getActivity();

        // The page outlives view recreation, so requestData and getSuccessView run only once, when
        // the page is first built.
        if (contentPage == null) {
            contentPage = new HttpContentPage(this,getActivity());
        }else{
            // The kept page may still be attached to its old container, so it is detached before
            // being returned again. No new load starts on this path.
            CommonUtil.removeSelfFromParent(contentPage);
        }
        return contentPage;
    }
    /**
     * 请求数据
     * 必须要重写的方法
     */
    public abstract void requestData();
    /**
     * 获取成功的View,每个fragment都不一样
     *
     */
    public abstract View getSuccessView();

}
