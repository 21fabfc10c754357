/*
 * Shows toasts through one shared ToastUtils default maker. The success, failure and info variants
 * inflate toast_layout, put an icon and the message into it, and set the duration on the maker
 * before showing it. showToast shows plain text and sets no duration, so it uses whatever duration
 * the last image toast left on the shared maker.
 */
package com.ma.pretty.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.ma.pretty.R

object MyToastUtils {

    /**
     * One maker is shared by every call, so a setting applied to it carries over to later toasts.
     */
    private val mToastUtils = ToastUtils.getDefaultMaker()

    /**
     * 显示带图标的Toast
     */
    private fun showImageToast(icon: Int, msg: String, isLong: Boolean = false) {
        // A fresh view is inflated for each toast with a null parent, so toast_layout's root
        // layout params are not applied.
        val view: View = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_layout, null)
        val lImage = view.findViewById<ImageView>(R.id.ivToastImage)
        val lInfoTv = view.findViewById<TextView>(R.id.tvToastContent)
        lImage.setImageResource(icon)
        lInfoTv.text = msg
        mToastUtils.apply {
            setDurationIsLong(isLong)
            show(view)
        }
    }

    fun showSucToast(msg: String) {
        showImageToast(R.drawable.icon_success, msg)
    }

    fun showFailToast(msg: String) {
        showImageToast(R.drawable.icon_fail, msg)
    }

    fun showInfoToastShort(msg: String) {
        showInfoToast(msg, false)
    }

    fun showInfoToastLong(msg: String) {
        showInfoToast(msg, true)
    }

    fun showInfoToast(msg: String, isLong: Boolean = false) {
        showImageToast(R.drawable.icon_info, msg, isLong)
    }

    fun showToast(msg: String) {
        mToastUtils.show(msg)
    }
}
