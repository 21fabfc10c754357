/*
 * Builds the app's slide-out side menu: a RecyclerView whose header holds the user's nickname and
 * avatar plus up to two circle shortcuts, followed by menu rows and separator lines. Data comes in
 * through bus events. When the menu is opened, the fragment reloads user info, fetches the circle
 * list (from the network, falling back to CocHelper's copy) and rebuilds the background bitmap;
 * circle-related events only refresh the list. Header and row clicks open other activities, or
 * switch the current circle through MySpUtils and broadcast EVENT_WHAT_CUR_CIRCLE_CHANGED. The
 * lazily inflated header binding is shared by the click, refresh and user-info code, so all of
 * them work on the one header added to the adapter.
 */
package com.ma.pretty.fg.common

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.ViewSizeHelper
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.AboutAppActivity
import com.ma.pretty.activity.LoginActivity
import com.ma.pretty.activity.MainActivity
import com.ma.pretty.activity.UserInfoActivity
import com.ma.pretty.activity.WebViewActivity
import com.ma.pretty.activity.circle.CircleOfCircleLstActivity
import com.ma.pretty.activity.circle.CircleOfTitleEditActivity
import com.ma.pretty.activity.desku.DeskUCourseActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FgLeftMenuBinding
import com.ma.pretty.databinding.HeaderLeftMenuBinding
import com.ma.pretty.event.login.OnUserLoginSucEvent
import com.ma.pretty.fg.circle.CircleSceneHomePageFragment
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.LeftMenuItem
import com.ma.pretty.model.common.LeftMenuSepLine
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.stat.EventC
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用来显示 app 的侧滑菜单
 */
class LeftMenuFragment : SuperFragment<FgLeftMenuBinding>(), View.OnClickListener, View.OnLongClickListener,
    OnItemClickListener {

    /**
     * Property initializers run in declaration order, so every fragment instance gets row ids 1, 2
     * and 3 for course, feedback and share; onItemClick matches rows against these values.
     */
    private val NUM_CREATOR = AtomicInteger()
    private val ID_COURSE = NUM_CREATOR.incrementAndGet()
    private val ID_FEEDBACK = NUM_CREATOR.incrementAndGet()
    private val ID_SHARE_APP = NUM_CREATOR.incrementAndGet()
    /**
     * The same instance is used both for the view attached to the adapter and for the identity
     * checks in onClick, so those checks only match if nothing inflates a second copy.
     */
    private val mHeaderBinding by lazy { HeaderLeftMenuBinding.inflate(layoutInflater) }
    /**
     * Each model class is mapped to its own binder: LeftMenuItem rows render through
     * LeftMenuItemHolder and LeftMenuSepLine through LineHolder, so the list may hold only these
     * two types.
     */
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(LeftMenuItem::class.java, LeftMenuItemHolder())
        addItemBinder(LeftMenuSepLine::class.java, LineHolder())
    }
    /**
     * Used as the source label for both the user-info and circle-list reloads after an account
     * switch; it ends up in logs and in the request label built in refreshCircleLst.
     */
    private val userChangedFlag = "切换了账户"

    /**
     * All seven header views share this fragment as their listener, and onClick tells them apart
     * by reference.
     */
    private fun addHeaderView() {
        val headerView = mHeaderBinding.root
        mHeaderBinding.userHideView.setOnClickListener(this)
        mHeaderBinding.userPhotoIv.setOnClickListener(this)
        mHeaderBinding.fgLeftMenuCircleLayout.setOnClickListener(this)
        mHeaderBinding.fgLeftMenuItem1Layout.setOnClickListener(this)
        mHeaderBinding.fgLeftMenuItem2Layout.setOnClickListener(this)
        mHeaderBinding.fgLeftMenuItem1EditIv.setOnClickListener(this)
        mHeaderBinding.fgLeftMenuItem2EditIv.setOnClickListener(this)
        mAdapter.addHeaderView(headerView)
    }

    /**
     * type is the header slot (0 or 1) used as an index into the circle list. The menu is closed
     * first, even if no switch follows; with a one-item list and type 1, the size check 1 <= 1
     * ends the coroutine.
     */
    private fun changeCircle(type: Int) {
        EventBus.get().sendEvent(BaseEvent(WhatHelper.ACTION_WHAT_CLOSE_LEFT_MENU))//关闭左侧菜单
        mainScope.launch {
            val circleLst = CocHelper.getCircleLst()
            if (circleLst == null || circleLst.size <= type) {
                return@launch
            }
            val desCoc = circleLst[type]
            // The circle is saved, broadcast and the header redrawn only when its id differs from
            // the stored current circle; the refresh skips the existence check because the chosen
            // circle came from the list itself.
            if (desCoc.id != MySpUtils.getCoc()?.id) {
                MySpUtils.setCoc(desCoc, "个人中心_手动切换圈子")
                EventBus.get().sendEvent(
                    BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED).setData(
                        desCoc
                    )
                )
                refreshCircleLst("切换圈子", false)
            }
        }
    }

    /**
     * The header is attached before the data is set, so it sits above the rows: course, separator,
     * feedback, separator.
     */
    private fun initAdapter() {
        addHeaderView()
        val lst = mutableListOf<Any>()
        lst.add(LeftMenuItem(ID_COURSE, R.mipmap.fg_left_menu_course, "拍立传玩法教程"))
        lst.add(LeftMenuSepLine())
        lst.add(LeftMenuItem(ID_FEEDBACK, R.mipmap.fg_left_menu_feedback, "问题反馈"))
        lst.add(LeftMenuSepLine())
        mAdapter.setNewInstance(lst)
        mAdapter.setOnItemClickListener(this)
        mBinding.fgLeftMenuRv.setAdapter(mAdapter)
    }

    /**
     * Does nothing unless a current circle is stored and the host is MainActivity, which supplies
     * the menu width.
     */
    private fun startLoadBg() {
        val cur = MySpUtils.getCoc() ?: return
        val fa = activity as? MainActivity ?: return
        mainScope.launch {
            val menuWidth = fa.leftMenuWidth
            var screenWidth = ScreenUtils.getScreenWidth()
            // The screen width is clamped to 720..1080 before computing the ratio. For example, an
            // 864 px menu on a 1440 px screen gives 864/1080 = 0.8, and on a 600 px screen it
            // gives 864/720 = 1.2.
            if (screenWidth < 720) {
                screenWidth = 720
            } else if (screenWidth > 1080) {
                screenWidth = 1080
            }
            val ratio = menuWidth * 1f / screenWidth
            // The circle home page's screenshot is tried first and the circle's blurred bitmap
            // second; if both are null, the previous background stays.
            val t: Bitmap? = CircleSceneHomePageFragment.buildScreenshot(ratio) ?: cur.buildBlurBgBitmap()
            if (t != null) {
                mBinding.tmpBg1.setImageBitmap(t)
            }
        }
    }

    /**
     * from only labels the log line. The last block does not use the request's result; it reads
     * whatever user MySharePrefUtil holds and draws it, skipping the update when none is stored.
     */
    private fun startLoadUserInfo(from: String) {
        LogUtil.i(TAG, "startLoadUserInfo(),from=" + from)
        launchStart({
            HttpService.loadUserInfo()
        }, {

        }, {
            LogUtil.e(TAG, "startLoadUserInfo(),errMsg=" + it.message)
        }, {

        }, {
            val usr = MySharePrefUtil.getUser()
            if (usr != null) {
                updateUserInfo(usr)
            }
        })
    }

    private fun updateActionBarView() {
        // If the height is not positive, the placeholder keeps its layout size; otherwise it is
        // given the status bar's height so the menu content starts below the bar.
        val barHeight = BarUtils.getStatusBarHeight()
        if (barHeight <= 0) {
            return
        }
        ViewSizeHelper.setSize(mBinding.tmpStatusBarView, -1, barHeight)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(userInfo: UserInfo) {
        // Updates can arrive from async loads and bus events after the host is gone, so a missing,
        // finishing or destroyed activity aborts the update.
        val ctx: Activity = activity ?: return
        if (ctx.isFinishing || ctx.isDestroyed) {
            return
        }
        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "updateUserInfo(),isTempUser = " + userInfo.isTempUser)
        }
        mHeaderBinding.userNickTv.setText(userInfo.displayNickName())
        GlideUtils.loadUrl(
            userInfo.userIconUrl,
            mHeaderBinding.userPhotoIv,
            R.mipmap.widget_empty_photo
        )
    }

    /**
     * Menu-opened triggers the full reload, including the check that the current circle still
     * exists. The five circle events only redraw the circle list. An account change reloads the
     * user, the list (without the existence check) and the background.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        val needRefreshCircleLst = listOf<Int>(
            WhatHelper.EVENT_WHAT_CIRCLE_COVER_CHANGED, 
            WhatHelper.ACTION_WHAT_EDIT_CIRCLE_COVER,
            WhatHelper.EVENT_WHAT_CIRCLE_TITLE_CHANGED, 
            WhatHelper.EVENT_WHAT_CIRCLE_BG_CHANGED,
            WhatHelper.EVENT_REFRESH_COC_LST
        )
        if (evt.what == WhatHelper.EVENT_WHAT_LEFT_MENU_IS_OPENED) {
            StatHelper.addStat("mi_personal", EventC.UserCenter.mi_personal_view.name)
            startLoadUserInfo("菜单已打开")
            refreshCircleLst("菜单已打开", true)
            startLoadBg()
        } else if (needRefreshCircleLst.contains(evt.what)) {
            refreshCircleLst("圈子列表发生变化", false)
        } else if (evt.what == WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT) {
            startLoadUserInfo(userChangedFlag)
            refreshCircleLst(userChangedFlag, false)
            startLoadBg()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * With greenrobot's MAIN thread mode, this runs on the main thread, so it can write to the
     * header views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        LogUtil.d(TAG, "handLoginSucEvent()")
        updateUserInfo(sucEvent.usr)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        updateActionBarView()
        mBinding.userAgreementRl.setOnClickListener(this)
        mBinding.privacyDescriptionRl.setOnClickListener(this)
        mBinding.appVerTv.apply {
            text = "V" + AppConstants.getVersionName()
            setOnLongClickListener(this@LeftMenuFragment)
        }
        startLoadBg()
        initAdapter()
        startLoadUserInfo("onCreate()")
    }

    override fun inflateViewBinding(): FgLeftMenuBinding {
        return FgLeftMenuBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.i(TAG, "onViewCreated(),view.width=" + view.width)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClick(view: View?) {
        if (view === mHeaderBinding.userHideView ||
            view === mHeaderBinding.userPhotoIv) {
            // Only a stored temporary user goes to the login screen. A registered user, or no
            // stored user at all, goes to the user info screen, and each branch records its own
            // stat label.
            val user = MySharePrefUtil.getUser()
            if (user != null && user.isTempUser) {
                StatHelper.addStat(
                    "mi_personal", 
                    EventC.UserCenter.mi_personal_login_click.name,
                    getString(R.string.unlogined)
                )
                activity?.let {
                    startActivity(LoginActivity.createIntent(it))
                }
            } else {
                StatHelper.addStat(
                    "mi_personal",
                    EventC.UserCenter.mi_personal_login_click.name,
                    getString(R.string.logined)
                )
                activity?.let {
                    startActivity(UserInfoActivity.createIntent(it))
                }
            }
        } else if (view === mBinding.userAgreementRl) {
            StatHelper.addStat("mi_personal", EventC.UserCenter.mi_personal_agreement_click.name)
            activity?.let {
                startActivity(
                    WebViewActivity.createIntent(
                        it,
                        "https://docs.app.example/android-agreement/",
                        getString(R.string.agreement)
                    )
                )
            }
        } else if (view === mBinding.privacyDescriptionRl) {
            StatHelper.addStat("mi_personal", EventC.UserCenter.mi_personal_privacyPolicy_click.name)
            activity?.startActivity(
                WebViewActivity.createIntent(
                    requireActivity(),
                    "https://docs.app.example/android-privacy/",
                    getString(R.string.privacy_policy)
                )
            )
        } else if (view === mHeaderBinding.fgLeftMenuCircleLayout) {
            // The circle row opens the full circle list, while the two item layouts switch circles
            // and their edit icons open the title editor for that slot.
            activity?.startActivity(CircleOfCircleLstActivity.createIntent(requireActivity()))
        } else if (view === mHeaderBinding.fgLeftMenuItem1Layout) {
            changeCircle(0)
        } else if (view === mHeaderBinding.fgLeftMenuItem2Layout) {
            changeCircle(1)
        } else if (view === mHeaderBinding.fgLeftMenuItem1EditIv) {
            editCircleTitle(0)
        } else if (view === mHeaderBinding.fgLeftMenuItem2EditIv) {
            editCircleTitle(1)
        }
    }

    /**
     * Uses the same bounds check as changeCircle, so a slot with no circle does nothing; the
     * intent is built with the application context from AppConstants and started through the
     * fragment.
     */
    private fun editCircleTitle(index: Int) {
        mainScope.launch {
            val circleLst = CocHelper.getCircleLst()
            if (circleLst == null || circleLst.size <= index) {
                return@launch
            }
            val cur = circleLst[index]
            startActivity(CircleOfTitleEditActivity.createIntent(AppConstants.getContext(), cur))
        }
    }

    /**
     * Any exception from the network call is replaced by the cached list from CocHelper, so
     * circleLst is null only when both give nothing.
     */
    fun refreshCircleLst(from: String, needCheckIsExists: Boolean) {
        mainScope.launch {
            try {
                //从网络获取列表,失败时从缓存中获取
                val circleLst =
                    withContext(Dispatchers.IO) {
                        try {
                            val httpRet = HttpService.listCircles("个人中心-$from")
                            return@withContext httpRet
                        } catch (ex: Exception) {
                            return@withContext CocHelper.getCircleLst()
                        }
                    }
                // A null list counts as size 0, which drives the counter label and hides both
                // rows.
                val sz = circleLst?.size ?: 0
                LogUtil.i(TAG, "updateCircleInfo(),sz=" + sz)

                //判断当前圈子是否存在
                val coc = MySpUtils.getCoc()
                // Runs only when asked and the stored circle's id is not in the list; a null list
                // also qualifies. The first circle (or null for an empty list) becomes current and
                // is broadcast with show_tip_pop set. For example, with list [A, B] and stored C,
                // A becomes current.
                if (needCheckIsExists && circleLst?.any { it.id == coc?.id } != true) {
                    //当前圈子已经不存在了, 默认切换到第一个圈子
                    val firstCoc = circleLst?.firstOrNull()
                    val dataBundle = Bundle()
                    dataBundle.putBoolean("show_tip_pop", true)
                    MySpUtils.setCoc(firstCoc, "Menu-检测到圈子变化")
                    EventBus.get().sendEvent(
                        BaseEvent(
                            WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED,
                        ).setData(firstCoc).setBundle(dataBundle)
                    )
                }
                val index1 = circleLst?.getOrNull(0).takeIf { sz >= 1 }
                val index2 = circleLst?.getOrNull(1).takeIf { sz >= 2 }
                // The counter is capped at 2: five circles show 2/2, one circle shows 1/2.
                mHeaderBinding.fgLeftMenuCircleTv.text = "我的密友圈(${min(2, sz)}/2)"
                index1?.let {
                    GlideUtils.loadUrl(
                        it.icon,
                        mHeaderBinding.fgLeftMenuItem1Iv,
                        R.mipmap.widget_default_photo
                    )
                    mHeaderBinding.fgLeftMenuItem1Tv.text = it.title
                    mHeaderBinding.fgLeftMenuItem1Layout.apply {
                        // The slot is tinted translucent white when its id equals coc, the circle
                        // that was stored before any switch in this pass; other slots are made
                        // transparent.
                        setBackgroundColor(if (it.id == coc?.id) resources.getColor(com.ma.base.R.color.trans_white_20) else Color.TRANSPARENT)
                        visibility = View.VISIBLE
                    }
                }
                // A missing first circle, or one with a null or empty id, hides the slot, so stale
                // text from an earlier pass is not shown.
                if (index1?.id.isNullOrEmpty()) {
                    mHeaderBinding.fgLeftMenuItem1Layout.visibility = View.GONE
                }
                index2?.let {
                    GlideUtils.loadUrl(
                        it.icon,
                        mHeaderBinding.fgLeftMenuItem2Iv,
                        R.mipmap.widget_default_photo
                    )
                    mHeaderBinding.fgLeftMenuItem2Tv.text = it.title
                    mHeaderBinding.fgLeftMenuItem2Layout.apply {
                        setBackgroundColor(if (it.id == coc?.id) resources.getColor(com.ma.base.R.color.trans_white_20) else Color.TRANSPARENT)
                        visibility = View.VISIBLE
                    }
                }
                // Same rule as the first slot: a missing or id-less second circle hides the second
                // layout.
                if (index2?.id.isNullOrEmpty()) {
                    mHeaderBinding.fgLeftMenuItem2Layout.visibility = View.GONE
                }
            } catch (ex: Exception) {

            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // Separator rows fail the cast and are ignored, so only LeftMenuItem rows react to clicks.
        val itemData = item as? LeftMenuItem ?: return
        val itemId = itemData.itemId
        if (itemId == ID_COURSE) {
            StatHelper.addStat("mi_personal", EventC.UserCenter.mi_personal_course_click.name)
            activity?.let {
                startActivity(DeskUCourseActivity.createIntent(it))
            }
        } else if (itemId == ID_FEEDBACK) {
            StatHelper.addStat("mi_personal", EventC.UserCenter.mi_personal_feedback_click.name)
            activity?.let {
                startActivity(
                    WebViewActivity.createIntent(
                        it,
                        "https://support.qq.com/products/YOUR_PRODUCT_ID",
                        getString(R.string.user_feedback)
                    )
                )
            }
        }
    }

    /**
     * Returning true consumes the long press, so no click is delivered to the version label after
     * it.
     */
    override fun onLongClick(view: View?): Boolean {
        if (view === mBinding.appVerTv) {
            activity?.startActivity(AboutAppActivity.createIntent(requireActivity()))
        }
        return true
    }
    
    /**
     * Binds each row's icon resource and title into item_left_menu_item.
     */
    private class LeftMenuItemHolder : QuickItemBinder<LeftMenuItem>() {

        override fun convert(holder: BaseViewHolder, data: LeftMenuItem) {
            holder.setImageResource(
                R.id.item_left_menu_item_iv,
                data.iconRes
            ).setText(R.id.item_left_menu_item_title_tv, data.title)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_left_menu_item
        }
    }

    /**
     * Separators carry no data, so convert leaves the inflated item_left_menu_sep layout as it is.
     */
    private class LineHolder : QuickItemBinder<LeftMenuSepLine>() {

        override fun convert(holder: BaseViewHolder, data: LeftMenuSepLine) {

        }

        override fun getLayoutId(): Int {
            return R.layout.item_left_menu_sep
        }
    }
}
