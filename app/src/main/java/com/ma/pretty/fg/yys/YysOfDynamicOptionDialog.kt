/*
 * Small transparent popup placed over a tapped comment, offering copy and delete. create supplies
 * the comment/dynamic pair and a vertical position. initViews hides delete unless the viewer wrote
 * the comment or owns the dynamic, and setAttributes turns the position into a top-gravity window
 * offset. Copy puts the comment title on the clipboard, while delete only reports ButtonType.OK to
 * the inherited listener and leaves the actual removal to it.
 */
package com.ma.pretty.fg.yys

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.ma.base.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogForDynamicOptionBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.utils.MyToastUtil

class YysOfDynamicOptionDialog : SuperDialog<DialogForDynamicOptionBinding>(),
    View.OnClickListener {

    companion object {
        fun create(
            manager: FragmentManager,
            param: DynamicCommentParam,
            top: Int
        ): YysOfDynamicOptionDialog {
            val dialog = YysOfDynamicOptionDialog()
            dialog.setFm(manager)
            dialog.param = param
            dialog.marginTop = top
            return dialog
        }
    }

    private var param: DynamicCommentParam? = null

    /**
     * The vertical position passed to create, read only by setAttributes.
     */
    private var marginTop = 0

    override fun inflateViewBinding(): DialogForDynamicOptionBinding {
        return DialogForDynamicOptionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mBinding.dialogDOpCopyTv.setOnClickListener(this)
        mBinding.dialogDOpRemoveLayout.setOnClickListener(this)
        // When param or its msg is null, the remove row keeps its layout visibility.
        param?.also {
            it.msg?.also { mdbMsg ->
                val mySelfUserID = AppConstants.userID
                // A missing creator becomes an empty id, so the comparison needs no null check.
                val mdbUserID = mdbMsg.creator?.userId ?: ""
                if (mdbUserID == mySelfUserID ||
                    param?.dynamic?.creator?.userId == mySelfUserID
                ) {
                    //是自己的评论 or 是自己发的动态 都可以删除
                    mBinding.dialogDOpRemoveLayout.visibility = View.VISIBLE
                } else {
                    mBinding.dialogDOpRemoveLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Both actions need a non-null msg; without one, taps are ignored and the dialog stays
        // open.
        param?.also {
            it.msg?.also { mdbMsg ->
                if (v == mBinding.dialogDOpCopyTv) {
                    //复制
                    ClipboardUtils.copyText(mdbMsg.msgTitle)
                    MyToastUtil.showSucToast("已复制~")
                    dismiss()
                } else if (v == mBinding.dialogDOpRemoveLayout) {
                    //删除
                    mDialogStateChangeListener?.onBtnClick(ButtonType.OK, mCallbackResult)
                    dismiss()
                }
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getStyle(): Int {
        return R.style.DialogForCopyAndRemove
    }

    override fun setAttributes() {
        dialog?.window?.also {
            it.attributes.apply {
                // Every window attribute comes from the overridable getters, so subclasses change
                // these methods rather than this block.
                dimAmount = getDimAmount()
                width = getWidth()
                height = getHeight()
                gravity = getGravity()
                // Subtracts 47f.getDpInt() and the status bar height from marginTop; if those are
                // 141 and 72 px, a marginTop of 500 gives y = 287.
                y = marginTop - 47f.getDpInt() - BarUtils.getStatusBarHeight()
                // The edited attributes must be assigned back to the window for the changes to
                // take effect.
                it.attributes = this
            }
        }
    }

}
