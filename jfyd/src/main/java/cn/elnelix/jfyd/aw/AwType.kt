package cn.elnelix.jfyd.aw

/** 小组件类型 (stored as dbValue) */
enum class AwType(val dbValue: Int) { NONE(0), CLOCK_1(1), CLOCK_2(2) }
