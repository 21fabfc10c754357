package cn.elnelix.jfyd.model.jf

/**
 * 动作详情数据条目
 *
 */
data class PoseItemData(
    //条目类型
    var type: Int = 0,
    //内容
    var content: String? = null
)
