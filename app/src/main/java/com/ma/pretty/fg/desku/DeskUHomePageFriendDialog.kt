/*
 * A bottom sheet that lists the user's friends with a divider row between each pair. It also lets
 * a friend be deleted after a confirm prompt, and shares an invite link through QQ or WeChat. On
 * init, the share parameters are built in the background while the friend list loads without cache
 * behind a loading overlay. Friend-add events reload the list, share-success events close the
 * sheet, and deletions broadcast a delete event. The page-view stat is recorded only once, guarded
 * by the atomic flag, after the first load finishes.
 */
package com.ma.pretty.fg.desku

import android.graphics.Color
import com.bumptech.glide.Glide
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogDeskUHomePageFriendBinding
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.DividerItem
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.model.desku.DeskUInviteItem
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.share.ShareActionType
import com.ma.pretty.share.ShareParam
import com.ma.pretty.share.SharePlatform
import com.ma.pretty.share.ShareUtil
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * describe：桌U首页，好友管理
 */
class DeskUHomePageFriendDialog : SuperDialog<DialogDeskUHomePageFriendBinding>(),
    View.OnClickListener, OnItemChildClickListener, BaseLoadingImpl {

    /**
     * Rows are a mix of UserInfo and DividerItem, so adapter positions count dividers too. Child
     * clicks are registered only for the delete icon.
     */
    private val friendAdapter = BaseBinderAdapter().apply {
        addChildClickViewIds(R.id.delete_friend_iv)
        addItemBinder(UserInfo::class.java, FriendListBinder())
        addItemBinder(DividerItem::class.java, FriendListDividerBinder())
    }
    /**
     * Number of UserInfo rows from the last non-empty load; the page-view stat reports it.
     */
    internal var friendNum = 0
    private var shareParam : ShareParam? = null

    //是否桌U合拍
    private var isDeskUMerge : Boolean = false
    /**
     * Guards the page-view stat so it is sent only once for this dialog instance.
     */
    internal val statViewState = AtomicBoolean(false)

    /**
     * The sheet is 74.7% of the app screen height, e.g. 2000 px gives 1494 px.
     */
    override fun getHeight(): Int {
        return (ScreenUtils.getAppScreenHeight() * 0.747f).toInt()
    }

    /**
     * Zero dim leaves the screen behind the sheet undarkened.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun inflateViewBinding(): DialogDeskUHomePageFriendBinding {
        return DialogDeskUHomePageFriendBinding.inflate(layoutInflater)
    }

    /**
     * A friend-add reload uses the default useCache = true, so it shows no loading overlay and
     * sends no FRIEND_CHANGE event. After a share succeeds, the dismiss is posted through emptyTv
     * with a 1500 ms delay.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when(evt.what){
            WhatHelper.EVENT_WHAT_FRIEND_ADD -> {
                startLoadFriendList()
            }

            WhatHelper.EVENT_WHAT_SHARE_SUCCESS -> {
                //分享成功，1.5秒后自动关闭弹窗
                mBinding.emptyTv.postDelayed({
                    dismiss()
                },1500)
            }
        }
    }

    /**
     * The share parameters are built first so the buttons can work while the list loads. The first
     * load passes false, which shows the overlay and broadcasts FRIEND_CHANGE when done.
     */
    override fun initViews() {
        mBinding.apply {
            shareQqIv.setOnClickListener(this@DeskUHomePageFriendDialog)
            shareWxIv.setOnClickListener(this@DeskUHomePageFriendDialog)
            friendRv.adapter = friendAdapter
            friendAdapter.setOnItemChildClickListener(this@DeskUHomePageFriendDialog)
        }
        initShareParam()
        startLoadFriendList(false)
    }

    /**
     * If the cached user or its id is missing, user info is fetched from the server and the prefs
     * are read again. If there is still no user, the block throws, shareParam stays null and the
     * share buttons only show a toast.
     */
    private fun initShareParam() {
        launchStart({
            var user = MySharePrefUtil.user
            var userId = user?.userId
            //本地没有用户信息，请求下
            if(user == null || userId.isNullOrBlank()){
                HttpService.loadUserInfo()
                user = MySharePrefUtil.user
                userId = user?.userId
            }
            user ?: throw IllegalArgumentException("获取用户信息失败")
            // Becomes an empty string when the user has no number, and both the payload and the
            // title then carry it empty.
            val userNum = user?.userNum.orEmpty()//邀请码用，num
            val userIcUrl = user?.userIconUrl
            val nickName = user?.nickName
            val deskUInviteItem = DeskUInviteItem(userNum,userId,userIcUrl,nickName,isDeskUMerge)
            val json = MyGsonUtil.gson.toJson(deskUInviteItem)
            // The invite payload is the item serialised to JSON, then Base64-encoded from its
            // bytes. It is appended as the param query value, with a built-in base URL used when
            // the online config has none.
            val base64Url = EncodeUtils.base64Encode2String(json.toByteArray())
            // 邀请链接
            val onlineArgument = MySharePrefUtil.onlineArgument
            val inviteLink = "${onlineArgument?.deskUInviteH5Url ?: "https://invite.example/desku-invite/"}?param=$base64Url"

            val shareTitle = getShareTitle(userNum,isDeskUMerge)
            val shareContent = getShareContent(isDeskUMerge)

            ShareParam(ShareActionType.IMAGE_TEXT)
                .setTitle(shareTitle)
                .setImgResourceId(R.mipmap.app_icon)
                .setContent(shareContent)
                .setTargetURL(inviteLink)

        },{
            // Only a non-null result replaces shareParam, so a failed build leaves it null.
            if(it != null) shareParam = it
        })
    }

    /**
     * Both buttons run the same check and differ only in platform. The stat is recorded only when
     * a share is actually attempted.
     */
    override fun onClick(v: View?) {
        when(v){
            mBinding.shareQqIv -> {
                if(null == shareParam){
                    MyToastUtil.showInfoToast("用户信息获取失败～")
                }else{
                    handShare(SharePlatform.QQ)
                    StatHelper.addStat("mi_home_img","mi_home_img_friends_popup_shareInvite_click")
                }
            }
            mBinding.shareWxIv -> {
                if(null == shareParam){
                    MyToastUtil.showInfoToast("用户信息获取失败～")
                }else{
                    handShare(SharePlatform.WX)
                    StatHelper.addStat("mi_home_img","mi_home_img_friends_popup_shareInvite_click")
                }
            }
        }
    }

    /**
     * Sets the platform on the shared ShareParam object itself, so each click overwrites the
     * previous platform. initShareParam always builds IMAGE_TEXT, so that branch is the one used.
     */
    private fun handShare(pt : SharePlatform){
        shareParam?.apply {
            platform = pt
            when(this.actionType){
                ShareActionType.IMAGE -> {
                    ShareUtil.shareImage(this,activity)
                }
                ShareActionType.TEXT ->{
                    ShareUtil.shareText(this,activity)
                }
                ShareActionType.IMAGE_TEXT ->{
                    ShareUtil.shareImageAndText(this,activity)
                }
                else -> {

                }
            }
        }
    }

    /**
     * The position may point at a divider; only UserInfo rows lead to deletion.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(friendAdapter.itemCount == 0) return
        val item = friendAdapter.getItem(position)
        if(item is UserInfo){
            handDeleteFriend(item,position)
        }
    }

    /**
     * The prompt shows the friend's nickname, and only the right button starts the delete. The
     * dialog is hosted on childFragmentManager.
     */
    private fun handDeleteFriend(deleteItem: UserInfo, deletePos: Int) {
        val confirmModel = PublicConfirmModel(getString(R.string.str_pub_pop_tip),
            String.format(Locale.getDefault(),getString(R.string.str_fd_delete_format),deleteItem.nickName),
            leftBtnTextColor = Color.BLACK, rightBtnTextColor = Color.BLACK)
        IpConfirmDialog.create(childFragmentManager).apply {
            mPublicConfirmModel = confirmModel
            var rightClickListener = object : OnPublicConfirmEventListener{
                override fun onConfirmRightClick() {
                    doDeleteFriendOpera(deleteItem,deletePos)
                }
            }
            mOnPublicConfirmEventListener = rightClickListener
        }.startShow()
    }

    /**
     * 删除好友
     */
    private fun doDeleteFriendOpera(deleteItem : UserInfo , deletePos : Int){
        // Sends a one-id delete request. On success it reloads the friend list in the same
        // background block before returning the boolean.
        launchStart({
            val deleteFriendResult = HttpService.deleteFriendList(ArrayList<String>().apply {
                add(deleteItem.userId.orEmpty())
            })
            if(deleteFriendResult){
                HttpService.loadFriendList("删除好友成功")
            }
            deleteFriendResult
        },{
            if(null != it ){
                if(it){
                    MyToastUtil.showSucToast(getString(R.string.str_fd_delete_suc))
                    // After the friend is removed, its following divider moves to deletePos. If
                    // the friend was the last row, the preceding divider sits at deletePos - 1.
                    // Example: [A,D,B,D,C] minus B at 2 gives [A,D,D,C], and index 2 is D, leaving
                    // [A,D,C]. Deleting C at 4 gives [A,D,B,D], index 4 is empty and index 3 is D,
                    // leaving [A,D,B].
                    friendAdapter.removeAt(deletePos)
                    if(friendAdapter.data.getOrNull(deletePos) is DividerItem){
                        friendAdapter.removeAt(deletePos)
                    }else if(friendAdapter.data.getOrNull(deletePos - 1) is DividerItem){
                        friendAdapter.removeAt(deletePos - 1)
                    }
                    checkShowEmptyV()
                    EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_FRIEND_DELETE))
                }else{
                    MyToastUtil.showFailToast(getString(R.string.str_fd_delete_fail))
                }
            }
        },{
            MyToastUtil.showFailToast(getString(R.string.str_fd_delete_ex))
        },{
            showLoadingV()
        },{
            closeLoadingV()
        })
    }

    /**
     * Clears the rows and empty view first so stale rows never show during the request.
     */
    private fun startLoadFriendList(useCache : Boolean = true) {
        friendAdapter.removeEmptyView()
        friendAdapter.setNewInstance(ArrayList())
        launchStart({
            HttpService.loadFriendList("我的好友",useCache)
        },{
            it?.lists.orEmpty().apply {
                if(this.isNotEmpty()){
                    friendNum = this.size
                    // Interleaves a divider after every friend but the last, so n friends give 2n
                    // - 1 rows; 3 friends give 5.
                    friendAdapter.addData(ArrayList<Any>().apply {
                        forEachIndexed { index, userInfo ->
                            add(userInfo)
                            if(index < this@apply.size - 1){
                                add(DividerItem())
                            }
                        }
                    })
                }
            }
        },{

        },{
            // The overlay and the change broadcast apply only to uncached loads.
            if(!useCache){
                showLoadingV()
            }
        },{
            if(!useCache){
                closeLoadingV()
                //好友变更事件
                EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_FRIEND_CHANGE))
            }
            // Runs in the final block whatever the outcome, so a failed load still shows the empty
            // text.
            checkShowEmptyV()

            //弹窗曝光埋点，只记一次
            if(!statViewState.get()){
                // The stat's extra text carries the friend count.
                val extra = "${String.format(Locale.getDefault(),"%d个好友",friendNum)}"
                StatHelper.addStat("mi_home_img","mi_home_img_friends_popup_view_v2",extra)
                statViewState.set(true)
            }
        })
    }


    /**
     * 分享标题
     *
     * @param userNum 用户邀请码
     */
    private fun getShareTitle(userNum: String, isDeskUMerge: Boolean = false): String {
        // A temporary user is named by a generic phrase instead of a nickname.
        val user = MySharePrefUtil.user
        val nickName = if (null != user && user.isTempUser()) "你的好友"
        else user?.nickName

        // The merge mode uses the co-photo wording; otherwise the app name comes from resources.
        // Both templates include the invite number.
        return (if(isDeskUMerge){
            String.format(
                Locale.getDefault(),
                " %s 邀请你一起咔咔合拍，邀请码【%s】",
                nickName, userNum
            )
        }else{
            String.format(
                Locale.getDefault(),
                "%s 邀请你一起玩${getString(R.string.of_apk_name)}，邀请码【%s】",
                nickName, userNum
            )
        })
    }

    /**
     * 分享内容
     */
    private fun getShareContent(isDeskUMerge: Boolean = false): String {
        // Only the merge flag chooses between the two fixed messages.
        return (if(isDeskUMerge){
            "立即接受邀请！我的照片有你一半"
        }else{
            "立即接受邀请！拍张照片霸占TA的桌面"
        })
    }

    /**
     * Binds the display name, and loads the avatar with a default image as placeholder and on
     * error. The load happens only when the context is still valid.
     */
    private inner class FriendListBinder : QuickItemBinder<UserInfo>(){
        override fun getLayoutId(): Int {
            return R.layout.item_friend_list
        }

        override fun convert(holder: BaseViewHolder, data: UserInfo) {
            holder.setText(R.id.tv_nickname,data.displayNickName())
            if(AppConstants.checkContextIsValid(context)){
                Glide.with(context).load(data.userIconUrl).error(R.drawable.people_default).placeholder(R.drawable.people_default).into(holder.getView<RoundImageView>(R.id.iv_avatar))
            }
        }
    }

    /**
     * The divider layout is static, so nothing is bound.
     */
    private inner class FriendListDividerBinder : QuickItemBinder<DividerItem>(){
        override fun getLayoutId(): Int {
            return R.layout.item_friend_item_divider
        }

        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }
    }

    /**
     * Dividers only exist next to friends, so an empty adapter means no friends.
     */
    internal fun checkShowEmptyV(){
        if(friendAdapter.data.isEmpty()){
            mBinding.emptyTv.visibility = View.VISIBLE
        } else {
            mBinding.emptyTv.visibility = View.GONE
        }
    }

    override fun showLoadingV() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun closeLoadingV() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    companion object{

        /**
         * Stores the manager in fm before the dialog is shown.
         */
        fun create(fmManager : FragmentManager) : DeskUHomePageFriendDialog{
            return DeskUHomePageFriendDialog().apply {
                fm = fmManager
            }
        }
    }
}
