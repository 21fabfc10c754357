/*
 * Callback that closes the loading view if showDialog is true, then marks merge info loaded and
 * sets up the page widgets.
 */
package com.ma.pretty.fg.desku

private class MergeInfoLoadSuccessAction(private val showDialog: Boolean,
                                 private val fragment: DeskUPhotoMergeFragment): () -> Unit{
    override fun invoke() {

        if (showDialog) {
            fragment.closeLoadingV()
        }
        // The flag is set before the widget setup call, so it already reads true during that call.
        fragment.mergeInfoLoadingState.set(true)
        fragment.setUpPageWidgetByDeskUMergeInfo("加载合拍信息")
    }
}
