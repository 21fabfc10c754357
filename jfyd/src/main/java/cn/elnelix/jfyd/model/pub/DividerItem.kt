package cn.elnelix.jfyd.model.pub

/** 列表里的分隔条目 */
class DividerItem
