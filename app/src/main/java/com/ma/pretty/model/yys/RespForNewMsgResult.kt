/*
 * Holds new-message state that decides whether a red dot shows.
 */
package com.ma.pretty.model.yys

data class RespForNewMsgResult(
    var count: Int = 0,
    @get:JvmName("isHaveValue") var isHave: Boolean = false
) {
    fun isHave(): Boolean = isHave

    fun reset() {
        this.count = 0
        this.isHave = false
    }

    fun needShowRedPoint(): Boolean {
        // Either signal suffices, e.g. count 0 with isHave true still returns true.
        return isHave || count > 0
    }
}
