/*
 * Shows a dialog where the user picks a background image for a circle and either reports the
 * choice or saves it onto an existing circle. startLoadData fills the adapter from the network and
 * falls back to CocHelper.getBgLst() when that fails or is empty, pre-checking the item whose
 * sceneId matches targetCoc. onItemClick keeps the checked flags in step with the tapped item, and
 * handBtnOk reads the flags back. Build it through create so the fragment manager and targetCoc
 * are set before the dialog is shown.
 */
package com.ma.pretty.fg.circle

import android.graphics.Color
import android.support.v7.k5.ViewSizeHelper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogCircleOfCircleBgBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfBg
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import kotlin.math.roundToInt

/**
 * 选择钢圈背景图
 */

class CircleOfCircleBgChoiceDialog : SuperDialog<DialogCircleOfCircleBgBinding>(),
    View.OnClickListener, OnItemClickListener {

    companion object {

        /**
         * A null oldCircle means the background is for a circle being created and is only sent out
         * as an event; a non-null one means that circle is updated on the server.
         */
        fun create(manager: FragmentManager, oldCircle: CircleOfCircle?): CircleOfCircleBgChoiceDialog {
            val di = CircleOfCircleBgChoiceDialog()
            di.setFm(manager)
            di.targetCoc = oldCircle
            return di
        }
    }

    /**
     * Only CircleOfBg has a binder here, so every getItem result is type-checked before use.
     */
    private val mAdapter: BaseBinderAdapter
    private var targetCoc: CircleOfCircle? = null

    init {
        mAdapter = BaseBinderAdapter()
        mAdapter.addItemBinder(CircleOfBg::class.java, CircleOfBgHolder())
    }

    override fun initViews() {

        this.mBinding.apply {
            dialogCocBgBtnCancel.setOnClickListener(this@CircleOfCircleBgChoiceDialog)
            dialogCocBgBtnOk.setOnClickListener(this@CircleOfCircleBgChoiceDialog)
        }

        mAdapter.setOnItemClickListener(this)
        // The same layout is inflated twice, once as header and once as footer, giving an 8dp
        // spacer at each end of the list.
        mAdapter.addHeaderView(getTargetView(), orientation = LinearLayout.HORIZONTAL)
        mAdapter.addFooterView(getTargetView(), orientation = LinearLayout.HORIZONTAL)

        this.mBinding.dialogCocBgRv.setAdapter(mAdapter)
        startLoadData()
    }

    override fun onClick(v: View?) {
        v ?: return

        if (v == this.mBinding.dialogCocBgBtnCancel) {
            dismiss()
        } else if (v == this.mBinding.dialogCocBgBtnOk) {
            handBtnOk()
        }
    }

    /**
     * 处理确认点击
     */
    private fun handBtnOk() {
        // The first checked item wins; if none is checked, the first data item is used, and if
        // that is missing or not a CircleOfBg (for example an empty list) the method returns
        // without dismissing.
        var result: CircleOfBg? = null;
        val size = mAdapter.data.size
        for (i in 0 until size) {
            val item = mAdapter.getItem(i).takeIf { it is CircleOfBg } as? CircleOfBg
            item ?: continue
            if (item.checked) {
                result = item
                break
            }
        }

        // 如果未找到选中项，取第一条
        if (result == null) {
            result = mAdapter.data.firstOrNull().takeIf { it is CircleOfBg } as? CircleOfBg ?: return
        }

        val selected = result

        val old = targetCoc
        // With no target circle, the choice goes out as EVENT_WHAT_CIRCLE_BG_CHOICE and nothing is
        // sent to the server.
        if (old == null) {
            // 修改的是创建的钢圈
            EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_BG_CHOICE).setData(selected))
            StatHelper.addStat("mi_home", "mi_home_collection_scene_save_click", "场景" + selected.imgUrl)
            dismiss()
            return
        }

        old ?: return
        // The old circle's blackUrl and sceneId are changed before the request. On success the
        // stat, the EVENT_WHAT_CIRCLE_BG_CHANGED event and the dismiss happen even when the
        // returned result is null or not valid; only the local save needs a valid result.
        launchStart(block = {
            old.blackUrl = selected.imgUrl
            old.sceneId = selected.sceneId
            HttpService.addOrUpdateCircle(old, "修改背景")
        }, onSuccess = {
            it?.takeIf { it.isValid() }?.apply {
                MySpUtils.setCoc(old, "背景修改")
            }
            StatHelper.addStat("mi_home", "mi_home_collection_scene_save_click", "场景" + selected.imgUrl)
            EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_BG_CHANGED).setData(selected))
            dismiss()
        })

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val size = mAdapter.data.size
        // A position outside the data list is ignored.
        if (position >= size || position < 0) {
            return
        }
        val item = mAdapter.getItem(position).takeIf { it is CircleOfBg } as? CircleOfBg ?: return
        for (i in 0 until size) {
            val targetItem = mAdapter.getItem(i).takeIf { it is CircleOfBg } as? CircleOfBg ?: continue
            // Items are matched by imgUrl, so every item that shares the tapped URL is checked and
            // all others are cleared; notifyDataSetChanged then redraws all strokes.
            targetItem.checked = (targetItem.imgUrl == item.imgUrl)
        }

        // 更新状态
        mAdapter.notifyDataSetChanged()
    }

    override fun inflateViewBinding(): DialogCircleOfCircleBgBinding {
        return DialogCircleOfCircleBgBinding.inflate(layoutInflater)
    }

    private fun startLoadData() {
        // A network exception is turned into null, so a null or empty response both lead to the
        // local list.
        launchStart(block = {

            val netData = try {
                // 获取网络数据
                HttpService.listCircleBlack()
            } catch (ex: Exception) {
                null
            }
            netData.takeIf { it?.isNotEmpty() == true } ?: run {
                CocHelper.getBgLst()
            }

        }, onSuccess = { customLst ->
            val listInner = mutableListOf<Any>()
            customLst?.apply {
                val result = this
                var checked = false
                // With no target circle this is 0, so an item whose sceneId is 0 would be
                // pre-checked; every matching item is checked, not just the first.
                val czone = targetCoc?.sceneId ?: 0
                result.forEach {
                    listInner.add(it)
                    if (czone == it.sceneId) {
                        checked = true
                        it.checked = true
                    }
                }

                // 如果无任何选中状态，选中第一个
                if (!checked) {
                    (listInner.firstOrNull() as? CircleOfBg)?.apply {
                        this.checked = true
                    }
                }
            }
            mAdapter.setNewInstance(listInner)
        })
    }

    private fun getTargetView(): View {
        val view = LayoutInflater.from(AppConstants.context)
            .inflate(R.layout.dialog_circle_of_circle_bg_rv_header_footer, null)
        // The width is 8dp, and -1 is MATCH_PARENT for the height.
        view.layoutParams = LinearLayout.LayoutParams(8f.getDpInt(), -1)
        return view
    }

    private class CircleOfBgHolder : QuickItemBinder<CircleOfBg>() {
        override fun getLayoutId(): Int {
            return R.layout.item_circle_of_circle_bg
        }

        override fun convert(helper: BaseViewHolder, data: CircleOfBg) {
            val imgView = helper.getView<RoundImageView>(R.id.item_circle_bg)
            GlideUtils.loadUrl(data.imgUrl, imgView, R.drawable.abc_ic_menu_overflow_material)
            // Half of what is left after 160dp is removed; for example, 1080px width at density 3
            // gives (1080 - 480) / 2 = 300px, and the height is 300 * 1920 / 1584 ≈ 363.6, rounded
            // to 364.
            val screenW = (ScreenUtils.getScreenWidth() - 160f.getDpInt()) / 2
            val height = (screenW * 1920f / 1584f).roundToInt()
            ViewSizeHelper.setSize(imgView, screenW, height)

            // The stroke marks the selection: black for checked, white otherwise.
            if (data.checked) {
                imgView.setStrokeColor(Color.BLACK)
            } else {
                imgView.setStrokeColor(Color.WHITE)
            }
        }
    }
}
