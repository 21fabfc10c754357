/*
 * On a successful page load, it sets the shared flag to true, stores the possibly null response on
 * the fragment, and then lets the fragment process it for this page index.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.model.yys.RespForDynamicLstResult
import java.util.concurrent.atomic.AtomicBoolean

internal class LoadSuccessCallback(
    private val requestSuc: AtomicBoolean,
    private val fragment: YysOfDynamicLstFragment,
    private val newPageIndex: Int
) : (RespForDynamicLstResult?) -> Unit {

    override fun invoke(it: RespForDynamicLstResult?) {
        requestSuc.set(true)
        fragment.mLastTmpResp = it
        fragment.handRespResult(newPageIndex)
    }

}
