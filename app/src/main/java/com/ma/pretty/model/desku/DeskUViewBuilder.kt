/*
 * Base for desktop widget view builders: subclasses inflate a layout, show text and an icon via
 * handOnTextChanged and handOnIconChanged, and return its root from build. autoSetText pages text
 * into a TextView one width-fitting chunk per call, keeping its cursor in the PaintParam; the
 * other helpers style text, turn spaces into line breaks and load backgrounds.
 */
package com.ma.pretty.model.desku

import android.content.Context
import android.os.Bundle
import com.bumptech.glide.Glide
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.common.PaintParam

abstract class DeskUViewBuilder {
    open val TAG: String = javaClass.simpleName

    @JvmName("autoSetTextExt") fun TextView.autoSetText(pp: PaintParam): String = autoSetText(this, pp)
    fun autoSetText(tv: TextView, pp: PaintParam): String {
        val tag = "autoSetText"
        val measuredWidth = FloatArray(1).also { it[0] = 1F }

        val maxWidth = tv.width * 1F
        val tp = tv.paint
        val fullTextStr = pp.fullTextStr
        val partPos = pp.partPos
        val wordPos = pp.wordPos
        val partArr = fullTextStr.split("\n")
        // Past the last line the view is cleared and the cursor stays put.
        if (partPos >= partArr.size) {
            tv.text = ""
            LogUtil.e(TAG, "${tag}_1()" +
                    ",pp.partPos=${pp.partPos}" +
                    ",pp.wordPos=${pp.wordPos}" +
                    ",partArr.size=${partArr.size}")

            return "err_001"
        }

        val partStr = partArr[partPos]
        // Empty line or offset past its end: skip to the next line and leave the view's text
        // unchanged.
        if (wordPos >= partStr.length) {
            LogUtil.e(TAG, "${tag}_2()" +
                    ",pp.partPos=${pp.partPos}" +
                    ",pp.wordPos=${pp.wordPos}" +
                    ",wordPos=${wordPos}" +
                    ",partStr.length=${partStr.length}")

            pp.partPos += 1
            pp.wordPos = 0
            return "err_002"
        }

        LogUtil.i(TAG, "${tag}_3()" +
                ",pp.partPos=${pp.partPos}" +
                ",pp.wordPos=${pp.wordPos}" +
                ",partArr.size=${partArr.size}" +
                ",partStr=${partStr}" +
                ",maxWidth=${maxWidth}")

        // Raising 0 to 1 keeps the cursor moving when not even one char fits, e.g. width 0 before
        // layout.
        val charsMeasured = tp.breakText(
            partStr, wordPos, partStr.length,
            true, maxWidth, measuredWidth
        ).coerceAtLeast(1)
        val endIndex = wordPos + charsMeasured
        val childStr = partStr.substring(wordPos, endIndex)
        LogUtil.i(
            TAG, "${tag}_4()" +
                    ",pp.partPos=${pp.partPos}" +
                    ",pp.wordPos=${pp.wordPos}" +
                    ",partArr.size=${partArr.size}" +
                    ",charsMeasured=${charsMeasured}" +
                    ",childStr=${childStr}"
        )

        if (endIndex >= partStr.length) {
            pp.partPos += 1
            pp.wordPos = 0
        } else {
            pp.wordPos += charsMeasured
        }

        tv.text = childStr
        LogUtil.i(
            TAG,
            "${tag}_5()" +
                    ",pp.partPos=${pp.partPos}" +
                    ",pp.wordPos=${pp.wordPos}"
        )

        return childStr
    }

    @JvmName("fillAttrExt") fun TextView.fillAttr(template: DeskUTemplate) = fillAttr(this, template)
    fun fillAttr(tv: TextView, template: DeskUTemplate) {
        // Multiplies the current px size, so repeated calls compound: 40px with sizePro 1.5
        // becomes 60px, then 90px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.sizePro * tv.textSize)
        tv.paint.isFakeBoldText = template.isBold
        tv.setTextColor(template.txtColor)
    }

    @JvmName("replaceSpaceNExt") fun String?.replaceSpaceN(): String = replaceSpaceN(this)
    /**
     * ASCII and full-width spaces both become newlines, which autoSetText splits on.
     */
    fun replaceSpaceN(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }

        return text
            .replace(" ", "\n")
            .replace("　", "\n")
    }

    /**
     * A null or empty URL keeps the current image; otherwise defaultRes covers loading, failure
     * and a null model.
     */
    fun setBg(imgUrl: String?, iv: ImageView, @DrawableRes defaultRes: Int) {
        if (imgUrl.isNullOrEmpty()) {
            return
        }

        Glide.with(iv)
            .load(imgUrl)
            .error(defaultRes)
            .placeholder(defaultRes)
            .fallback(defaultRes)
            .into(iv)
    }

    var mExtraParam: Bundle? = null

    /**
     * 设置图片
     *
     * @param picFilePath 网络地址或本地文件地址
     */
    abstract fun handOnIconChanged(picFilePath: String)

    open fun needFirstOfTakePicture() = true

    /**
     * 文本变化时更新视图
     */
    abstract fun handOnTextChanged(text: String)

    /**
     * 构建并返回模板的根View
     */
    abstract fun build(): View

    /**
     * Read from AppConstants on every access.
     */
    val ctx: Context
        get() = AppConstants.context

    fun setExtraParam(bd: Bundle): DeskUViewBuilder {
        mExtraParam = bd
        return this
    }
}
