/*
 * Shows a sized dialog for inviting people into a circle, either one given circle or every circle
 * the user belongs to, with one tab and one member page per circle. When the views are set up, it
 * fetches the circle list off the main thread and checks the locally stored current circle against
 * the server list. It then rebuilds the tabs and ViewPager2 pages through initTabItem. Tab
 * selection drives the remaining-invite text and the tab header styling. Invites either open the
 * QR capture activity once the camera permissions are granted, or share a link carrying
 * base64-encoded JSON of the inviter and circle. Bus events update circleList in place or close
 * the dialog, and onResume either finishes a deferred close or reloads after the QR screen.
 */
package com.ma.pretty.fg.circle

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.R
import com.ma.pretty.activity.circle.CircleQrInviteCaptureActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.CustomTabCircleInviteBinding
import com.ma.pretty.databinding.DialogCircleInviteBinding
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.circle.CircleInviteItem
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.EventCircleMemberRemove
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.share.ShareActionType
import com.ma.pretty.share.ShareParam
import com.ma.pretty.share.SharePlatform
import com.ma.pretty.share.ShareUtil
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.PermissionHelper
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class CircleInviteDialog : SuperDialog<DialogCircleInviteBinding>(), View.OnClickListener, BaseLoadingImpl,
    EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Builds the dialog with its fragment manager; a non-null coc selects single-circle mode,
         * where only that circle is shown and, being the only entry, the tab row is hidden.
         */
        fun create(
            fmManager: FragmentManager,
            coc: CircleOfCircle? = null
        ): CircleInviteDialog = CircleInviteDialog().also {
            it.setFm(fmManager)
            it.mInviteCircleInfo = coc
        }
    }

    /**
     * Circles in tab order; index i here matches tab i and page i, so every lookup by
     * selectedTabPosition relies on this list and the adapter being rebuilt together in
     * initTabItem.
     */
    private val circleList = mutableListOf<CircleOfCircle>()
    /**
     * Non-null means single-circle mode; loading, event handling and the QR intent flag all branch
     * on it.
     */
    private var mInviteCircleInfo: CircleOfCircle? = null
    /**
     * Registered in onCreate; its result callback retries the QR flow after the user returns from
     * the app settings screen.
     */
    private var startActivityLaunch: ActivityResultLauncher<Intent>? = null

    /**
     * Id of the circle whose QR screen was opened; a non-blank value makes onResume reload and
     * lets initTabItem reselect that tab, after which it is cleared.
     */
    private var resumeRefreshCocId = ""

    private val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            handOnTabChange()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Set when the dialog should close on the next onResume, such as after a join or leave event
     * in single-circle mode.
     */
    private val resumeNeedCloseState = AtomicBoolean(false)

    /**
     * Kept so a rebuild can detach the old mediator before a new one is attached to the same
     * TabLayout and ViewPager2.
     */
    private var mTabLayoutMediator: TabLayoutMediator? = null

    /**
     * 每个圈子对应一页成员列表
     */
    private inner class CircleMemberVpAdapter(circleList: List<CircleOfCircle>) :
        FragmentStateAdapter(this) {

        /**
         * Holds the dialog's own list instance, so getItemCount reflects additions and removals
         * made to circleList.
         */
        var circleList = circleList

        override fun getItemCount(): Int = circleList.size

        override fun createFragment(position: Int): Fragment =
            CircleInviteMemberFragment.createInstance(circleList[position])
    }

    /**
     * Registration is done here because registerForActivityResult must be called before the
     * fragment reaches the started state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            gotoInviteQrAct()
        }
    }

    /**
     * A pending close wins over a reload; the flag is cleared first so the close runs once.
     */
    override fun onResume() {
        super.onResume()
        if (resumeNeedCloseState.get()) {
            resumeNeedCloseState.set(false)
            dismiss()
        } else if (resumeRefreshCocId.isNotBlank()) {
            startLoadPageData()
        }
    }

    override fun inflateViewBinding(): DialogCircleInviteBinding =
        DialogCircleInviteBinding.inflate(layoutInflater)

    /**
     * Returns false while detached so requireActivity below cannot throw.
     */
    private fun allPermissionIsGranted(): Boolean {
        activity ?: return false
        return EasyPermissions.hasPermissions(
            requireActivity(),
            *PermissionHelper.getCameraXPermissionArray()
        )
    }

    /**
     * Returns null when there are no circles or no valid selection, for example a
     * selectedTabPosition of -1 while the TabLayout has no tabs.
     */
    private fun currentCoc(): CircleOfCircle? {
        if (circleList.isEmpty()) {
            return null
        }
        val index = getMBinding().tabV.selectedTabPosition
        return if (index in circleList.indices) {
            circleList[index]
        } else {
            null
        }
    }

    /**
     * Without the camera permissions this requests them instead, and onPermissionsGranted calls
     * back into this method. The third intent argument is true only when the dialog lists all
     * circles. Storing the circle id makes onResume reload and reselect it when the user comes
     * back.
     */
    private fun gotoInviteQrAct() {
        if (allPermissionIsGranted()) {
            val coc = currentCoc()
            if (coc != null && activity != null) {
                resumeRefreshCocId = coc.id
                StatHelper.addStat("mi_fd_popup", "mi_fd_popup_QRcode_click")
                val intent = CircleQrInviteCaptureActivity
                    .createIntent(requireActivity(), coc, mInviteCircleInfo == null)
                startActivity(intent)
            }
        } else {
            startRequestPermission(PermissionHelper.getCameraXPermissionArray())
        }
    }

    /**
     * Opens this app's details page in system settings through the launcher, so returning triggers
     * another QR attempt.
     */
    private fun gotoSysSettingPerAct() {
        val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName)
        startActivityLaunch?.launch(intent)
    }

    /**
     * Both updates read selectedTabPosition, so they run after the TabLayout has switched tabs.
     */
    private fun handOnTabChange() {
        notifyPageWidgetOnTabChange()
        notifyTabWidgetOnTabChange()
    }

    /**
     * Action types other than the three listed are ignored and nothing is shared.
     */
    private fun handShare(param: ShareParam) {
        when (param.actionType) {
            ShareActionType.IMAGE -> {
                ShareUtil.shareImage(param, activity)
            }

            ShareActionType.TEXT -> {
                ShareUtil.shareText(param, activity)
            }

            ShareActionType.IMAGE_TEXT -> {
                ShareUtil.shareImageAndText(param, activity)
            }

            else -> {}
        }
    }

    /**
     * Rebuilds tabs and pages from circleList; called after each load and after a circle is added
     * or removed. Example: removing the middle one of three circles leaves two tabs, and the
     * mediator hides the divider on the new last tab.
     */
    private fun initTabItem() {
        getMBinding().tabV.visibility = if (circleList.size <= 1) View.GONE else View.VISIBLE
        getMBinding().circleMemberVp2.adapter = CircleMemberVpAdapter(circleList)
        // A mediator left attached would keep following the replaced adapter, so the previous one
        // is detached first.
        mTabLayoutMediator?.also {
            it.detach()
        }
        mTabLayoutMediator = TabLayoutMediator(getMBinding().tabV, getMBinding().circleMemberVp2) { tab, position ->
            val tabItemBinding = CustomTabCircleInviteBinding.inflate(layoutInflater)
            tabItemBinding.tabTitleTv.text = circleList[position].title
            tabItemBinding.dividerTv.visibility = if (position == circleList.size - 1) View.GONE else View.VISIBLE
            tab.customView = tabItemBinding.root
        }

        mTabLayoutMediator?.attach()

        getMBinding().tabV.addOnTabSelectedListener(mOnTabSelectedListener)

        // After a return from the QR screen, the tab of the circle that was open is selected again
        // if it still exists; the id is cleared either way so later rebuilds keep the default
        // position.
        if (resumeRefreshCocId.isNotBlank()) {
            val index = circleList.indexOfFirst {
                it.id == resumeRefreshCocId
            }
            if (index != -1) {
                getMBinding().circleMemberVp2.currentItem = index
            }
            resumeRefreshCocId = ""
        }

        // Refreshes the tip text and tab styles for whatever tab is selected once the rebuild is
        // done.
        handOnTabChange()
    }

    /**
     * Remaining slots are maxMemberCount minus curMemberCount; for example 8 and 5 give 3 and the
     * "can still invite 3" text, while 0 shows the full-circle message. Expects
     * selectedTabPosition to be a valid index whenever circleList is non-empty.
     */
    private fun notifyPageWidgetOnTabChange() {
        if (circleList.isNotEmpty()) {
            val canAddCount = circleList[getMBinding().tabV.selectedTabPosition].run {
                maxMemberCount - curMemberCount
            }
            val tips = if (canAddCount == 0) {
                "当前圈子成员已满"
            } else {
                String.format(Locale.getDefault(), "还可邀请%d人，分享你的邀请链接到", canAddCount)
            }
            getMBinding().canInviteCountTv.text = tips
        }
    }

    private fun notifyTabLayoutDisplayState() {
        if (mInviteCircleInfo != null) {
            return
        }
        getMBinding().tabV.visibility = if (circleList.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * The selected tab shows its divider and a bold title; every other tab hides its divider while
     * keeping its space and uses the default typeface. Tabs without a custom view are skipped.
     */
    private fun notifyTabWidgetOnTabChange() {
        val selectIndex = getMBinding().tabV.selectedTabPosition
        val totalCount = getMBinding().tabV.tabCount
        for (index in 0 until totalCount) {
            val tabView = getMBinding().tabV.getTabAt(index) ?: continue
            val customView = tabView.customView ?: continue
            val dividerV = customView.findViewById<TextView>(R.id.dividerTv)
            val titleV = customView.findViewById<TextView>(R.id.tabTitleTv)
            val selected = selectIndex == index
            dividerV.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            titleV.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * Throws at once when coc is null; the rest runs through launchStart, whose first lambda
     * builds the ShareParam and whose second shares it when non-null. If there is no stored user
     * with a non-blank id, user info is loaded once from the server and read again from
     * preferences.
     */
    private fun readyShareParamByCoc(pt: SharePlatform, coc: CircleOfCircle?) {
        coc ?: throw IllegalArgumentException("圈子信息异常")
        launchStart({
            var userInfo = MySharePrefUtil.getUser()
            var userId = userInfo?.userId
            if (userInfo == null || userId == null || userId.isBlank()) {
                HttpService.loadUserInfo()
                userInfo = MySharePrefUtil.getUser()
                userId = userInfo?.userId
            }
            userInfo ?: throw IllegalArgumentException("获取用户信息失败")

            val invitePeple = CircleInviteItem(
                userNum = userInfo.userNum ?: "",
                userId = userId,
                userIconUrl = userInfo.userIconUrl,
                userNickName = userInfo.nickName,
                cocId = coc.id
            )

            // JSON of the inviter and circle id is base64-encoded and appended to the invite URL
            // as the param query value.
            val inviteContent = MyGsonUtil.getGson().toJson(invitePeple).toByteArray()
            val encodeData = EncodeUtils.base64Encode2String(inviteContent)

            // The invite URL from the online arguments is used when present, otherwise the
            // built-in fallback.
            val inviteUrl = (MySharePrefUtil.getOnlineArgument().deskUInviteH5Url
                ?: "https://invite.example/share-invite/") + "?param=$encodeData"
            // Temporary users are shown under a generic friend label instead of their nickname.
            val name = if (userInfo.isTempUser) "你的好友" else userInfo.nickName
            val title = String.format(
                Locale.getDefault(),
                "%s 邀请你加入【%s】圈子",
                name,
                coc.title
            )
            val params = ShareParam(ShareActionType.IMAGE_TEXT)
                .setTitle(title)
                .setImgResourceId(R.mipmap.ic_share_default)
                .setContent("立即接受邀请！来iMiYoo玩熟人社交")
                .setTargetURL(inviteUrl)
                .setPlatform(pt)
            params
        }, { shareParam ->
            shareParam?.run { handShare(this) }
        })
    }

    /**
     * Requests the given permissions under code 100002, which onPermissionsDenied and
     * onPermissionsGranted match on; an empty array requests nothing.
     */
    private fun startRequestPermission(reqArr: Array<String>) {
        if (reqArr.isEmpty()) return
        val request = PermissionRequest.Builder(
            this, 100002, *reqArr
        ).setRationale("我们需要以下权限才能面对面邀请哦~")
            .setPositiveButtonText("去授权")
            .setNegativeButtonText("算了吧")
            .setTheme(R.style.MiYoo_Dialog_Translate)
            .build()

        EasyPermissions.requestPermissions(request)
    }

    /**
     * Each branch casts evt.data to the type that event carries; any other type would throw
     * ClassCastException.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)

        if (evt.what == WhatHelper.EVENT_WHAT_SHARE_SUCCESS) {
            // Closes 1.5 s after a successful share, posted on the root view.
            getMBinding().root.postDelayed({
                this.dismiss()
            }, 1500)
        } else if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_OF_MEMBER_CHANGED) {
            // A removed member lowers the matching circle's count by one; the tip text is redrawn
            // only when that circle is the selected tab.
            val eventData = evt.data as EventCircleMemberRemove
            val cocId = eventData.deleteCircle.id
            val index = circleList.indexOfFirst { it.id == cocId }
            if (index != -1) {
                circleList[index].apply {
                    curMemberCount -= 1
                }
                if (index == getMBinding().tabV.selectedTabPosition) {
                    notifyPageWidgetOnTabChange()
                }
            }
        } else if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_EXIST) {
            // Leaving the invited circle closes the dialog now and again on the next onResume.
            val circle = evt.data as CircleOfCircle
            if (circle.id == mInviteCircleInfo?.id) {
                resumeNeedCloseState.set(true)
                dismiss()
            } else {
                MyToastUtil.showInfoToast("移除圈子【${circle.title}】")

                val index = circleList.indexOfFirst {
                    it.id == circle.id
                }
                // Removing the only remaining circle closes the dialog instead of leaving an empty
                // pager; otherwise the list shrinks and the tabs are rebuilt.
                if (index != -1 && circleList.size == 1) {
                    dismiss()
                    resumeNeedCloseState.set(true)
                } else if (index != -1) {
                    circleList.removeAt(index)
                    initTabItem()
                }
            }
        } else if (evt.what == WhatHelper.EVENT_WHAT_JOIN_CIRCLE) {
            // In single-circle mode a join only schedules a close for the next resume; otherwise
            // the new circle is appended as a new tab.
            val newJoinCoc = evt.data as CircleOfCircle
            if (mInviteCircleInfo != null) {
                resumeNeedCloseState.set(true)
            } else {
                circleList.add(newJoinCoc)
                initTabItem()
            }
        }
    }

    /**
     * Swiping is disabled, so pages change only through tab taps. The tip text differs between the
     * all-circles and single-circle modes.
     */
    override fun initViews() {
        getMBinding().qrInviteTv.setOnClickListener(this)
        getMBinding().circleMemberVp2.isUserInputEnabled = false
        if (mInviteCircleInfo == null) {
            getMBinding().sendTipTv.text = "加入密友圈后，可发送照片到Ta的桌面"
        } else {
            getMBinding().sendTipTv.text = "加入密友圈后，分享日常，一起友趣生活"
        }
        startLoadPageData()
        getMBinding().shareQqIv.setOnClickListener(this)
        getMBinding().shareWxIv.setOnClickListener(this)
    }

    /**
     * The share buttons do nothing while no circle is selected; both log the same stat and differ
     * only in SharePlatform.
     */
    override fun onClick(v: View?) {
        if (v == getMBinding().qrInviteTv) {
            gotoInviteQrAct()
        } else if (v == getMBinding().shareQqIv) {
            val coc = currentCoc() ?: return
            StatHelper.addStat("mi_fd_popup", "mi_fd_popup_shareInvite_click")
            readyShareParamByCoc(SharePlatform.QQ, coc)
        } else if (v == getMBinding().shareWxIv) {
            val coc = currentCoc() ?: return
            StatHelper.addStat("mi_fd_popup", "mi_fd_popup_shareInvite_click")
            readyShareParamByCoc(SharePlatform.WX, coc)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the tab listener together with the view it was added to.
        getMBinding().tabV.removeOnTabSelectedListener(mOnTabSelectedListener)
    }

    /**
     * Only when every denied permission is permanently denied does it offer a confirm dialog
     * leading to app settings; if any can still be asked again, nothing happens here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            100002 -> {
                val noBlockPermissions = mutableListOf<String>()
                val blockPermissions = mutableListOf<String>()
                perms.forEach {
                    val isOne = EasyPermissions.somePermissionPermanentlyDenied(this, listOf(it))
                    if (isOne) {
                        blockPermissions.add(it)
                    } else {
                        noBlockPermissions.add(it)
                    }
                }
                if (noBlockPermissions.size == 0 && blockPermissions.size > 0) {
                    //被拒绝的权限全部是永久拒绝
                    val permissionSet = linkedSetOf<String>()
                    blockPermissions.forEach {
                        permissionSet.add(it)
                    }
                    //前往设置页面
                    val permissionDesc = StringBuilder()
                    permissionSet.forEach {
                        permissionDesc.append(PermissionHelper.getPermissionDesc(it))
                    }
                    val confirmDialog = IpConfirmDialog.create(childFragmentManager)
                    confirmDialog.mPublicConfirmModel = PublicConfirmModel(
                        "请在设置中开启${permissionDesc}权限",
                        "",
                        "算了吧",
                        Color.BLACK,
                        "去授权",
                        Color.BLACK
                    )
                    // Only the right button is handled; it opens settings, and the launcher result
                    // restarts the QR flow.
                    confirmDialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
                        override fun onConfirmRightClick() {
                            gotoSysSettingPerAct()
                        }
                    }
                    confirmDialog.startShow()
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Rechecks the full permission set, since this callback can report a partial grant while
        // another permission is still missing.
        if (allPermissionIsGranted() && requestCode == 100002) {
            gotoInviteQrAct()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards results to EasyPermissions, which dispatches them to onPermissionsGranted and
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun startLoadPageData() {
        // Loads circles on IO, then checks the stored current circle and rebuilds the tabs on the
        // main scope; the finally block hides the loading layout on every path, including early
        // returns and exceptions.
        mainScope.launch {
            try {
                showLoadingV()
                // A failed request yields null. In single-circle mode the given circle is still
                // shown.
                var loadCocArr = withContext(Dispatchers.IO) {
                    try {
                        return@withContext HttpService.listCircles("邀请弹窗")
                    } catch (e: Exception) {
                    }
                    return@withContext null
                }
                var resumeShowCoc: CircleOfCircle? = null
                if (loadCocArr != null) {
                    // An empty list means the user is in no circle. The current circle is
                    // broadcast as null, a single-circle dialog closes, and the rebuild is
                    // skipped.
                    if (loadCocArr.isEmpty()) {
                        //当前已经处于没有加圈状态
                        EventBus.get().sendEvent(
                            BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED).setData(null).setBundle(
                                Bundle().apply {
                                    this.putBoolean("show_tip_pop", true)
                                }
                            )
                        )
                        if (mInviteCircleInfo != null) {
                            dismiss()
                        }
                        return@launch
                    }
                    //判断当前cur圈子是否还存在
                    val localCurCoc = MySpUtils.getCoc()
                    // If the stored current circle is missing from the server list, the first
                    // server circle becomes current and is broadcast, and a single-circle dialog
                    // closes. Example: stored id B with server list [A, C] makes A current.
                    if (localCurCoc != null) {
                        val serverCurCoc = loadCocArr.firstOrNull {
                            it.id == localCurCoc.id
                        }
                        if (serverCurCoc == null) {
                            //服务器没有了,当前圈子数据移除
                            val changeCurCoc = loadCocArr.first()
                            MySpUtils.setCoc(changeCurCoc, "邀请弹窗主页")
                            //发送通知告知当前已经修改为新的圈子
                            EventBus.get().sendEvent(
                                BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED).setData(
                                    changeCurCoc
                                ).setBundle(
                                    Bundle().apply {
                                        this.putBoolean("show_tip_pop", true)
                                    }
                                )
                            )
                            if (mInviteCircleInfo != null) {
                                dismiss()
                            }
                            return@launch
                        }
                        //圈子信息发生变化，通知更新当前圈子
                        if (serverCurCoc.compareKey() != localCurCoc.compareKey()) {
                            //发送更换当前圈子的事件
                            EventBus.get().sendEvent(
                                BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED).setData(serverCurCoc)
                            )
                            if (serverCurCoc.id == mInviteCircleInfo?.id) {
                                resumeShowCoc = serverCurCoc
                            }
                        }
                    }
                }
                // In single-circle mode the loaded list is replaced by just that circle, which
                // also covers a failed request that returned null.
                mInviteCircleInfo?.also {
                    if (resumeShowCoc == null) {
                        //邀请指定圈子时只展示该圈子
                        resumeShowCoc = it
                    }
                    loadCocArr = mutableListOf(resumeShowCoc!!)
                }

                StatHelper.addStat("mi_fd_popup", "mi_fd_popup_view")
                // Null here only when the request failed in all-circles mode.
                if (loadCocArr != null) {
                    circleList.clear()
                    circleList.addAll(loadCocArr!!)

                    initTabItem()
                } else {
                    MyToastUtil.showInfoToast("获取圈子列表失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeLoadingV()
            }
        }
    }

    override fun closeLoadingV() {
        getMBinding().loadingLayout.root.visibility = View.GONE
    }

    override fun getDimAmount(): Float = 0.6f

    /**
     * Dialog height is 77.9% of the app screen height; for example 2000 px gives 1558.
     */
    override fun getHeight(): Int =
        (ScreenUtils.getAppScreenHeight() * 0.779f).toInt()

    override fun showLoadingV() {
        getMBinding().loadingLayout.root.visibility = View.VISIBLE
    }
}
