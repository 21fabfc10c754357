/*
 * Runs when a dynamic-list page load ends. It clears the pull-to-refresh spinner for refresh loads
 * and closes the loading view, then reads a shared success flag to choose between the empty, retry
 * and load-more footer states.
 */
package com.ma.pretty.fg.yys

import java.util.concurrent.atomic.AtomicBoolean

internal class FinishLoadCallback(
    private val from: String,
    private val fragment: YysOfDynamicLstFragment,
    private val requestSuc: AtomicBoolean,
    private val newPageIndex: Int
) : () -> Unit {

    override fun invoke() {
        finishLoading()
    }

    fun finishLoading() {
        if (from == fragment.REFRESH_FLAG) {
            fragment.mBinding.fgYysDynamicRefreshLayout.isRefreshing =
                false
        }
        fragment.closeLoadingView()
        if (requestSuc.get()) {
            fragment.hideRetryView()
            // Page indexes above 1 are load-more requests, so only those settle the adapter's
            // load-more footer.
            if (newPageIndex > 1) {
                fragment.mAdapter.loadMoreModule.loadMoreComplete()
            }
            if (fragment.mAdapter.data.isNullOrEmpty()) {
                fragment.showEmptyView()
            } else {
                fragment.hideEmptyView()
            }
        } else {
            if (newPageIndex > 1) {
                fragment.mAdapter.loadMoreModule.loadMoreFail()
            }
            fragment.hideEmptyView()
            // A failed first page shows the retry view, and never the empty view.
            if (newPageIndex == 1) {
                fragment.showRetryView()
            }
        }
        fragment.updateAdapterByResp()
        if (fragment.WHERE_FROM == 1) {
            val tabPos = fragment.arguments?.getInt("_tab_pos_") ?: 0
            // The check runs only for a first page that has items, while the page is visible and
            // the tab position is 0; a missing argument also counts as 0.
            if (newPageIndex == 1 && fragment.mAdapter.itemCount > 0 && fragment.pageIsVisible() && tabPos == 0) {
                fragment.checkHasWithMeDynamic()  //检查是否显示和我有关
            }
        }
    }
}
