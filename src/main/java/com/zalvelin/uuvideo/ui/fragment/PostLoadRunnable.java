/*
 * Final step of a successful first load: gives the list page's ContentPage a fixed non-null string
 * through updateState.
 */
package com.zalvelin.uuvideo.ui.fragment;

class PostLoadRunnable implements Runnable {
    final DelayedLoadTask task;

    PostLoadRunnable(DelayedLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.owner.contentPage.updateState("json");
    }
}
