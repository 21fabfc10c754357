// A small working stand-in for Android-PickerView's LunarCalendar, written from its callers: the
// Chinese lunar calendar for solar dates, computed by the platform's ICU ChineseCalendar (the
// astronomical Chinese calendar at UTC+8), for the years the pickers offer (1900-2100).
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

public class LunarCalendar {
    /** ChineseCalendar's extended year of the lunar year that starts in Gregorian year 0. */
    private static final int EPOCH_OFFSET = 2637;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * @param month 1-12
     * @return {lunar year, lunar month 1-12, lunar day 1-30, 1 if the month is a leap month else 0}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        GregorianCalendar g = new GregorianCalendar(UTC);
        g.clear();
        g.set(year, month - 1, day);
        ChineseCalendar c = new ChineseCalendar(UTC);
        c.setTimeInMillis(g.getTimeInMillis());
        return new int[]{c.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH_OFFSET, c.get(ChineseCalendar.MONTH) + 1,
                c.get(ChineseCalendar.DAY_OF_MONTH), c.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    /** @return {year, month 1-12, day} of the solar date of the given lunar date */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        ChineseCalendar c = lunar(year, month, isLeap);
        c.set(ChineseCalendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)));
        GregorianCalendar g = new GregorianCalendar(UTC);
        g.setTimeInMillis(c.getTimeInMillis());
        return new int[]{g.get(GregorianCalendar.YEAR), g.get(GregorianCalendar.MONTH) + 1, g.get(GregorianCalendar.DAY_OF_MONTH)};
    }

    /** @return the leap month (1-12) of the lunar year, or 0 when it has none */
    public static int leapMonth(int year) {
        for (int m = 1; m <= 12; m++) {
            ChineseCalendar c = lunar(year, m, true);
            if (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && c.get(ChineseCalendar.MONTH) == m - 1) return m;
        }
        return 0;
    }

    /** @return 29 or 30 */
    public static int daysInLunarMonth(int year, int month, boolean isLeap) {
        return lunar(year, month, isLeap).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    private static ChineseCalendar lunar(int year, int month, boolean isLeap) {
        ChineseCalendar c = new ChineseCalendar(UTC);
        c.clear();
        c.set(ChineseCalendar.EXTENDED_YEAR, year + EPOCH_OFFSET);
        c.set(ChineseCalendar.MONTH, month - 1);
        c.set(ChineseCalendar.IS_LEAP_MONTH, isLeap ? 1 : 0);
        c.set(ChineseCalendar.DAY_OF_MONTH, 1);
        c.getTimeInMillis();
        return c;
    }
}
