/*
 * Feeds plan start and end times to WeekInfoResult.buildWeekInfoResultLst. It compares the weeks,
 * the current week's index and the days left with the same figures worked out in java.time
 * relative to today, so the checks hold on any date.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;

import cn.elnelix.jfyd.model.jf.WeekInfo;
import cn.elnelix.jfyd.model.jf.WeekInfoDisplayParam;
import cn.elnelix.jfyd.model.jf.WeekInfoResult;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import org.junit.Test;

/** The plan's week calendar: whole weeks Monday to Sunday, today's week and the days left. */
public class WeekCalendarTest {

    private static long at(LocalDate day) {
        // 9:30 local time keeps the instant well inside the day, so converting back in the same
        // zone gives the same date.
        return day.atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate day(WeekInfo w) {
        return java.time.Instant.ofEpochMilli(w.getTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    public void weeksCoverThePlanAndCountTheDaysLeftToItsEnd() {
        LocalDate today = LocalDate.now();
        LocalDate start = today.minusDays(2), end = today.plusDays(10);
        WeekInfoDisplayParam p = WeekInfoResult.Companion.buildWeekInfoResultLst(at(start), at(end));

        LocalDate firstMonday = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate lastSunday = end.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        // Counts whole weeks from the Monday on or before the start to the Sunday on or after the
        // end. If today is a Wednesday, that is Monday to the Sunday 13 days later: 14 days, so 2
        // weeks.
        assertEquals((ChronoUnit.DAYS.between(firstMonday, lastSunday) + 1) / 7, p.getWeekInfoResultLst().size());
        for (int i = 0; i < p.getWeekInfoResultLst().size(); i++) {
            java.util.List<WeekInfo> days = p.getWeekInfoResultLst().get(i).getWeekInfoLst();
            assertEquals(7, days.size());
            assertEquals(firstMonday.plusWeeks(i), day(days.get(0)));
            assertEquals(DayOfWeek.SUNDAY, day(days.get(6)).getDayOfWeek());
        }
        // The index is 1-based: on that Wednesday, 2 days / 7 = 0, giving week 1.
        assertEquals(ChronoUnit.DAYS.between(firstMonday, today) / 7 + 1, p.getIndexOfWeekByCurDate());
        // 10 is the days from today to the end, which was set at today plus 10.
        assertEquals(10, p.getFreeDayCount());
    }

    @Test
    public void aPlanThatHasEndedHasNoCurrentWeekNorDaysLeft() {
        LocalDate today = LocalDate.now();
        WeekInfoDisplayParam p = WeekInfoResult.Companion.buildWeekInfoResultLst(at(today.minusDays(40)), at(today.minusDays(20)));
        // An index of 0 means there is no current week once the plan has ended.
        assertEquals(0, p.getIndexOfWeekByCurDate());
        assertEquals(0, p.getFreeDayCount());
    }
}
