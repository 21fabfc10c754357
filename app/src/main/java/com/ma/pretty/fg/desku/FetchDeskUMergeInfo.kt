/*
 * Suspending fragment extension that loads merge info through HttpService, returning nullable.
 */
package com.ma.pretty.fg.desku

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.desku.DeskUMergeInfo

internal suspend fun DeskUPhotoMergeFragment.fetchDeskUMergeInfo(): DeskUMergeInfo? {
    return HttpService.loadDeskUMergeInfo()
}
