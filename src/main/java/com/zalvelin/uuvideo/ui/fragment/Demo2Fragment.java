/*
 * Shows only the page_error layout, inflated with no parent so the fragment manager can attach it,
 * and holds no state or logic.
 */
package com.zalvelin.uuvideo.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvelin.uuvideo.R;

public class Demo2Fragment extends Fragment  {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return View.inflate(getActivity(), R.layout.page_error, null);
	}

}
