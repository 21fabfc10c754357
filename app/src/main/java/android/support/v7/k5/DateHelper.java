package android.support.v7.k5;

import com.bigkoo.pickerview.utils.LunarCalendar;
import com.ma.base.utils.DateUtils;
import com.ma.pretty.model.event.CalendarType;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具: formatting, parsing, day differences and the next date of a repeating event.
 */
public class DateHelper {
    // a lunar year has at most 385 days
    private static final int MAX_LUNAR_SEARCH_DAYS = 400;

    /**
     * 当天0点
     */
    public static long startOfDay(long timeMillis) {
        return DateUtils.startOfDay(timeMillis);
    }

    /**
     * 公历日期文字 yyyy-MM-dd
     */
    public static String formatDay(long timeMillis) {
        return format(timeMillis, "yyyy-MM-dd");
    }

    public static String format(long timeMillis, String pattern) {
        return DateUtils.formatDate(timeMillis, pattern);
    }

    /**
     * Calendar days from time1 to time2: positive when time1 is on an earlier day.
     */
    public static int dayDiffer(long time1, long time2) {
        return DateUtils.getDayDiffer(time1, time2);
    }

    /**
     * 星期文字，如"周一"
     */
    public static String dayOfWeek(long timeMillis) {
        return DateUtils.getDayOfWeek(timeMillis);
    }

    public static Locale locale() {
        return DateUtils.getDefaultLocale();
    }

    /**
     * Parses dateStr with pattern; text that does not match gives 0.
     */
    public static long parse(String dateStr, String pattern) {
        try {
            return DateUtils.getMillisByDateStr(dateStr, pattern);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 下次提醒日（从今天算起）
     */
    public static long nextRemindDay(CalendarType type, long targetDay, int repeatCycle) {
        return nextRemindDay(type, targetDay, repeatCycle, Calendar.getInstance());
    }

    /**
     * The first day on or after curDate on which the event falls, at the target's time of day; the
     * target day itself while it has not passed.
     *
     * @param repeatCycle 1 daily, 2 weekly, 3 monthly, 4 yearly; monthly and yearly follow the
     *                    lunar calendar for CalendarType.OLD
     */
    public static long nextRemindDay(CalendarType type, long targetDay, int repeatCycle, Calendar curDate) {
        long curDay = startOfDay(curDate.getTimeInMillis());
        if (startOfDay(targetDay) >= curDay || repeatCycle < 1 || repeatCycle > 4) {
            return targetDay;
        }
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(targetDay);
        Calendar next = (Calendar) target.clone();
        next.setTimeInMillis(curDay);
        next.set(Calendar.HOUR_OF_DAY, target.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, target.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, target.get(Calendar.SECOND));
        next.set(Calendar.MILLISECOND, target.get(Calendar.MILLISECOND));
        if (repeatCycle == 1) {
            return next.getTimeInMillis();
        }
        if (repeatCycle == 2) {
            int days = (target.get(Calendar.DAY_OF_WEEK) - next.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            next.add(Calendar.DAY_OF_MONTH, days);
            return next.getTimeInMillis();
        }
        if (type == CalendarType.OLD) {
            return nextLunar(target, next, repeatCycle == 4);
        }
        int dayOfMonth = target.get(Calendar.DAY_OF_MONTH);
        if (repeatCycle == 4) {
            next.set(Calendar.DAY_OF_MONTH, 1);
            next.set(Calendar.MONTH, target.get(Calendar.MONTH));
        }
        // a day missing in a month (e.g. the 31st, or Feb 29) falls on the month's last day
        setDayClamped(next, dayOfMonth);
        if (startOfDay(next.getTimeInMillis()) < curDay) {
            next.set(Calendar.DAY_OF_MONTH, 1);
            next.add(repeatCycle == 4 ? Calendar.YEAR : Calendar.MONTH, 1);
            setDayClamped(next, dayOfMonth);
        }
        return next.getTimeInMillis();
    }

    private static void setDayClamped(Calendar cal, int dayOfMonth) {
        cal.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Searches day by day from next for the target's lunar day (and month when yearly). A 30th
     * missing in a short lunar month falls on its 29th.
     */
    private static long nextLunar(Calendar target, Calendar next, boolean yearly) {
        int[] t = lunarOf(target);
        int[] prev = null;
        for (int i = 0; i <= MAX_LUNAR_SEARCH_DAYS; i++) {
            int[] cur = lunarOf(next);
            // the day before ended a short month (of the target's month when yearly) without a 30th
            boolean monthBefore = prev != null && (!yearly || prev[1] == t[1]);
            if (monthBefore && t[2] == 30 && prev[2] == 29 && cur[2] == 1) {
                next.add(Calendar.DAY_OF_MONTH, -1);
                return next.getTimeInMillis();
            }
            if (cur[2] == t[2] && (!yearly || cur[1] == t[1])) {
                return next.getTimeInMillis();
            }
            prev = cur;
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return target.getTimeInMillis();
    }

    private static int[] lunarOf(Calendar cal) {
        return LunarCalendar.solarToLunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
    }
}
