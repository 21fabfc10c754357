/*
 * Wraps the inflated scene menu layout in a FrameLayout, adding the binding's root to fill this
 * view in both dimensions because it was inflated without a parent.
 */
package com.ma.pretty.widget.circle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ma.pretty.databinding.LayoutSceneMenuBinding

class SceneMenuLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attr, defStyle) {

    private val mBinding = LayoutSceneMenuBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, FrameLayout.LayoutParams(-1, -1))
    }
}
