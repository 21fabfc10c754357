/*
 * Hosts two pages, single photo and merged photos, in a ViewPager2 with swiping turned off, linked
 * to a TabLayout through custom tab views. Building the pager waits for a friend list request: its
 * finish callback attaches the adapter and mediator, adds the tab listener, styles the tabs and
 * jumps to the starting tab. Each later tab change posts an event with the new position, restyles
 * the tabs and hides the keyboard. A shared merge-running flag drives an indicator that shows only
 * while the merge tab is not selected.
 */
package com.ma.pretty.fg.desku

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.user.MyWidgetsActivity
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.CustomTabDeskUHpBinding
import com.ma.pretty.databinding.FragmentDeskUHpBinding
import com.ma.pretty.event.desku.OnDeskUMergeTabChangeEvent
import com.ma.pretty.fg.circle.CircleInviteDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.StatHelper
import java.util.concurrent.atomic.AtomicBoolean

class DeskUHomePageFragment : SuperFragment<FragmentDeskUHpBinding>(),
    View.OnClickListener {

    /**
     * Tab titles in pager order. The list size sets both the adapter's item count and the styling
     * loop, so index 0 must stay the single page and index 1 the merge page to match
     * createFragment and the position checks.
     */
    private val tabItemList by lazy {
        mutableListOf(
            getString(R.string.tab_item_desk_u_single),
            getString(R.string.tab_item_desk_u_merge)
        )
    }

    /**
     * The starting tab comes from the arguments set by createNewInstance and falls back to 0 when
     * there are none. It is first read only after the friend list request finishes.
     */
    private val initTabPos by lazy {
        arguments?.getInt(
            ARG_INIT_TAB_POS, 0
        ) ?: 0
    }

    override fun initViews() {
        StatHelper.addStat("mi_home_img", "mi_home_img_view")
        handNotchWidget(mBinding.layoutActionBarStatusBarView)
        setUpViewAction()
        LogUtil.i(TAG, "initViews(),pageIsVisible=${pageIsVisible()}")
    }

    private fun setUpViewAction() {
        mBinding.backIv.setOnClickListener(this)
        mBinding.layoutActionBarAddFriendIv.setOnClickListener(this)
        mBinding.layoutActionBarMyWidgets.setOnClickListener(this)

        // With swiping off, pages change only through tab taps or setCurrentItem.
        mBinding.deskUVp2.isUserInputEnabled = false
        initTabLayout()
    }

    /**
     * Always returns false, since neither of the two pages is treated as dynamic.
     */
    fun currentPageIsDynamic(): Boolean {
        return false
    }

    /**
     * 当前是否是单张
     */
    fun currentPageIsSingle(): Boolean {
        // selectedTabPosition is -1 before any tabs are attached, so this check and
        // currentPageIsMerge both return false until the friend list request finishes.
        return mBinding.tabV.selectedTabPosition == 0
    }

    /**
     * 当前是否是多张拼接图
     */
    fun currentPageIsMerge(): Boolean {
        return mBinding.tabV.selectedTabPosition == 1
    }

    val mergeRunningState = AtomicBoolean(false)

    /**
     * Use this instead of setting the field directly, because it also refreshes the indicator.
     */
    fun setMergeRunningState(state: Boolean) {
        mergeRunningState.set(state)
        checkShowMergeRunningUI()
    }

    private fun checkShowMergeRunningUI() {
        // For example, a running merge with tab 0 selected gives VISIBLE, while the same state on
        // tab 1, or no running merge, gives GONE.
        if (currentPageIsMerge() || !mergeRunningState.get()) {
            mBinding.tabRunningStateIv.visibility = View.GONE
        } else {
            mBinding.tabRunningStateIv.visibility = View.VISIBLE
        }
    }

    private val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // All the work is skipped when the fragment has no activity window.
            activity?.window?.let { window ->
                if (currentPageIsMerge()) {
                    StatHelper.addStat("mi_home_img", "mi_home_img_connect_view")
                }
                BusUtil.get()
                    .postEvent(
                        OnDeskUMergeTabChangeEvent(
                            mBinding.tabV.selectedTabPosition
                        )
                    )
                updateTabLayoutWidget()
                KeyboardUtils.hideSoftInput(window)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private fun updateTabLayoutWidget() {
        val selectedPos = mBinding.tabV.selectedTabPosition
        // Loops over the title count rather than the tab count. getTabAt returns null for a
        // missing tab, and tabs without a custom view are skipped.
        repeat(tabItemList.size) { pos ->
            val tab = mBinding.tabV.getTabAt(pos)
            tab?.customView?.let {
                val tabTitleTv = it.findViewById<TextView>(R.id.tabTitleTv)
                val selectView = it.findViewById<TextView>(R.id.tabTitleDividerTv)
                if (pos == selectedPos) {
                    tabTitleTv.setTextColor(Color.WHITE)
                    selectView.visibility = View.VISIBLE
                } else {
                    tabTitleTv.setTextColor(Color.parseColor("#7B7B88"))
                    selectView.visibility = View.INVISIBLE
                }
            }
        }
        // Re-checked here because the indicator's visibility depends on which tab is selected.
        checkShowMergeRunningUI()
    }

    override fun inflateViewBinding(): FragmentDeskUHpBinding {
        return FragmentDeskUHpBinding.inflate(
            layoutInflater
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // The listener is added only in the friend list finish callback, and removing a listener
        // that was never added has no effect.
        mBinding.tabV.removeOnTabSelectedListener(mOnTabSelectedListener)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == mBinding.backIv) {
            activity?.finish()
        } else if (v == mBinding.layoutActionBarMyWidgets) {
            StatHelper.addStat("mi_home_img", "mi_home_img_myWidgets_click")
            activity?.run {
                val intent = MyWidgetsActivity.createIntent(requireActivity())
                startActivity(intent)
            }
        } else if (v == mBinding.layoutActionBarAddFriendIv) {
            StatHelper.addStat("mi_home_img", "mi_home_img_friends_click")
            // The dialog is shown through the child fragment manager, so it is tied to this
            // fragment.
            CircleInviteDialog.create(childFragmentManager).startShow()
        }
    }

    /**
     * The mediator is attached before the listener is added, so the initial styling comes from the
     * direct updateTabLayoutWidget call. setCurrentItem then jumps to initTabPos without
     * animation, and a non-zero start reaches the listener as a normal selection.
     */
    private fun initTabLayout() {
        launchStart(block = {
            HttpService.loadFriendList("主页-initTabLayout")
        }, {
        }, {
        }, onStart = {
            showLoadingView()
        }, onFinish = {
            closeLoadingView()

            mBinding.deskUVp2.offscreenPageLimit = 2
            mBinding.deskUVp2.adapter = DeskUHpViewPagerAdapter()

            TabLayoutMediator(mBinding.tabV, mBinding.deskUVp2) { tab, position ->
                val tabBd = CustomTabDeskUHpBinding.inflate(
                    layoutInflater
                )
                // Each tab gets a freshly inflated view whose tabTitleTv and tabTitleDividerTv are
                // later restyled by updateTabLayoutWidget.
                tab.customView = tabBd.root
                tabBd.tabTitleTv.text = tabItemList[position]
            }.attach()

            mBinding.tabV.addOnTabSelectedListener(mOnTabSelectedListener)
            updateTabLayoutWidget()
            mBinding.deskUVp2.setCurrentItem(initTabPos, false)
        })
    }

    private inner class DeskUHpViewPagerAdapter :
        FragmentStateAdapter(this@DeskUHomePageFragment) {
        override fun getItemCount(): Int {
            return tabItemList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives the single page, and every other position gives the merge page.
            if (position == 0) {
                return DeskUPhotoSingleFragment()
            }
            return DeskUPhotoMergeFragment()
        }
    }

    companion object {
        private const val ARG_INIT_TAB_POS = "ARG_INIT_TAB_POS"

        /**
         * Stores the starting tab index in the arguments, where initTabPos reads it under the same
         * key.
         */
        fun createNewInstance(initTabPos: Int = 0): DeskUHomePageFragment {
            val fragment = DeskUHomePageFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INIT_TAB_POS, initTabPos)
            fragment.arguments = bundle
            return fragment
        }
    }
}
