/*
 * Static helpers that turn epoch milliseconds, the current clock, a duration and a byte count into
 * display strings. The methods share no state and can be called in any order.
 */
package com.zalvelin.uuvideo.util.localvideo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeChange {
    public static String getCurrentTime(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timeMillis));
    }

    public static String getSeconds() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date());
    }

    public static String setTime(long duration) {
        // Splits milliseconds into whole hours, minutes and seconds and drops the remainder; e.g.
        // 3,725,000 ms gives 1, 2 and 5, printed as 1'2'5''.
        long hour = duration / (1000 * 60 * 60);
        long minute = (duration - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (duration - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        return hour + "\'" + minute + "\'"
                + second + "\'\'";
    }

    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // Rounds up to two places, and only a result above 1 is given in MB; e.g. 1,572,864 bytes
        // gives 1.5MB, while 1,048,576 gives exactly 1 and falls through to 1024.0KB.
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }
}
