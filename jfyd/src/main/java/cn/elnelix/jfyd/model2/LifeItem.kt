package cn.elnelix.jfyd.model2

/** 列表条目: an id, its text and icon. */
data class LifeItem(val id: Int, val text: String, val resId: Int = 0)
