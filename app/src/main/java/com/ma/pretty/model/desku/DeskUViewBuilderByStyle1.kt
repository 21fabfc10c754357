/*
 * Widget template 1 lays up to four characters in the corners around a bordered center image, over
 * a background. init configures the border, loads background and icon from the template with
 * drawable fallbacks, then fills the text; styling is applied per character in handOnTextChanged,
 * so build only returns the inflated root.
 */
package com.ma.pretty.model.desku

import android.graphics.Color
import android.graphics.Typeface
import com.bumptech.glide.Glide
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplate1Binding
import com.ma.pretty.ext.dp

/**
 * 桌面小控件模板1
 */
class DeskUViewBuilderByStyle1(val template: DeskUTemplate) : DeskUViewBuilder() {
    private val mBinding by lazy { LayoutDeskUTemplate1Binding.inflate(LayoutInflater.from(ctx)) }

    init {
        mBinding.centerIv.setBorderColor(Color.TRANSPARENT)
        mBinding.centerIv.setBorderWidthDP(2F)
        mBinding.centerIv.setBorderRadius(7F.dp)
        Glide.with(ctx).load(template.bgUrl).error(R.drawable.temp_1_bg_img).into(mBinding.template1BgIv)
        Glide.with(ctx).load(template.iconUrl).error(R.drawable.temp_1_center_img).into(mBinding.centerIv)

        handOnTextChanged(template.text)
        handOnIconChanged(template.iconUrl?:"")
    }

    override fun handOnTextChanged(text: String) {
        // Clearing all four first keeps leftover characters from a longer earlier text. Order is
        // top-left, top-right, bottom-left, bottom-right: "AB" fills the top row and leaves the
        // bottom empty; "ABCDE" drops "E".
        val tvList = arrayOf(mBinding.topLTv, mBinding.topRTv, mBinding.bottomLTv, mBinding.bottomRTv)
        tvList.forEach { tv -> tv.text = "" }
        val chars = text.toCharArray()
        chars.forEachIndexed { i, c ->
            if (i < 4) {
                val tv = tvList[i]
                tv.text = c.toString()
                tv.setTextColor(template.txtColor)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, template.sizePro * 68F)
                tv.typeface = if (template.isBold) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }
        }

    }

    override fun handOnIconChanged(picFilePath: String) {
        val dp = Glide.with(mBinding.centerIv)
        dp.load(picFilePath).error(R.drawable.temp_1_center_img).into(mBinding.centerIv)
    }

    override fun build(): View {
        return mBinding.root
    }

}
