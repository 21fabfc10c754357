/*
 * Maps each default circle event kind to the integer stored in
 * CircleDefaultEventRecord.defaultEventType.
 */
package com.ma.pretty.model.circle

enum class CircleDefaultEventType(desc: String, val dbVal: Int){
    JOIN("加入", 0),
    SLID_GUIDE("滑动引导",1)
}
