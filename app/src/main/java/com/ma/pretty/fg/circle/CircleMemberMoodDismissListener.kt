/*
 * Listens to the member mood dialog's state and hides the soft keyboard once the dialog is
 * dismissed. Button clicks and display only fall through to the interface defaults.
 */
package com.ma.pretty.fg.circle

import com.blankj.utilcode.util.KeyboardUtils
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.OnDialogStateChangeListener
import android.os.Bundle

class CircleMemberMoodDismissListener(private val dialog: CircleMemberApplyEmotionDialog) : OnDialogStateChangeListener {
    override fun onDismissed(result: Bundle) {
        super.onDismissed(result)
        // 隐藏软键盘
        if (dialog.activity != null) KeyboardUtils.hideSoftInputByToggle(dialog.requireActivity())
    }

    override fun onBtnClick(type: ButtonType, bundle: Bundle) {
        super.onBtnClick(type, bundle)
    }

    override fun onDisplayed() {
        super.onDisplayed()
    }
}
