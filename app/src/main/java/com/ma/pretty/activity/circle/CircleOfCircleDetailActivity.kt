/*
 * Shows one circle's details (title, cover and member list) and lets the user edit the title or
 * cover, remove members, leave the circle or disband it. The circle and the total circle count
 * arrive as intent extras built by createIntent and are read lazily; actions that need the circle
 * return early if it or its id is missing. onCreate runs initViews, which wires up clicks, styles
 * the page and loads the members; the member load hands off to updateInfo, whose disband-button
 * rule depends on the loaded member count. Each destructive action goes through a confirmation
 * dialog, then a network call through launchStart, then on success sends EventBus events,
 * refreshes home-screen widgets and, when the affected circle is the currently selected one,
 * switches the selection to the first remaining circle. Title and cover changes reach this page
 * through executeEvent and are written into both the views and the cached circle object.
 */
package com.ma.pretty.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.DaysAppWidgetBase
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActCircleOfCircleDetailBinding
import com.ma.pretty.event.circle.OnCircleTitleChangedEvent
import com.ma.pretty.fg.circle.CircleSceneHomePageFragment
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.EventCircleMemberRemove
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Summary: 圈子--详情
 */
class CircleOfCircleDetailActivity : SuperActivityByDefaultActionBar<ActCircleOfCircleDetailBinding>(), View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    companion object {
        //启动
        fun createIntent(ctx: Context, coc: CircleOfCircle, circleCount: Int): Intent {
            // The extra keys used here must match the ones read by the lazy circleCount and coc
            // properties.
            val intent = Intent(ctx, CircleOfCircleDetailActivity::class.java)
            intent.putExtra("_coc_data_", coc)
            intent.putExtra("_circle_count_", circleCount)
            return intent
        }

        //是否是管理员
        fun isAdministrator(creatorId: String?): Boolean {
            // A null or empty id never counts as the current user; otherwise the id must equal
            // AppConstants.userID exactly, so creator "42" with userID "42" gives true.
            if (creatorId.isNullOrEmpty()) {
                return false
            }
            return AppConstants.userID == creatorId
        }
    }

    //总圈子个数
    private val circleCount by lazy {
        // Falls back to 1 when the intent or the extra is missing, which counts as "fewer than 2"
        // in the disband and exit visibility rules.
        intent?.getIntExtra("_circle_count_", 1) ?: 1
    }

    //当前圈子信息
    private val coc by lazy {
        // A missing extra or a value of another type yields null, and then every handler that
        // needs the circle returns early.
        intent.getSerializableExtra("_coc_data_") as? CircleOfCircle
    }

    //成员个数
    private val memberCount: Int
        get() = mAdapter.itemCount

    //封面路径
    private var mCoverFilePath: String? = null

    //适配器
    private val mAdapter by lazy {
        // memberCount reads this adapter's itemCount, so it stays 0 until startLoadData delivers
        // the member list.
        CircleOfMemberAdapter()
    }
    //===============================================================================================================
    private fun handBtnDestroy() {
        // The title is captured before the request so that the success toast can name the circle.
        val _coc = this.coc ?: return
        val cocId = _coc.id ?: return
        val cocTitle = coc?.title
        launchStart({
            // The circle list is fetched again only when the delete succeeded, with the reason
            // string as its label; the boolean then goes to the result callback.
            val isSuc = HttpService.deleteCircle(cocId)
            if (isSuc) {
                HttpService.listCircles("解散圈子成功")
            }
            isSuc
        }, {
            // The result is compared with true because it may be null; only a successful delete
            // runs handOnDestroySuc.
            if (it == true) {
                MyToastUtil.showSucToast("${cocTitle}已解散")
                handOnDestroySuc()
            }
        }, {
            LogUtil.e(TAG, "handBtnDestroy_err(),errMsg=${it.message}")
        })
    }

    private fun handBtnExit(member: CircleOfMember) {
        val _coc = this.coc ?: return
        val cocId = _coc.id ?: return
        launchStart({
            // Leaving uses the same outCircle call that removes other members, passing the tapped
            // row's userId.
            val isSuc = HttpService.outCircle(
                cocId = cocId,
                userId = member.userId
            )
            // CocHelper.existCircle runs on the circle before the success check, whatever
            // outCircle returned.
            coc?.let {
                CocHelper.existCircle(it)
            }
            if (isSuc) {
                HttpService.listCircles("退出圈子成功")
            }
            return@launchStart isSuc
        }, {
            // On success, handOnExitSuc picks a new selected circle if one is needed and closes
            // the page.
            if (it == true) {
                handOnExitSuc()
            }
        }, {
            LogUtil.e(TAG, "handBtnRemove_err(),errMsg=${it.message}")
            MyToastUtil.showFailToast("退出失败，请重试~")
        })
    }

    private fun handBtnRemove(member: CircleOfMember) {
        val _coc = this.coc ?: return
        val cocId = _coc.id ?: return

        launchStart({
            // The boolean from outCircle goes straight to the result callback; removing another
            // member does not fetch the circle list again.
            HttpService.outCircle(
                cocId = cocId,
                userId = member.userId
            )
        }, {
            // On success the member row is removed locally, without reloading the list from the
            // server.
            if (it == true) {
                //更新adapter
                mAdapter.remove(member)
                //如果在当前圈子、发送一个事件
                val curCocId = MySpUtils.coc?.id ?: ""
                // Other screens are notified and widgets refreshed only when this circle is the
                // one currently selected in MySpUtils.coc.
                if (cocId == curCocId) {
                    // The event carries both the removed member and the circle, so listeners can
                    // tell which circle changed.
                    val evt = BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_OF_MEMBER_CHANGED).setData(
                        EventCircleMemberRemove(
                            deleteMember = member,
                            deleteCircle = coc!!
                        )
                    )
                    EventBus.get().sendEvent(evt)
                    DaysAppWidgetBase.sendDeskUBroadcastByAll(context = getThis(), from = "删除了好友1")
                }
            }
        }, {
            LogUtil.e(TAG, "handBtnRemove_err(),errMsg=${it.message}")
            MyToastUtil.showFailToast("删除失败，请重试~")
        })
    }

    private fun handClickByCoverLayout() {
        val _coc = this.coc ?: return
        // This page applies a new cover only when EVENT_WHAT_CIRCLE_COVER_CHANGED reaches
        // executeEvent.
        startActivity(CircleOfCoverEditActivity.createIntent(this, _coc))
    }

    private fun handClickByTitleLayout() {
        val _coc = this.coc ?: return
        // This page applies a new title only when EVENT_WHAT_CIRCLE_TITLE_CHANGED reaches
        // executeEvent.
        startActivity(CircleOfTitleEditActivity.createIntent(this, _coc))
    }

    private fun initViews() {
        abSetTitleTextStr("圈子详情")
        mBinding.actCocTitleLayout.setOnClickListener(this)
        mBinding.actCocCoverLayout.setOnClickListener(this)
        mBinding.actCocBtnOk.setOnClickListener(this)
        mBinding.actCocRv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // BaseQuickAdapter reports child clicks only for ids registered here, so both member
        // buttons must be listed for onItemChildClick to fire.
        mAdapter.addChildClickViewIds(
            R.id.itemCocMemberBtnExit, R.id.itemCocMemberBtnRemove
        )
        mAdapter.setOnItemChildClickListener(this)
        setParentStyle()
        // Loading starts last, after the adapter and the listeners are attached.
        startLoadData()
    }

    //设置一下基类
    private fun setParentStyle() {
        abSetBackIvTintColor(Color.WHITE)
        abSetTitleTextColor(Color.WHITE)
        setRootBgFgColor(color = getColor(com.ma.base.R.color.trans_black_70))
        // Uses the home-page screenshot if there is one, and otherwise the circle's blurred
        // bitmap; if neither exists, only the translucent overlay colour set above remains.
        mainScope.launch {
            val bitmap = CircleSceneHomePageFragment.buildScreenshot() ?: coc?.buildBlurBgBitmap()
            if (bitmap != null) {
                setRootBgBitmap(bitmap)
            }
        }
    }

    private fun showConfirmDialogByDestroy() {
        StatHelper.addStat("mi_myGroup_info", "mi_myGroup_disband_click")
        //显示一个对话框
        val confirmDialog = IpConfirmDialog.create(supportFragmentManager)
        // This is the only dialog that sets its own left button text.
        confirmDialog.setMPublicConfirmModel(
            PublicConfirmModel(
                title = "确认要解散该圈子吗？",
                content = "该圈子内所有密友关系将全部解除哦",
                leftBtnText = "我再想想",
            )
        )
        // The left button only dismisses the dialog; the right one logs a stat, starts the disband
        // and then dismisses.
        confirmDialog.setMOnPublicConfirmEventListener(
            object : OnPublicConfirmEventListener {
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    confirmDialog.dismiss()
                }

                override fun onConfirmRightClick() {
                    StatHelper.addStat("mi_myGroup_info", "mi_myGroup_disband_ensure_click")
                    handBtnDestroy()
                    confirmDialog.dismiss()
                }

                override fun onDisplayed() {}
            }
        )
        confirmDialog.startShow()
    }

    private fun showConfirmDialogByExit(member: CircleOfMember) {
        StatHelper.addStat("mi_myGroup_info", "mi_myGroup_quit_click")
        //显示一个对话框
        val confirmDialog = IpConfirmDialog.create(supportFragmentManager)
        confirmDialog.setMPublicConfirmModel(
            PublicConfirmModel(
                title = "确认要退出该圈子吗？",
                content = "该圈子的所有功能将无法使用哦",
            )
        )
        // Confirming calls handBtnExit with the tapped member, which is always the current user,
        // because only the viewer's own row ever shows the exit button.
        confirmDialog.setMOnPublicConfirmEventListener(
            object : OnPublicConfirmEventListener {
                override fun onConfirmRightClick() {
                    StatHelper.addStat("mi_myGroup_info", "mi_myGroup_quit_ensure_click")
                    handBtnExit(member)
                    confirmDialog.dismiss()
                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    confirmDialog.dismiss()
                }

                override fun onDisplayed() {}
            }
        )
        confirmDialog.startShow()
    }

    private fun showConfirmDialogByRemove(member: CircleOfMember) {
        StatHelper.addStat("mi_myGroup_info", "mi_myGroup_delete_click")
        //显示一个对话框
        val confirmDialog = IpConfirmDialog.create(supportFragmentManager)
        confirmDialog.setMPublicConfirmModel(
            PublicConfirmModel(
                title = "确认要将『${member.displayNickName()}』从圈子中移除吗？",
                content = "",
            )
        )
        // Confirming runs handBtnRemove for the member whose row was tapped.
        confirmDialog.setMOnPublicConfirmEventListener(
            object : OnPublicConfirmEventListener {
                override fun onConfirmRightClick() {
                    StatHelper.addStat("mi_myGroup_info", "mi_myGroup_delete_ensure_click")
                    handBtnRemove(member)
                    confirmDialog.dismiss()
                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    confirmDialog.dismiss()
                }

                override fun onDisplayed() {}
            }
        )
        confirmDialog.startShow()
    }

    private fun startLoadData() {
        val _coc = this.coc ?: return
        val cocId = _coc.id ?: return
        launchStart({
            // Fetches the members of this circle only.
            HttpService.listCircleUser(cocId = cocId)
        }, {
            // The retry view is hidden on any result, but a null list leaves the adapter
            // unchanged.
            hideRetryView()
            it ?: return@launchStart
            mAdapter.setNewInstance(it)
        }, {
            LogUtil.e(TAG, "startLoadData_err(),errMsg=${it.message}")
            // A failed load shows the retry view instead of the list.
            showRetryView()
        }, {}, {
            // updateInfo is the final callback of the member load; its disband rule reads
            // memberCount from the adapter, so it needs the loaded list to count correctly.
            updateInfo()
        })
    }

    private fun updateInfo() {
        // This local coc shadows the lazy property for the title and cover, while the visibility
        // block below reads the property again.
        val coc = this.coc ?: return
        mainScope.launch {
            mBinding.actCocTitleTv.text = coc.title
            val picFilePath = coc.icon
            GlideUtils.loadUrl(
                imgUrl = picFilePath, iv = mBinding.actCocCoverIv, defaultRes = R.drawable.ic_default_pic_rect
            )
            //用户是管理员、且成员数或圈子数不少于2、才能显示解散按钮
            val btnDestroyVisibility = withContext(Dispatchers.IO) {
                // The disband button shows only for the creator, and then only when the circle has
                // at least 2 members or the user has at least 2 circles. For example, 1 member and
                // 1 circle gives GONE, 1 member and 3 circles gives VISIBLE, and a non-creator
                // always gets GONE.
                val cocCreatorId = this@CircleOfCircleDetailActivity.coc?.creator?.userId
                if (!isAdministrator(cocCreatorId)) {
                    //如果不是管理员、那么不显示解散按钮
                    View.GONE
                }
                //如果人数和圈子数都小于2、不显示解散按钮
                else if (memberCount < 2 && circleCount<2) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            mBinding.actCocBtnOk.visibility = btnDestroyVisibility
        }
    }

    override fun inflateBodyViewBinding(): ActCircleOfCircleDetailBinding {
        return ActCircleOfCircleDetailBinding.inflate(layoutInflater)
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        //封面发生改变
        if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_COVER_CHANGED) {
            // The payload must be a list whose first element's string is the new picture path; a
            // non-list or an empty list leaves the cover untouched.
            val picFilePath = (evt.data as? MutableList<*>)?.firstOrNull()?.toString() ?: return
            mCoverFilePath = picFilePath
            LogUtil.i(TAG, "executeEvent_1(),picFilePath=${picFilePath}")
            GlideUtils.loadUrl(
                imgUrl = picFilePath, iv = mBinding.actCocCoverIv, defaultRes = R.drawable.ic_default_pic_rect
            )
            // Writing the path back into coc makes later edit screens and updateInfo use the new
            // cover.
            coc?.icon = mCoverFilePath
        } else if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_TITLE_CHANGED) {
            //标题发生改变
            val textStr = (evt.data as? OnCircleTitleChangedEvent)?.circleTitle
            LogUtil.i(TAG, "executeEvent_2(),textStr=$textStr")
            // If the payload is not an OnCircleTitleChangedEvent, textStr is null, and both the
            // title view and coc.title are set to null.
            mBinding.actCocTitleTv.text = textStr
            coc?.title = textStr
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Views are matched by identity against the binding's views; clicks on other views are
        // ignored.
        if (v == mBinding.actCocTitleLayout) {//标题
            handClickByTitleLayout()
        } else if (v == mBinding.actCocCoverLayout) {//封面
            handClickByCoverLayout()
        } else if (v == mBinding.actCocBtnOk) {//解散按钮
            //显示一个对话框
            showConfirmDialogByDestroy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    //===============================================================================================================
    //解散圈子
    private fun handOnDestroySuc() {
        // CIRCLE_REMOVE is sent and widgets are refreshed before the selection check, so listeners
        // hear of the removal on both paths.
        mainScope.launch {
            EventBus.get().sendEvent(
                BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_REMOVE)
            )
            DaysAppWidgetBase.sendDeskUBroadcastByAll(context = getThis(), from = "解散了圈子1")
            val originCoc = MySpUtils.coc
            //如果当前设置的圈子和自己的一样、就选择第一个圈子
            if (coc?.id != originCoc?.id) {
                finish()
                return@launch
            }
            val cocLst = CocHelper.getCircleLst()
            // This local coc shadows the property; from here on, coc means the new selection.
            val coc = cocLst?.firstOrNull()
            MySpUtils.setCoc(
                coc = coc,
                from = "解散圈子后_自动选择第一个圈子",
            )
            // Listeners receive the newly selected circle, which may be null.
            EventBus.get().sendEvent(
                BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED).setData(coc)
            )
            finish()
        }
    }

    private fun handOnExitSuc() {
        // Follows the same flow as handOnDestroySuc, except that the widget broadcast comes only
        // after the selection is updated, and only on the path where this was the selected circle.
        mainScope.launch {
            EventBus.get().sendEvent(
                BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_REMOVE)
            )
            val originCoc = MySpUtils.coc
            //如果当前设置的圈子和自己的一样、就选择第一个圈子
            if (coc?.id != originCoc?.id) {
                finish()
                return@launch
            }
            val cocLst = CocHelper.getCircleLst()
            val coc = cocLst?.firstOrNull()
            MySpUtils.setCoc(
                coc = coc,
                from = "退出圈子后_自动选择第一个圈子",
            )
            EventBus.get().sendEvent(
                BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED).setData(coc)
            )
            DaysAppWidgetBase.sendDeskUBroadcastByAll(context = getThis(), from = "退出了圈子1")
            finish()
        }
    }

    //===============================================================================================================
    inner class CircleOfMemberAdapter : BaseQuickAdapter<CircleOfMember, BaseViewHolder>(R.layout.item_circle_of_member) {
        /**
         * Binds the avatar, the nickname and the two action buttons; which button shows depends on
         * whether the viewer created the circle and whether the row is the viewer's own.
         */
        override fun convert(holder: BaseViewHolder, item: CircleOfMember) {
            val itemView = holder.getView<ImageView>(R.id.itemCocMemberIv)
            GlideUtils.loadUrl(
                imgUrl = item.userIcon, iv = itemView, defaultRes = R.drawable.ic_user_head_small_def
            )
            holder.setText(R.id.itemCocMemberTv, item.displayNickName())
            val mine = AppConstants.userID
            val itemBtnRemove = holder.getView<View>(R.id.itemCocMemberBtnRemove)
            val itemBtnExit = holder.getView<View>(R.id.itemCocMemberBtnExit)
            // The item is stored as the tag so that the async visibility result below can be
            // checked against the row this view still holds.
            itemBtnExit.tag = item
            val cocCreatorId = coc?.creator?.userId
            // There are four cases: a creator on their own row gets the exit button only if
            // members or circles reach 2; a creator on another row gets the remove button; a plain
            // member sees exit on their own row; every other row shows neither button.
            if (isAdministrator(cocCreatorId)) {
                //此处需要进一步确认是否是自己、如果是就显示退出（退出、本质还是删除）
                if (mine == item.userId) {
                    mainScope.launch {
                        val visibility = withContext(Dispatchers.IO) {
                            // The visibility is computed on the IO dispatcher; for example, 3
                            // members and 1 circle gives VISIBLE, and 1 member and 1 circle gives
                            // INVISIBLE.
                            if (!isAdministrator(coc?.creator?.userId)) {
                                //如果不是管理员、那么不显示退出按钮
                                View.INVISIBLE
                            }
                            //如果人数和圈子数都小于2、不显示退出按钮
                            else if (memberCount < 2&&circleCount<2) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                        }
                        // By the time this resumes, a recycled view may already be bound to
                        // another member; the identity check drops the outdated result.
                        if (itemBtnExit.tag !== item) return@launch
                        itemBtnExit.visibility = visibility
                        itemBtnRemove.visibility = View.INVISIBLE
                    }
                } else {
                    // INVISIBLE rather than GONE keeps each button's space in the row layout.
                    itemBtnExit.visibility = View.INVISIBLE
                    itemBtnRemove.visibility = View.VISIBLE
                }
            } else {
                if (mine == item.userId) {
                    itemBtnExit.visibility = View.VISIBLE
                    itemBtnRemove.visibility = View.INVISIBLE
                } else {
                    itemBtnExit.visibility = View.INVISIBLE
                    itemBtnRemove.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {//成员
        val item = mAdapter.getItem(position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {//成员内部
        // The item is looked up by position; view.id is one of the two child ids registered in
        // initViews.
        val item = mAdapter.getItem(position)
        when (view.id) {
            R.id.itemCocMemberBtnExit -> {
                showConfirmDialogByExit(item)
            }
            R.id.itemCocMemberBtnRemove -> {
                showConfirmDialogByRemove(item)
            }
        }
    }
}
