/*
 * Value holder for a mutable source string plus needRefreshOpera, which defaults to true.
 */
package com.ma.pretty.event.common

data class RefreshUserEvent(
    var from: String,
    val needRefreshOpera: Boolean = true
)
