/*
 * Builds the view for the style-11 template. Construction inflates the layout, applies the
 * template's text attributes and text, and loads the background image with a fallback drawable.
 * build() then returns the inflated root.
 */
package com.ma.pretty.model.desku

import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplateXzt7Binding

class DeskUViewBuilderByStyleXzt7(val template: DeskUTemplate) : DeskUViewBuilder() {

    /**
     * Inflated on first access, which happens in init, so every later use gets the same binding.
     */
    private val mBinding: LayoutDeskUTemplateXzt7Binding by lazy {  LayoutDeskUTemplateXzt7Binding.inflate(LayoutInflater.from(ctx))  }

    init {
        fillAttr(mBinding.templateXzt7Tv, template)
        // A null template text is shown as an empty string. All text goes through replaceSpaceN
        // before display.
        handOnTextChanged(template.text?:"")

        val bgUrl = template.bgUrl
        val bgIv = mBinding.templateXzt7BgIv
        setBg(bgUrl, bgIv, R.drawable.icon_template_bg)
    }

    override fun build(): View {
        return mBinding.root
    }

    override fun handOnTextChanged(text: String) {
        mBinding.templateXzt7Tv.text = replaceSpaceN(text)
    }

    override fun handOnIconChanged(picFilePath: String) {
    }

    override fun needFirstOfTakePicture(): Boolean {
        return false
    }
}
