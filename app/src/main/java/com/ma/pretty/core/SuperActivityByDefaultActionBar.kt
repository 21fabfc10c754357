/*
 * Specializes the base activity with the default action-bar layout, wiring its back button and
 * sizing its status-bar spacer once the activity is created, so subclasses supply only the body
 * binding. The ab methods restyle parts of that action bar, and setActionBarStyleByDeskU combines
 * them with root-layout changes for white text on an image background.
 */
package com.ma.pretty.core

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.BarUtils
import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutActionBarDefaultBinding

abstract class SuperActivityByDefaultActionBar<VB : ViewBinding> : SuperActivityByBase<VB, LayoutActionBarDefaultBinding>() {

    final override fun inflateActionBarViewBinding(): LayoutActionBarDefaultBinding {
        return LayoutActionBarDefaultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar is configured only after super.onCreate has finished the base setup.
        updateActionBarView()
    }

    /**
     * Default back behavior finishes the activity; subclasses may override it.
     */
    protected open fun handOnBackClick() {
        finish()
    }

    fun abHideBackIv() {
        mActionBarViewBinding.layoutActionBarBackIv.visibility = View.INVISIBLE
    }

    fun abSetTitleTextStr(textStr: String) {
        mActionBarViewBinding.layoutActionBarTitleTv.text = textStr
    }

    fun abSetBackIvTintColor(@ColorInt tintColor: Int) {
        mActionBarViewBinding.layoutActionBarBackIv.setColorFilter(tintColor)
    }

    fun abSetBgColor(@ColorInt statusBarColor: Int) {
        mActionBarViewBinding.rootContentView.setBackgroundColor(statusBarColor)
    }

    fun abSetTitleTextColor(@ColorInt textColor: Int) {
        mActionBarViewBinding.layoutActionBarTitleTv.setTextColor(textColor)
    }

    /**
     * Turns the back icon, title and every root tip text white and sets bg_loading as the root
     * background image.
     */
    fun setActionBarStyleByDeskU() {
        abSetBackIvTintColor(Color.WHITE)
        abSetTitleTextColor(Color.WHITE)
        setRootBgResource(R.drawable.bg_loading)
        setRootTipsTvsTextColor(Color.WHITE)
    }

    private fun setRootTipsTvsTextColor(color: Int) {
        mRootBinding.actRootNoDataTv.setTextColor(color)
        mRootBinding.actRootRetryBtn.setTextColor(color)
        mRootBinding.actRootRetryBtn.setStrokeColor(color)
        mRootBinding.actRootRetryTv.setTextColor(color)
        mRootBinding.actRootProgressTv.setTextColor(color)
    }

    private fun updateActionBarView() {
        val statusBarHeight: Int = BarUtils.getStatusBarHeight()

        //backBtn
        mActionBarViewBinding.layoutActionBarBackIv.setOnClickListener { handOnBackClick() }

        // When the status bar height is not known, everything below is skipped. The spacer keeps
        // its layout size, and the background is not made transparent.
        if (statusBarHeight <= 0) {
            return
        }

        val avb = mActionBarViewBinding

        //statusBar
        avb.layoutActionBarStatusBarView.layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = statusBarHeight
            avb.layoutActionBarStatusBarView.layoutParams = it
        }

        abSetBgColor(Color.TRANSPARENT)
    }
}
