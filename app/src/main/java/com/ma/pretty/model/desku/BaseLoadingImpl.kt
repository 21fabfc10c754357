/*
 * Loading-state callbacks; the empty-state pair defaults to no-ops.
 */
package com.ma.pretty.model.desku

interface BaseLoadingImpl {

    fun showLoadingV()

    fun closeLoadingV()

    // 默认是空函数
    fun showEmptyV() {}

    fun hideEmptyV() {}
}
