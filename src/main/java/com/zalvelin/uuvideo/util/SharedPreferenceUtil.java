/*
 * Reads and writes one private preferences file named config. Writes use apply, so reads see them
 * at once while they reach disk asynchronously. A missing key reads as "", false, or true through
 * getBooleanTrue.
 */
package com.zalvelin.uuvideo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvelin.uuvideo.global.UUVideoApplication;

/**
 * The app's settings, kept in one preferences file.
 */
public class SharedPreferenceUtil {
	private static final String NAME = "config";

	/**
	 * The preferences are fetched on every call, so UUVideoApplication.context must be set before
	 * the first use.
	 */
	private static SharedPreferences sp() {
		return UUVideoApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return sp().getString(key, "");
	}

	public static void setString(String key, String value) {
		sp().edit().putString(key, value).apply();
	}

	/** Defaults to false. */
	public static boolean getBoolean(String key) {
		return sp().getBoolean(key, false);
	}

	/** Defaults to true. */
	public static boolean getBooleanTrue(String key) {
		return sp().getBoolean(key, true);
	}

	public static void setBoolean(String key, boolean value) {
		sp().edit().putBoolean(key, value).apply();
	}
}
