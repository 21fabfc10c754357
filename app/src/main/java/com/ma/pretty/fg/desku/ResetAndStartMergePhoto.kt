/*
 * Resets the merge identified by newMergeUuid on the server, then starts a new merge with the
 * checked friend and the current mode. It returns a locally built own-merge record. It returns
 * null only if the reset fails. A null start result still yields a record, built with a null uuId.
 */
package com.ma.pretty.fg.desku

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.desku.DeskUMergeInfo
import com.ma.pretty.model.desku.StartMergePhotoResult

private suspend fun DeskUPhotoMergeFragment.resetAndStartMergePhoto(newMergeUuid: String,
                                                                    tempHttpUrl: String): DeskUMergeInfo?{
    val isOk = HttpService.resetDeskUMergePhoto(newMergeUuid)

    if (!isOk){
        return null
    } else{
        // lastCheckPos must point at a valid adapter item.
        val firendInfo = this.friendAdapter.getItem(lastCheckPos)
        // A friend without a userId is sent as an empty string.
        val firendUserId =  firendInfo.userId ?: ""
        val mergeInfo = this.currMergeMode
        val mergeMode = mergeInfo.serverValue
        val newResult: StartMergePhotoResult? = HttpService.startDeskUMergePhoto(tempHttpUrl, mDeskUMergerAttribute.cityName, mDeskUMergerAttribute.txtDesc, mergeMode, firendUserId)

        val ownMergeInstance = DeskUMergeInfo.createOwnMergeInstance(tempHttpUrl,
            mergeMode, newResult?.uuId)

        return ownMergeInstance

    }

}
