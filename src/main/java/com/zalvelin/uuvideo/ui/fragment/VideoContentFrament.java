/*
 * Loads categories through ClassificationCallback in requestData; getSuccessView inflates
 * frament_video with the attached activity and keeps its ViewPager in a package-visible field.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.fragment.base.HttpFragment;

public class VideoContentFrament extends HttpFragment {
    ViewPager hvp_video;

    /**
     * Set only by the one-argument constructor, so it is null after the system re-creates the page
     * and code must not depend on it.
     */
    MainActivity homeActivity;

    public VideoContentFrament(MainActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * The system re-creates the page with this constructor, so getSuccessView inflates with the
     * attached activity.
     */
    public VideoContentFrament() {
    }

    @Override
    public View getSuccessView() {
        View view = View.inflate(mActivity, R.layout.frament_video, null);
        hvp_video = (ViewPager) view.findViewById(R.id.hvp_video);
        return view;
    }

    @Override
    public void requestData() {
        new ClassificationCallback(this).getClassification();

    }

}
