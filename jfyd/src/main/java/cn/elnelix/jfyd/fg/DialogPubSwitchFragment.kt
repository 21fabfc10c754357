/*
 * General two-button prompt whose message and button labels come from a DisplayParams handed to
 * create and stored on the instance; initViews copies them onto the views. Each button reports OK
 * or CANCEL to the listener without dismissing the dialog.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogPubBySwitchBinding

class DialogPubSwitchFragment : SuperDialog<DialogPubBySwitchBinding>(), View.OnClickListener {

    /**
     * Set only by create; stays null for an instance built any other way.
     */
    private var mDisplayParam: DisplayParams? = null


    override fun inflateViewBinding(): DialogPubBySwitchBinding {
        return DialogPubBySwitchBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mBinding.dialogPubBtnOkTv.setOnClickListener(this@DialogPubSwitchFragment)
        mBinding.dialogPubBtnCancelTv.setOnClickListener(this@DialogPubSwitchFragment)

        // With no DisplayParams the views keep whatever text the layout defines.
        mDisplayParam?.apply {
            mBinding.dialogPubMsgTv.setText(contentText)
            mBinding.dialogPubBtnOkTv.setText(btnOkText)
            mBinding.dialogPubBtnCancelTv.setText(btnCancelText)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Clicks are dropped when the fragment is detached from its activity or no listener is
        // set.
        if (activity == null) {
            return
        }
        val listener = mDialogStateChangeListener ?: return
        if (v == mBinding.dialogPubBtnOkTv) {
            listener.onBtnClick(ButtonType.OK, mCallbackResult)
        } else if (v == mBinding.dialogPubBtnCancelTv) {
            listener.onBtnClick(ButtonType.CANCEL, mCallbackResult)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        fun create(fm: FragmentManager, displayParam: DisplayParams): DialogPubSwitchFragment {
            val fragment = DialogPubSwitchFragment()
            fragment.setFm(fm)
            fragment.mDisplayParam = displayParam
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
