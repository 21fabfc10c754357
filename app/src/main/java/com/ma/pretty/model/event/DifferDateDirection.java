/*
 * Direction of a date difference; EndDayInfo maps each value to a display prefix.
 */
package com.ma.pretty.model.event;

public enum DifferDateDirection {
    before,            //已经
    now,             //已经/就是
    after,           //还有
    none,
    gong
}
