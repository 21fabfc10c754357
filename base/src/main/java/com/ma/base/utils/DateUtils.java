package com.ma.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /**
     * Formats the time in the device's time zone, e.g. pattern "yyyy-MM-dd".
     */
    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, getDefaultLocale()).format(new Date(timeMillis));
    }

    /**
     * Parses dateStr with pattern; text that does not match throws ParseException.
     */
    public static long getMillisByDateStr(String dateStr, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, getDefaultLocale()).parse(dateStr).getTime();
    }

    /**
     * Calendar days from startTime to endTime: positive when endTime is on a later day.
     */
    public static int getDayDiffer(long startTime, long endTime) {
        return (int) Math.round((startOfDay(endTime) - startOfDay(startTime)) / (double) DAY_MILLIS);
    }

    /**
     * 星期文字，如"周一"
     */
    public static String getDayOfWeek(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return getDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * @param dayOfWeek Calendar.DAY_OF_WEEK, 1 (Sunday) to 7 (Saturday)
     */
    public static String getDayOfWeek(int dayOfWeek) {
        return WEEK_DAYS[(dayOfWeek - 1 + 7) % 7];
    }

    /**
     * 当天0点
     */
    public static long startOfDay(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
