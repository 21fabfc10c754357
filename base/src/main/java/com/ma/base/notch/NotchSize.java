/*
 * Holds a notch height in pixels through one getter and setter.
 */
package com.ma.base.notch;

/**
 * 刘海尺寸（像素）
 */
public class NotchSize {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
