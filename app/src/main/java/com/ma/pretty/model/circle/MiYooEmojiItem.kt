/*
 * Emoji material entry with timestamps, plus a selection flag kept outside the constructor.
 */
package com.ma.pretty.model.circle

data class MiYooEmojiItem(
    /* 1 或数据id */
    val id: String,
    /* 2 素材链接 */
    val moodUrl: String,
    /* 3 创建日期 */
    val createTime: Long,
    /* 4 更新日期 */
    val lastModifyTime: Long,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var checkState = false
}
