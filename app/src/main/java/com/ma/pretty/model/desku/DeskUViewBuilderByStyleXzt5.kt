/*
 * Builds the fifth single-text style: at construction it inflates the layout, applies the
 * template's attributes and text to its one text view, and passes bgUrl with R.drawable.xzt5_bg to
 * setBg.
 */
package com.ma.pretty.model.desku

import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplateXzt5Binding

class DeskUViewBuilderByStyleXzt5(val template: DeskUTemplate) : DeskUViewBuilder() {
    /**
     * Inflated on the first access, which is in init, using ctx from the base class.
     */
    private val mBinding: LayoutDeskUTemplateXzt5Binding by lazy { LayoutDeskUTemplateXzt5Binding.inflate(LayoutInflater.from(ctx)) }

    init {
        mBinding.templateXzt5Tv.fillAttr(template)
        handOnTextChanged(template.text)

        val bgUrl = template.bgUrl
        setBg(bgUrl, mBinding.templateXzt5BgIv, R.drawable.xzt5_bg)
    }

    override fun needFirstOfTakePicture(): Boolean = false

    /**
     * Text goes through replaceSpaceN before display, both at construction and on later changes.
     */
    override fun handOnTextChanged(text: String) = mBinding.templateXzt5Tv.setText(text.replaceSpaceN())

    override fun handOnIconChanged(picFilePath: String) = Unit

    override fun build(): View = mBinding.root
}
