/*
 * Confirm-dialog listener that holds a fragment, a new merge info and a temporary URL. The right
 * button continues the merge with that info and URL. The left button resets the merge state to the
 * new info. Dismiss and display only run the interface defaults.
 */
package com.ma.pretty.fg.desku

import android.os.Bundle
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.desku.DeskUMergeInfo

class MergeInfoTipConfirmListener(private val fragment: DeskUPhotoMergeFragment,
                                          private val newMergeInfo: DeskUMergeInfo,
                                          private val tempHttpURL: String): OnPublicConfirmEventListener{
        override fun onConfirmRightClick() {
            // A null uuId is sent as an empty string, so continueStartMergePhoto never gets null.
            fragment.continueStartMergePhoto(newMergeInfo.uuId ?: "", tempHttpURL)
        }

        override fun onConfirmLeftClick() {
            super.onConfirmLeftClick()

            fragment.doResetMergeStateSuccess(newMergeInfo)

        }

        override fun onDismissed(bundle: Bundle?) {
            super.onDismissed(bundle)
        }

        override fun onDisplayed() {
            super.onDisplayed()
        }
    }
