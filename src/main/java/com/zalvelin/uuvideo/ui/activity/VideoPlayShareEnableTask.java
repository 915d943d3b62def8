package com.zalvelin.uuvideo.ui.activity;

class VideoPlayShareEnableTask implements Runnable {
        final VideoPlayActivity activity;

        VideoPlayShareEnableTask(VideoPlayActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs 500 ms after showShare and only re-enables the share flag.
            activity.isShowShare = true;
        }
}
