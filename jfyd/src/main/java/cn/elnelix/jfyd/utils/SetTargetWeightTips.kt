/*
 * Mutable holder for a tip's title, subtitle and remark, each defaulting to empty.
 */
package cn.elnelix.jfyd.utils

data class SetTargetWeightTips(
    var tipsTitle: String = "", var tipsSubTitle: String = "", var tipsRemark: String = ""
)
