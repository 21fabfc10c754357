/*
 * Shows toasts through one shared ToastUtils maker: the icon variants inflate a custom layout,
 * fill in the icon and message and show that view, while showToast shows plain text. Duration is a
 * setting on the shared maker, so each path sets it right before showing.
 */
package cn.elnelix.jfyd.utils

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.ma.pretty.R

object MyToastUtils {
    private val mToastUtils: ToastUtils = ToastUtils.getDefaultMaker()

    private fun showImageToast(
        @DrawableRes icon: Int, msg: String, isLong: Boolean = false
    ) {
        // Inflated with the application context and no parent, so a fresh view is built for every
        // toast.
        val view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_custom_toast, null)
        val img = view.findViewById<ImageView>(R.id.item_custom_toast_iv)
        val tv = view.findViewById<TextView>(R.id.item_custom_toast_tv)
        img.setImageResource(icon)
        tv.text = msg
        mToastUtils.setDurationIsLong(isLong)
        mToastUtils.show(view)
    }

    fun showFailToast(msg: String) {
        showImageToast(R.drawable.ic_toast_fail, msg)
    }

    fun showInfoToast(msg: String, isLong: Boolean = false) {
        showImageToast(R.drawable.ic_toast_info, msg, isLong)
    }

    fun showInfoToastLong(msg: String) {
        showInfoToast(msg, true)
    }

    fun showInfoToastShort(msg: String) {
        showInfoToast(msg, false)
    }

    fun showSucToast(msg: String) {
        showImageToast(R.drawable.ic_toast_suc, msg)
    }

    fun showToast(msg: String) {
        // Plain text toasts always use the short duration.
        mToastUtils.setDurationIsLong(false)
        // The spread empty array selects the show overload that takes a format string and
        // arguments.
        mToastUtils.show(msg, *emptyArray<Any>())
    }
}
