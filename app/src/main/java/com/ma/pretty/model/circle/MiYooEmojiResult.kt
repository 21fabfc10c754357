/*
 * Holds the emoji items; lists may be null and must be checked.
 */
package com.ma.pretty.model.circle

data class MiYooEmojiResult(
    val lists: List<MiYooEmojiItem>?
)
