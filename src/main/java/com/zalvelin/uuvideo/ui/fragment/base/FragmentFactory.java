/*
 * Creates fragments by index: main-page fragments by position, and per-category list fragments
 * taken from a list of classification entries.
 */
package com.zalvelin.uuvideo.ui.fragment.base;

import android.support.v4.app.Fragment;

import com.zalvelin.uuvideo.beans.ClassificationBean;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.fragment.Demo2Fragment;
import com.zalvelin.uuvideo.ui.fragment.ListVideoFrament;
import com.zalvelin.uuvideo.ui.fragment.VideoContentFrament;

import java.util.ArrayList;

public class FragmentFactory {
    public static Fragment createFragment(int position, MainActivity mainActivity){
        Fragment baseFragment = null;
        if (baseFragment == null) {
            // Position 0 gives a VideoContentFrament bound to the activity and position 1 gives a
            // Demo2Fragment. Any other position matches no case, so null is returned.
            switch (position) {
                case 0:
                    baseFragment = new VideoContentFrament(mainActivity);
                    break;
                case 1:
                    baseFragment = new Demo2Fragment();
                    break;
            }
        }
        return baseFragment;
    }
    public static Fragment createListFragment(int position,ArrayList<ClassificationBean.Data> dateList){
        // Each list fragment gets the one category entry at its index. A position outside 0 to
        // size minus 1 makes get throw IndexOutOfBoundsException.
        return new ListVideoFrament(dateList.get(position));
    }
}
