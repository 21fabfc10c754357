/*
 * Title row for a multi-type adapter list that always reports item type 201.
 */
package com.ma.pretty.model.lover

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TitleItem(
        val itemId: Int = 0,
        val itemTitle: CharSequence
) : MultiItemEntity {
    override val itemType: Int
        get() = 201
}
