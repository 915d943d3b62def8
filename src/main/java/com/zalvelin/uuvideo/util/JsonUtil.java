/*
 * Shares one Gson instance across calls and turns any parse exception into null, so a malformed
 * reply looks the same as no reply to callers.
 */
package com.zalvelin.uuvideo.util;

import com.google.gson.Gson;

/**
 * Parses a server reply into its bean; callers test the result for null.
 */
public class JsonUtil {
	private static final Gson gson = new Gson();

	/** Returns null when the text is not JSON of the bean's shape. */
	public static <T> T parseJsonToBean(String json, Class<T> clazz) {
		try {
			return gson.fromJson(json, clazz);
		} catch (Exception e) {
			return null;
		}
	}
}
