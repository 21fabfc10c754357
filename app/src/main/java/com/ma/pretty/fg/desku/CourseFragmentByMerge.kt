/*
 * Reuses CourseFragmentBySingle unchanged, overriding only isMerge to true.
 */
package com.ma.pretty.fg.desku

/**
 * Fragment-合拍视频课：与单张视频课相同，只是播放合拍的视频
 */
class CourseFragmentByMerge : CourseFragmentBySingle() {
    override val isMerge = true
}
