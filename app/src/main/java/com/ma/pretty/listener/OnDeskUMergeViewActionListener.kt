/*
 * Listener interface that hands implementers the new DeskUMergePageMode through onTakeLocChange.
 */
package com.ma.pretty.listener

import com.ma.pretty.model.desku.DeskUMergePageMode

interface OnDeskUMergeViewActionListener {
    fun onTakeLocChange(newPageMode: DeskUMergePageMode)
}
