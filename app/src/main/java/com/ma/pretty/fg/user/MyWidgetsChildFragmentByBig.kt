/*
 * Lists every placed home-screen widget of the two big styles in a RecyclerView and lets the user
 * edit the friends bound to each one. startLoadData asks AppWidgetManager for the ids of both big
 * providers, builds one item per id from its saved config and auto-binds friends into configs that
 * are still empty, then gives the list to the adapter and shows or hides the empty view. initViews
 * registers the clickable ids and starts the first load, and executeEvent reloads when a friend
 * choice for the BIG size changes.
 */
package com.ma.pretty.fg.user

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.desku.DeskUAppWidgetBase
import com.ma.pretty.assembly.desku.DeskUAppWidgetBig1
import com.ma.pretty.assembly.desku.DeskUAppWidgetBig2
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.core.AppConstants
import com.ma.pretty.databinding.FgMyWidgetsChildBinding
import com.ma.pretty.event.desku.FriendChoiceChangedEvent
import com.ma.pretty.fg.desku.DeskUFriendManagerDialog
import com.ma.pretty.model.desku.DeskUAppWidgetInfo
import com.ma.pretty.model.desku.DeskUAppWidgetInfoAdapter
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper

/**大尺寸的组件*/
class MyWidgetsChildFragmentByBig : MyWidgetsChildFragmentByBase<FgMyWidgetsChildBinding>(),
	OnItemChildClickListener{
	private val awWidgetSize: AwWidgetSize by lazy { AwWidgetSize.BIG }
	/**
	 * The clickable edit icons. A view's index in this list becomes the slot number passed to the
	 * friend dialog, so reordering it changes which slot is edited.
	 */
	private val childClickIds :List<Int> = listOf(
		R.id.iv_small_edit,R.id.iv_start_edit,
		R.id.iv_4_big_edit,R.id.iv_5_small_edit,
		R.id.iv_big_small_edit
	)

	/**静态内部类，一个Item展示一个组件,id = 3*/
	private class BigWidgetHolder1:MyWidgetsChildFragmentBySmall.SmallWidgetHolder(){
		// Layout for the BIG_1 item; the rest of the binding logic is inherited from the
		// small-widget holder.
		override val layoutId: Int
			get() = R.layout.fg_my_big_1
		// The adapter uses this view type to choose this provider, so it must differ from
		// BigWidgetHolder2's value of 4.
		override val itemViewType: Int
			get() = 3
		override val mDeskUWidgetStyle: DeskUWidgetStyle
			get() = DeskUWidgetStyle.BIG_1
		override val noFriendRes: Int
			@DrawableRes
			get() = R.drawable.ic_add_friend_desk_u_s1
		override val noPicRes: Int
			@DrawableRes
			get() = R.drawable.ic_no_pic_desk_u_s1
	}

	/**静态内部类，一个Item展示一个组件,id = 4*/
	private class BigWidgetHolder2:MyWidgetsChildFragmentByMiddle.MiddleWidgetHolder(){
		override val layoutId: Int
			get() = R.layout.fg_my_big_2
		override val itemViewType: Int
			get() = 4
		override val mDeskUWidgetStyle: DeskUWidgetStyle
			get() = DeskUWidgetStyle.BIG_2
		override val noFriendRes: Int
			@DrawableRes
			get() = R.drawable.ic_add_friend_desk_u_s2
		override val noPicRes: Int
			@DrawableRes
			get() = R.drawable.ic_no_pic_desk_u_s1

		/**每组四个iv的id*/
		override val left_right_iv1_arr: List<Int> = listOf(
				R.id.iv_left,R.id.iv_right,R.id.iv_left2,R.id.iv_right2
			)
		override val left_right_iv2_arr: List<Int> = listOf(
				R.id.iv_left_small,R.id.iv_right_small,R.id.iv_left2_small,R.id.iv_right2_small
			)
		/**每组四个iv的id*/
		override val top_bottom_iv3_arr: List<Int> = listOf(
				R.id.iv_small_0,R.id.iv_top_1,R.id.iv_bottom_2,R.id.iv_top_2
			)
		override val top_bottom_iv4_arr: List<Int> = listOf(
				R.id.iv_top_small_3,R.id.iv_small_1,R.id.iv_small_2,R.id.iv_small_3
			)

		override val iv_u_arr: List<Int> = listOf(
				R.id.iv_u_1,R.id.iv_u_2,R.id.iv_u_3,R.id.iv_u_4
			)
		override val nick_name_arr: List<Int> = listOf(
				R.id.tv_nick_name_001,R.id.tv_nick_name_002,R.id.tv_nick_name_003,R.id.tv_nick_name_004
			)
		override val edit_icon_arr: List<Int> = listOf(
				R.id.iv_1_small_edit,R.id.iv_2_small_edit,R.id.iv_3_small_edit,R.id.iv_4_small_edit
			)
		override val nick_name_bg_arr: List<Int> = listOf(
				R.id.ll_nick_name_bg_01,R.id.ll_nick_name_bg_02,
				R.id.ll_nick_name_bg_03,R.id.ll_nick_name_bg_04
			)
	}

	/**
	 * One adapter holds both big styles, with one item provider registered per style.
	 */
	private val mAdapter: DeskUAppWidgetInfoAdapter by lazy {
		//创建空的
		val adapter = DeskUAppWidgetInfoAdapter()
		adapter.addItemProvider(BigWidgetHolder1())
		adapter.addItemProvider(BigWidgetHolder2())
		adapter
	}

	override val mRowItemCount: Int
		get() = 4

	private fun startLoadData(from:String){
		LogUtil.i(TAG,"startLoadData(),from=$from")
		// The first block builds the items. The second replaces the adapter data with the result.
		// The third only logs the error. The last block sets the empty view from whatever data the
		// adapter holds.
		launchStart({
			//bindAppWidgetId和绑定的朋友列表信息
			val allAppWidgets :ArrayList<MultiItemEntity> = ArrayList()
			val appWidgetManager = AppWidgetManager.getInstance(AppConstants.context)
			//大尺寸的
			val big1 = ComponentName(AppConstants.context, DeskUAppWidgetBig1::class.java)
			val big1WidgetIds = appWidgetManager.getAppWidgetIds(big1)
			val style1 = DeskUWidgetStyle.BIG_1
			// A null friend list becomes an empty one, so the auto-bind calls below never receive
			// null.
			val friends1 = DeskUAppWidgetBase.getAllFriendLst("我的小组件_"+style1.name,style1) ?: arrayListOf()
			big1WidgetIds.forEach { bindAppWidgetId ->
				val config = DeskUAppWidgetBase.getAwWidgetConfig(bindAppWidgetId, awWidgetSize, 1)
				val itemInfo = DeskUAppWidgetInfo.createNewInstance(bindAppWidgetId,config,style1)
				allAppWidgets.add(itemInfo)
				//自动绑定
				if (config.isEmptyDeskU()){
					autoBindFriendForSingle(friends1,itemInfo)
				}
			}
			//大尺寸2
			val big2 = ComponentName(AppConstants.context, DeskUAppWidgetBig2::class.java)
			val big2WidgetIds = appWidgetManager.getAppWidgetIds(big2)
			val style2 = DeskUWidgetStyle.BIG_2
			val friends2 = DeskUAppWidgetBase.getAllFriendLst("我的小组件_"+style2.name,style2) ?: arrayListOf()
			big2WidgetIds.forEach { bindAppWidgetId ->
				val config = DeskUAppWidgetBase.getAwWidgetConfig(bindAppWidgetId, awWidgetSize, 2)
				val itemInfo = DeskUAppWidgetInfo.createNewInstance(bindAppWidgetId,config,style2)
				allAppWidgets.add(itemInfo)
				//自动绑定
				if (config.isEmptyDeskU()){
					// BIG_2 uses the multi-slot auto-bind and also passes the style, unlike
					// BIG_1's single-slot variant.
					autoBindFriend(friends2,style2,itemInfo)
				}
			}
			allAppWidgets
		},{ result ->
			if (null != result) {
				for (entity in result){
					LogUtil.i(TAG,"startLoadData(),info.itemType="+ MyGsonUtil.gson.toJson(entity))
				}
				mAdapter.setNewInstance(result)
			}
		},{
			LogUtil.e(TAG,"startLoadData(),errMsg=${it.message}")
		}) {
			if (mAdapter.data.isNullOrEmpty()){
				showEmptyView()
			}else{
				hideEmptyView()
			}
		}
	}


	override fun executeEvent(evt: BaseEvent) {
		super.executeEvent(evt)
		//大尺寸组件的变化
		if (evt.what == WhatHelper.WHAT_FRIEND_CHOICE_CHANGED){
			// Events with this what are cast to FriendChoiceChangedEvent. Changes for other sizes
			// are ignored, so only big-widget edits cause a reload.
			if ((evt.data as FriendChoiceChangedEvent).awWidgetSize == AwWidgetSize.BIG){
				//变化了需要重新加载
				startLoadData("executeEvent()")
			}
		}
	}

	override fun initViews() {
		// Child clicks only reach onItemChildClick for the ids registered here.
		childClickIds.forEach { id ->
			mAdapter.addChildClickViewIds(id)
		}
		mAdapter.setOnItemChildClickListener(this)
		mBinding.fgMyWidgetsChildRv.adapter = mAdapter

		startLoadData("initViews()")
	}

	override fun onDestroyView() {
		super.onDestroyView()
		mAdapter.setOnItemChildClickListener(this)
	}

	/**
	 * The clicked position is assumed to hold a DeskUAppWidgetInfo.
	 */
	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		if (childClickIds.contains(view.id) ){
			val item = (mAdapter.getItem(position)) as DeskUAppWidgetInfo
			//一组中第几个
			val i =  if (view.id == R.id.iv_big_small_edit)0 else childClickIds.indexOf(view.id)
			StatHelper.addStat("mi_widgets","mi_widgets_item_edit_click")
			DeskUFriendManagerDialog.create(childFragmentManager,item,i).startShow()
		}
	}

	override fun inflateViewBinding(): FgMyWidgetsChildBinding = FgMyWidgetsChildBinding.inflate(layoutInflater)
}
