/*
 * Turns epoch timestamps into short Chinese display labels for walls, lists and chats, choosing
 * each label by how far the time lies from now. The label methods format the time with
 * SimpleDateFormat in the default time zone and split the text on spaces into a date part, an
 * HH:mm part and a zone name. Three of them compare that year with the current year. Within the
 * same year they get a day gap from daysBefore and a weekday name from DateToWeek. The gap then
 * picks among the bare time, yesterday (昨天), a weekday name, or the month and day. The weekday
 * names come from the shared WEEK table, and the switches compare against those exact strings.
 */
package com.zalvelin.uuvideo.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Only static members; its only state is the WEEK table and the WEEKDAYS constant.
 */
public class TimeUtils {

    /**
     * 1970年至今的秒数转换时间
     */
    public static String showTimeOnWall(String createTime) {

        // The input is whole seconds since the epoch, and appending three zeros scales it to
        // milliseconds without arithmetic, so "1234" becomes "1234000". Input that is not all
        // digits makes Long.parseLong below throw NumberFormatException.
        createTime = createTime + "000";
        String time = "";
        long nowTime = getNowTimestamp();
        long time1 = Long.parseLong(createTime);
        // Positive for a past record; a record later than now gives a negative gap.
        long spaceTime = nowTime - time1;
        // Integer division truncates, so 599999 ms counts as 9 minutes.
        long spaceTime_Min = spaceTime / (1000 * 60);
        // In the default zone and locale this gives "yyyy年MM月dd日 HH:mm zone", so the split below
        // yields times[0] as the date, times[1] as HH:mm and times[2] as the zone name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm z");
        Date date = new Date(time1);
        String timeStr = dateFormat.format(date);
        Pattern pattern = Pattern.compile(" ");
        String[] times = pattern.split(timeStr);

        // Formatting now with the same pattern lets the two years be compared as text from their
        // first four characters.
        String timeNow = dateFormat.format(new Date());


        String year = timeStr.substring(0, 4);
        String yearNow = timeNow.substring(0, 4);
        // A year divisible by four counts as leap here; the value only matters for February in the
        // adjustment below, and it is the record's year, not the current one.
        int runyear = Integer.parseInt(year) % 4;
        // Anything under ten minutes old, and any time ahead of now, returns 刚刚 whatever its date.
        if (spaceTime_Min < 10) {
            time = "刚刚";
        } else {
            // The day logic runs only when the years match as text, which keeps the day-of-year
            // gap from daysBefore inside one calendar year.
            if (year.equals(yearNow)) {
                String dayTime = times[1].substring(0, 2);
                int dayTimeInt = Integer.parseInt(dayTime);
                String week = TimeUtils.DateToWeek(date);
                int month = Integer.parseInt(timeStr.substring(5, 7));
                // 实际与今天的距离天数, counted by day of the year, so months between count too
                int day_space = daysBefore(date);
                // Only a record later than now gives a negative gap. Adding a month's length then
                // sends it to the date form.
                if (day_space < 0) {
                    // The length added is that of the record's month, with February taking 29 or
                    // 28 from the divisible-by-four test above.
                    switch (month) {
                        case 1:
                            day_space += 31;
                            break;
                        case 2:
                            if (runyear == 0) {
                                day_space += 29;
                            } else {
                                day_space += 28;
                            }
                            break;
                        case 3:
                            day_space += 31;
                            break;
                        case 4:
                            day_space += 30;
                            break;
                        case 5:
                            day_space += 31;
                            break;
                        case 6:
                            day_space += 30;
                            break;
                        case 7:
                            day_space += 31;
                            break;
                        case 8:
                            day_space += 31;
                            break;
                        case 9:
                            day_space += 30;
                            break;
                        case 10:
                            day_space += 31;
                            break;
                        case 11:
                            day_space += 30;
                            break;
                        case 12:
                            day_space += 31;
                            break;
                    }
                }
                // A gap of 0 shows only "HH:mm", 1 shows "昨天 HH:mm", and any other gap shows the
                // month and day.
                switch (day_space) {
                    case 0:
                        if (dayTimeInt < 12) {
                            time = "" + times[1];
                        } else {
                            time = "" + times[1];
                        }
                        break;
                    case 1:
                        time = "昨天 " + times[1];
                        break;
                    default:
                        if (times[0].contains(yearNow)) {
                            //切割为 月日
                            time = times[0].substring(5, 11) + " ";
                            // Leading zeros are dropped, so "05月07日 " becomes "5月7日 "; the
                            // trailing space stays.
                            time = replaceToSingNumber(time);
                        } else {
                            time = times[0] + " ";
                        }
                        break;
                }
            } else {
                // Cuts the first two year digits, so "yyyy年MM月dd日" becomes "yy年MM月dd日", with no
                // time of day.
                time = times[0].substring(2, times[0].length());
            }
        }
        return time;
    }


    /**
     * 1970年至今的秒数转换时间
     */
    public static String getHHmmTime(String createTime) {
        long createTime_ms = 0;
        createTime_ms = Long.parseLong(createTime);
        // A ten-digit value is read as seconds and scaled to milliseconds; any other length, such
        // as a thirteen-digit millisecond stamp, is used as is.
        if (("" + createTime_ms).length() == 10) {
            //传递的是秒
            createTime_ms = createTime_ms * 1000;
        }
        String time = "";
        // With slashes, times[0] is "yyyy/MM/dd", so substring(5, 10) gives "MM/dd" and
        // substring(2) gives "yy/MM/dd".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm z");
        Date date = new Date(createTime_ms);
        String timeStr = dateFormat.format(date);
        Pattern pattern = Pattern.compile(" ");
        String[] times = pattern.split(timeStr);
        Date dateNow = new Date();
        String timeNow = dateFormat.format(dateNow);

        String year = timeStr.substring(0, 4);
        String yearNow = timeNow.substring(0, 4);
        int runyear = Integer.parseInt(year) % 4;

        if (year.equals(yearNow)) {
            String dayTime = times[1].substring(0, 2);
            int dayTimeInt = Integer.parseInt(dayTime);
            String week_time = TimeUtils.DateToWeek(date);
            // Today's weekday sets how far back a weekday name is still used, so names only cover
            // earlier days of the current Monday-based week.
            String week_now = TimeUtils.DateToWeek(dateNow);
            int month = Integer.parseInt(timeStr.substring(5, 7));
            // The same day-of-year gap and month-length adjustment as showTimeOnWall.
            int day_space = daysBefore(date);
            if (day_space < 0) {
                switch (month) {
                    case 1:
                        day_space += 31;
                        break;
                    case 2:
                        if (runyear == 0) {
                            day_space += 29;
                        } else {
                            day_space += 28;
                        }
                        break;
                    case 3:
                        day_space += 31;
                        break;
                    case 4:
                        day_space += 30;
                        break;
                    case 5:
                        day_space += 31;
                        break;
                    case 6:
                        day_space += 30;
                        break;
                    case 7:
                        day_space += 31;
                        break;
                    case 8:
                        day_space += 31;
                        break;
                    case 9:
                        day_space += 30;
                        break;
                    case 10:
                        day_space += 31;
                        break;
                    case 11:
                        day_space += 30;
                        break;
                    case 12:
                        day_space += 31;
                        break;
                }
            }
            // Example: on 星期五 a record four days back returns "星期一", and five days back returns
            // "MM/dd". On 星期一 and 星期二 no gap of two or more gets a name. Unlike the other methods,
            // yesterday here is the bare 昨天 with no time.
            switch (week_now) {
                case "星期一":
                    switch (day_space) {
                        case 0:
                            return "" + times[1];
                        case 1:
                            return "昨天";
                        default:
                            return times[0].substring(5, 10);
                    }
                case "星期二":
                    switch (day_space) {
                        case 0:
                            return "" + times[1];
                        case 1:
                            return "昨天";
                        default:
                            return times[0].substring(5, 10);
                    }

                case "星期三":
                    switch (day_space) {
                        case 0:
                            return "" + times[1];
                        case 1:
                            return "昨天";
                        case 2:
                            return week_time;
                        default:
                            return times[0].substring(5, 10);
                    }
                case "星期四":
                    switch (day_space) {
                        case 0:
                            return "" + times[1];
                        case 1:
                            return "昨天";
                        case 2:
                            return week_time;
                        case 3:
                            return week_time;
                        default:
                            return times[0].substring(5, 10);
                    }
                case "星期五":
                    switch (day_space) {
                        case 0:
                            return "" + times[1];
                        case 1:
                            return "昨天";
                        case 2:
                            return week_time;
                        case 3:
                            return week_time;
                        case 4:
                            return week_time;
                        default:
                            return times[0].substring(5, 10);
                    }
                case "星期六":
                    switch (day_space) {
                        case 0:
                            return "" + times[1];
                        case 1:
                            return "昨天";
                        case 2:
                            return week_time;
                        case 3:
                            return week_time;
                        case 4:
                            return week_time;
                        case 5:
                            return week_time;
                        default:
                            return times[0].substring(5, 10);
                    }
                case "星期日":
                    switch (day_space) {
                        case 0:
                            return "" + times[1];
                        case 1:
                            return "昨天";
                        case 2:
                            return week_time;
                        case 3:
                            return week_time;
                        case 4:
                            return week_time;
                        case 5:
                            return week_time;
                        case 6:
                            return week_time;
                        default:
                            return times[0].substring(5, 10);
                    }
            }
            time = times[0].substring(5, 10);
        } else {
            // Other years show "yy/MM/dd" with no time.
            time = times[0].substring(2, times[0].length());
        }
        return time;
    }


    /**
     * 1970年至今的秒数转换为日期
     */
    public static String getAndroidHHmmTimeChat(String createTime) {
        long createTime_ms = 0;
        createTime_ms = Long.parseLong(createTime);
        // Same seconds-or-milliseconds rule as getHHmmTime: only a ten-digit value is scaled by
        // 1000.
        if (("" + createTime_ms).length() == 10) {
            //传递的是秒
            createTime_ms = createTime_ms * 1000;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm z");
        Date date = new Date(createTime_ms);
        String timeStr = dateFormat.format(date);
        Pattern pattern = Pattern.compile(" ");
        String[] times = pattern.split(timeStr);
        // Only the date part "yyyy年MM月dd日" is returned; the time and zone are dropped and the
        // current date is never consulted.
        return times[0];
    }

    /**
     * 1970年至今的秒数转换时间
     */
    public static String getAndroidHHmmTime(String createTime) {
        long createTime_ms = 0;
        createTime_ms = Long.parseLong(createTime);
        if (("" + createTime_ms).length() == 10) {
            //传递的是秒
            createTime_ms = createTime_ms * 1000;
        }
        String time = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm z");
        Date date = new Date(createTime_ms);
        String timeStr = dateFormat.format(date);
        Pattern pattern = Pattern.compile(" ");
        String[] times = pattern.split(timeStr);
        Date dateNow = new Date();
        long longDate = dateNow.getTime();
        String timeNow = dateFormat.format(dateNow);
        // Fixed positions in "yyyy/MM/dd": the year is 0 to 4, the month 5 to 7 and the day 8 to
        // 10.
        String day = timeStr.substring(8, 10);
        String month = timeStr.substring(5, 7);
        String dayNow = timeNow.substring(8, 10);
        String monthNow = timeNow.substring(5, 7);
        String year = timeStr.substring(0, 4);
        String yearNow = timeNow.substring(0, 4);
        int runyear = Integer.parseInt(year) % 4;
        if (year.equals(yearNow)) {
            String dayTime = times[1].substring(0, 2);
            int dayTimeInt = Integer.parseInt(dayTime);
            String week_time = TimeUtils.DateToWeek(date);
            String week_now = TimeUtils.DateToWeek(dateNow);
            // Zero means the same month, where the day gap is a plain difference of day-of-month
            // numbers.
            int minus = Integer.parseInt(monthNow) - Integer.parseInt(month);

            if (minus == 0) {
                // A gap of 0 gives "HH:mm" and 1 gives "昨天 HH:mm". Any other gap leaves the switch
                // and ends as "MM/dd HH:mm" after the outer if, and so does a negative gap for a
                // later day.
                switch (Integer.parseInt(dayNow) - Integer.parseInt(day)) {
                    case 0:
                        if (dayTimeInt < 12) {
                            return times[1];
                        } else {
                            return times[1];
                        }
                    case 1:
                        return "昨天 " + times[1];
                }
            } else {
                // In a different month, the gap is counted by day of the year, as in showTimeOnWall.
                int day_space = daysBefore(date);
                int monthInt = Integer.parseInt(month);
                // The same month-length adjustment as showTimeOnWall, keyed by the record's month
                // and, for February, by the divisible-by-four test.
                if (day_space < 0) {
                    switch (monthInt) {
                        case 1:
                            day_space += 31;
                            break;
                        case 2:
                            if (runyear == 0) {
                                day_space += 29;
                            } else {
                                day_space += 28;
                            }
                            break;
                        case 3:
                            day_space += 31;
                            break;
                        case 4:
                            day_space += 30;
                            break;
                        case 5:
                            day_space += 31;
                            break;
                        case 6:
                            day_space += 30;
                            break;
                        case 7:
                            day_space += 31;
                            break;
                        case 8:
                            day_space += 31;
                            break;
                        case 9:
                            day_space += 30;
                            break;
                        case 10:
                            day_space += 31;
                            break;
                        case 11:
                            day_space += 30;
                            break;
                        case 12:
                            day_space += 31;
                            break;
                    }
                }
                // The weekday name plus the time, such as "星期二 09:15", is used for gaps that still
                // fall in the current Monday-based week.
                time = week_time + " " + times[1];
                // Uses the same weekday table as getHHmmTime, but every label keeps HH:mm. On 星期日
                // a gap of six returns "星期一 HH:mm" and seven returns "MM/dd HH:mm". Dates in
                // different months can still be 0 or 1 day apart, such as the 1st and the last day
                // of the month before, so those cases appear here too.
                switch (week_now) {
                    case "星期一":
                        switch (day_space) {
                            case 0:
                                return "" + times[1];
                            case 1:
                                return "昨天 " + times[1];
                            default:
                                return times[0].substring(5, 10) + " " + times[1];
                        }
                    case "星期二":
                        switch (day_space) {
                            case 0:
                                return "" + times[1];
                            case 1:
                                return "昨天 " + times[1];
                            default:
                                return times[0].substring(5, 10) + " " + times[1];
                        }

                    case "星期三":
                        switch (day_space) {
                            case 0:
                                return "" + times[1];
                            case 1:
                                return "昨天 " + times[1];
                            case 2:
                                return time;
                            default:
                                return times[0].substring(5, 10) + " " + times[1];
                        }
                    case "星期四":
                        switch (day_space) {
                            case 0:
                                return "" + times[1];
                            case 1:
                                return "昨天 " + times[1];
                            case 2:
                                return time;
                            case 3:
                                return time;
                            default:
                                return times[0].substring(5, 10) + " " + times[1];
                        }
                    case "星期五":
                        switch (day_space) {
                            case 0:
                                return "" + times[1];
                            case 1:
                                return "昨天 " + times[1];
                            case 2:
                                return time;
                            case 3:
                                return time;
                            case 4:
                                return time;
                            default:
                                return times[0].substring(5, 10) + " " + times[1];
                        }
                    case "星期六":
                        switch (day_space) {
                            case 0:
                                return "" + times[1];
                            case 1:
                                return "昨天 " + times[1];
                            case 2:
                                return time;
                            case 3:
                                return time;
                            case 4:
                                return time;
                            case 5:
                                return time;
                            default:
                                return times[0].substring(5, 10) + " " + times[1];
                        }
                    case "星期日":
                        switch (day_space) {
                            case 0:
                                return "" + times[1];
                            case 1:
                                return "昨天 " + times[1];
                            case 2:
                                return time;
                            case 3:
                                return time;
                            case 4:
                                return time;
                            case 5:
                                return time;
                            case 6:
                                return time;
                            default:
                                return times[0].substring(5, 10) + " " + times[1];
                        }
                }

            }
            // Same-month records more than one day back, or later in the month than today, end
            // here as "MM/dd HH:mm".
            time = times[0].substring(5, 10) + " " + times[1];
        } else {
            // Other years keep the full "yyyy/MM/dd" with no time.
            time = times[0];
        }
        return time;
    }

    /**
     * Days from date's day to today's, counted by day of the year, so only within one year.
     */
    private static int daysBefore(Date date) {
        // Both calendars use the default time zone, as the formatted strings do, so day boundaries
        // agree. Example: today on day 40 and a date on day 35 give 5. With the date on day 365 of
        // the year before and today on day 3, the result is -362.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static String DateToWeek(Date datetime) {
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        cal.setTime(datetime);
        int w = cal.get(Calendar.DAY_OF_WEEK); // 指示一个星期中的某天。
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w - 1 indexes WEEK
        // starting at 星期日; null is returned only outside that range.
        if (w >= 1 && w <= WEEKDAYS) {
            return WEEK[w - 1];
        }
        return null;
    }

    /**
     * The same lookup as DateToWeek, taking epoch milliseconds instead of a Date.
     */
    public static String DateToWeeks(long timeMillis) {
        Date date = new Date(timeMillis);
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK); // 指示一个星期中的某天。
        if (w >= 1 && w <= WEEKDAYS) {
            return WEEK[w - 1];
        }
        return null;
    }

    /**
     * The order must follow Calendar.DAY_OF_WEEK, Sunday first, and the weekday switches compare
     * against these exact strings.
     */
    public static String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Upper bound of the DAY_OF_WEEK range check; it equals the length of WEEK.
     */
    public static final int WEEKDAYS = 7;

    private static String replaceToSingNumber(String time) {
        // Drops the leading zero of each two-digit number by replacing "0d" with "d", so "12月05日 "
        // becomes "12月5日 ". The outer contains check skips all replacements when the text has no
        // zero.
        if (time.contains("0")) {
            if (time.contains("01")) {
                time = time.replace("01", "1");
            }
            if (time.contains("02")) {
                time = time.replace("02", "2");
            }
            if (time.contains("03")) {
                time = time.replace("03", "3");
            }
            if (time.contains("04")) {
                time = time.replace("04", "4");
            }
            if (time.contains("05")) {
                time = time.replace("05", "5");
            }
            if (time.contains("06")) {
                time = time.replace("06", "6");
            }
            if (time.contains("07")) {
                time = time.replace("07", "7");
            }
            if (time.contains("08")) {
                time = time.replace("08", "8");
            }
            if (time.contains("09")) {
                time = time.replace("09", "9");
            }
        }
        return time;
    }

    private static long getNowTimestamp() {
        // Gives the current time in epoch milliseconds, the same scale as the converted record
        // time.
        return new Timestamp(System.currentTimeMillis()).getTime();
    }


}
