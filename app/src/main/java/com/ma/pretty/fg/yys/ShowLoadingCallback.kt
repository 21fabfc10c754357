/*
 * Shows the fragment's loading view for any load that was not started by pull-to-refresh, since
 * that has its own spinner.
 */
package com.ma.pretty.fg.yys

internal class ShowLoadingCallback(
    private val from: String,
    private val fragment: YysOfDynamicLstFragment
) : () -> Unit {

    override fun invoke() {
        showLoadingIfNotRefresh()
    }

    fun showLoadingIfNotRefresh() {
        if (from != fragment.REFRESH_FLAG) {
            fragment.showLoadingView()
        }
    }
}
