/*
 * Builds the second single-text style the same way: construction inflates the layout, applies the
 * template's attributes and text, and hands bgUrl with R.drawable.xzt2_bg to setBg.
 */
package com.ma.pretty.model.desku

import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplateXzt2Binding

class DeskUViewBuilderByStyleXzt2(val template: DeskUTemplate) : DeskUViewBuilder() {
    /**
     * The first access comes from init, so this inflates during construction using ctx from the
     * base class.
     */
    private val mBinding: LayoutDeskUTemplateXzt2Binding by lazy { LayoutDeskUTemplateXzt2Binding.inflate(LayoutInflater.from(ctx)) }

    init {
        mBinding.templateXzt2Tv.fillAttr(template)
        handOnTextChanged(template.text)

        val bgUrl = template.bgUrl
        setBg(bgUrl, mBinding.templateXzt2BgIv, R.drawable.xzt2_bg)
    }

    override fun needFirstOfTakePicture(): Boolean = false

    override fun handOnTextChanged(text: String) = mBinding.templateXzt2Tv.setText(text.replaceSpaceN())

    /**
     * Icon changes are ignored by this style, whatever path is passed.
     */
    override fun handOnIconChanged(picFilePath: String) = Unit

    override fun build(): View = mBinding.root
}
