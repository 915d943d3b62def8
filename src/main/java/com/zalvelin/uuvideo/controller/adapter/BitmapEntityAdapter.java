/*
 * Shows one row per BitmapEntity from the list given at construction. getView reuses a recycled
 * row view when one is passed and inflates item_uploadvideo only when none is. It then fills the
 * row's four views from the entity at that position. The list is kept by reference, so the owner
 * must call notifyDataSetChanged after changing it.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.localvideo.BitmapEntity;
import com.zalvelin.uuvideo.util.localvideo.TimeChange;

import java.util.List;

/**
 * Rows of the local-video list: thumbnail, name, duration and size.
 */
public class BitmapEntityAdapter extends BaseAdapter {
    private final Context context;
    private final List<BitmapEntity> list;

    public BitmapEntityAdapter(Context context, List<BitmapEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id keeps pointing at the same video only while the
        // list order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout, so inflating happens only for the
        // first rows shown.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_uploadvideo, null);
        }
        // All four views are overwritten on every call, so a recycled row never keeps text or a
        // thumbnail from its earlier position.
        BitmapEntity entity = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_upload_thumb)).setImageBitmap(entity.getBitmap());
        ((TextView) convertView.findViewById(R.id.tv_upload_name)).setText(entity.getName());
        ((TextView) convertView.findViewById(R.id.tv_upload_duration)).setText(TimeChange.setTime(entity.getDuration()));
        ((TextView) convertView.findViewById(R.id.tv_upload_size)).setText(TimeChange.bytes2kb(entity.getSize()));
        return convertView;
    }
}
