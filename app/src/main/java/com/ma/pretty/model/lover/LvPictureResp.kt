/*
 * Carries one page of pictures, a page count and an end-of-list flag.
 */
package com.ma.pretty.model.lover

data class LvPictureResp(
        var photos: List<LvPicture>? = null,
        var pageSum: Int = 1,
        @get:JvmName("isEndValue") var isEnd: Boolean = false
) {
    fun isEnd(): Boolean = isEnd
}
