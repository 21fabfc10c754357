package cn.elnelix.jfyd.aw

/** 小组件尺寸 (stored as dbValue) */
enum class AwSize(val dbValue: Int) { SMALL(1) }
