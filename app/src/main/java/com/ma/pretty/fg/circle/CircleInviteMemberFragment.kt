/*
 * Lists the members of one circle passed in as an argument, and lets the user leave that circle
 * or, if they created it, remove other members. initViews attaches the adapter and loads the
 * members. Taps on a row's action label lead to a leave flow or a delete flow, and each shows a
 * confirm dialog before calling deleteMemberByMemberUID. That call's success block then updates
 * the list, the saved current circle and event bus listeners, and asks the desktop widgets to
 * refresh. The adapter reads the same circle and user ID to choose each row's label.
 */
package com.ma.pretty.fg.circle

import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundTextView
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.R
import com.ma.pretty.assembly.DaysAppWidgetBase
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FragmentCircleInviteMemberBinding
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.EventCircleMemberRemove
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CircleInviteMemberFragment : SuperFragment<FragmentCircleInviteMemberBinding>(), OnItemChildClickListener {

    companion object {
        private const val ARG_COC = "ARG_COC"
        /**
         * Stores the circle as a Serializable fragment argument so it survives fragment
         * recreation; null is accepted, and every action below then returns early.
         */
        fun createInstance(coc: CircleOfCircle?): CircleInviteMemberFragment {
            val fragment = CircleInviteMemberFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_COC, coc)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first access; a missing argument or a value of another type yields null instead
     * of throwing.
     */
    internal val mCircleOfCircle: CircleOfCircle? by lazy {
        arguments?.getSerializable(ARG_COC) as? CircleOfCircle
    }

    internal val mAdapter: CircleMemberAdapter = CircleMemberAdapter()

    /**
     * One request serves both removing another member and leaving as oneself; isDeleteOpera only
     * picks the toast wording. A true result shows the success toast and runs sucBlock, false
     * shows the failure toast, and a null result shows nothing and skips sucBlock.
     */
    private fun deleteMemberByMemberUID(
        deleteMemberUid: String,
        isDeleteOpera: Boolean,
        sucBlock: () -> Unit = {},
    ) {
        if (mCircleOfCircle == null) return
        val actionDesc = if (isDeleteOpera) "删除成员" else "退出圈子"
        launchStart(
            { HttpService.outCircle(mCircleOfCircle!!.id, deleteMemberUid) },
            { r ->
                r?.let { success ->
                    if (success) {
                        MyToastUtil.showInfoToast("${actionDesc}成功~")
                        sucBlock()
                    } else {
                        MyToastUtil.showFailToast("${actionDesc}失败，请稍后再试～")
                    }
                }
            },
            { MyToastUtil.showFailToast("${actionDesc}异常，请稍后再试～") },
            {
                // Shows the loading view, and the next callback closes it, so the user sees
                // progress while the request runs.
                showLoadingView()
            },
            {
                closeLoadingView()
            },
        )
    }

    /**
     * Nothing is sent until the dialog's right button is pressed; dismissing the dialog leaves the
     * member in place.
     */
    private fun doDeleteMemberOpera(deleteMember: CircleOfMember, position: Int) {
        if (mCircleOfCircle == null) return
        val confirmContent = "是否确认删除成员【${deleteMember.getNickName()}】?"
        val confirmModel = PublicConfirmModel("删除提示", confirmContent)
        IpConfirmDialog.create(childFragmentManager).apply {
            mPublicConfirmModel = confirmModel
            mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
                override fun onConfirmRightClick() {
                    deleteMemberByMemberUID(deleteMember.getUserId(), true) {
                        // Removes the row locally instead of reloading the list, then announces
                        // the change with an event carrying both the removed member and the
                        // circle.
                        mAdapter.removeAt(position)

                        val eventWhat = WhatHelper.EVENT_WHAT_CIRCLE_OF_MEMBER_CHANGED
                        val event = BaseEvent(eventWhat)
                        event.setData(
                            EventCircleMemberRemove(deleteMember, mCircleOfCircle!!)
                        )
                        EventBus.get().sendEvent(event)
                        this@apply.getActivity()?.let {
                            DaysAppWidgetBase.sendDeskUBroadcastByAll(it, from = "删除了好友2")
                        }
                    }
                }
            }
            startShow()
        }
    }

    private fun doExistCircleOpera(position: Int) {
        if (mCircleOfCircle == null) return

        // The circle's title is quoted in the prompt; the request below always sends the current
        // user's own ID.
        val confirmContent = "是否确认退出【${mCircleOfCircle?.title}】?"
        val confirmModel = PublicConfirmModel("退出提示", confirmContent)
        IpConfirmDialog.create(childFragmentManager).apply {
            mPublicConfirmModel = confirmModel
            mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
                override fun onConfirmRightClick() {
                    deleteMemberByMemberUID(AppConstants.userID, false) {
                        // Runs on the dialog's mainScope. The circle list refresh runs on the IO
                        // dispatcher, and any exception is only printed, so the local steps below
                        // still run.
                        this@apply.mainScope.launch {

                            withContext(Dispatchers.IO){
                                try {
                                    HttpService.listCircles("退出圈子")
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }

                            val coc = MySpUtils.getCoc()
                            // Only when the circle being left is the saved current circle is a new
                            // one chosen: with list [A, B], leaving A saves B and sends it as the
                            // new current circle. With no other circle, null is saved and sent.
                            if (mCircleOfCircle?.id == coc?.id) {
                                val first = CocHelper.getCircleLst()
                                    ?.firstOrNull { it.id != mCircleOfCircle?.id }
                                MySpUtils.setCoc(first, "退出圈子后_自动选择第一个圈子")
                                val curCircleChanged =
                                    BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED)
                                curCircleChanged.setData(first)
                                EventBus.get().sendEvent(curCircleChanged)
                            }
                            // Removes the circle through CocHelper, then sends the exit event
                            // carrying the left circle.
                            CocHelper.existCircle(mCircleOfCircle!!)
                            val existCircleEvent = BaseEvent(
                                WhatHelper.EVENT_WHAT_CIRCLE_EXIST
                            )
                            existCircleEvent.setData(mCircleOfCircle)
                            EventBus.get().sendEvent(existCircleEvent)
                            this@apply.getActivity()?.let { act ->
                                DaysAppWidgetBase.sendDeskUBroadcastByAll(
                                    act,
                                    from = "退出了圈子2"
                                )
                            }
                        }

                    }
                }
            }
            startShow()
        }
    }

    private fun startLoadMemberInfo() {
        // A blank circle ID returns before the list is cleared, so any rows already shown stay.
        if (mCircleOfCircle == null || mCircleOfCircle?.id.isNullOrBlank()) return
        // Clears the old rows first, because the response is appended with addData; a null
        // response leaves the list empty.
        mAdapter.setNewInstance(arrayListOf())
        launchStart(
            { HttpService.listCircleUser(mCircleOfCircle?.id ?: "") },
            {
                it?.let(mAdapter::addData)
            },
        )
    }

    override fun initViews() {
        mBinding.memberRv.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(this)
        // Members load once, when the views are set up.
        startLoadMemberInfo()
    }

    /**
     * Only the action label fires this, because it is the single child view the adapter registers.
     * The checks run in the same order as convert: the creator's own row matches isCreator first,
     * so the creator is never offered the leave flow.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mAdapter.getItem(position)
        val userID = AppConstants.userID
        // A blank current user ID never counts as the creator, even when the creator's ID is also
        // empty.
        val isRoot = !userID.isBlank() && userID == (mCircleOfCircle?.creator?.getUserId() ?: "")
        if (data.isCreator()) {
            // the creator's entry has no action
        } else if (data.isOwnSelf()) {
            doExistCircleOpera(position)
        } else if (isRoot) {
            doDeleteMemberOpera(data, position)
        }
    }

    inner class CircleMemberAdapter :
        BaseQuickAdapter<CircleOfMember, BaseViewHolder>(R.layout.item_circle_member_deletable) {
        init {
            addChildClickViewIds(R.id.describeTv2)
        }

        /**
         * Labels: the creator's row shows the admin text with a transparent stroke, the user's own
         * row shows leave, and other rows show delete only when the current user created the
         * circle. An empty label is hidden with GONE.
         */
        override fun convert(holder: BaseViewHolder, item: CircleOfMember) {
            holder.setText(R.id.userNameTv, item.displayNickName())
            val actionTv = holder.getView<RoundTextView>(R.id.describeTv2)
            var actionDesc = ""
            if (item.isCreator()) {
                actionTv.setStrokeColor(Color.TRANSPARENT)
                actionDesc = "管理员"
            } else if (item.isOwnSelf()) {
                actionTv.setStrokeColor(Color.BLACK)
                actionDesc = "退出"
            } else {
                val userID = AppConstants.userID
                // For a user who is not the creator the label stays empty, which hides it below.
                if (userID != (mCircleOfCircle?.creator?.getUserId() ?: "")) {
                } else {
                    actionTv.setStrokeColor(Color.BLACK)
                    actionDesc = "删除"
                }
            }
            actionTv.text = actionDesc
            actionTv.visibility = if (actionDesc.isBlank()) View.GONE else View.VISIBLE
            val iconIv = holder.getView<ImageView>(R.id.userIconIv)
            // Glide is tied to the fragment's lifecycle; the same drawable serves as placeholder
            // and as error image.
            Glide.with(this@CircleInviteMemberFragment)
                .load(item.getUserIcon())
                .error(R.drawable.sel_icon_normal_bg)
                .placeholder(R.drawable.sel_icon_normal_bg)
                .into(iconIv)
        }
    }

    override fun inflateViewBinding() = FragmentCircleInviteMemberBinding.inflate(layoutInflater)
}
