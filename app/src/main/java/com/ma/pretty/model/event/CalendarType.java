/*
 * Two calendar kinds, stored as the int codes 0 and 1.
 */
package com.ma.pretty.model.event;

public enum CalendarType {
    NEW(0),OLD(1);

    /**
     * Only 1 yields OLD; 0 and every other int, including unknown codes, fall back to NEW.
     */
    public static CalendarType intValueOf(int value) {
        switch (value) {
            case 1:
                return CalendarType.OLD;
            default:
                return CalendarType.NEW;
        }
    }

    int value;

    CalendarType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
