/*
 * Immutable holder of a source string and two flags, which default to true and false.
 */
package com.ma.pretty.event.lover

data class BindLoverSuccessEvent(
    val from: String,
    val needAddEvent: Boolean = true,
    val isRestore: Boolean = false
)
