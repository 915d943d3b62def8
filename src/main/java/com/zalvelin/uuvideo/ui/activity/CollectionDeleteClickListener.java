/*
 * Maps the adapter's selected positions to item ids and sends one cancelCollection request behind
 * a loading indicator. CollectionDeleteCallback handles the result.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

class CollectionDeleteClickListener implements View.OnClickListener {
    final CollectionActivity activity;

    CollectionDeleteClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //删除
        activity.positionList = activity.ollecctionAdapter.getSelectedIds();
        String ids = "";
        for (int i = 0; i < activity.positionList.size(); i++) {
            String id = activity.dataList.get(Integer.parseInt(activity.positionList.get(i))).id;
            if (i == 0) {
                ids = id;
            } else {
                ids = ids + "," + id;
            }
        }
        new CollectionDeleteCallback(this).openLoading(activity).cancelCollection(ids);
    }
}
