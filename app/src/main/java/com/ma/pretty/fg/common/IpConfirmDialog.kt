package com.ma.pretty.fg.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogIpConfirmBinding
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.PublicConfirmModel

class IpConfirmDialog : SuperDialog<DialogIpConfirmBinding>() {

    companion object {
        fun create(manager: FragmentManager): IpConfirmDialog {
            return IpConfirmDialog().apply { setFm(manager) }
        }
    }

    /**
     * Set this before the dialog is shown. When it is null, the texts stay as the layout defines
     * them.
     */
    @set:JvmName("mPublicConfirmModelValue")
    var mPublicConfirmModel: PublicConfirmModel? = null

    @set:JvmName("mOnPublicConfirmEventListenerValue")
    var mOnPublicConfirmEventListener: OnPublicConfirmEventListener? = null

    fun setMPublicConfirmModel(model: PublicConfirmModel?) { mPublicConfirmModel = model }
    fun setMOnPublicConfirmEventListener(l: OnPublicConfirmEventListener?) { mOnPublicConfirmEventListener = l }

    override fun initViews() {
        mPublicConfirmModel?.let { model ->
            mBinding.dialogIpConfirmTitleTv.text = model.title
            mBinding.dialogIpConfirmLeftBtn.text = model.leftBtnText
            mBinding.dialogIpConfirmDescTv.text = model.content
            mBinding.dialogIpConfirmRightBtn.text = model.rightBtnText
        }
        // Both buttons dismiss before notifying, so onDismissed is reported after button clicks as
        // well as after any other dismissal.
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener {
            dismiss()
            mOnPublicConfirmEventListener?.onConfirmLeftClick()
        }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener {
            dismiss()
            mOnPublicConfirmEventListener?.onConfirmRightClick()
        }
        // Posted so onDisplayed runs after the view is attached, not while initViews is still
        // building it.
        mBinding.dialogIpConfirmRightBtn.post {
            mOnPublicConfirmEventListener?.onDisplayed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnPublicConfirmEventListener?.onDismissed()
    }

    override fun inflateViewBinding(): DialogIpConfirmBinding {
        return DialogIpConfirmBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Exposes the description view for callers that need more than the model's plain content.
     */
    fun getDescTv(): TextView {
        return mBinding.dialogIpConfirmDescTv
    }

}
