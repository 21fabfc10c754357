/*
 * Waits for the given delay, then reads a code through the fragment. If the code is not blank, it
 * tries to join that circle and, on success, refreshes the circle list. The result is the joined
 * circle or null.
 */
package com.ma.pretty.fg.circle

import com.blankj.utilcode.util.ClipboardUtils
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.utils.MyToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun fetchCircleFromClipboard(delayedTime: Long, fragment: CircleSceneHomePageFragment)
        : CircleOfCircle? = withContext(Dispatchers.IO) {

    var bean: CircleOfCircle? = null

    delay(delayedTime)

    // A null code becomes an empty string, so the join branch is skipped.
    val clipCode = fragment.pickCode() ?: ""
    if (clipCode.isNotBlank()) {
        try {
            bean = HttpService.joinCircle(clipCode)
            if (bean != null) {
                // This runs only after a successful join, and its returned list is discarded.
                HttpService.listCircles("剪切板新加入圈子")
            }
        } catch (t: Exception) {
            // A failed join shows its message as a toast instead of propagating, and the result
            // stays null.
            MyToastUtil.showFailToast(t.message ?: "")
        }
        // 使用过的口令从剪切板清除
        ClipboardUtils.clear()
    }

    bean
}
