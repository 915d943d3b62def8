/*
 * Carries a VideoItemView and an action code and is posted by postToMain. On the main thread, run
 * calls the matching method again, which now takes its main-thread path. An unknown code does
 * nothing.
 */
package com.zalvelin.uuvideo.videolist;

/**
 * Runs on the main thread a VideoItemView call that arrived on a worker thread: 0 pause,
 * 1 release, 2 onCompletion.
 */
class VideoItemTask implements Runnable {
    final VideoItemView videoItemView;
    final int what;

    VideoItemTask(VideoItemView videoItemView, int what) {
        this.videoItemView = videoItemView;
        this.what = what;
    }

    @Override
    public void run() {
        switch (what) {
            case 0:
                videoItemView.pause();
                break;
            case 1:
                videoItemView.release();
                break;
            case 2:
                videoItemView.onCompletion();
                break;
        }
    }
}
