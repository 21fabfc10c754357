/*
 * Shows the user's circles in a list, lets them open one for editing or start creating a new one,
 * and reloads the list whenever circle events arrive. onCreate styles the screen, wires the add
 * button and item clicks, attaches the binder adapter and triggers the first load. startLoadData
 * fetches circles from the network, falling back to a local source, replaces the adapter contents
 * and toggles the empty and retry views. It then broadcasts a refresh event and shows the add
 * button only while fewer than two circles are listed. executeEvent reruns the same load for
 * removal, creation, cover and title changes.
 */
package com.ma.pretty.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActCircleOfCircleLstBinding
import com.ma.pretty.fg.circle.CircleSceneHomePageFragment
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper

import kotlinx.coroutines.launch

class CircleOfCircleLstActivity : SuperActivityByDefaultActionBar<ActCircleOfCircleLstBinding>()
    , View.OnClickListener, OnItemClickListener {

    /**
     * Items are held as Any; only CircleOfCircle has a registered binder, which is why onItemClick
     * checks the item type before using it.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        this.addItemBinder(CircleOfCircle::class.java, CircleOfCircleHolder(), null)
    }

    private fun handBtnCreate() {
        StatHelper.addStat(EVENT_ID, "mi_myGroup_info_add_click")
        startActivity(CircleOfCircleCreateActivity.createIntent(this))
    }

    private fun setParentStyle() {
        abSetBackIvTintColor(Color.WHITE)
        abSetTitleTextColor(Color.WHITE)
        setRootBgFgColor(getColor(com.ma.base.R.color.trans_black_70))

        // With no circle stored, only the white tints and the translucent overlay apply, and no
        // background bitmap is set.
        val coc = MySpUtils.coc?: return
        // Prefer a screenshot of the home page; fall back to the circle's blurred background
        mainScope.launch {
            // The home page screenshot is tried first, then the circle's blurred background; if
            // both are null the background stays unchanged.
            val bitmap0 = CircleSceneHomePageFragment.buildScreenshot()?: coc.buildBlurBgBitmap()
            if (bitmap0!=null){
                setRootBgBitmap(bitmap0)
            }
        }
    }

    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")
        // A null network result falls back to CocHelper's list, so the screen can still fill when
        // the request yields nothing.
        launchStart(block = {
            HttpService.listCircles("圈子列表")?: CocHelper.getCircleLst()
        }, onSuccess = { lst ->
            hideRetryView()
            if (lst!=null){
                // The list is copied into a MutableList<Any> to match the binder adapter's item
                // type; a null result skips this and leaves the previous items in place.
                val lst0: MutableList<Any> = mutableListOf()
                lst.forEach { coc ->
                    lst0.add(coc)
                }
                this@CircleOfCircleLstActivity.mAdapter.setNewInstance(lst0)
            }

            if (this@CircleOfCircleLstActivity.mAdapter.itemCount==0){
                showEmptyView()
            }else{
                hideEmptyView()
            }
        }, onError = { err ->
            LogUtil.e(TAG, "startLoadData_err(),errMsg=${err.message}")
            showRetryView()
        }, onFinish = {
            EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_REFRESH_COC_LST))
            if (mAdapter.itemCount>=2){
                getMBinding().actCocLstAddBtn.visibility = View.GONE
            }else{
                getMBinding().actCocLstAddBtn.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The two if chains are independent, so each event is checked against all four circle-change
     * codes and any match reloads the list with a logged reason.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (WhatHelper.EVENT_WHAT_CIRCLE_REMOVE==evt.what){
            startLoadData("executeEvent_删除了圈子()")
        }else if(WhatHelper.EVENT_WHAT_CIRCLE_CREATED==evt.what){
            startLoadData("executeEvent_新增了圈子()")
        }

        if (evt.what==WhatHelper.EVENT_WHAT_CIRCLE_COVER_CHANGED){
            startLoadData("executeEvent_修改了圈子的封面")
        }else if (evt.what==WhatHelper.EVENT_WHAT_CIRCLE_TITLE_CHANGED){
            startLoadData("executeEvent_修改了圈子的标题")
        }
    }

    override fun onClick(v: View?) {
        when(v){
            getMBinding().actCocLstAddBtn ->{
                handBtnCreate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatHelper.addStat(EVENT_ID, "mi_myGroup_info_view")
        abSetTitleTextStr("我的密友圈")
        setParentStyle()
        getMBinding().actCocLstAddBtn.setOnClickListener(this)
        mAdapter.setOnItemClickListener(this)
        getMBinding().actCocLstRv.adapter = mAdapter
        startLoadData("onCreate()")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A missing item or one that is not a CircleOfCircle is ignored.
        val coc = mAdapter.getItem(position)?: return
        if (coc !is CircleOfCircle){ return }
        StatHelper.addStat(EVENT_ID, "mi_myGroup_info_edit_click")

        // The current number of listed circles goes to the detail screen along with the chosen
        // circle.
        startActivity(CircleOfCircleDetailActivity.createIntent(this, coc, mAdapter.data.size))
    }

    override fun inflateBodyViewBinding() = ActCircleOfCircleLstBinding.inflate(layoutInflater)

    private class CircleOfCircleHolder: QuickItemBinder<CircleOfCircle>(){

        override fun convert(holder: BaseViewHolder, data: CircleOfCircle) {
            holder.setText(R.id.itemCocLst_tv0, data.title)
            holder.setText(R.id.itemCocLst_tv1, "由${data.creator?.displayNickName()}创建")
            val iconIv = holder.getView<ImageView>(R.id.itemCocLst_iv0)
            // When GlideUtils.with returns null the icon is not loaded.
            GlideUtils.with(context)?.load(data.icon)?.into(iconIv)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_coc_lst
        }

    }

    companion object{
        fun createIntent(ctx: Context): Intent{
            val intent = Intent(ctx, CircleOfCircleLstActivity::class.java)
            return intent
        }

        /**
         * Every stat recorded on this screen is filed under this event id.
         */
        const val EVENT_ID = "mi_myGroup_info"
    }
}
