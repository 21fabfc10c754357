/*
 * Names the three kinds of share content: image, image with text, and text.
 */
package com.ma.pretty.share;

public enum ShareActionType {
    /**
     * 分享一张图片 .
     */
    IMAGE,
    /**
     * 分享一张图片和一段文字 .
     */
    IMAGE_TEXT,
    /**
     * 分享一段文字 .
     */
    TEXT
}
