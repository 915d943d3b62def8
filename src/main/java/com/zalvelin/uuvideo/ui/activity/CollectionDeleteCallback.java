/*
 * Applies a confirmed delete on the collection screen. After a ret_code 1 reply it removes the
 * chosen rows from dataList using the index strings in positionList, clears every selection mark
 * and resets the bottom bar texts. When the last row is removed, the page switches to the empty
 * state and the edit button gets a listener that does nothing. Any other reply, or a failed
 * request, changes nothing, so rows and selection stay as they were.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.base.Basebean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.LogUtil;
import com.zalvelin.uuvideo.util.ToastUtil;

import java.util.Collections;
import java.util.Comparator;

class CollectionDeleteCallback extends BaseApi {
    final CollectionDeleteClickListener owner;

    CollectionDeleteCallback(CollectionDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void initData(String json) {
        Basebean baseBean = JsonUtil.parseJsonToBean(json, Basebean.class);
        if (null != baseBean && baseBean.ret_code == 1) {
            ToastUtil.showCenterToast(CommonUtil.getString(R.string.deleteOk));
            LogUtil.e("dataList =" + owner.activity.dataList.size());
            LogUtil.e("positionList =" + owner.activity.positionList.size());
            // Rows are picked in tap order, so the positions are sorted ascending first.
            Collections.sort(owner.activity.positionList, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    // The entries come from the adapter's getSelectedIds as decimal strings;
                    // parseInt throws NumberFormatException on anything else.
                    return Integer.parseInt(lhs) - Integer.parseInt(rhs);
                }
            });
            // j counts the rows already removed and is subtracted from each later index.
            int j = 0;
            for (int i = 0; i < owner.activity.positionList.size(); i++) {
                LogUtil.e("i =" + i);
                int position = Integer.parseInt(owner.activity.positionList.get(i));
                LogUtil.e("position =" + position);
                // position is an int, so remove() takes an index. Each removal shifts later rows
                // down by one, hence the ascending sort above. E.g. positions 1,3 remove index
                // 1, then index 3-1=2.
                owner.activity.dataList.remove(position - j);
                j++;
            }
            LogUtil.e("dataList =" + owner.activity.dataList.size());
            owner.activity.positionList.clear();
            owner.activity.tvAll.setText(CommonUtil.getString(R.string.allSelect));
            owner.activity.tvDelete.setText(CommonUtil.getString(R.string.delete));
            owner.activity.tvDelete.setTextColor(0xFF333333);
            // isLiked is the flag that select-all sets on every row. Clearing it on every
            // remaining row matches the empty positionList passed to the adapter next.
            for (int i = 0; i < owner.activity.dataList.size(); i++) {
                owner.activity.dataList.get(i).isLiked = false;
            }
            owner.activity.ollecctionAdapter.updateData(owner.activity.positionList, owner.activity.dataList, false);
            // When rows remain, the title text and the bottom bar are left as they were.
            if (owner.activity.dataList.size() == 0) {
                //变成编辑
                owner.activity.tvHomeRight.setText(CommonUtil.getString(R.string.edit));
                owner.activity.llBottom.setVisibility(View.GONE);
                owner.activity.contentPage.updateState(CommonUtil.getString(R.string.contentEmpty));
                owner.activity.tvHomeRight.setOnClickListener(new NoopEditClickListener(this));
            }
        }
    }

    @Override
    public void initFailure() {

    }
}
