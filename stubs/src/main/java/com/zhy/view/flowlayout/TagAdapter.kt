// A small working stand-in for the zhy flowlayout TagAdapter, written from its callers: the tags a
// TagFlowLayout shows, filled with addTagToLast and redrawn by notifyDataChanged.
package com.zhy.view.flowlayout

import android.view.View

abstract class TagAdapter<T> {
    private val tagDatas = mutableListOf<T>()
    private var onDataChangedListener: (() -> Unit)? = null

    val count: Int
        get() = tagDatas.size

    fun getItem(position: Int): T = tagDatas[position]

    fun addTagToLast(tagItem: T) {
        tagDatas.add(tagItem)
    }

    fun notifyDataChanged() {
        onDataChangedListener?.invoke()
    }

    /** Set by the TagFlowLayout that shows this adapter. */
    @JvmName("setOnDataChangedListener")
    internal fun setOnDataChangedListener(listener: (() -> Unit)?) {
        onDataChangedListener = listener
    }

    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View
}
