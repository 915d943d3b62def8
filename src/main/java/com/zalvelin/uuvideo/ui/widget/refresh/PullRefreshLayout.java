package com.zalvelin.uuvideo.ui.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-down refresh around the video list: a SwipeRefreshLayout whose listener type is
 * RefreshCallback.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface RefreshCallback extends OnRefreshListener {
    }
}
