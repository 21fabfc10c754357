/*
 * Shows a text-style editing panel with a typing tab and a style tab for color, bold and size, and
 * forwards each user change to an OnDeskUTxtStyleActionListener. The host supplies starting values
 * through attachInitAttribute. Those values become both the committed state and the reset target.
 * Tapping a preset color commits it at once. The custom swatch opens a color panel whose live
 * changes are forwarded; save then commits the color into lastChoiceColor, and cancel reverts to
 * it. notifyItemCheckedByLastChoiceColor redraws the swatch rings and fill from that committed
 * color.
 */
package com.ma.pretty.widget.desku

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutDeskUTxtStyleBinding
import com.ma.pretty.ext.dpInt
import com.ma.pretty.model.common.ColorItem
import com.ma.pretty.model.desku.TxtStyleVPaeMode
import com.ma.pretty.widget.OnWidgetEditColorPanelViewEventListener
import com.ma.pretty.widget.WidgetEditColorPanelView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class DeskUTxtStyleV @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attr, defStyle), View.OnClickListener,
  OnItemClickListener, OnSeekChangeListener, OnWidgetEditColorPanelViewEventListener {
  
  var mOnDeskUTxtStyleActionListener: OnDeskUTxtStyleActionListener? = null
  /**
   * Swatches in display order. The custom entry must stay at index 0 because
   * notifyItemCheckedByLastChoiceColor writes to getItem(0). The topLayerColor and stokeColor of
   * each item are changed in place to mark the selection.
   */
  private val fontColorList: MutableList<ColorItem> = mutableListOf(
    ColorItem(ITEM_ID_FONT_COLOR_STYLE_CUSTOM, colorRes = R.drawable.icon_font_custom_color, value = Color.WHITE),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE10, colorRes = R.drawable.icon_font_color_style10, value = Color.BLACK),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE9, colorRes = R.drawable.icon_font_color_style9, value = Color.WHITE, topLayerColor = Color.TRANSPARENT, stokeColor = Color.BLACK),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE1, colorRes = R.drawable.icon_font_color_style1, value = -0x519d9e),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE2, colorRes = R.drawable.icon_font_color_style2, value = -0x2364ac),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE3, colorRes = R.drawable.icon_font_color_style3, value = -0x364e9d),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE4, colorRes = R.drawable.icon_font_color_style4, value = -0x896383),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE5, colorRes = R.drawable.icon_font_color_style5, value = -0x8b4746),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE6, colorRes = R.drawable.icon_font_color_style6, value = -0x85521a),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE7, colorRes = R.drawable.icon_font_color_style7, value = -0x717430),
    ColorItem(ITEM_ID_FONT_COLOR_STYLE8, colorRes = R.drawable.icon_font_color_style8, value = -0x1b1614)
  )
  /**
   * Inflated without a parent, then added in init with MATCH_PARENT (-1) for width and height.
   */
  private val mBinding: LayoutDeskUTxtStyleBinding = LayoutDeskUTxtStyleBinding.inflate(LayoutInflater.from(context))
  private var lastTxtIsBold = true
  private var lastTxtSizePro = 1.0f
  /**
   * Committed color: cancel on the color panel reverts to it, and the swatch highlight is worked
   * out from it.
   */
  private var lastChoiceColor = Color.WHITE
  /**
   * Captured by attachInitAttribute and restored by resetAttribute and the reset button.
   */
  private var initTxtColor = Color.WHITE
  private var initIsBold = true
  private var initTxtSizePro = 1.0f
  /**
   * Starts as KeyBoard, but tab styling is applied only after a tab click or setInputTxt, so until
   * then the layout's own initial state shows.
   */
  private var currentPageMode: TxtStyleVPaeMode = TxtStyleVPaeMode.KeyBoard
  private val txtColorAdapter = FontColorAdapter()

  init {
    addView(mBinding.root, LayoutParams(-1, -1))
    // Fires on every edit, including the programmatic setText in setInputTxt, and sends the full
    // text, or an empty string for null.
    mBinding.txtContentEdi.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val content = s?.toString() ?: ""
        mOnDeskUTxtStyleActionListener?.onTxtContentChange(content)
      }

      override fun afterTextChanged(s: Editable?) {}
    })

    mBinding.txtColorRv.adapter = txtColorAdapter
    txtColorAdapter.addData(fontColorList)
    txtColorAdapter.setOnItemClickListener(this)
    mBinding.markMenuOpenCb.setOnClickListener(this)
    mBinding.keyboardTv.setOnClickListener(this)
    mBinding.txtStyleTv.setOnClickListener(this)
    mBinding.txtContentEdiCompleteTv.setOnClickListener(this)
    mBinding.txtSizePro.setOnSeekChangeListener(this)
    mBinding.txtBoldTb.setOnCheckedChangeListener { _, isChecked -> mOnDeskUTxtStyleActionListener?.onTxtBoldStateChange(isChecked) }
    mBinding.txtColorPanelV.setMOnWidgetEditColorPanelViewEventListener(this)
    mBinding.txtStyleResetTv.setOnClickListener(this)
  }

  /**
   * Live color from the custom panel goes to the host immediately, before save or cancel;
   * lastChoiceColor stays unchanged until save.
   */
  override fun onColorChange(selColor: Int) {
    mOnDeskUTxtStyleActionListener?.onTxtColorChange(selColor)
  }

  override fun onSeeking(seekParams: SeekParams?) {}
  override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
  /**
   * Size is reported only when the touch ends, so one drag sends a single onTxtSizeProChange with
   * the final progressFloat.
   */
  override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
    seekBar ?: return
    mOnDeskUTxtStyleActionListener?.onTxtSizeProChange(seekBar.progressFloat)
  }


  /**
   * Gives a white ring to each preset whose value equals lastChoiceColor and clears the ring on
   * all others. If no preset matches, the custom swatch is filled with lastChoiceColor instead.
   * Example: with the starting white, the WHITE preset at index 2 gets the ring and the custom
   * item stays unfilled; a saved color matching no preset fills item 0.
   */
  private fun notifyItemCheckedByLastChoiceColor() {
    var isNeedUpdateCustomItemColor = true
    txtColorAdapter.data.forEachIndexed { _, item ->
      if (item.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM) {
        item.topLayerColor = Color.TRANSPARENT
        item.stokeColor = Color.TRANSPARENT
      } else {
        if (item.value == lastChoiceColor) {
          item.topLayerColor = Color.TRANSPARENT
          item.stokeColor = Color.WHITE
          //不需要更新自定义颜色了
          isNeedUpdateCustomItemColor = false
        } else {
          item.topLayerColor = Color.TRANSPARENT
          item.stokeColor = Color.TRANSPARENT
        }
      }
    }

    if (isNeedUpdateCustomItemColor) {
      txtColorAdapter.getItem(0).topLayerColor = lastChoiceColor
    }
    txtColorAdapter.notifyItemRangeChanged(0, txtColorAdapter.itemCount)
  }

  /**
   * Swaps the root background, bolds and recolors the active tab, and shows one of the input and
   * style containers; the divider follows the input container. Keyboard mode shows the soft
   * keyboard on the edit text, and style mode hides it.
   */
  private fun onPageModeChangeApplyWidget() {
    when (currentPageMode) {
      TxtStyleVPaeMode.KeyBoard -> {
        mBinding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_txt_style_txt_tv)
        mBinding.txtStyleTv.typeface = Typeface.DEFAULT
        mBinding.txtStyleTv.setTextColor(menuTxtColorNor)
        mBinding.keyboardTv.typeface = Typeface.DEFAULT_BOLD
        mBinding.keyboardTv.setTextColor(menuTxtColorSel)
        mBinding.txtEdiInputLayout.visibility = View.VISIBLE
        mBinding.txtStyleContainerLayout.visibility = View.INVISIBLE
        mBinding.dividerTv.visibility = View.VISIBLE
        KeyboardUtils.showSoftInput(mBinding.txtContentEdi)
      }
      TxtStyleVPaeMode.TxtAttr -> {
        mBinding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_txt_style_style_tv)
        mBinding.txtStyleTv.typeface = Typeface.DEFAULT_BOLD
        mBinding.txtStyleTv.setTextColor(Color.WHITE)
        mBinding.keyboardTv.typeface = Typeface.DEFAULT
        mBinding.keyboardTv.setTextColor(menuTxtColorNor)
        mBinding.txtStyleContainerLayout.visibility = View.VISIBLE
        mBinding.txtEdiInputLayout.visibility = View.INVISIBLE
        mBinding.dividerTv.visibility = View.INVISIBLE
        KeyboardUtils.hideSoftInput(mBinding.txtContentEdi)
      }
      else -> {}
    }
  }

  /**
   * Pushes the init values into the widgets. Setting isChecked fires the bold listener when the
   * state changes, so the host may receive onTxtBoldStateChange here.
   */
  private fun setupWidgetStateByAttribute() {
    notifyItemCheckedByLastChoiceColor()
    mBinding.txtBoldTb.isChecked = initIsBold
    mBinding.txtSizePro.setProgress(initTxtSizePro)
  }

  /**
   * Stores the starting attributes as both committed and reset values, refreshes the widgets and
   * returns this for chaining. A listener set beforehand may receive callbacks during this call.
   */
  fun attachInitAttribute(initColor: Int, initIsBold: Boolean, initTxtSizePro: Float): DeskUTxtStyleV {
    this.initTxtColor = initColor
    this.initIsBold = initIsBold
    this.initTxtSizePro = initTxtSizePro
    this.lastChoiceColor = initColor
    this.lastTxtIsBold = initIsBold
    this.lastTxtSizePro = initTxtSizePro
    setupWidgetStateByAttribute()
    return this
  }

  override fun onClick(v: View?) {
    if (v == mBinding.markMenuOpenCb) {
      KeyboardUtils.hideSoftInput(mBinding.txtContentEdi)
      mOnDeskUTxtStyleActionListener?.onCloseStyleV()
    } else if (v == mBinding.txtStyleTv) {
      currentPageMode = TxtStyleVPaeMode.TxtAttr
      onPageModeChangeApplyWidget()
    } else if (v == mBinding.keyboardTv) {
      currentPageMode = TxtStyleVPaeMode.KeyBoard
      onPageModeChangeApplyWidget()
    } else if (v == mBinding.txtContentEdiCompleteTv) {
      // Done shares the close path: it hides the keyboard and calls onCloseStyleV.
      mBinding.markMenuOpenCb.performClick()
    } else if (v == mBinding.txtStyleResetTv) {
      // Restores the local widgets first, then passes the host the values to apply, since the
      // swatch reset itself makes no onTxtColorChange call.
      resetAttribute()
      mOnDeskUTxtStyleActionListener?.onAttributeResetClick(initTxtColor, initIsBold, initTxtSizePro)
    }
  }

  override fun onColorCancelClick(view: WidgetEditColorPanelView) {
    // Undoes the live preview by re-sending the committed color before closing the panel.
    mOnDeskUTxtStyleActionListener?.onTxtColorChange(lastChoiceColor)
    hideTxtColorPanelV()
    notifyItemCheckedByLastChoiceColor()
  }

  override fun onColorSaveClick(selColor: Int, view: WidgetEditColorPanelView) {
    // Commits the panel color locally; no listener call is made here.
    hideTxtColorPanelV()
    this.lastChoiceColor = selColor
    notifyItemCheckedByLastChoiceColor()
  }


  fun resetAttribute(): DeskUTxtStyleV {
    lastChoiceColor = initTxtColor
    lastTxtIsBold = initIsBold
    lastTxtSizePro = initTxtSizePro
    setupWidgetStateByAttribute()
    return this
  }

  /**
   * The custom swatch only opens the panel. A preset rings the tapped position, clears every fill
   * including the custom one, notifies the host and commits item.value.
   */
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val item = txtColorAdapter.getItem(position)
    if (item.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM) {
      showColorPanelV()
    } else {
      txtColorAdapter.data.forEachIndexed { index, colorItem ->
        colorItem.topLayerColor = Color.TRANSPARENT
        if (index == position) {
          colorItem.stokeColor = Color.WHITE
        } else {
          colorItem.stokeColor = Color.TRANSPARENT
        }
      }
      txtColorAdapter.notifyDataSetChanged()
      mOnDeskUTxtStyleActionListener?.onTxtColorChange(item.value)
      lastChoiceColor = item.value
    }
  }

  /**
   * setText goes through the TextWatcher, so the host also gets onTxtContentChange. The
   * keyboard-tab click then switches to input mode and shows the keyboard.
   */
  fun setInputTxt(txtContent: String) {
    mBinding.txtContentEdi.setText(txtContent)
    mBinding.keyboardTv.performClick()
  }

  private fun hideTxtColorPanelV() {
    mBinding.txtColorPanelV.visibility = View.GONE
  }

  private fun showColorPanelV() {
    mBinding.txtColorPanelV.visibility = View.VISIBLE
  }


  companion object {
    private val menuTxtColorSel = Color.BLACK
    private val menuTxtColorNor = Color.parseColor("#AEAEAE")
    /**
     * Item ids are compared only against the custom entry; the others just need to differ from it.
     */
    private const val ITEM_ID_FONT_COLOR_STYLE_CUSTOM: Int = 0xDA //自定义颜色
    private const val ITEM_ID_FONT_COLOR_STYLE10: Int = 0xDC //纯黑
    private const val ITEM_ID_FONT_COLOR_STYLE9: Int = 0xDB
    private const val ITEM_ID_FONT_COLOR_STYLE1: Int = 0xD2
    private const val ITEM_ID_FONT_COLOR_STYLE2: Int = 0xD3
    private const val ITEM_ID_FONT_COLOR_STYLE3: Int = 0xD4
    private const val ITEM_ID_FONT_COLOR_STYLE4: Int = 0xD5
    private const val ITEM_ID_FONT_COLOR_STYLE5: Int = 0xD6
    private const val ITEM_ID_FONT_COLOR_STYLE6: Int = 0xD7
    private const val ITEM_ID_FONT_COLOR_STYLE7: Int = 0xD8
    private const val ITEM_ID_FONT_COLOR_STYLE8: Int = 0xD9
  }

  /**
   * Builds both oval drawables again on each bind: a 2dp stroke ring on topLayerIv and a solid
   * fill on topLayerV. Changed item colors therefore take effect only after a notify call.
   */
  private inner class FontColorAdapter : BaseQuickAdapter<ColorItem, BaseViewHolder>(R.layout.adapter_font_color) {
    override fun convert(holder: BaseViewHolder, item: ColorItem) {
      holder.setImageResource(R.id.colorIv, item.colorRes)
      val core = holder.getView<ImageView>(R.id.topLayerIv)
      val bgC = GradientDrawable()
      val stokeColor = if (item.stokeColor == 0) Color.TRANSPARENT else item.stokeColor
      bgC.shape = GradientDrawable.OVAL
      bgC.setStroke(2f.dpInt, stokeColor)
      core.background = bgC

      val topLayerV = holder.getView<ImageView>(R.id.topLayerV)
      val bg = GradientDrawable()
      val topLayerColor = if (item.topLayerColor == 0) Color.TRANSPARENT else item.topLayerColor
      bg.shape = GradientDrawable.OVAL
      bg.setColor(topLayerColor)
      topLayerV.background = bg
    }
  }

}
