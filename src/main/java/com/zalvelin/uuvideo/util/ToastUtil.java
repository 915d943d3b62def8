/*
 * Every toast is wrapped in a ToastRunnable and posted to the main handler, even when the caller
 * is already on the main thread, so it appears after the current main-thread work finishes. Each
 * toast uses the application context and the short duration; the center flag only moves it to the
 * middle of the screen.
 */
package com.zalvelin.uuvideo.util;

import android.view.Gravity;
import android.widget.Toast;

import com.zalvelin.uuvideo.global.UUVideoApplication;

/**
 * Toasts on the main thread, whichever thread asks.
 */
public class ToastUtil {

	public static void showToast(String text) {
		show(text, false);
	}

	public static void showCenterToast(String text) {
		show(text, true);
	}

	private static void show(final String text, final boolean center) {
		UUVideoApplication.getMainHandler().post(new ToastRunnable(text, center));
	}

	static class ToastRunnable implements Runnable {
		final String text;
		final boolean center;

		ToastRunnable(String text, boolean center) {
			this.text = text;
			this.center = center;
		}

		@Override
		public void run() {
			Toast toast = Toast.makeText(UUVideoApplication.context, text, Toast.LENGTH_SHORT);
			if (center) {
				toast.setGravity(Gravity.CENTER, 0, 0);
			}
			toast.show();
		}
	}
}
