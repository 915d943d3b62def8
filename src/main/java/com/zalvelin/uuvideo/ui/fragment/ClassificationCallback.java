/*
 * Builds the video category tabs from a server response and reports the outcome to the fragment's
 * ContentPage. initData parses the JSON into a ClassificationBean. On ret_code 1 it builds a pager
 * adapter, attaches it to hvp_video, binds MainActivity's shared tab bar to that pager and marks
 * the page as successful. A null bean, any other code, or a failed request puts the page into its
 * error state.
 */
package com.zalvelin.uuvideo.ui.fragment;

import com.zalvelin.uuvideo.beans.ClassificationBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.controller.adapter.VideoFramentAdapter;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.util.JsonUtil;

class ClassificationCallback extends BaseApi {
    final VideoContentFrament fragment;

    ClassificationCallback(VideoContentFrament videoContentFrament) {
        this.fragment = videoContentFrament;
    }

    @Override
    public void initData(String jsonStr) {
        ClassificationBean classificationBean = JsonUtil.parseJsonToBean(jsonStr, ClassificationBean.class);
        if (classificationBean != null) {
            // Only ret_code 1 counts as success; for example a parsed bean with ret_code 0 goes to
            // the else branch and shows the error view.
            if (classificationBean.ret_code == 1) {
                // The adapter makes one page for each entry in classificationBean.data.
                VideoFramentAdapter videoFramentAdapter = new VideoFramentAdapter(fragment.getChildFragmentManager(), classificationBean.data);
                fragment.hvp_video.setAdapter(videoFramentAdapter);

                MainActivity.mTabLayout.setupWithViewPager(fragment.hvp_video);// 让视频切换viewPager绑定Tabhost
                MainActivity.mTabLayout.setTabsFromPagerAdapter(videoFramentAdapter);
                // This listener makes a tap on a tab switch the pager straight to the same index.
                MainActivity.mTabLayout.setOnTabSelectedListener(new TabSelectListener(this));

                // The raw JSON is passed on, so the page shows success unless the text equals the
                // contentEmpty string.
                fragment.contentPage.updateState(jsonStr);
            } else {
                fragment.contentPage.updateState(null);
            }
        } else {
            fragment.contentPage.updateState(null);
        }
    }

    @Override
    public void initFailure() {
        // A failed request is treated the same as a bad response: null puts the page into the
        // error state.
        fragment.contentPage.updateState(null);
    }
}
