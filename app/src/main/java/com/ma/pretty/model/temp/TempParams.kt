/*
 * Plain mutable holder for three ints and three nullable strings, all with defaults.
 */
package com.ma.pretty.model.temp

data class TempParams(
        var intValueA: Int = 0,
        var intValueB: Int = 0,
        var intValueC: Int = 0,
        var stringValueA: String? = null,
        var stringValueB: String? = null,
        var stringValueC: String? = null
)
