/*
 * Picks the view builder for a page mode, and every builder receives the same merge info and
 * action listener. The when expression has no else branch, so it must cover every
 * DeskUMergePageMode value, and adding a mode requires a new branch here.
 */
package com.ma.pretty.model.desku

import com.ma.pretty.listener.OnDeskUMergeViewActionListener

internal object DeskUMergeViewBuilderFactory {
    fun makeDeskUMergeStyle(
            pageMode: DeskUMergePageMode,
            mDeskUMergeInfo: DeskUMergeInfo?,
            actionListener: OnDeskUMergeViewActionListener
    ): DeskUMergeBaseImpl {
        return when (pageMode) {
            DeskUMergePageMode.LR_L ->  {
               return DeskUMergeViewBuilderByLRL(mDeskUMergeInfo,actionListener)
            }
            DeskUMergePageMode.LR_R ->  {
                return DeskUMergeViewBuilderByLRR(mDeskUMergeInfo,actionListener)
            }
            DeskUMergePageMode.TB_T ->  {
                return DeskUMergeViewBuilderByTBT(mDeskUMergeInfo,actionListener)
            }
            DeskUMergePageMode.TB_B ->  {
                return DeskUMergeViewBuilderByTBB(mDeskUMergeInfo,actionListener)
            }
        }
    }
}
