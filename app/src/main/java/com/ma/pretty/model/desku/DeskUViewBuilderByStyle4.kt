/*
 * Widget template 4: a label and a black-bordered picture with rounded corners over a background.
 * Construction configures the border, loads background and picture with bundled error drawables,
 * then fills text and icon through the handlers. build styles the label at sizePro × 26 dp, e.g.
 * 39 dp for sizePro 1.5, and returns the root.
 */
package com.ma.pretty.model.desku

import android.graphics.Color
import android.graphics.Typeface
import com.bumptech.glide.Glide
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplate4Binding
import com.ma.pretty.ext.dp

/**
 * 桌面小控件模板4
 */
class DeskUViewBuilderByStyle4(val template: DeskUTemplate) : DeskUViewBuilder() {
    private val mBinding by lazy { LayoutDeskUTemplate4Binding.inflate(LayoutInflater.from(ctx)) }

    init {
        mBinding.pictureIv.setBorderColor(Color.BLACK)
        mBinding.pictureIv.setBorderWidthDP(2F)
        mBinding.pictureIv.setBorderRadius(18F.dp)



        Glide.with(ctx).load(template.bgUrl).error(R.drawable.temp_4_bg_img).into(mBinding.template4BgIv)
        Glide.with(ctx).load(template.iconUrl).error(R.drawable.temp_4_img).into(mBinding.pictureIv)
        handOnTextChanged(template.text)
        handOnIconChanged(template.iconUrl?:"")
    }

    override fun handOnTextChanged(text: String) {
        mBinding.labelTv.text = text
    }

    /**
     * Falls back to the same drawable as the init load, so a failed icon looks alike however it
     * was set.
     */
    override fun handOnIconChanged(picFilePath: String) {
        val dp = Glide.with(mBinding.pictureIv)
        dp.load(picFilePath).error(R.drawable.temp_4_img).into(mBinding.pictureIv)
    }

    override fun build(): View {
        mBinding.labelTv.setTextColor(template.txtColor)
        mBinding.labelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, template.sizePro * 26F)
        mBinding.labelTv.typeface = if (template.isBold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        return mBinding.root
    }

}
