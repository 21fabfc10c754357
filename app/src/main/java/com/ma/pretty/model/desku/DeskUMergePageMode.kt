/*
 * Four merge layouts; serverValue equals DeskUMergeInfo.dir when the user is the sender.
 */
package com.ma.pretty.model.desku

enum class DeskUMergePageMode(val modeIntro: String, val dbValue: Int, val serverValue: Int) {
    LR_L("左右合拍", 1, 1),
    LR_R("左右合拍", 1, 2),
    TB_T("上下合拍", 2, 3),
    TB_B("上下合拍", 2, 4)
}
