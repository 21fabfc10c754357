package com.ma.base.ui.date;

import com.ma.base.utils.DateUtils;

import java.util.Locale;

/**
 * 日期显示
 */
public class DateUtil {

    public static Locale getDefaultLocale() {
        return DateUtils.getDefaultLocale();
    }

    /**
     * The day of the time as "yyyy-MM-dd", also used as a key to group items by day.
     */
    public static String formatDate(long timeMillis) {
        return DateUtils.formatDate(timeMillis, "yyyy-MM-dd");
    }

    public static String formatDate(long timeMillis, String pattern) {
        return DateUtils.formatDate(timeMillis, pattern);
    }

    public static String getDayOfWeek(long timeMillis) {
        return DateUtils.getDayOfWeek(timeMillis);
    }

    /**
     * @param dayOfWeek Calendar.DAY_OF_WEEK, 1 (Sunday) to 7 (Saturday)
     */
    public static String getDayOfWeek(int dayOfWeek) {
        return DateUtils.getDayOfWeek(dayOfWeek);
    }
}
