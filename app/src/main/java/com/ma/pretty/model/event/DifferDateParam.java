/*
 * Holds the day a remind event counts toward.
 */
package com.ma.pretty.model.event;

import android.support.v7.k5.DateHelper;

public class DifferDateParam {
    private final long remindTime;
    public DifferDateParam(long remindTime) {
        this.remindTime = remindTime;
    }

    public static DifferDateParam create(RemindEvent remindEvent) {
        final long parserDay;
        // Repeating events (cycle above 0) use the next remind date; a cycle of 0 or below uses
        // the fixed target day.
        if (remindEvent.getRepeatCycle() > 0) {
            parserDay = remindEvent.getNextRemindDate();
        } else {
            parserDay = remindEvent.getTargetDay();
        }

        // Round-trips through the day-only yyyy-MM-dd pattern to drop the time of day.
        long remindTime = DateHelper.parse(
                DateHelper.format(
                parserDay,
                "yyyy-MM-dd"),
                "yyyy-MM-dd");
        return new DifferDateParam(remindTime);
    }

    public long getRemindTime() {
        return remindTime;
    }
}
