package com.ma.pretty;

import static org.junit.Assert.assertEquals;

import com.ma.pretty.model.event.RemindEvent;
import com.ma.pretty.model.event.RemindEvntExtKt;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The anniversaries' day counting: the next yearly, monthly and weekly date, solar and lunar, and the days to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnniversaryDaysTest {
    private static final int WEEK = 2, MONTH = 3, YEAR = 4;

    private static Calendar on(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 9, 30);
        return c;
    }

    private static RemindEvent event(long target, int cycle, int showType) {
        RemindEvent e = new RemindEvent();
        e.setId("e");
        e.setTargetDay(target);
        e.setRepeatCycle(cycle);
        e.setTargetDayShowType(showType);
        return e;
    }

    /** The next date of an event on (y, m, d) with the cycle, seen from the day today. */
    private static String next(Calendar target, int cycle, int showType, Calendar today) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(event(target.getTimeInMillis(), cycle, showType).getNextRemindDate2(today));
    }

    @Test
    public void nextSolarDateByYearMonthAndWeek() {
        assertEquals("2024-03-15", next(on(2020, 3, 15), YEAR, 0, on(2024, 3, 10)));
        assertEquals("2024-03-15", next(on(2020, 3, 15), YEAR, 0, on(2024, 3, 15)));
        assertEquals("2025-03-15", next(on(2020, 3, 15), YEAR, 0, on(2024, 3, 16)));
        // 29 February falls on the 28th in other years
        assertEquals("2023-02-28", next(on(2020, 2, 29), YEAR, 0, on(2023, 1, 10)));
        assertEquals("2024-02-29", next(on(2020, 2, 29), YEAR, 0, on(2023, 3, 1)));
        // the 31st falls on a short month's last day
        assertEquals("2024-04-30", next(on(2020, 1, 31), MONTH, 0, on(2024, 4, 10)));
        assertEquals("2024-05-31", next(on(2020, 1, 31), MONTH, 0, on(2024, 5, 1)));
        // a Monday comes round on the next Monday, or today when it is one
        assertEquals("2024-01-08", next(on(2024, 1, 1), WEEK, 0, on(2024, 1, 4)));
        assertEquals("2024-01-08", next(on(2024, 1, 1), WEEK, 0, on(2024, 1, 8)));
        // a date still to come is itself the next one
        assertEquals("2030-01-01", next(on(2030, 1, 1), YEAR, 0, on(2024, 6, 1)));
    }

    @Test
    public void nextLunarDateByYearAndMonth() {
        // 正月初一: 2020-01-25, 2024-02-10, 2025-01-29
        assertEquals("2024-02-10", next(on(2020, 1, 25), YEAR, 1, on(2024, 1, 1)));
        assertEquals("2025-01-29", next(on(2020, 1, 25), YEAR, 1, on(2024, 2, 11)));
        // 正月十五 2024-02-24, then 二月十五 2024-03-24
        assertEquals("2024-03-24", next(on(2024, 2, 24), MONTH, 1, on(2024, 3, 1)));
        // 腊月三十 (2024-02-09): 正月 of 2024 has 29 days, so its 29th (2024-03-09)
        assertEquals("2024-03-09", next(on(2024, 2, 9), MONTH, 1, on(2024, 2, 11)));
        assertEquals("正月初一", RemindEvent.getLunarDate(on(2024, 2, 10).getTimeInMillis()));
        assertEquals("每年正月初一", event(on(2020, 1, 25).getTimeInMillis(), YEAR, 1).getTargetDayDesc2());
        assertEquals("每年1月25日", event(on(2020, 1, 25).getTimeInMillis(), YEAR, 0).getTargetDayDesc1());
    }

    @Test
    public void daysCountFromTodayToTheNextDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -10);
        RemindEvent past = event(c.getTimeInMillis(), 0, 0);
        assertEquals(10, past.getDifferDayCount());
        assertEquals("10天", past.getDifferByD().getTipMsg());
        assertEquals(0xffe0a754, RemindEvntExtKt.extMasterTvDayColor(past));

        RemindEvent today = event(System.currentTimeMillis(), 0, 0);
        assertEquals(0, today.getDifferDayCount());
        assertEquals("今天", today.getDifferByD().getTipMsg());

        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -4);
        RemindEvent weekly = event(c.getTimeInMillis(), WEEK, 0);
        assertEquals(-3, weekly.getDifferDayCount());
        assertEquals("3天", weekly.getDifferByD().getTipMsg());
        assertEquals(0xff000000, RemindEvntExtKt.extMasterTvDayColor(weekly));

        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 5);
        c.add(Calendar.YEAR, -1);
        assertEquals(-5, event(c.getTimeInMillis(), YEAR, 0).getDifferDayCount());
    }
}
