/*
 * Exception handler that drops every exception passed to it without action.
 */
package com.ma.pretty.fg.desku

private object MergeInfoTipErrorHandler : (Exception) -> Unit {
    override fun invoke(ex: Exception) {
        // Errors are ignored.
    }
}
