package com.ma.pretty.model.circle

/**
 * 人员移除事件
 */
data class EventCircleMemberRemove(
    val deleteMember: CircleOfMember,
    val deleteCircle: CircleOfCircle
)
