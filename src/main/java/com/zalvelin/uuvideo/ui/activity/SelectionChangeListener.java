/*
 * Keeps the collection's bottom bar in step with the selection changes that VideoListAdapter
 * reports.
 */
package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.controller.adapter.VideoListAdapter;
import com.zalvelin.uuvideo.util.CommonUtil;

import java.util.ArrayList;

class SelectionChangeListener implements VideoListAdapter.OnSelectionChangeListener {
    final CollectionActivity activity;

    SelectionChangeListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChange(ArrayList<String> selectlist, int all) {
        //处理全选按钮和单个选择的响应
        if (activity.ollecctionAdapter.isSelectAll()) {
            activity.tvAll.setText(CommonUtil.getString(R.string.cancelAllSelect));
        } else {
            activity.tvAll.setText(CommonUtil.getString(R.string.allSelect));
        }
        //删除按钮的文字和颜色
        if (selectlist.size() == 0) {
            activity.tvDelete.setTextColor(0xFF333333);
            activity.tvDelete.setText(CommonUtil.getString(R.string.delete));
        } else {
            // For example, 2 selected rows give a red label with 2 in brackets; an empty selection
            // goes back to the plain dark grey label.
            activity.tvDelete.setTextColor(0xFFFF0000);
            activity.tvDelete.setText("删除（" + selectlist.size() + "）");
        }
    }
}
