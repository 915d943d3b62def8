/*
 * Upload screen: initView sets the title and finds the ListView, and initData starts a
 * LocalVideoThread given this activity. The list data, adapter and handler are package fields that
 * the thread and UploadVideoHandler can reach through the activity.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.controller.adapter.BitmapEntityAdapter;
import com.zalvelin.uuvideo.ui.activity.base.TitleActivity;
import com.zalvelin.uuvideo.util.localvideo.BitmapEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传视频的页面
 */
public class UploadVideoActivity extends TitleActivity {

    ListView mListView;
    /**
     * The list starts empty rather than null.
     */
    List<BitmapEntity> bit = new ArrayList<>();

    BitmapEntityAdapter adapter;

    @Override
    public View initView() {
        tvHomeTitle.setText("上传视频");
        View view = View.inflate(this, R.layout.activity_uploadvideo, null);
        mListView = (ListView) view.findViewById(R.id.listview);
        return view;
    }

    Handler mHandler = new UploadVideoHandler(this);

    @Override
    public void initData() {
        new LocalVideoThread(this).start();
    }

}
