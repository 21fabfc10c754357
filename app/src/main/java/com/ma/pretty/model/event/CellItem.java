/*
 * Models one cell of a calendar grid. It is either a day cell (contentType 1) holding a day number
 * and its timestamp, or a weekday header (contentType 2) holding only a label. Each constructor
 * sets its own type, and getDescStr and isToDay branch on that type to pick the text and the today
 * check.
 */
package com.ma.pretty.model.event;

import java.util.Calendar;

public class CellItem {
    private int contentType;
    private int day;
    private String weekStr;
    private long datetime;
    /**
     * Defaults to black; enable starts false until a setter changes it.
     */
    private String textColor = "#000000";
    private boolean enable = false;

    public CellItem(int day , long datetime) {
        this.day = day;
        this.datetime =  datetime;
        this.contentType = 1;
    }

    public String getDescStr() {
        // Any type other than 1 returns weekStr, which is null for a day cell switched to another
        // type.
        if (this.contentType == 1) {
            return String.valueOf(getDay());
        }else{
            return weekStr;
        }
    }

    public boolean isToDay() {
        if (this.contentType != 1)
            return false;

        // Compares day, month and year in the default time zone, so a datetime at any hour of the
        // current date counts as today.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(datetime);
        return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    public CellItem(String weekStr) {
        this.weekStr = weekStr;
        this.contentType = 2;
    }

    public static CellItem createWeek(String weekStr) {
        return new CellItem(weekStr);
    }


    public int getContentType() {
        return contentType;
    }

    public long getDatetime() {
        return datetime;
    }

    public int getDay() {
        return day;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

}
