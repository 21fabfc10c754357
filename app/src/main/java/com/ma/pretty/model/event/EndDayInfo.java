/*
 * Holds a computed day difference, its direction and the reminder day, and turns them into the
 * count text and prefix shown for an event. The description and the prefix both branch on
 * direction. For the DHMS style, the count is rebuilt from the current time rather than taken from
 * differCount.
 */
package com.ma.pretty.model.event;

import android.support.v7.k5.DateHelper;

import java.io.Serializable;
import java.util.Locale;

public class EndDayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String TAG = EndDayInfo.class.getSimpleName();
    private int differCount;
    private DifferDateDirection direction;
    private long remindTime;

    public String getExtDayCountDesc(DateShowStyle dateShowStyle) {
        // gong ignores the style and always shows the absolute count; for example, -5 gives 5天.
        if (direction == DifferDateDirection.gong) {
            return String.format(
                    Locale.getDefault(),
                    "%d天",
                    Math.abs(differCount));
        } else {
            // Any direction other than gong, including null, reaches this branch.
            if (dateShowStyle == DateShowStyle.DHMS) {
                return RemindEvent.buildByDHMS(
                        System.currentTimeMillis(),
                        getRemindTime());
            } else {
                // Zero days reads 今天. Otherwise the sign is dropped, because getExtPrefix carries
                // the direction.
                if (differCount == 0)
                    return "今天";
                return String.format(
                        Locale.getDefault(),
                        "%d天",
                        Math.abs(differCount));
            }
        }
    }

    public String getExtPrefix(DateShowStyle dateShowStyle) {
        String prefix = "";
        // The prefix for now depends on the style, while none or a null direction leaves the empty
        // prefix.
        if (direction == DifferDateDirection.now) {
            if (dateShowStyle == DateShowStyle.DHMS) {
                prefix = "已经";
            }else{
                prefix = "就是";
            }
        } else if (direction == DifferDateDirection.before) {
            prefix = "已经";
        } else if (direction == DifferDateDirection.after) {
            prefix = "还有";
        } else if (direction == DifferDateDirection.gong){
            prefix = "共";
        }

        return prefix;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getDifferCount() {
        return differCount;
    }

    public DifferDateDirection getDirection() {
        return direction;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setDifferCount(int differCount) {
        this.differCount = differCount;
    }

    public void setDirection(DifferDateDirection direction) {
        this.direction = direction;
    }

    public void setRemindTime(long remindTime) {
        // The value passes through DateHelper.startOfDay, so getRemindTime may differ from what was set.
        this.remindTime = DateHelper.startOfDay(remindTime);
    }
}
