/*
 * Starts loading more list items when the footer is clicked.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.view.View;

class WaterDropClickListener implements View.OnClickListener {
    final WaterDropListView listView;

    WaterDropClickListener(WaterDropListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // The footer is disabled before the load starts, so further clicks do nothing until
        // something enables it again.
        listView.footerView.setEnabled(false);
        listView.startLoadMore();
    }
}
