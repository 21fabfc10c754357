/*
 * Builds a five-text layout whose content is filled only after layout. build inflates the root,
 * resets the counter, applies the template's attributes to every text view and registers this
 * object as a global layout listener. The first onGlobalLayout after build detaches the listener,
 * then sets the text, loads the icon with Glide and applies the background with
 * R.drawable.xzt3_bg, so all filling happens after the views have been laid out.
 */
package com.ma.pretty.model.desku

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTemplateXzt3Binding
import com.ma.pretty.model.common.PaintParam

import java.util.concurrent.atomic.AtomicInteger

class DeskUViewBuilderByStyleXzt3(val template: DeskUTemplate) : DeskUViewBuilder(), ViewTreeObserver.OnGlobalLayoutListener {
    private val mBinding: LayoutDeskUTemplateXzt3Binding by lazy { LayoutDeskUTemplateXzt3Binding.inflate(LayoutInflater.from(ctx)) }

    var mGlobalView: View? = null

    /**
     * Counts layout callbacks since the last build. build resets it to 0, so only the callback
     * that raises it to 1 fills the views, and a later one that reaches 2 does nothing.
     */
    private val num = AtomicInteger(0)

    init {
        LogUtil.i(TAG, "init()")
    }

    override fun build(): View {
        LogUtil.i(TAG, "build()")
        num.set(0)

        mBinding.root.apply {
            mGlobalView = this
            mBinding.templateXzt3Tv1.fillAttr(template)
            mBinding.templateXzt3Tv2.fillAttr(template)
            mBinding.templateXzt3Tv3.fillAttr(template)
            mBinding.templateXzt3Tv4.fillAttr(template)
            mBinding.templateXzt3Tv5.fillAttr(template)

            // the texts are filled in once the first layout pass is done
            this.viewTreeObserver.addOnGlobalLayoutListener(this@DeskUViewBuilderByStyleXzt3)

            return this
        }
    }

    /**
     * An empty text is only logged and leaves the current text as it is.
     */
    override fun handOnTextChanged(text: String) {
        if (text.isEmpty()) {
            LogUtil.e(TAG, "handOnTextChanged(),text is empty")
            return
        }
        LogUtil.i(TAG, "handOnTextChanged_begin()")

        // One PaintParam instance is passed to all five views, so each of them gets the same text.
        val textParam = PaintParam(text, 0, 0)
        mBinding.templateXzt3Tv1.autoSetText(textParam)
        mBinding.templateXzt3Tv2.autoSetText(textParam)
        mBinding.templateXzt3Tv3.autoSetText(textParam)
        mBinding.templateXzt3Tv4.autoSetText(textParam)
        mBinding.templateXzt3Tv5.autoSetText(textParam)


        LogUtil.i(TAG, "handOnTextChanged_end()")
    }

    override fun onGlobalLayout() {
        val num = num.incrementAndGet()
        LogUtil.i(TAG, "onGlobalLayout(),num=$num")

        // Detaches before filling, so later layout passes do not refill the views. The counter
        // still guards callbacks that arrive after removal.
        mGlobalView?.viewTreeObserver?.removeOnGlobalLayoutListener(this@DeskUViewBuilderByStyleXzt3)
        if (num == 1) {
            handOnTextChanged(template.text)
            // A null iconUrl becomes an empty path, which handOnIconChanged skips.
            handOnIconChanged(template.iconUrl ?: "")

            setBg(template.bgUrl, mBinding.templateXzt3BgIv, R.drawable.xzt3_bg)
        }
    }

    override fun handOnIconChanged(picFilePath: String) {
        if (picFilePath.isEmpty()) {
            return
        }
        Glide.with(mBinding.templateXzt3FgIv).load(picFilePath)
            .into(mBinding.templateXzt3FgIv)
    }

    /**
     * Adding the hashCode lets log lines from separate builder instances be told apart.
     */
    override val TAG: String
        get() = "DeskUViewBuilderByStyleXzt3_${this.hashCode()}"
}
