/*
 * Builds Chinese lunar-date text. dateText converts a solar date with LunarCalendar, then joins
 * the month name from MONTH_NAMES with the day name from dayName.
 */
package android.support.v7.k5;

import com.bigkoo.pickerview.utils.LunarCalendar;

/**
 * 农历文字
 */
public class LunarText {
    /**
     * 农历月名，下标为月份（1-12）
     */
    public static final String[] MONTH_NAMES = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    /**
     * Index 0 is empty, so DIGITS[n] is the numeral for n, from 1 to 10.
     */
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 农历日名，如"初一""十五""廿三""三十"
     */
    public static String dayName(int day) {
        // Days 1-10 take the 初 prefix, e.g. 5 → 初五 and 10 → 初十.
        if (day <= 10) {
            return "初" + DIGITS[day];
        }
        // Days 11-19, e.g. 15 → 十五.
        if (day < 20) {
            return "十" + DIGITS[day - 10];
        }
        if (day == 20) {
            return "二十";
        }
        // Days 21-29 use 廿, e.g. 23 → 廿三.
        if (day < 30) {
            return "廿" + DIGITS[day - 20];
        }
        // Every day from 30 up gives 三十.
        return "三十";
    }

    /**
     * The lunar date of a solar date, e.g. "正月初一" ("闰" before a leap month).
     *
     * @param month 1-12
     */
    public static String dateText(int year, int month, int day) {
        int[] lunar = LunarCalendar.solarToLunar(year, month, day);
        // The leap flag is read from a fourth element only when the array has one.
        boolean leap = lunar.length > 3 && lunar[3] == 1;
        return (leap ? "闰" : "") + MONTH_NAMES[lunar[1]] + "月" + dayName(lunar[2]);
    }
}
