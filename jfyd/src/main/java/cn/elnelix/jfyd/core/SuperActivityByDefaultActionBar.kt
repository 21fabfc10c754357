/*
 * Supplies the default action-bar layout as the header binding. After the base onCreate, it sizes
 * the header's status-bar spacer and makes its back icon close the activity. The ab setters
 * restyle that header later.
 */
package cn.elnelix.jfyd.core

import android.os.Bundle

import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.databinding.LayoutActionBarDefaultBinding

/**
 * Uses the default action bar layout, with a status-bar spacer, a back icon and a title.
 */
abstract class SuperActivityByDefaultActionBar<VB : ViewBinding> : SuperActivityByBase<VB, LayoutActionBarDefaultBinding>() {

    /**
     * Final, so every subclass gets this same header layout.
     */
    final override fun inflateActionBarViewBinding(): LayoutActionBarDefaultBinding {
        return LayoutActionBarDefaultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fillStatusBarViewHeight(mActionBarViewBinding.layoutActionBarStatusBarView)
        // Back only finishes the activity; no result is set here.
        mActionBarViewBinding.layoutActionBarBackIv.setOnClickListener { finish() }
    }

    fun abSetTitleTextStr(textStr: String) {
        mActionBarViewBinding.layoutActionBarTitleTv.text = textStr
    }

    fun abSetBgColor(@ColorInt color: Int) {
        mActionBarViewBinding.rootContentView.setBackgroundColor(color)
    }

    fun abSetTitleTextColor(@ColorInt textColor: Int) {
        mActionBarViewBinding.layoutActionBarTitleTv.setTextColor(textColor)
    }
}
