/*
 * Inflates a single-text layout and fills it once, at construction, from a DeskUTemplate: template
 * attributes and text go to the text view, and setBg receives bgUrl, the background image view and
 * R.drawable.xzt1_bg, so build only returns the ready root.
 */
package com.ma.pretty.model.desku

import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplateXzt1Binding

class DeskUViewBuilderByStyleXzt1(val template: DeskUTemplate) : DeskUViewBuilder() {
    /**
     * Because init reads mBinding, inflation happens during construction, so ctx from the base
     * class must be usable by then.
     */
    private val mBinding: LayoutDeskUTemplateXzt1Binding by lazy { LayoutDeskUTemplateXzt1Binding.inflate(LayoutInflater.from(ctx)) }

    init {
        mBinding.templateXzt1Tv.fillAttr(template)
        handOnTextChanged(template.text)

        val bgUrl = template.bgUrl
        setBg(bgUrl, mBinding.templateXzt1BgIv, R.drawable.xzt1_bg)
    }

    override fun needFirstOfTakePicture(): Boolean = false

    /**
     * Returns whatever setText returns, and is called from init with the template's text.
     */
    override fun handOnTextChanged(text: String) = mBinding.templateXzt1Tv.setText(text.replaceSpaceN())

    override fun handOnIconChanged(picFilePath: String) = Unit

    override fun build(): View = mBinding.root
}
