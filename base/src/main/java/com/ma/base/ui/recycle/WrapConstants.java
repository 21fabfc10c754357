package com.ma.base.ui.recycle;

/**
 * View types of the wrapped header and footer rows. They start far below 0, so they never meet
 * the inner adapter's own view types.
 */
public interface WrapConstants {
    int VIEW_TYPE_HEADER_START = Integer.MIN_VALUE;
    int VIEW_TYPE_FOOTER_START = Integer.MIN_VALUE / 2;
}
