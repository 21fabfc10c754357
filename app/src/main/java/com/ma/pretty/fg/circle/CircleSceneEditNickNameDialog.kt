/*
 * Dialog for editing the user's nickname: it prefills an input from the cached user, keeps a
 * length counter in step with the text, and on the right button sends the trimmed text to the
 * server. A successful update is followed by a user-info reload, which is broadcast as a login
 * event and reported to the listener before the dialog closes. A failure shows a toast and allows
 * another try.
 */
package com.ma.pretty.fg.circle

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.k5.TextHelper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.KeyboardUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogCircleSceneEditNameBinding
import com.ma.pretty.event.login.OnUserLoginSucEvent
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class CircleSceneEditNickNameDialog : SuperDialog<DialogCircleSceneEditNameBinding>() {
    companion object {
        /**
         * Only stores the fragment manager via setFm; the caller assigns mPublicConfirmModel and
         * the listener before showing the dialog.
         */
        fun create(manager: FragmentManager): CircleSceneEditNickNameDialog {
            val dialog = CircleSceneEditNickNameDialog()
            dialog.setFm(manager)
            return dialog
        }
    }

    /**
     * Renames the property's generated JVM setter so it does not clash with the explicit setter
     * below, which has the same JVM signature.
     */
    @set:JvmName("mOnCircleSceneEditNickNameDialogEventListenerValue")
    var mOnCircleSceneEditNickNameDialogEventListener: OnCircleSceneEditNickNameDialogEventListener? =
        null
    fun setMOnCircleSceneEditNickNameDialogEventListener(l: OnCircleSceneEditNickNameDialogEventListener?) { mOnCircleSceneEditNickNameDialogEventListener = l }
    var mPublicConfirmModel: PublicConfirmModel? = null
    private val abOpFlag = AtomicBoolean(false)
    private fun handBtnOk() {
        // Trimming first means input made only of spaces counts as empty and is rejected with a
        // toast.
        val nickName = TextHelper.trimToEmpty(mBinding.evtTitle.text.toString())
        if (TextHelper.isEmpty(nickName)) {
            MyToastUtil.showFailToast("相册名字不能为空~")
            return
        }
        // The flag is set before the request starts, so taps while it runs return here without
        // starting a second request.
        if (abOpFlag.get()) return
        abOpFlag.set(true)
        // Update the nickname on the server, then reload the user info
        launchStart({
            // The reload runs only after the update returns true. Otherwise the error block
            // is reached.
            if (HttpService.updateUserInfo(nickName)) HttpService.loadUserInfo() else throw IllegalStateException("updateUserInfo returned false")
        }, {user: UserInfo? ->
            MyToastUtil.showSucToast(getString(R.string.change_nick_success))
            if (null != user) {
                BusUtil.get().postEvent(OnUserLoginSucEvent(user))
            }
            // The listener gets the trimmed name that was sent, not the raw field text.
            mOnCircleSceneEditNickNameDialogEventListener?.onSceneEditNickNameSuc(nickName)
            dismiss()
        }, {
            // The flag is cleared only on failure, so the user can retry; on success the dialog
            // closes with the flag still set.
            abOpFlag.set(false)
            MyToastUtil.showFailToast(getString(R.string.change_nick_failed))
            LogUtil.e(TAG, "handUpdateName(),errMsg=${it.message}")
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // activity is null once the fragment is detached, in which case the keyboard is left as it
        // is.
        activity?.apply {
            KeyboardUtils.hideSoftInputByToggle(this)
        }
    }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The texts are applied only if mPublicConfirmModel was set before the view was created;
        // otherwise the layout's own texts stay.
        mPublicConfirmModel?.let {
            mBinding.dialogIpConfirmTitleTv.text = it.title
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmRightBtn.text = it.rightBtnText
        }
        // The watcher is added before the setText call below, so the prefilled nickname already
        // updates the counter.
        mBinding.evtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts every character, spaces included: "Tom " shows 4/10. The 10 is only
                // displayed and is not enforced here.
                mBinding.countTv.text = String.format(Locale.getDefault(), "%d/10", s?.length ?: 0)
            }
        })
        val user = MySharePrefUtil.getUser()
        val nickName = user?.nickName
        // A null user or nickname leaves the field empty, and the cursor goes to position 0.
        mBinding.evtTitle.setText(nickName)
        try {
            // Places the cursor after the prefilled text. setSelection throws if the offset is
            // beyond what the field actually holds, and the catch absorbs that.
            mBinding.evtTitle.setSelection(nickName?.length ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener {
            dismiss()
        }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener {
            handBtnOk()
        }
        mBinding.evtTitle.post {
        }
    }

    override fun inflateViewBinding(): DialogCircleSceneEditNameBinding = DialogCircleSceneEditNameBinding.inflate(layoutInflater)
    override fun getGravity(): Int = Gravity.CENTER
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
