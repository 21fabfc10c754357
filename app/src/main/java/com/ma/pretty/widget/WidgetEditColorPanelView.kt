/*
 * Hosts an inflated color panel layout holding a color picker, a modulation panel and save and
 * cancel controls, and keeps the last color either source reported in selColor. Changes from
 * either source go to the outer listener's onColorChange. Picker changes are also pushed into the
 * modulation panel, but panel changes are not sent back to the picker. Save reports selColor, and
 * cancel reports only the view.
 */
package com.ma.pretty.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ma.pretty.databinding.LayoutWidgetEditColorPanelBinding
import com.ma.pretty.listener.OnColorModulationPanelViewEventListener

/**
 * There is a widget for customizing a color panel
 */
class WidgetEditColorPanelView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ColorPickerView.OnColorPickerChangeListener,
    OnColorModulationPanelViewEventListener {
    private val mBinding = LayoutWidgetEditColorPanelBinding.inflate(LayoutInflater.from(context))
    /**
     * Save reports this red default if no color change has arrived yet.
     */
    private var selColor: Int = Color.rgb(255, 0, 0)
    /**
     * Renames the generated setter so it does not clash on the JVM with the explicit setter below,
     * which has the same name and parameter.
     */
    @set:JvmName("mOnWidgetEditColorPanelViewEventListenerAssign")
    var mOnWidgetEditColorPanelViewEventListener: OnWidgetEditColorPanelViewEventListener? =
        null
    fun setMOnWidgetEditColorPanelViewEventListener(listener: OnWidgetEditColorPanelViewEventListener?) {
        mOnWidgetEditColorPanelViewEventListener = listener
    }

    init {
        // The binding is inflated without a parent, so it is attached here with full width and
        // wrapped height.
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mBinding.colorPickerView.setOnColorPickerChangeListener(this)
        mBinding.psPanelV.setMOnColorModulationPanelViewEventListener(this)
        mBinding.colorPanelSaveBtn.setOnClickListener {
            mOnWidgetEditColorPanelViewEventListener?.onColorSaveClick(selColor, this)
        }
        mBinding.colorPanelCancelTv.setOnClickListener {
            mOnWidgetEditColorPanelViewEventListener?.onColorCancelClick(this)
        }
    }

    override fun onColorChange(color: Int) {
        selColor = color
        mOnWidgetEditColorPanelViewEventListener?.onColorChange(selColor)
    }

    override fun onStartTrackingTouch(picker: ColorPickerView?) = Unit

    override fun onStopTrackingTouch(picker: ColorPickerView?) = Unit
    /**
     * Unlike panel changes, picker changes are also passed to psPanelV so the panel follows the
     * picker.
     */
    override fun onColorChanged(picker: ColorPickerView?, color: Int) {
        selColor = color
        mOnWidgetEditColorPanelViewEventListener?.onColorChange(selColor)
        mBinding.psPanelV.attachColor(selColor)
    }
}
