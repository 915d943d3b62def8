/*
 * Common base for the app's fragments. Its onCreateView only defers to Fragment's default, so it
 * builds no view of its own and subclasses must supply one.
 */
package com.zalvelin.uuvideo.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends Fragment{
    private String TAG = "BaseFragment :-- ";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
