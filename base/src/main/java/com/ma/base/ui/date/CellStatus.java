/*
 * Mutable display state for a day cell, used as CellAdapter's state type. Checked and current-date
 * flags start false and change through their setters, while whether the cell is enabled is given
 * to the constructor.
 */
package com.ma.base.ui.date;

@SuppressWarnings("WeakerAccess")
public class CellStatus {
    private boolean checked = false;
    private boolean isCurrentDate = false;
    private boolean enable;

    public CellStatus(boolean enable) {
        this.enable = enable;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCurrentDate() {
        return isCurrentDate;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCurrentDate(boolean currentDate) {
        isCurrentDate = currentDate;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
