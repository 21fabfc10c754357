// A small working stand-in for IndicatorSeekBar's SeekParams, written from its callers: what an
// OnSeekChangeListener is told while the bar is dragged.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
