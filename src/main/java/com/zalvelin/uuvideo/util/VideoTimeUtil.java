/*
 * Trims eleven-character duration strings to characters three to seven; others pass through.
 */
package com.zalvelin.uuvideo.util;

public class VideoTimeUtil {
    //11 位的时长字符串截取成00:43这样的格式
    public static String formatTime(String preTime){
        return preTime.length() == 11 ? preTime.substring(3,8) : preTime;
    }
}
