/*
 * Data for one day cell: a day number, a millisecond timestamp fixed at construction, and a
 * description that stays null until setDesc is called.
 */
package com.ma.base.ui.date;

@SuppressWarnings("WeakerAccess")
public class CellItem implements AdapterEntity {
    private int day;
    private long datetime;
    private String desc;

    public CellItem(int day, long datetime) {
        this.day = day;
        this.datetime = datetime;
    }


    public long getDatetime() {
        return datetime;
    }

    public int getDay() {
        return day;
    }

    public String getDesc() {
        return desc;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
