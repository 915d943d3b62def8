package com.zalvelin.uuvideo.controller.adapter;

class ClickResetTask implements Runnable {
    final VideoRecyclerAdapter.VideoViewHolder holder;

    ClickResetTask(VideoRecyclerAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Runs on the main thread, 500 ms after the share tap.
     */
    @Override
    public void run() {
        holder.adapter.clickEnabled = true;
    }
}
