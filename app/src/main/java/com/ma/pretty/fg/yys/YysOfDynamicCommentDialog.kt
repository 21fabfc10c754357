/*
 * Collects one line of comment text in a dialog and hands it to a caller's callback on submit.
 * create wires in the fragment manager, a weakly held callback and the param. setContentStr, the
 * hint and the max length must be set before the dialog is shown, because initViews reads them
 * only once. initViews adds the length filter, fills the field with the prefilled text, focuses it
 * and opens the keyboard. Both buttons dismiss. onDismiss reports the text only when submit set
 * the flag, and the shared AtomicBoolean is set false on every close path.
 */
package com.ma.pretty.fg.yys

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
import com.ma.pretty.databinding.DialogForDynamicCommentBinding
import com.ma.pretty.ext.dpInt
import com.ma.pretty.model.yys.YysOfDynamicCommentCallback
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class YysOfDynamicCommentDialog : SuperDialog<DialogForDynamicCommentBinding>() {
    private var textStr : String ?= null
    /**
     * Flag shared with the caller, set true once the views are built and false on cancel, submit
     * or dismiss; null when setContentStr was not given one.
     */
    private var showStatus : AtomicBoolean? = null
    /**
     * Weakly held, so if the callback has been collected by dismiss time the submitted text is
     * silently dropped.
     */
    private var wrCb : WeakReference<YysOfDynamicCommentCallback> ? = null
    private var param : DynamicCommentParam ?= null
    private var hintStr : String ?= null
    /**
     * Caps both the input filter and the prefilled text; defaults to 9 characters.
     */
    private var maxLength = 9
    /**
     * Lets onDismiss tell a submit apart from a cancel or any other dismissal.
     */
    private var submitted = false

    companion object {
        fun create(fmg : FragmentManager,callback : YysOfDynamicCommentCallback, param : DynamicCommentParam) : YysOfDynamicCommentDialog {
            val dialog = YysOfDynamicCommentDialog()
            dialog.setFm(fmg)
            dialog.wrCb = WeakReference(callback)
            dialog.param = param
            return dialog
        }
    }

    override fun initViews() {
        val evtCreateEt : EditText = getMBinding().evtCreateEt
        hintStr?.let { evtCreateEt.hint = hintStr }
        // Replaces any filters set on the field, so the length cap is the only one applied.
        evtCreateEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Deferred to the view's message queue so focus, text and keyboard are applied after the
        // view is attached.
        evtCreateEt.post {
            evtCreateEt.isFocusable = true
            evtCreateEt.isFocusableInTouchMode = true
            evtCreateEt.requestFocus()

            textStr?.let {
                try {
                    // Longer text is cut to the cap, e.g. "hello world" with max 9 becomes "hello
                    // wor" with the cursor at 9.
                    if (it.length <= maxLength) {
                        evtCreateEt.setText(it)
                        evtCreateEt.setSelection(it.length)
                    }else {
                        val max = it.substring(0,maxLength)
                        evtCreateEt.setText(max)
                        evtCreateEt.setSelection(max.length)
                    }
                }catch (e : Exception) {
                    e.printStackTrace()
                }
            }

            KeyboardUtils.showSoftInput(evtCreateEt)
        }
        evtCreateEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Trimmed, so whitespace-only input keeps the empty-state color on the submit
                // button.
                val length = evtCreateEt.text.toString().trim().length

                context?.let {
                   val color = if (length > 0) ContextCompat.getColor(it,R.color.nick_change_ok_not_empty)
                        else ContextCompat.getColor(it,R.color.nick_change_ok_empty)
                    getMBinding().btnSubmit.setTextColor(color)
                }
            }
        })
        getMBinding().btnSubmit.setOnClickListener {
            onBtnSubmit(it)
        }
        getMBinding().btnCancel.setOnClickListener {
            onBtnCancel(it)
        }

        showStatus?.set(true)
    }

    fun onBtnCancel(v : View) {
        showStatus?.set(false)
        dismiss()
    }

    fun onBtnSubmit(v : View) {
        showStatus?.set(false)
        // Must be set before dismiss, since onDismiss reads it synchronously from that call.
        submitted = true
        dismiss()
    }

    /**
     * Cancel and submit both dismiss, so both reach this point; only a submit reports the current
     * text to the callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showStatus?.set(false)
        // Sent untrimmed, exactly as typed.
        val content = getMBinding().evtCreateEt.text.toString()

        // Needs both a live callback and a non-null param; otherwise nothing is reported.
        if (submitted) wrCb?.get()?.let { cb ->
            param?.let { dynamicCommentParam ->
                cb.onComplete(content,dynamicCommentParam)
            }
        }

        KeyboardUtils.hideSoftInputByToggle(activity)
    }


    /**
     * Must run before the dialog is shown; the given flag is set true in initViews.
     */
    fun setContentStr(desc : String?, st : AtomicBoolean?) {
        this.textStr = desc
        showStatus = st
    }

    override fun inflateViewBinding(): DialogForDynamicCommentBinding {
        return DialogForDynamicCommentBinding.inflate(layoutInflater)
    }

    override fun getHeight(): Int {
        return 120f.dpInt
    }

    var hintTextStr: String get() = hintStr ?: ""
        /**
         * The JvmName keeps the generated setter from clashing with the explicit setHintTextStr
         * method.
         */
        @JvmName("hintTextStrAssign") set(value) = setHintTextStr(value)
    fun setHintTextStr(hintText : String) {
        hintStr = hintText
    }

    var wordMaxLength: Int get() = maxLength
        @JvmName("wordMaxLengthAssign") set(value) = setWordMaxLength(value)
    /**
     * Only read in initViews, so changing it after the views exist does not update the filter.
     */
    fun setWordMaxLength(maxLength : Int) {
        this.maxLength = maxLength
    }
}
