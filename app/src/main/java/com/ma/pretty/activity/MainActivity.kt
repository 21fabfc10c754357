/*
 * The app's main screen: a drawer layout around a tabbed pager that hosts the home page fragment,
 * plus the handling of incoming intents. onCreate builds the tabs and then hands the launch intent
 * to handIntent; onNewIntent does the same for later intents. For the desk-U action, the intent
 * extras are checked, the friend list is loaded on the IO dispatcher, and either an invite dialog
 * or a friend manager dialog is shown on the main thread. Event-bus events and the back key open
 * and close the left drawer, and two back presses within 3500 ms exit the app.
 */
package com.ma.pretty.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.base.core.AsyncTask
import com.ma.base.ui.adapter.BaseTabPagerAdapter
import com.ma.pretty.R
import com.ma.pretty.assembly.DaysAppWidgetBase
import com.ma.pretty.assembly.desku.DeskUAppWidgetBase
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActMainBinding
import com.ma.pretty.fg.circle.CircleInviteDialog
import com.ma.pretty.fg.circle.CircleSceneHomePageFragment
import com.ma.pretty.fg.common.IpConfirmDialogV1
import com.ma.pretty.fg.desku.DeskUFriendManagerDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.common.PubTaskManager
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.desku.DeskUAppWidgetInfo
import com.ma.pretty.model.desku.DeskUFriend
import com.ma.pretty.share.ShareUtil
import com.ma.pretty.task.CheckDeskUInviteCodeTask
import com.ma.pretty.task.WorkManager
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The activity is its own tab-selection and drawer listener; initViews registers it for both.
 */
class MainActivity : SuperActivityByNoActionBar<ActMainBinding>(),
    TabLayout.OnTabSelectedListener,
    DrawerLayout.DrawerListener {

    companion object {

        // 跳转到 DeskUActivity 的ACTION
        const val ACTION_GO_TO_DESK_U_ACTIVITY: String = "action_go_to_desk_u_activity"

        /**
         * Asks ActivityUtils whether a MainActivity instance is in the activity stack; any
         * exception is printed and reported as false.
         */
        fun checkMainActivityIsExists(): Boolean {
            return try {
                ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        // 根据drawable的id拿到drawable
        fun getStateDrawable(context: Context, idNormal: Int, idPressed: Int): StateListDrawable {
            // A StateListDrawable uses the first state set that matches, in the order added. So
            // pressed or selected shows the pressed image, enabled shows the normal one, and the
            // empty set at the end catches every other state. An id of -1 adds null for its
            // states.
            val drawable = StateListDrawable()
            val drawableNormal = if (idNormal == -1) null else ResourceUtils.getDrawable(idNormal)
            val drawablePressed = if (idPressed == -1) null else ResourceUtils.getDrawable(idPressed)
            drawable.addState(intArrayOf(android.R.attr.state_pressed), drawablePressed)
            drawable.addState(intArrayOf(android.R.attr.state_selected), drawablePressed)
            drawable.addState(intArrayOf(android.R.attr.state_enabled), drawableNormal)
            drawable.addState(intArrayOf(), drawableNormal)
            return drawable
        }

        fun createIntent(ctx: Context?): Intent {
            return Intent(ctx, MainActivity::class.java)
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means no such press yet.
     */
    private var lastClickBackTime: Long = 0
    /**
     * Gate for checkFriendInviteCode. Only openCheckCircleState sets it, and this class never
     * clears it.
     */
    private val checkCircleCodeState: AtomicBoolean = AtomicBoolean(false)

    //检查朋友圈码对着
    private fun checkFriendInviteCode() {
        // Does nothing until openCheckCircleState has set the gate.
        if (!checkCircleCodeState.get()) return
        // A null result shows nothing. The step argument is not used here.
        CheckDeskUInviteCodeTask().startSync { result, step ->
            if (result != null) {

                // Counts as success when a bind ran or the error message is blank. A blank message
                // without a bind still shows the success dialog but sends no friend-add event.
                if (result.exeCuteBind ||
                    result.errorMsg.isBlank()
                ) {
                    if (result.exeCuteBind) {

                        EventBus.get().sendEvent(
                            BaseEvent(
                                WhatHelper.EVENT_WHAT_FRIEND_ADD
                            )
                        )
                    }
                    // Builds the success text with the bound user's nickname in the brackets.
                    val content = String.format(
                        Locale.getDefault(),
                        "和【%s】建立好友关系成功\n快去霸占Ta的桌面吧",
                        result.bindUserNickName
                    )
                    val dialog = IpConfirmDialogV1.create(
                        supportFragmentManager
                    )
                    dialog.mPublicConfirmModel = PublicConfirmModel(
                        "",
                        content,
                        "知道了",
                        Color.BLACK
                    )
                    dialog.startShow()
                } else {
                    // Any other result shows its error message as a toast.
                    MyToastUtil.showInfoToast(
                        result.errorMsg,
                        true
                    )
                }
            }
        }
    }

    // 处理intent
    private fun handIntent(mIntent: Intent) {

        // Runs for every intent, whatever its action, before the action is checked.
        DaysAppWidgetBase.sendDeskUBroadcastByAll(
            this
        )
        // The first block can call the suspending handIntentByDeskU, and only the desk-U action
        // reaches it.
        launchStart(
            {
                if (mIntent.action == ACTION_GO_TO_DESK_U_ACTIVITY) {
                    handIntentByDeskU(
                        mIntent
                    )
                }
            },
            { }
        )

    }

    private suspend fun handIntentByDeskU(mIntent: Intent) {
        LogUtil.i(
            TAG,
            "handIntentByDeskU()"
        )

        // A missing extra gives 0, which fails the check below just like a stored non-positive id.
        val appWidgetId = mIntent.getIntExtra(
            "appWidgetId",
            0
        )

        if (appWidgetId <= 0) {

            LogUtil.e(
                TAG,
                "handIntentByDeskU(),appWidgetId is Invalid"
            )
            return
        }

        // Defaults to -1 so that a missing extra is rejected while slot 0 stays valid.
        val atPos = mIntent.getIntExtra(
            "_at_pos_",
            -1
        )

        if (atPos < 0) {
            LogUtil.e(
                TAG,
                "handIntentByDeskU(),atPos is Invalid,atPos=${atPos}"
            )
            return
        }

        // 0 marks a missing style.
        val style = mIntent.getIntExtra(
            "_desk_u_style_",
            0
        )

        if (style == 0) {

            LogUtil.e(
                TAG,
                "handIntentByDeskU(),style is Invalid,style=${style}"
            )
            return
        }

        val dus = DeskUWidgetStyle.valueOfByInt(
            style
        )

        // The safe cast gives null when the extra is missing or of another type, which is handled
        // the same as no friend chosen.
        val friend = mIntent.getSerializableExtra("_desk_u_friend_") as? DeskUFriend

        LogUtil.i(
            TAG,
            "handIntentByDeskU(),appWidgetId=${appWidgetId},dus=${dus.name},atPos=${atPos},friend=${friend?.usrId}"
        )

        // Tells a thrown exception apart from a list that is null or empty, since both reach the
        // check below with no friends.
        var loadFailed = false
        val mAllFriendsLst = withContext(
            Dispatchers.IO
        ) {
            // A failed load becomes null and is reported below; the invite dialog is not shown
            // for it.
            try {
                HttpService.loadFriendList(
                    "主页",
                    true
                ).toDeskUFriendLst()
            } catch (e: Exception) {
                LogUtil.e(
                    TAG,
                    "handIntentByDeskU(),loadFriendList failed,e=${e.message}"
                )
                loadFailed = true
                null
            }
        }

        // A failed load only shows a toast on the main thread and stops; no dialog is opened.
        if (loadFailed) {
            withContext(Dispatchers.Main) {
                MyToastUtil.showToast(
                    "好友列表加载失败"
                )
            }
            return
        }

        // With no friends at all, the invite dialog is shown instead of the friend picker.
        if (mAllFriendsLst.isNullOrEmpty()) {

            withContext(
                Dispatchers.Main
            ) {

                CircleInviteDialog.create(
                    supportFragmentManager
                ).startShow()
            }

        } else {

            // A friend with a non-empty usrId needs no picker, so the method ends. A null friend
            // gives a null usrId, which counts as empty and goes on to the picker.
            if (!friend?.usrId.isNullOrEmpty()) {

                //已经有了数据，不需要选
                return
            } else {

                val dsf = withContext(Dispatchers.IO) {
                    // Maps the widget style to a size. SMALL_1 gives SMALL, MIDDLE_1 gives MIDDLE,
                    // and every other style gives BIG.
                    val size = when (dus) {
                        DeskUWidgetStyle.SMALL_1 -> {
                            AwWidgetSize.SMALL
                        }

                        DeskUWidgetStyle.MIDDLE_1 -> {
                            AwWidgetSize.MIDDLE
                        }

                        else -> {
                            AwWidgetSize.BIG
                        }
                    }

                    // Config type 2 only for BIG_2, 1 otherwise. For example, MIDDLE_1 reads the
                    // MIDDLE config with type 1, and BIG_2 reads the BIG config with type 2.
                    val awConfigType = if (dus == DeskUWidgetStyle.BIG_2) {
                        2
                    } else {
                        1
                    }

                    val config =
                        DeskUAppWidgetBase.getAwWidgetConfig(
                            appWidgetId,
                            size,
                            awConfigType
                        )

                    // The widget info is built on the IO dispatcher together with the config read;
                    // only the finished info goes back to the main thread.
                    DeskUAppWidgetInfo.createNewInstance(
                        appWidgetId,
                        config,
                        dus
                    )
                }

                LogUtil.i(
                    TAG, "handIntentByDeskU(),friend=${friend?.usrId}"
                )

                // The dialog gets the widget info and the atPos slot that was checked earlier.
                withContext(Dispatchers.Main) {
                    DeskUFriendManagerDialog.create(
                        supportFragmentManager,
                        dsf,
                        atPos
                    ).startShow()
                }
            }


        }
    }

    //初始化主要的TAB页
    private fun initViews() {
        val actMainTabLayout = mBinding.actMainTabLayout
        val actMainPagerView = mBinding.actMainPagerView
        val mPagerAdapter = ViewPagerAdapter(supportFragmentManager, this)
        actMainPagerView.adapter = mPagerAdapter
        // setupWithViewPager creates the tabs from the adapter titles, so the custom tab views are
        // attached only after this call.
        actMainTabLayout.setupWithViewPager(actMainPagerView)

        actMainPagerView.offscreenPageLimit = 1
        // Custom tabs are set up only for more than one page. ViewPagerAdapter has one title, so
        // its count is 1, the tab layout keeps the visibility it was inflated with, and no tab
        // listener is added.
        if (mPagerAdapter.count > 1) {
            actMainTabLayout.visibility = View.VISIBLE
            var mTab: TabLayout.Tab?
            var mView: View
            for (i in 0 until mPagerAdapter.count) {
                mTab = actMainTabLayout.getTabAt(i)
                if (mTab == null) continue

                // 替换自绘的TabView
                mView = layoutInflater.inflate(mPagerAdapter.customViewResourceId, null)
                mTab.customView = mView
                val tabTitleTextView = mView.findViewById<TextView>(R.id.item_tab_title)
                // Copies the tab layout's color state list so that the title color follows the
                // tab's selected state.
                tabTitleTextView.setTextColor(actMainTabLayout.tabTextColors)
                tabTitleTextView.text = mPagerAdapter.getPageTitle(i)
                val tabImageView = mView.findViewById<ImageView>(R.id.item_tab_img)
                // The icon is the state drawable from getPageImage, whose selected state shows the
                // pressed image.
                tabImageView.setImageDrawable(mPagerAdapter.getPageImage(i))
            }
            // The "1" and "2" arguments only mark the caller in the log.
            updateTabLayout("1")

            // 底部Tab切换事件
            actMainTabLayout.addOnTabSelectedListener(this)
        }
        // The drawer listener is registered whatever the page count.
        mBinding.actDrawerLayout.addDrawerListener(this)
    }

    //更新Tab的选中状态
    private fun updateTabLayout(from: String) {
        // Tints each tab icon: pub_color_22B473 for the selected tab and cl_444444 for the others.
        // Tabs that are missing or have no custom view are skipped.
        LogUtil.i(
            TAG,
            "updateTabLayout(),from=" + from
        )

        val actMainTabLayout = mBinding.actMainTabLayout
        var i = 0
        val tabCount = actMainTabLayout.tabCount
        var mTab: TabLayout.Tab?
        var tabView: View?
        var mTabTitleTextView: TextView?
        var mTabImageView: ImageView?
        var mTabDrawable: Drawable?
        while (i < tabCount) {
            mTab = actMainTabLayout.getTabAt(i)
            if (mTab == null) {
                ++i
                continue
            }
            tabView = mTab.customView
            if (tabView == null) {
                ++i
                continue
            }
            mTabTitleTextView = tabView.findViewById<TextView>(R.id.item_tab_title)
            mTabImageView = tabView.findViewById<ImageView>(R.id.item_tab_img)
            mTabDrawable = mTabImageView.drawable
            if (mTabDrawable != null) {
                mTabDrawable.setTint(
                    getColor(
                        if (mTab.isSelected) R.color.pub_color_22B473
                        else R.color.cl_444444
                    )
                )
            }
            ++i
        }
    }

    //关闭左侧菜单
    fun closeLeftMenu() {
        val actDrawerLayout = mBinding.actDrawerLayout
        // Closes the drawer only when it is open, so repeated close events do nothing.
        if (actDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            actDrawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    override fun executeEvent(
        evt: BaseEvent
    ) {

        // The base handling runs first; only the two left-menu codes are handled here.
        super.executeEvent(
            evt
        )
        if (evt.what == WhatHelper.ACTION_WHAT_OPEN_LEFT_MENU) {

            openLeftMenu()

        } else if (evt.what == WhatHelper.ACTION_WHAT_CLOSE_LEFT_MENU) {

            closeLeftMenu()

        }
    }

    override fun inflateBodyViewBinding(): ActMainBinding {

        return ActMainBinding.inflate(
            layoutInflater
        )
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        // ShareUtil sees each activity result before the base class does.
        ShareUtil.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )
        // The views are built before the launch intent is handled; onNewIntent handles later
        // intents.
        initViews()
        handIntent(
            intent
        )
    }

    override fun onDrawerClosed(
        drawerView: View
    ) {

        LogUtil.i(
            TAG,
            "onDrawerClosed(),drawerView.width=" + drawerView.width
        )
    }

    override fun onDrawerSlide(
        drawerView: View, slideOffset: Float
    ) {

        LogUtil.i(
            TAG,
            "onDrawerSlide(),slideOffset=" + slideOffset
        )

    }

    override fun onDrawerStateChanged(
        newState: Int
    ) {
        LogUtil.i(
            TAG,
            "onDrawerStateChanged(),newState=" + newState
        )
    }

    override fun onDrawerOpened(
        drawerView: View
    ) {

        LogUtil.i(
            TAG,
            "onDrawerOpened(),drawerView.width=" + drawerView.width
        )

        // Tells event-bus subscribers that the drawer has finished opening.
        EventBus.get()
            .sendEvent(
                BaseEvent(
                    WhatHelper.EVENT_WHAT_LEFT_MENU_IS_OPENED
                )
            )
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // A null event skips the back handling and goes to the default.
        if (event == null) {
            return super.onKeyDown(keyCode, event)
        }

        // 系统后退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down counts, so holding the key does not send auto-repeats as
            // extra presses.
            if (event.repeatCount == 0) {

                // While the drawer is open, back only closes it.
                if (mBinding.actDrawerLayout.isDrawerOpen(GravityCompat.START)) {

                    toggleStartMenu()
                    return true
                } else {
                    // A second press within 3500 ms exits. Example: a press at t=0 shows the
                    // toast, and a press at t=3000 finishes the activity and exits the app 500 ms
                    // later. A press at t=4000 instead shows the toast again and restarts the
                    // window.
                    if (lastClickBackTime != 0L && System.currentTimeMillis() - lastClickBackTime <= 3500L) {
                        finish()
                        AsyncTask.getTaskHandler()
                            .postDelayed(
                                {
                                    AppUtils.exitApp()
                                },
                                500L
                            )
                        return true
                    }
                    MyToastUtil.showToast(
                        "再按一次退出程序"
                    )
                    lastClickBackTime = System.currentTimeMillis()
                    return true
                }
            }
        }
        // Other keys and repeated back events go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Gives the worker queue this activity and runs its next worker, labeled with the caller;
        // onResume does the same.
        WorkManager.injectActivity(this)
        WorkManager.doNextWorker(TAG + "->onNewIntent()")
        if (intent != null) {
            handIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        WorkManager.injectActivity(
            this
        )

        WorkManager.doNextWorker(
            "$TAG->onResume()"
        )

        // Runs on every resume, including the first one after onCreate.
        PubTaskManager.startCheck()

    }

    override fun onTabReselected(
        tab: TabLayout.Tab
    ) {}

    override fun onTabSelected(
        tab: TabLayout.Tab
    ) {
        // Switches the page with a smooth scroll, then re-tints the icons so the new selection
        // shows.
        mBinding.actMainPagerView.setCurrentItem(
            tab.position,
            true
        )
        updateTabLayout(
            "2"
        )
    }

    override fun onTabUnselected(
        tab: TabLayout.Tab
    ) {

    }

    //打开左侧菜单
    fun openLeftMenu() {
        val actDrawerLayout = mBinding.actDrawerLayout
        if (!actDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            actDrawerLayout.openDrawer(GravityCompat.START)
        }
    }

    //打开或者关闭左侧菜单
    fun toggleStartMenu() {
        LogUtil.i(
            TAG,
            "toggleStartMenu()"
        )
        val actDrawerLayout = mBinding.actDrawerLayout
        if (actDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            actDrawerLayout.closeDrawer(GravityCompat.START)
        } else {
            actDrawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * The JvmName keeps the property getter from clashing on the JVM with getLeftMenuWidth. Before
     * the drawer has been laid out, the width is 0.
     */
    val leftMenuWidth: Int @JvmName("leftMenuWidthValue") get() = getLeftMenuWidth()
    fun getLeftMenuWidth(): Int {
        return mBinding.actLeftLayout.width
    }

    fun getTabPos(): Int {
        return mBinding.actMainPagerView.currentItem
    }


    /**
     * Opens the gate and runs the check at once; each later call runs the check again.
     */
    fun openCheckCircleState() {
        checkCircleCodeState.set(true)
        checkFriendInviteCode()
    }

    /**
     * Pager content: one title, and each page is a CircleSceneHomePageFragment.
     */
    private class ViewPagerAdapter(
        fm: FragmentManager,
        val ctx: Context
    ) : BaseTabPagerAdapter(
        fm
    ) {

        val customViewResourceId: Int
            get() = R.layout.item_tab_main
        private val titleArray = arrayOf(
            "主页"
        )

        override fun getCount(): Int {

            return titleArray.size
        }

        override fun getItem(
            position: Int
        ): Fragment {

            // Each call returns a new fragment, whatever the position.
            return CircleSceneHomePageFragment()
        }

        override fun getPageBackground(
            position: Int
        ): Drawable? {

            return null
        }

        override fun getPageImage(
            position: Int
        ): Drawable {

            // Both branches use the same pair, normal tab_data and selected or pressed
            // tab_data_enable.
            return if (position == 0) getStateDrawable(
                ctx,
                R.drawable.tab_data,
                R.drawable.tab_data_enable
            )
            else getStateDrawable(
                ctx,
                R.drawable.tab_data,
                R.drawable.tab_data_enable
            )
        }

        override fun getPageTitle(
            position: Int
        ): CharSequence {

            // A position outside titleArray throws, so it must be below getCount.
            return titleArray[position]
        }
    }
}
