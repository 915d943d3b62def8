/*
 * Toggles the collection list between browse and edit mode, keeping the adapter's mode, the title
 * button text and the bottom bar visibility in step.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.View;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;

class CollectionEditClickListener implements View.OnClickListener {
    final CollectionActivity activity;

    CollectionEditClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The adapter's flag decides the current mode; the button text and the bar are only set to
        // match it.
        if (activity.ollecctionAdapter.isEditMode()) {
            activity.ollecctionAdapter.setEditMode(false);
            activity.tvHomeRight.setText(CommonUtil.getString(R.string.edit));
            activity.llBottom.setVisibility(View.GONE);
        } else {
            activity.ollecctionAdapter.setEditMode(true);
            activity.tvHomeRight.setText(CommonUtil.getString(R.string.cancel));
            activity.llBottom.setVisibility(View.VISIBLE);
        }
    }
}
