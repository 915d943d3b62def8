/*
 * Lists the user's collected videos with pull-to-refresh, paging, and an edit mode for selecting
 * and deleting items. requestData reloads from page 1 through CollectionDataCallback, while
 * addData advances the page counter and fetches the next page through CollectionLoadCallback. Edit
 * mode is tracked by the right title text: R.string.edit when off, R.string.cancel when on.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.CollectionListBean;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.controller.adapter.VideoListAdapter;
import com.zalvelin.uuvideo.ui.activity.base.HttpActivity;
import com.zalvelin.uuvideo.ui.widget.RefreshListView;
import com.zalvelin.uuvideo.util.CommonUtil;

import java.util.ArrayList;

//收藏页面
public class CollectionActivity extends HttpActivity {
	LinearLayout llBottom;
	TextView tvAll, tvDelete;
	RefreshListView lvCollection;
	CollectionListBean videoListBean;
	VideoListAdapter ollecctionAdapter;
	ArrayList<VideoListBean.Data> dataList;

	ArrayList<String> positionList = new ArrayList<>();  // 选中的收藏
	private int page = 1;
	Handler mHandler = new CollectionHandler(this);
	@Override
	public View getSuccessView() {
		tvHomeTitle.setText(CommonUtil.getString(R.string.Collection));
		flHomeRihtview.setVisibility(View.VISIBLE);
		tvHomeRight.setText(CommonUtil.getString(R.string.edit));
		View v = View.inflate(this, R.layout.activity_collection, null);
		lvCollection = v.findViewById(R.id.lv_collection);
		llBottom = v.findViewById(R.id.ll_bottom);
		tvAll = v.findViewById(R.id.tv_all);
		tvDelete = v.findViewById(R.id.tv_delete);
		return v;
	}

	@Override
	public void requestData() {
		// Resetting to 1 means a later addData continues from page 2 after a refresh.
		page = 1;
		new CollectionDataCallback(this).collectionList(page + "");
	}

	public void addListener() {
		lvCollection.setOnRefreshListener(new CollectionRefreshListener(CollectionActivity.this));
		// ollecctionAdapter must already exist when addListener runs, since listeners are attached
		// to it directly.
		ollecctionAdapter.setOnItemClickListener(new CollectionItemClickListener(CollectionActivity.this));
		tvDelete.setOnClickListener(new CollectionDeleteClickListener(CollectionActivity.this));
		tvAll.setOnClickListener(new SelectAllClickListener(this));
		ollecctionAdapter.setOnSelectionChangeListener(new SelectionChangeListener(CollectionActivity.this));
		flHomeRihtview.setOnClickListener(new CollectionEditClickListener(CollectionActivity.this));
	}

	public void addData() {
		// The counter moves before the request, so page n+1 is asked for. For example, after
		// requestData sets 1, the first addData requests "2".
		page++;
		new CollectionLoadCallback(this).collectionList(page + "");
	}

	// 重写物理返回按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In edit mode, back leaves edit mode and hides the delete bar. It also skips super, so
		// this press does not close the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && tvHomeRight.getText().equals(CommonUtil.getString(R.string.cancel))) {
			ollecctionAdapter.setEditMode(false);
			tvHomeRight.setText(CommonUtil.getString(R.string.edit));
			llBottom.setVisibility(View.GONE);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
