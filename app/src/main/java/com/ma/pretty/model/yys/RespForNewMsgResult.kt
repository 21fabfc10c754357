package com.ma.pretty.model.yys

data class RespForNewMsgResult(
    var count: Int = 0,
    var isHave: Boolean = false
) {
    fun reset() {
        this.count = 0
        this.isHave = false
    }

    fun needShowRedPoint(): Boolean {
        return isHave || count > 0
    }
}
