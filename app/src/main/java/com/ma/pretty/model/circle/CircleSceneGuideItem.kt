package com.ma.pretty.model.circle

import android.view.View

/**
 * 场景引导项：定位视图、遮罩视图、三角形纵向位置比例及引导图资源
 */
data class CircleSceneGuideItem(
    val locV: View,
    val layerV: View,
    val triYPercent: Float,
    val guideIvRes: Int
)
