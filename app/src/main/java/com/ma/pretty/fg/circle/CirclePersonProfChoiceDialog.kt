/*
 * Lets the user pick a profile image from a list fetched from the server and save it as their own.
 * The companion factory stores the image currently in use before the dialog is shown. initViews
 * wires the clicks, previews that image and starts the list load, which checks the matching entry.
 * Item taps move the single check mark and swap the large preview. Submit sends the chosen id and
 * URLs, then on success broadcasts an event carrying the item and closes; lastChoicePos is the
 * state shared by loading, tapping and submitting.
 */
package com.ma.pretty.fg.circle

import android.graphics.Color
import com.bumptech.glide.Glide
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundFrameLayout
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventLocation
import com.ma.pretty.R
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogCirclePersonProfChoiceBinding
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.PersonProfItem
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper

class CirclePersonProfChoiceDialog : SuperDialog<DialogCirclePersonProfChoiceBinding>(),
    View.OnClickListener, OnItemClickListener,
    BaseLoadingImpl {

    companion object {

        /**
         * Call before the dialog's views are built, because initViews reads choicePersonProfItem;
         * a null item means no entry is preselected and no preview is shown.
         */
        fun create(
            fmManager: FragmentManager,
            personProfItem: PersonProfItem?
        ): CirclePersonProfChoiceDialog {
            val dialog = CirclePersonProfChoiceDialog()
            dialog.setFm(fmManager)
            dialog.choicePersonProfItem = personProfItem
            return dialog
        }
    }

    private var choicePersonProfItem: PersonProfItem? = null
    private val mAdapter = PersonProfAdapter()

    /**
     * Adapter index of the one entry whose checkState is true, or -1 when none is chosen.
     */
    private var lastChoicePos = -1


    /**
     * 处理设置模型点击
     */
    private fun handSubmitClick() {
        if (lastChoicePos == -1) {
            MyToastUtil.showInfoToast("请选择一个你要设置的形象～")
            return
        }
        val newItem = mAdapter.getItem(lastChoicePos)
        StatHelper.addStat("mi_home", "mi_home_appearance_click", newItem.id ?: "")
        // Choosing the image already in use skips the request and reports success straight away,
        // because the ids match.
        if(newItem.id ==choicePersonProfItem?.id){
            MyToastUtil.showInfoToast("设置成功～")
            dismiss()
            return
        }
        // Of the lambdas passed here, the first sends the request, the second handles its Boolean
        // result, the third shows an error toast, and the last two show and hide the loading
        // layer.
        launchStart({
            HttpService.setupUserPersonProf(
                newItem.id,
                newItem.staticUrl,
                newItem.dynamicUrl
            )
        }, {
            // A null result shows no message and leaves the dialog open.
            if (it != null) {
                if (it) {
                    MyToastUtil.showInfoToast("设置成功!")
                    // Listeners for EVENT_WHAT_PERSON_PROF_CHANGE receive the newly chosen item as
                    // the event data.
                    EventBus.get().sendEvent(
                        BaseEvent(EventLocation.any, WhatHelper.EVENT_WHAT_PERSON_PROF_CHANGE).apply {
                            data = newItem
                        }
                    )
                    dismiss()
                } else {
                    MyToastUtil.showInfoToast("设置失败，请稍后再试～")
                }
            }
        }, {
            MyToastUtil.showInfoToast("设置异常，请稍后再试～")
        }, {
            showLoadingV()
        }, {
            closeLoadingV()
        })
    }

    /**
     * 初始化Widget
     */
    private fun initWidgetByChoiceProfItem() {
        choicePersonProfItem?.let {
            Glide.with(this)
                .load(it.dynamicUrl)
                .into(mBinding.choiceProfIv)
        }
    }

    override fun initViews() {
        mBinding.cancelTv.setOnClickListener(this)
        mBinding.submitTv.setOnClickListener(this)
        mBinding.profRv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        initWidgetByChoiceProfItem()
        startLoadProfData()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.submitTv -> {
                handSubmitClick()
            }
            mBinding.cancelTv -> {
                dismiss()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // Tapping the entry that is already checked changes nothing, so the preview is not
        // reloaded.
        if (item.checkState) {
            return
        }
        if(lastChoicePos==position){
            return
        }
        // Example: with lastChoicePos 2, tapping position 5 unchecks and redraws item 2, checks
        // and redraws item 5, sets lastChoicePos to 5, and loads item 5's dynamic URL into the
        // preview.
        if (lastChoicePos != -1) {
            mAdapter.getItem(lastChoicePos).checkState = false
            mAdapter.notifyItemChanged(lastChoicePos)
        }
        item.checkState = true
        mAdapter.notifyItemChanged(position)
        lastChoicePos = position
        Glide.with(this)
            .load(item.dynamicUrl)
            .into(mBinding.choiceProfIv)
    }

    override fun inflateViewBinding(): DialogCirclePersonProfChoiceBinding {
        return DialogCirclePersonProfChoiceBinding.inflate(layoutInflater)
    }

    private fun startLoadProfData() {
        launchStart(
            {
                HttpService.listPersonProf()
            },
            {
                if (it != null) {
                    //获取到了数据
                    //判断之前是否要设置模型
                    choicePersonProfItem?.let { choiceItem ->
                        //这个是之前选中的数据啊
                        var index = -1
                        // Looks up the entry by id, and the first match wins. If there is no
                        // match, index stays -1, so nothing is checked even though the preview
                        // still shows the earlier image.
                        for ((i, item) in it.withIndex()) {
                            if (item.id == choiceItem.id) {
                                index = i
                                break
                            }
                        }
                        lastChoicePos = index
                        if (lastChoicePos != -1) {
                            // The flag is set before addData so the first bind draws the stroke.
                            // List indices equal adapter positions because this single load fills
                            // an empty adapter.
                            it[lastChoicePos].checkState = true
                        }
                    }
                    // A null response leaves the list empty with no message.
                    mAdapter.addData(it)
                }
            }
        )
    }

    private inner class PersonProfAdapter : BaseQuickAdapter<PersonProfItem, BaseViewHolder>(
        R.layout.item__person_prof_layout, null
    ) {
        override fun convert(holder: BaseViewHolder, item: PersonProfItem) {
            val coverIv = holder.getView<ImageView>(R.id.cover_iv)
            val layout = holder.getView<RoundFrameLayout>(R.id.layout)
            // A stroke colour of 0 is fully transparent, so unchecked entries show no visible
            // border.
            if(item.checkState){
                layout.setStrokeColor(Color.BLACK)
            }else{
                layout.setStrokeColor(0)
            }
            // Thumbnails load the static URL, while the large preview uses the dynamic URL.
            Glide.with(this@CirclePersonProfChoiceDialog)
                .load(item.staticUrl)
                .into(coverIv)
        }
    }

    override fun getHeight(): Int {
        // Example: on a 2000 px tall screen this returns (0.858 × 2000).toInt() = 1716.
        return (0.858F * ScreenUtils.getAppScreenHeight()).toInt()
    }

    override fun showLoadingV() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun closeLoadingV() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }


}
