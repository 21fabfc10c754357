/*
 * Holds network availability and type; only available == 1 counts as available.
 */
package com.ma.pretty.utils

internal data class NetworkInfo(var available: Int, var netType: Int) {
    // 可用
    val isAvailable: Boolean
        get() = available == 1
}
