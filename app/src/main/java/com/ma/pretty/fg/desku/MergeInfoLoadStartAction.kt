/*
 * No-argument callback that shows the fragment's loading view, but only when built with showDialog
 * true.
 */
package com.ma.pretty.fg.desku

private class MergeInfoLoadStartAction(private val showDialog: Boolean,
                               private val fragment: DeskUPhotoMergeFragment): () -> Unit{
    override fun invoke() {
        if (showDialog) {
            fragment.showLoadingV()
        }
    }
}
