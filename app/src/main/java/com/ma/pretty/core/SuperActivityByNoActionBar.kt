/*
 * Supplies the empty action-bar layout as the header, so subclasses provide only the body binding.
 */
package com.ma.pretty.core

import androidx.viewbinding.ViewBinding

import com.ma.pretty.databinding.LayoutActionBarEmptyBinding

abstract class SuperActivityByNoActionBar<VB : ViewBinding> : SuperActivityByBase<VB, LayoutActionBarEmptyBinding>() {

    final override fun inflateActionBarViewBinding(): LayoutActionBarEmptyBinding {
        return LayoutActionBarEmptyBinding.inflate(layoutInflater)
    }

}
