/*
 * Builds the fourth single-text style: construction inflates the layout, gives the text view the
 * template's attributes and text, and hands bgUrl with R.drawable.xzt4_bg to setBg.
 */
package com.ma.pretty.model.desku

import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplateXzt4Binding

class DeskUViewBuilderByStyleXzt4(val template: DeskUTemplate) : DeskUViewBuilder() {
    /**
     * Forced during init, so ctx in the base class must already be set when this subclass is
     * constructed.
     */
    private val mBinding: LayoutDeskUTemplateXzt4Binding by lazy { LayoutDeskUTemplateXzt4Binding.inflate(LayoutInflater.from(ctx)) }

    init {
        mBinding.templateXzt4Tv.fillAttr(template)
        handOnTextChanged(template.text)

        val bgUrl = template.bgUrl
        setBg(bgUrl, mBinding.templateXzt4BgIv, R.drawable.xzt4_bg)
    }

    override fun needFirstOfTakePicture(): Boolean = false

    override fun handOnTextChanged(text: String) = mBinding.templateXzt4Tv.setText(text.replaceSpaceN())

    /**
     * Icon changes are ignored by this style.
     */
    override fun handOnIconChanged(picFilePath: String) = Unit

    override fun build(): View = mBinding.root
}
