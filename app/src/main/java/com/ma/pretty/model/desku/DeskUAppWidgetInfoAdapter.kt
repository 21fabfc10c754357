/*
 * Multi-type list adapter whose rows each report their own itemType, which picks the registered
 * provider that draws them.
 */
package com.ma.pretty.model.desku

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 我的小组件列表,按条目类型交给对应的 holder 绘制
 */
class DeskUAppWidgetInfoAdapter : BaseProviderMultiAdapter<MultiItemEntity>() {

    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return data[position].itemType
    }
}
