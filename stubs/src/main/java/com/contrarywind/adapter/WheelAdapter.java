// A small working stand-in for WheelView's WheelAdapter, written from its callers: the items a
// wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
