/*
 * Shows a text editor prefilled from setContentStr and capped at maxLength characters, and passes
 * the entered text to a weakly held ActionCallback. create stores the FragmentManager, the
 * callback and the title. setWordMaxLength, setHintTextStr and setContentStr must run before
 * initViews, because the filter, hint and prefill are read there. The submit button's text color
 * follows whether the trimmed input is empty. Both buttons dismiss the dialog, and onDismiss then
 * clears the shared showStatus flag, delivers the text only if submitted is set, and hides the
 * keyboard.
 */
package com.ma.pretty.fg.user

import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import com.ma.base.R
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogForUserNicknameBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.listener.ActionCallback
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 修改昵称弹窗
 */
class NicknameEditDialog : SuperDialog<DialogForUserNicknameBinding>() {

    /**
     * The weak reference does not keep the callback reachable; once it is collected, get() returns
     * null and onComplete is skipped.
     */
    private var wrCb: WeakReference<ActionCallback?>? = null
    private var textStr: String? = null
    private var hintStr: String? = null
    /**
     * A flag owned by the caller and handed in through setContentStr: set true when the views are
     * initialized and false on any close; when it is null, nothing is tracked.
     */
    private var showStatus: AtomicBoolean? = null
    private var mTitleStr = "修改昵称"
    /**
     * Only read in initViews, for the LengthFilter and for prefill truncation, so changing it
     * after the views exist has no effect.
     */
    private var maxLength = 9
    /**
     * Only onBtnSubmit sets this, and nothing resets it.
     */
    private var submitted = false
    public fun setWordMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    companion object {
        fun create(
            manager: FragmentManager,
            cb: ActionCallback?,
            dialogTitleName: String = "修改昵称"
        ): NicknameEditDialog {
            val dialog = NicknameEditDialog()
            dialog.apply {
                setFm(manager)
                wrCb = WeakReference(cb)
                this.mTitleStr = dialogTitleName
            }
            return dialog
        }
    }

    fun setHintTextStr(hintText: String) {
        hintStr = hintText
    }


    override fun initViews() {

        with(mBinding.evtCreateEt) {
            hintStr?.let { hint = it }
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // Deferred until the view is attached, so focus, the prefill and the soft keyboard act
            // on a live view.
            post {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                textStr?.let {
                    try {
                        // For example, with maxLength 9 and a 12-character prefill, only the first
                        // 9 characters are set and the cursor goes to position 9.
                        if (it.length > maxLength) {
                            val newStr = it.substring(0, maxLength)
                            setText(newStr)
                            setSelection(newStr.length)
                        } else {
                            setText(it)
                            setSelection(it.length)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                KeyboardUtils.showSoftInput(this@with)
            }
            addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // The text is trimmed, so input of only spaces counts as empty and gets the empty
                // color; if the dialog has no context, the color is left unchanged.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val str = this@with.getText().toString().trim()

                    this@NicknameEditDialog.context?.let {
                        var color: Int ?= null
                        if (str.isNotEmpty()) {
                            color = ContextCompat.getColor(it, R.color.nick_change_ok_not_empty)
                        }else{
                            color = ContextCompat.getColor(it, R.color.nick_change_ok_empty)
                        }

                        mBinding.btnSubmit.setTextColor(color)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        mBinding.btnSubmit.setOnClickListener {
            onBtnSubmit(it)
        }

        mBinding.btnCancel.setOnClickListener {
            onBtnCancel(it)
        }

        // Marks the dialog as shown for whoever holds the shared flag.
        showStatus?.set(true)
    }

    fun onBtnCancel(v: View) {
        showStatus?.set(false)
        dismiss()
    }

    /**
     * Submit and cancel both dismiss. The text is delivered in onDismiss after a submit only.
     */
    fun onBtnSubmit(v: View) {
        // Set before dismiss because onDismiss reads it to decide whether to deliver the text.
        submitted = true
        showStatus?.set(false)
        dismiss()
    }


    fun setContentStr(desc: String?, st: AtomicBoolean?) {
        textStr = desc
        showStatus = st
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showStatus?.set(false)
        // The untrimmed text is sent when the dialog closes by submit; any other close sends
        // nothing.
        val des = mBinding.evtCreateEt.getText().toString()
        // A close by back press or by the cancel button leaves submitted false, so the callback is
        // not called.
        if (submitted) wrCb?.get()?.onComplete(des)
        KeyboardUtils.hideSoftInputByToggle(activity)
    }

    override fun inflateViewBinding(): DialogForUserNicknameBinding {
        return DialogForUserNicknameBinding.inflate(layoutInflater)
    }

    /**
     * Height is 120dp converted to pixels.
     */
    override fun getHeight(): Int {
        return getDpInt(120f)
    }
}
