/*
 * Holds a shared list item-type code used for title rows.
 */
package com.ma.pretty.model.common

object AwConstantsByItemType {
    // 标题
    const val ITEM_TYPE_BY_TITLE_ITEM = 201

}
