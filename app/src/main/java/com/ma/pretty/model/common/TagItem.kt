/*
 * A serializable tag entry in which type 1 marks the special add item.
 */
package com.ma.pretty.model.common

import java.io.Serializable

/**
 * 描述　: 标签
 */
data class TagItem(
        var title : String,
        var type : Int = 0,
        var selected : Boolean = false
) :Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * JvmName stops this getter from clashing with the isAddItem() method on the JVM.
     */
    val isAddItem: Boolean @JvmName("isAddItemValue") get() = isAddItem()
    fun isAddItem() : Boolean {
        return type == 1
    }
}
