/*
 * Supplies a view pager with one fragment per classification entry. getCount is the list size,
 * getPageTitle uses each entry's name, and getItem asks FragmentFactory for a list fragment given
 * the position and the whole list. The list must not be null, because getCount reads its size
 * directly.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalvelin.uuvideo.beans.ClassificationBean;
import com.zalvelin.uuvideo.ui.fragment.base.FragmentFactory;

import java.util.ArrayList;

public class VideoFramentAdapter extends FragmentStatePagerAdapter {


    private ArrayList<ClassificationBean.Data> data;

    public VideoFramentAdapter(FragmentManager fm, ArrayList<ClassificationBean.Data> data) {
        super(fm);
        this.data = data;
    }


    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.createListFragment(position, data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).name;//页签取名
    }
}
