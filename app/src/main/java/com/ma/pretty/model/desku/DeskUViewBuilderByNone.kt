/*
 * Widget template with a label over a background image; the icon path is loaded as that
 * background, and build styles the label at sizePro × 16 dp.
 */
package com.ma.pretty.model.desku

import android.graphics.Typeface
import com.bumptech.glide.Glide
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.databinding.LayoutDeskUTemplateNoneBinding

class DeskUViewBuilderByNone(val template: DeskUTemplate) : DeskUViewBuilder() {
    private val mBinding by lazy { LayoutDeskUTemplateNoneBinding.inflate(LayoutInflater.from(ctx)) }

    /**
     * mBinding is declared above this block, so its lazy delegate exists when these calls inflate
     * the layout; moving init higher would leave it null.
     */
    init {
        handOnTextChanged(template.text)
        handOnIconChanged(template.iconUrl?:"")
    }

    override fun handOnTextChanged(text: String) {
        mBinding.labelTv.text = text
    }

    override fun handOnIconChanged(picFilePath: String) {
        Glide.with(mBinding.templateNoneBgIv)
            .load(picFilePath)
            .into(mBinding.templateNoneBgIv)
    }

    override fun build(): View {
        mBinding.labelTv.typeface = if (template.isBold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        mBinding.labelTv.setTextColor(template.txtColor)
        mBinding.labelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, template.sizePro * 16F)

        return mBinding.root
    }

}
