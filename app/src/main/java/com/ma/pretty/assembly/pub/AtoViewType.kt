/*
 * Hands out unique view-type ints from an atomic counter; the first call returns 101.
 */
package com.ma.pretty.assembly.pub

import java.util.concurrent.atomic.AtomicInteger

/**
 * @desc ViewType生成器
 */
object AtoViewType {
    private val atoViewType = AtomicInteger(100)

    fun create(): Int {
        return atoViewType.incrementAndGet()
    }
}
