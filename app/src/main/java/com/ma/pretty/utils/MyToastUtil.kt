/*
 * Shows toasts through ToastUtils, either as plain text or as a custom view from layout_def_toast
 * with an icon and a message. The success, failure and info variants differ only in the icon
 * drawable and the duration flag.
 */
package com.ma.pretty.utils

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants

object MyToastUtil {

    private fun showImageToast(icon: Int, msg: String, isLong: Boolean = false) {
        // Inflation and display errors are printed and swallowed, so a failure shows no toast
        // rather than throwing to the caller. The layout is inflated with the application context
        // and no parent.
        try {
            val toast = ToastUtils.make()

            val tView = LayoutInflater.from(AppConstants.context.applicationContext).inflate(R.layout.layout_def_toast, null)
            val iv = tView.findViewById<ImageView>(R.id.tv_im_to)
            val tv = tView.findViewById<TextView>(R.id.tv_tx_to)

            iv.setImageResource(icon)
            tv.text = msg
            toast.setDurationIsLong(isLong)
            toast.show(tView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSucToast(msg: String) {
        showImageToast(R.drawable.ic_success_flag, msg)
    }

    fun showSucToast(msg: String, isLong : Boolean) {
        showImageToast(R.drawable.ic_success_flag, msg, isLong)
    }

    fun showFailToast(msg: String) {
        showImageToast(R.drawable.ic_flag_fail, msg)
    }

    fun showInfoToast(msg: String, isLong: Boolean = false) {
        showImageToast(R.drawable.ic_flag_info, msg, isLong)
    }

    fun showToast(msg: String) {
        ToastUtils.make().show(msg)
    }
}
