/*
 * Holds a nullable reminder event list and an isEnd flag.
 */
package com.ma.pretty.model.event

data class RemindEventResult(
    val events: List<RemindEvent>?,
    val isEnd: Boolean
)
