package cn.elnelix.jfyd.core

import android.os.Bundle
import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.databinding.LayoutActionBarEmptyBinding

/**
 * Fills the header slot with the empty action bar layout, so subclasses supply only the body
 * binding. Its spacer takes the status bar's height when the subclass asks for it.
 */
abstract class SuperActivityByNoActionBar<VB : ViewBinding> : SuperActivityByBase<VB, LayoutActionBarEmptyBinding>() {

    /** 是否需要设置状态栏视图的高度 */
    open val needSetStatusBarViewHeight: Boolean = false

    final override fun inflateActionBarViewBinding(): LayoutActionBarEmptyBinding {
        return LayoutActionBarEmptyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needSetStatusBarViewHeight) {
            fillStatusBarViewHeight(mActionBarViewBinding.layoutActionBarStatusBarView)
        } else {
            clearStatusBarViewHeight(mActionBarViewBinding.layoutActionBarStatusBarView)
        }
    }
}
