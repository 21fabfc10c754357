/*
 * Pairs a tip message with a DifferDateDirection as a mutable result holder.
 */
package com.ma.pretty.model.event;

public class DifferDayResult {
    /**
     * Same as the two-argument constructor. The no-argument constructor leaves both fields null
     * until the setters run.
     */
    public static DifferDayResult create(String tipMsg, DifferDateDirection direction) {
        return new DifferDayResult(tipMsg, direction);
    }

    private String tipMsg;
    private DifferDateDirection direction;

    public DifferDayResult() {
    }

    public DifferDayResult(String tipMsg, DifferDateDirection direction) {
        this.tipMsg = tipMsg;
        this.direction = direction;
    }

    public DifferDateDirection getDirection() {
        return direction;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setDirection(DifferDateDirection direction) {
        this.direction = direction;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
