/*
 * Toggles select-all on the collection list. positionList is emptied first. It is then either left
 * empty with every row's isLiked cleared, or refilled with every index as a string and every
 * isLiked set. The bottom bar labels, the delete button colour and the adapter, through
 * updateData, are set to match.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;

class SelectAllClickListener implements View.OnClickListener {
    final CollectionActivity activity;

    SelectAllClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //全选
        activity.positionList.clear();
        if (activity.ollecctionAdapter.isSelectAll()) {
            activity.tvAll.setText(CommonUtil.getString(R.string.allSelect));
            activity.tvDelete.setText(CommonUtil.getString(R.string.delete));
            activity.tvDelete.setTextColor(0xFF333333);
            for (int i = 0; i < activity.dataList.size(); i++) {
                activity.dataList.get(i).isLiked = false;
            }
            activity.ollecctionAdapter.updateData(activity.positionList, activity.dataList, false);
        } else {
            for (int i = 0; i < activity.dataList.size(); i++) {
                activity.positionList.add(i + "");
                activity.dataList.get(i).isLiked = true;
            }
            // The label counts every row, so 5 rows show 5. Red 0xFFFF0000 marks an active delete
            // button, and 0xFF333333 is used when nothing is selected.
            activity.tvDelete.setText("删除（" + activity.dataList.size() + "）");
            activity.tvDelete.setTextColor(0xFFFF0000);
            activity.tvAll.setText(CommonUtil.getString(R.string.cancelAllSelect));
            activity.ollecctionAdapter.updateData(activity.positionList, activity.dataList, true);
        }
    }
}
