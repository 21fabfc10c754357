/*
 * Pairs an event ID with its extra attributes; data class equality compares both.
 */
package com.ma.pretty.stat

data class StatUmengCache(
    val evtID: String,
    val extMap: Map<String, Any>
)
