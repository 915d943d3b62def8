/*
 * Hides the fragment's pull-refresh tip by setting it GONE, reaching the view through the task,
 * its callback and its fragment.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.view.View;

class HideFailureTipRunnable implements Runnable {
    final HideFailureTipTask task;

    HideFailureTipRunnable(HideFailureTipTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.fragment.tvPullRefresh.setVisibility(View.GONE);
    }
}
