/*
 * Closes the title activity when clicked; TitleActivity attaches it to the left header area as a
 * back button.
 */
package com.zalvelin.uuvideo.ui.activity.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final TitleActivity activity;

	BackClickListener(TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
