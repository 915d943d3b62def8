/*
 * Converts strings to and from Base64 through their UTF-8 bytes, using Android's Base64 with
 * NO_WRAP so encoded text has no line breaks. Both methods return null for null or empty input and
 * when a caught exception occurs.
 */
package com.zalvelin.uuvideo.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
	/**
	 * 对字符串进行BASE64编码
	 * @param key key
	 * @return 编码后的字符串，若编码失败则返回NULL
	 */
	public static String encryptBASE64(String key){
		String result=null;
		byte[] temp = null;
		if((key != null) && (key.length() != 0)){
			try {
				temp = key.getBytes("UTF-8");
				// For example, "abc" encodes to "YWJj".
				result=new String(Base64.encode(temp, 0,temp.length, Base64.NO_WRAP),"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}			
		}
		return result;
	}
	/**
	 * 对字符串进行BASE64解码
	 * @param key key
	 * @return 解码后的字符串，若解码失败则返回NULL
	 */
	public static String decryptBASE64(String key){
		String result=null;
		byte[] temp = null;
		if((key != null) && (key.length() != 0)){
			try {
				temp = key.getBytes("UTF-8");
				result=new String(Base64.decode(temp,Base64.NO_WRAP),"UTF-8");
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				e.printStackTrace();
			}			
		}
		return result;
	}
}
