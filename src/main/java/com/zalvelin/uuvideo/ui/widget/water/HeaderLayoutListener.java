/*
 * Measures the header content at the first global layout and derives the pull distances, then
 * unregisters itself so this runs once.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WaterDropListViewHeader header;

    HeaderLayoutListener(WaterDropListViewHeader header) {
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        header.contentHeight = header.contentLayout.getHeight();
        // readyHeight sits a fixed 250 pixels beyond the content height, so a 200-pixel content
        // gives 450.
        header.readyHeight = header.contentHeight + 250;
        header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
