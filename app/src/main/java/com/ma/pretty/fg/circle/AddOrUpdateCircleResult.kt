package com.ma.pretty.fg.circle

import com.ma.pretty.model.circle.CircleOfCircle

/**
 * 钢圈添加或更新结果
 */
data class AddOrUpdateCircleResult(

    /**
     * 钢圈信息，可为null
     */
    val circleInfo: CircleOfCircle?
)
