/*
 * Holds the child rows of one expandable group as AdapterItems, built from the data and state
 * passed to addItemChild. Either overload wraps the pair and appends it, so children keep the
 * order in which they were added.
 */
package com.ma.base.ui.adapter;

import java.util.ArrayList;

public class BaseExpandGroupData {
    private final ArrayList<AdapterItem> childItemList = new ArrayList<>();

    /**
     * 添加子Item
     *
     * @param data  业务数据
     * @param state 业务状态
     */
    public void addItemChild(Object data,
                             Object state) {
        // A null data argument makes the AdapterItem constructor throw IllegalArgumentException,
        // so nothing is appended.
        AdapterItem childAdapterItem = new AdapterItem(data,
                state);
        childItemList.add(childAdapterItem);
    }

    /**
     * 添加子Item
     *
     * @param data                            业务数据
     * @param state                           业务状态
     * @param onAdapterItemStateChangeListener 业务状态变化监听器
     */
    public void addItemChild(Object data,
                             Object state,
                             OnAdapterItemStateChangeListener onAdapterItemStateChangeListener) {
        AdapterItem childAdapterItem = new AdapterItem(data,
                state);
        // The item is appended before the listener is attached, and a null listener leaves the
        // item's own listener null.
        childItemList.add(childAdapterItem);

        if (null != onAdapterItemStateChangeListener) {
            childAdapterItem.setOnAdapterItemStateChangeListener(onAdapterItemStateChangeListener);
        }
    }

    /**
     * @return 子Item数量
     */
    public int getChildCount() {
        return childItemList.size();
    }

    /**
     * @return 子Item列表
     */
    public ArrayList<AdapterItem> getChildItemList() {
        // Returns the stored list itself, so changes made through it change this group and the
        // count from getChildCount.
        return childItemList;
    }
}
