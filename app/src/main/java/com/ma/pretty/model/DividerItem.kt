package com.ma.pretty.model

//分隔项
data class DividerItem(
    //高度
    var dividerHeight: Int = 0
)
