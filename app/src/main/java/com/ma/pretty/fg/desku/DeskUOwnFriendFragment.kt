/*
 * Shows the user's friend list in a swipe-menu RecyclerView and lets a friend be deleted after
 * confirmation. When the views are set up, the list is fetched over HTTP and a DividerItem is
 * placed between each pair of friend rows. A loading overlay is shown while each request runs.
 * Swiping a friend row reveals a delete item. Tapping it opens a confirm dialog whose right button
 * sends the delete request. On success the row and one neighbouring divider are removed, and a
 * friend-delete event is posted on the EventBus.
 */
package com.ma.pretty.fg.desku

import android.graphics.Color
import com.bumptech.glide.Glide
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FragmentDeskUFriendOwnBinding
import com.ma.pretty.databinding.LayoutPubEmptyRetryBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.DividerItem
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.Locale

class DeskUOwnFriendFragment : SuperFragment<FragmentDeskUFriendOwnBinding>(), BaseLoadingImpl,
    OnItemMenuClickListener {
    /**
     * One adapter holds a mixed list of UserInfo and DividerItem rows, and each class is bound by
     * its own binder below.
     */
    private val friendAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(UserInfo::class.java, FriendListBinder(), null)
        addItemBinder(DividerItem::class.java, FriendListDividerBinder(), null)
    }
    /**
     * Builds the right swipe menu for each row. Only UserInfo rows get the delete item, so divider
     * rows and an empty list get no menu. It also returns early while the fragment has no
     * activity, because requireActivity() would throw.
     */
    private val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
        if (activity == null) {
            return@SwipeMenuCreator
        }
        if (friendAdapter.data.isEmpty()) {
            return@SwipeMenuCreator
        }
        if (friendAdapter.getItem(position) !is UserInfo) {
            return@SwipeMenuCreator
        }
        val lp = SwipeMenuItem(requireActivity()).apply {
            // The menu item is 36dp high and 52dp wide, converted to pixels by getDpInt.
            height = 36f.getDpInt()
            width = 52f.getDpInt()
            text = getString(R.string.p1_f_p1_build_delete_text)
            background = ContextCompat.getDrawable(requireActivity(), R.drawable.item_selector_bg)
            setTextColor(Color.BLACK)
            textSize = 12
        }
        rightMenu.addMenuItem(lp)
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        evt.what
    }

    /**
     * The recycler view is fully wired, with swipe menus on and drag off, before the first load
     * starts.
     */
    override fun initViews() {
        mBinding.friendSrv.setLongPressDragEnabled(false)
        mBinding.friendSrv.setSwipeItemMenuEnabled(true)
        mBinding.friendSrv.setSwipeMenuCreator(mSwipeMenuCreator)
        mBinding.friendSrv.setOnItemMenuClickListener(this)
        mBinding.friendSrv.adapter = friendAdapter
        startLoadFriendList()
    }

    /**
     * Clears any empty view and the previous rows, so each load starts from an empty adapter.
     */
    private fun startLoadFriendList() {
        friendAdapter.removeEmptyView()
        friendAdapter.setNewInstance(mutableListOf())
        launchStart(
            { HttpService.loadFriendList("我的好友_已废弃") },
            { response ->
                val friendList = response?.lists ?: emptyList()
                if (friendList.isNotEmpty()) {
                    val temp = mutableListOf<Any>()
                    // For example, friends A, B, C become A, divider, B, divider, C: five rows,
                    // with no divider after the last friend.
                    friendList.forEachIndexed { index, data ->
                        temp.add(data)
                        if (index < friendList.size - 1) {
                            temp.add(DividerItem())
                        }
                    }
                    friendAdapter.addData(temp)
                }
            },
            {

            },
            {
                showLoadingV()
            },
            {
                // Hides the overlay, then shows the empty view only if no row was added.
                closeLoadingV()
                if (friendAdapter.data.isEmpty()) {
                    setupEmptyView()
                } else {
                    friendAdapter.removeEmptyView()
                }
            }
        )
    }

    /**
     * Inflates a new empty-retry layout on each call and sets its root as the adapter's empty
     * view.
     */
    private fun setupEmptyView() {
        val emptyRetryBinding = LayoutPubEmptyRetryBinding.inflate(layoutInflater)
        emptyRetryBinding.run {
            friendAdapter.setEmptyView(emptyRetryBinding.root)
        }
    }

    override fun inflateViewBinding() = FragmentDeskUFriendOwnBinding.inflate(layoutInflater)

    /**
     * The loading overlay is shared by the list load and the delete request.
     */
    override fun closeLoadingV() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    override fun showLoadingV() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    /**
     * Closes the swipe menu first, then checks the position and row type before asking for
     * confirmation. The position captured here is reused as the adapter index once the dialog is
     * confirmed and the request returns.
     */
    override fun onItemClick(itemView: SwipeMenuBridge?, position: Int) {
        itemView?.closeMenu()
        if (friendAdapter.data.isEmpty()) {
            return
        }
        if (position < 0 || position >= friendAdapter.data.size) {
            return
        }
        val deleteItem = friendAdapter.getItem(position)
        if (deleteItem !is UserInfo) {
            return
        }
        handDeleteFriend(deleteItem, position)
    }

    /**
     * Sends a one-element id list. A true response removes the row, false shows a failure toast,
     * and an exception shows a separate error toast.
     */
    private fun doDeleteFriendOpera(deleteItem: UserInfo, deletePos: Int) {
        launchStart(
            {
                HttpService.deleteFriendList(mutableListOf(deleteItem.userId ?: ""))
            },
            { response ->
                when (response) {
                    true -> {
                        //成功
                        MyToastUtil.showSucToast(getString(R.string.str_fd_delete_suc))
                        friendAdapter.removeAt(deletePos)
                        // The divider beside the removed row goes too: the one after it, or the one
                        // before it when the row was last.
                        if (deletePos < friendAdapter.data.size && friendAdapter.getItem(deletePos) is DividerItem) {
                            friendAdapter.removeAt(deletePos)
                        } else if (deletePos > 0 && deletePos - 1 < friendAdapter.data.size &&
                            friendAdapter.getItem(deletePos - 1) is DividerItem
                        ) {
                            friendAdapter.removeAt(deletePos - 1)
                        }
                        // The list becomes empty when the only friend is deleted, since a single
                        // row has no divider.
                        if (friendAdapter.data.isEmpty()) {
                            setupEmptyView()
                        }
                        //发送广播，好友删除成功
                        EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_FRIEND_DELETE))
                    }

                    false -> {
                        MyToastUtil.showFailToast(getString(R.string.str_fd_delete_fail))
                    }

                    null -> {
                    }
                }
            },
            {
                MyToastUtil.showFailToast(getString(R.string.str_fd_delete_ex))
            },
            {
                showLoadingV()
            },
            {
                closeLoadingV()
            }
        )
    }

    /**
     * The message inserts the friend's nickname into a format string. The delete request is only
     * sent from the dialog's right button.
     */
    private fun handDeleteFriend(deleteItem: UserInfo, deletePos: Int) {
        val model = PublicConfirmModel(
            getString(R.string.str_pub_pop_tip),
            String.format(
                Locale.getDefault(),
                getString(R.string.str_fd_delete_format), deleteItem.nickName
            ),
            leftBtnTextColor = Color.BLACK,
            rightBtnTextColor = Color.BLACK
        )
        IpConfirmDialog.create(childFragmentManager).apply {
            this.mPublicConfirmModel = model
            mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
                override fun onConfirmRightClick() {
                    doDeleteFriendOpera(deleteItem, deletePos)
                }
            }
        }.startShow()
    }

    /**
     * Temporary users are shown as nickname and number joined by a dash, so nickname Ann with
     * number 7 shows "Ann-7". The avatar is loaded only when the context passes
     * AppConstants.checkContextIsValid. The same image serves as placeholder and error fallback.
     */
    private class FriendListBinder : QuickItemBinder<UserInfo>() {
        override fun convert(holder: BaseViewHolder, data: UserInfo) {
            holder.setText(
                R.id.user_name_tv,
                if (data.isTempUser) String.format(
                    Locale.getDefault(),
                    "%s-%s",
                    data.nickName,
                    data.userNum
                ) else data.nickName,
            )
            if (AppConstants.checkContextIsValid(context)) {
                Glide.with(context)
                    .load(data.userIconUrl)
                    .error(R.mipmap.gps_loading_bg)
                    .placeholder(R.mipmap.gps_loading_bg)
                    .into(holder.getView<RoundImageView>(R.id.user_rv))
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_desku_friend_list
        }

    }

    /**
     * Supplies only the divider layout, and binds no data.
     */
    private class FriendListDividerBinder : QuickItemBinder<DividerItem>() {
        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }

        override fun getLayoutId(): Int {
            return R.layout.item_desku_friend_list_divider
        }
    }

}
