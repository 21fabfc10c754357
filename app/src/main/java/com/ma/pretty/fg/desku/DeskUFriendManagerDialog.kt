/*
 * A dialog for choosing which friends fill one slot position of a desk widget. It shows two lists:
 * Y holds the friends already chosen for the position, plus a placeholder "empty friend" when
 * there are none, and N holds every other loaded friend. Tapping an item moves it between the
 * adapters, and checkAdapterData then restores the placeholder and the enable flags against
 * maxCount. Saving writes the Y friends back into the widget's encoded config and stores the
 * config and mapping rows, then posts an in-app event and a widget broadcast. create must set the
 * fields before the dialog is shown, because initViews and maxCount read them.
 */
package com.ma.pretty.fg.desku

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.DaysAppWidgetBase
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogDeskUFriendManagerBinding
import com.ma.pretty.event.desku.FriendChoiceChangedEvent
import com.ma.pretty.http.HttpService
import com.ma.pretty.db.AwWidgetConfigDao
import com.ma.pretty.db.AwWidgetMappingDao
import com.ma.pretty.model.common.AwWidgetConfig
import com.ma.pretty.model.common.AwWidgetMappingInfo
import com.ma.pretty.model.desku.AwTemplateConfByDeskU
import com.ma.pretty.model.desku.DeskUAppWidgetInfo
import com.ma.pretty.model.desku.DeskUFriend
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper

import java.util.concurrent.atomic.AtomicBoolean

class DeskUFriendManagerDialog : SuperDialog<DialogDeskUFriendManagerBinding>(), OnItemChildClickListener,
    View.OnClickListener {

    companion object {
        /**
         * Stores the manager and widget info, derives the style from info.widgetStyle and keeps
         * atPos, which selects one of four position lists (0 to 3); any other value loads an empty
         * Y list and saves nothing.
         */
        fun create(manager: FragmentManager, info: DeskUAppWidgetInfo, atPos: Int): DeskUFriendManagerDialog {
            val dialog = DeskUFriendManagerDialog()
            dialog.fm = manager
            dialog.deskUInfo = info
            dialog.deskUStyle = DeskUWidgetStyle.valueOfByInt(info.widgetStyle)
            dialog.usrAtPos = atPos
            return dialog
        }
    }

    @Volatile
    private var deskUInfo: DeskUAppWidgetInfo? = null

    @Volatile
    private var deskUStyle: DeskUWidgetStyle? = null

    @Volatile
    private var usrAtPos: Int = 0

    /**
     * Evaluated once on first access (the log in initViews), so deskUStyle must already be set;
     * MIDDLE_1 and BIG_2 allow a single friend, every other style allows up to 1024.
     */
    private val maxCount: Int by lazy {
        if (deskUStyle == DeskUWidgetStyle.MIDDLE_1
            || deskUStyle == DeskUWidgetStyle.BIG_2
        ) {
            1
        } else {
            1024
        }
    }

    /**
     * The Y list binds each DeskUFriend with holder type 1: minus button shown, check button
     * hidden.
     */
    private val mAdapterYes: BaseBinderAdapter by lazy {
        val adapter = BaseBinderAdapter()
        // Yes列表，包括空位置在内放，包括我已经添加的好友~
        adapter.addItemBinder(
            DeskUFriend::class.java,
            DeskUFriendHolder(1), null
        )
        adapter
    }
    /**
     * The N list uses holder type 2: check button shown only while the item's enable flag is set.
     */
    private val mAdapterNo: BaseBinderAdapter by lazy {
        val adapter = BaseBinderAdapter()
        // No列表，是还未添加的所有好友
        adapter.addItemBinder(
            DeskUFriend::class.java,
            DeskUFriendHolder(2), null
        )
        adapter
    }

    override fun inflateViewBinding(): DialogDeskUFriendManagerBinding {
        return DialogDeskUFriendManagerBinding.inflate(layoutInflater)
    }

    /**
     * 数据为空，或者达到最大数目的时候，那么分别的添加一个默认的标识~
     * 保证数据或者是由一个相应的默认标识~
     */
    private fun checkAdapterData() {
        // 走到这里，一种情况是只删除，一种情况是只添加~
        val countY: Int = mAdapterYes.data.filter { (it as DeskUFriend).extFlag == 0 }.size// 已经添加的个数~
        // extFlag 0 marks a real friend and extFlag 1 marks the placeholder, so countY counts only
        // real selections.
        val yLst: List<Any> = mAdapterYes.data.filter { (it as DeskUFriend).extFlag == 1 }// Y组合中提供的默认空数据项
        // Only one case applies after one move: adding a friend to [placeholder] gives countY 1
        // with a placeholder, so the placeholder is removed; removing the last friend gives countY
        // 0 with none, so one is added.
        if (countY > 0 && yLst.isNotEmpty()) {
            yLst.forEach {
                mAdapterYes.remove(it)
            }
        } else if (countY == 0 && yLst.isEmpty()) {
            val item = DeskUFriend.createInstanceByEmptyFriend()
            mAdapterYes.addData(item)
        }
        // 走到这里，一种情况是只删除，一种情况是只添加~---------
        val enable = countY < maxCount
        val countN: Int = mAdapterNo.data.size
        for (i in 0 until countN) {
            val item = mAdapterNo.getItem(i) as DeskUFriend
            item.enable = enable
        }
        // The enable flags live on the item objects, so the rows must be redrawn to show the
        // change.
        if (countN > 0){
            mAdapterNo.notifyDataSetChanged()
        }
    }

    /**
     * Maps positions 0 to 3 onto pos1 to pos4; a null config, a null list or any other position
     * gives an empty mutable list.
     */
    private fun getFriendLstByAtPos(conf: AwTemplateConfByDeskU?): List<DeskUFriend> {
        return when (usrAtPos) {
            0 -> {
                conf?.pos1FriendLst
            }
            1 -> {
                conf?.pos2FriendLst
            }
            2 -> {
                conf?.pos3FriendLst
            }
            3 -> {
                conf?.pos4FriendLst
            }
            else -> {
                null
            }
        } ?: mutableListOf()
    }

    override fun initViews() {
        LogUtil.i(TAG,"initViews(),deskUStyle=${deskUStyle?.name},usrAtPos=${usrAtPos},maxCount=$maxCount")
        // 增加弹框查看统计
        StatHelper.addStat("mi_widgets", "mi_widgets_edit_popup_view")
        // Both lists send child clicks to onItemChildClick, which tells add from remove by the
        // clicked view id.
        mAdapterYes.addChildClickViewIds(R.id.dialog_desk_u_man_friend_item_minus_iv)
        mAdapterYes.setOnItemChildClickListener(this)
        mBinding.dialogDeskUManFriendRvY.adapter = mAdapterYes
        mAdapterNo.addChildClickViewIds(R.id.dialog_desk_u_man_friend_item_check_iv)
        mAdapterNo.setOnItemChildClickListener(this)
        mBinding.dialogDeskUManFriendRvN.adapter = mAdapterNo
        // 保存按钮
        mBinding.dialogDeskUManFriendBtnSave.setOnClickListener(this)
        mBinding.dialogDeskUManFriendTopLayout.setOnClickListener(this)
        // 开始加载数据
        startLoadData()
        // A single-friend style gets the one-friend title; all others get the multi-friend title.
        val tips = if (maxCount > 1) {
            getString(R.string.dialog_desk_u_friend_title_2)
        } else {
            getString(R.string.dialog_desk_u_friend_man_title_one)
        }
        mBinding.dialogDeskUFriendTitleTv.text = tips
    }

    override fun onClick(v: View?) {
        // Tapping the top area closes the dialog without saving.
        if (v == mBinding.dialogDeskUManFriendTopLayout) {
            this.dismiss()
            return
        }
        if (v == mBinding.dialogDeskUManFriendBtnSave) {
            handBtnSave()
            return
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // The same DeskUFriend object moves between adapters. With maxCount 1, adding the
            // first friend gives Y [placeholder, friend]; checkAdapterData then drops the
            // placeholder and disables N.
            R.id.dialog_desk_u_man_friend_item_check_iv -> {
                // 说明是列表N子项的点击回调-添加操作~
                val item = mAdapterNo.getItem(position)
                mAdapterNo.removeAt(position)
                mAdapterYes.addData(item)
            }
            // The placeholder's minus icon is hidden, so only real friends come back to N this
            // way.
            R.id.dialog_desk_u_man_friend_item_minus_iv -> {
                // 说明是列表Y子项的点击回调-删除操作~
                val item = mAdapterYes.getItem(position)
                mAdapterYes.removeAt(position)
                mAdapterNo.addData(item)
            }
        }
        checkAdapterData()
    }

    private fun startLoadData() {
        // The block fetches the friend list and converts it to DeskUFriend items; on failure the
        // dialog closes itself.
        launchStart(block = {
            val data = HttpService.loadFriendList("小组管理弹窗", true)
            data.toDeskUFriendLst()
        }, onSuccess = {
            handResultData(it)
        }, onError = {
            LogUtil.e(TAG, "startLoadData_error(),errMsg=${it.message}")
            this.dismiss()
        }) {}
    }

    // 收集数据准备显示,好友列表为空说明出错了~
    private fun handResultData(aLst: List<DeskUFriend>?) {
        // An empty result leaves both adapters empty, with no placeholder, and the dialog stays
        // open.
        if (aLst.isNullOrEmpty()) {
            LogUtil.e(TAG, "startLoadData(),好友列表为空~")
            return
        }
        // 先收集已经在显示的位置中的好友列表，yLst
        val conf = deskUInfo?.config?.toConfByDeskU()
        // 用来过滤未在yLst中的好友，再填充到nLst中去
        val yLst = getFriendLstByAtPos(conf)
        val yLstUsrId = yLst.map { it.usrId }
        val nLst = mutableListOf<DeskUFriend>()
        if (yLst.isEmpty()) {
            nLst.addAll(aLst)
        } else {
            aLst.forEach {
                if (!yLstUsrId.contains(it.usrId)) {
                    nLst.add(it)
                }
            }
        }
        LogUtil.i(TAG, "handResultData(),yLst.size=${yLst.size},nLst.size=${nLst.size}")

        // Y组合中应该提供一个默认的“空”位置, 表示没有添加，或者是可以继续添加的位置~
        val dataYes = mutableListOf<Any>()
        dataYes.addAll(yLst)
        // Nothing saved yet, so Y starts with the placeholder slot.
        if (dataYes.isEmpty()) {
            val item = DeskUFriend.createInstanceByEmptyFriend()
            dataYes.add(item)
        }
        // 显示出最终处理后的结果~
        mAdapterYes.setNewInstance(dataYes)
        mAdapterNo.setNewInstance(nLst.toMutableList())
        // Sets the initial enable flags, so a single-friend style with one saved friend opens with
        // N disabled.
        checkAdapterData()
    }

    private fun handBtnSave() {
        val dbA = deskUInfo ?: return
        StatHelper.addStat("mi_widgets", "mi_widgets_edit_popup_save_click")
        // Only extFlag 0 items are collected, so the placeholder is never saved; an empty Y saves
        // an empty list for the position.
        val itemCount = mAdapterYes.itemCount
        val usrFriSelected = mutableListOf<DeskUFriend>()
        for (i in 0 until itemCount) {
            val item = mAdapterYes.getItem(i) as DeskUFriend
            if (item.extFlag == 0) {
                usrFriSelected.add(item)
            }
        }
        val appWidgetId = dbA.appWidgetId
        // The block decodes the stored config, or starts a new one, replaces this position's list,
        // serializes it with Gson and encodes it into conf.conf, so dbA.config itself is changed
        // in memory before saving.
        launchStart(block = {
            val conf = dbA.config
            val rr = AtomicBoolean(false)
            val confA = conf.toConfByDeskU() ?: AwTemplateConfByDeskU()
            setFriendLstByAtPos(confA, usrFriSelected)

            val str = MyGsonUtil.gson.toJson(confA)
            val str2 = AwWidgetConfig.proxyEncodeToStr(str)
            conf.conf = str2
            val rContentDao = AwWidgetConfigDao.getInstance().addOrUpdate(conf)
            if (rContentDao > 0) {
                // 内容存储成功后，再存储映射DB，应该也是成功了~
                var mapping = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
                // A mapping row is created only when none exists for this widget id, and it links
                // the widget to the config's aId.
                if (mapping == null) {
                    mapping = AwWidgetMappingInfo.createNew(appWidgetId, conf.aId)
                }
                AwWidgetMappingDao.getInstance().addOrUpdate(mapping)
                // The result stays false when the config write reports no rows; onSuccess then
                // does nothing, and the dialog stays open with no toast.
                rr.set(true)
            }
            rr.get()
        }, onSuccess = {
            LogUtil.i(TAG, "handBtnSave_suc(),rr=$it")
            if (it == true) {
                val tips = getString(R.string.str_pub_save_suc)
                MyToastUtil.showSucToast(tips)
                // Notification happens before dismiss; the broadcast needs the host activity and
                // is skipped if it is null.
                sendNotifyEvent("保存")
                this.dismiss()
            }
        }, onError = {
            LogUtil.e(TAG, "handBtnSave_error(),errMsg=${it.message}")
            val tips = getString(R.string.str_pub_save_fail)
            MyToastUtil.showFailToast(tips)
        })
    }

    /**
     * 广播好友更改通知外部处理
     */
    private fun sendNotifyEvent(from: String) {
        LogUtil.i(TAG, "from=${from}")

        // The event carries the widget size from the config, the widget id and the style, and goes
        // out on EventBus under the friend-choice-changed code.
        val info = deskUInfo ?: return
        val size = info.config.toAwWidgetSize()
        val awId = info.appWidgetId
        val evtData = FriendChoiceChangedEvent(size, awId, deskUStyle)
        val evt = BaseEvent(WhatHelper.WHAT_FRIEND_CHOICE_CHANGED)
        evt.data = evtData
        EventBus.get().sendEvent(evt)
        // 发送广播出去~
        sendNotifyBroadCast(evtData)
    }

    private fun sendNotifyBroadCast(evtData: FriendChoiceChangedEvent) {
        val context = activity ?: return
        // The four listed styles get a broadcast for their own part; any other style, including
        // null, triggers the broadcast to all.
        when (evtData.deskUWidgetStyle) {
            DeskUWidgetStyle.SMALL_1 -> {
                DaysAppWidgetBase.sendDeskUBroadCastByPart(context, DeskUWidgetStyle.SMALL_1)
            }
            DeskUWidgetStyle.MIDDLE_1 -> {
                DaysAppWidgetBase.sendDeskUBroadCastByPart(context, DeskUWidgetStyle.MIDDLE_1)
            }
            DeskUWidgetStyle.BIG_1 -> {
                DaysAppWidgetBase.sendDeskUBroadCastByPart(context, DeskUWidgetStyle.BIG_1)
            }
            DeskUWidgetStyle.BIG_2 -> {
                DaysAppWidgetBase.sendDeskUBroadCastByPart(context, DeskUWidgetStyle.BIG_2)
            }
            else -> {
                DaysAppWidgetBase.sendDeskUBroadcastByAll(context)
            }
        }
    }

    // 设置相应位置的好友列表
    internal fun setFriendLstByAtPos(conf: AwTemplateConfByDeskU, friendLst: MutableList<DeskUFriend>) {
        // Mirror of getFriendLstByAtPos; a position outside 0 to 3 leaves conf unchanged, so the
        // save rewrites the old lists.
        when (usrAtPos) {
            0 -> {
                conf.pos1FriendLst = friendLst
            }
            1 -> {
                conf.pos2FriendLst = friendLst
            }
            2 -> {
                conf.pos3FriendLst = friendLst
            }
            3 -> {
                conf.pos4FriendLst = friendLst
            }
            else -> {}
        }
    }

    /**
     * Type 1 renders Y rows; any other value renders N rows.
     */
    class DeskUFriendHolder(val type: Int) : QuickItemBinder<DeskUFriend>() {

        override fun getLayoutId(): Int {
            return R.layout.dialog_desk_u_man_friend_item
        }

        override fun convert(holder: BaseViewHolder, data: DeskUFriend) {
            val photoImg = holder.getView<ImageView>(R.id.dialog_desk_u_man_friend_item_photo_iv)
            val photoMask = holder.getView<ImageView>(R.id.dialog_desk_u_man_friend_item_photo_mask_iv)
            val nameTv = holder.getView<TextView>(R.id.dialog_desk_u_man_friend_item_name_tv)
            nameTv.text = data.nickName

            val checkImg: View = holder.getView(R.id.dialog_desk_u_man_friend_item_check_iv)
            val minusImg: View = holder.getView(R.id.dialog_desk_u_man_friend_item_minus_iv)
            // The placeholder's minus icon is hidden, so it cannot be removed from Y.
            if (type == 1) {
                checkImg.visibility = View.INVISIBLE
                if (data.isEmptyFriend()) {
                    minusImg.visibility = View.INVISIBLE
                } else {
                    minusImg.visibility = View.VISIBLE
                }
            } else {
                minusImg.visibility = View.INVISIBLE
                // Disabled rows get the photo mask, a 0.4 name alpha and no check icon, which
                // blocks adding past maxCount.
                if (data.enable) {
                    photoMask.visibility = View.INVISIBLE// 头像遮罩消失
                    nameTv.alpha = 1f
                    checkImg.visibility = View.VISIBLE
                } else {
                    photoMask.visibility = View.VISIBLE//头像遮罩出现
                    nameTv.alpha = 0.4f
                    checkImg.visibility = View.INVISIBLE
                }
            }

            // 默认图片特别处理一下
            if (data.isEmptyFriend()) {
                nameTv.text = data.usrName
                photoImg.setImageResource(R.drawable.demo_app_widget_preview_img_style_desk_1)
            } else {
                GlideUtils.with(context)
                    ?.load(data.usrIconUrl)
                    ?.placeholder(R.drawable.shape_desk_u_photo_mask_default)
                    ?.error(R.drawable.shape_desk_u_photo_mask_default)
                    ?.into(photoImg)
            }
        }
    }
}
