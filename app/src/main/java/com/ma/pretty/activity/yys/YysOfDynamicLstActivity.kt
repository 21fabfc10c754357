/*
 * Shows a tabbed feed of posts, one tab per circle the user belongs to. It loads the circle list
 * from HttpService and builds a pager adapter from it, adding a leading "全部" tab that merges every
 * circle's id when there are two or more circles. It wires that adapter to the ViewPager and
 * TabLayout, giving each tab a custom text view styled by selection. When exactly one circle comes
 * back, it asks for that circle's members and slides in an invite banner if the circle has at most
 * one member. Action bar icons and the new-message label open related screens, routed through one
 * shared click handler.
 */
package com.ma.pretty.activity.yys

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayout
import com.ma.base.bus.LogUtil
import com.ma.base.ui.adapter.BaseTabPagerAdapter
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActYysOfDynamicLstBinding
import com.ma.pretty.ext.dpInt
import com.ma.pretty.fg.circle.CircleInviteDialog
import com.ma.pretty.fg.yys.YysOfDynamicLstFragment
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.yys.YysTabLayoutItem
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.StatHelper

/**
 *@describe 友友说首页，“动态”
 */
class YysOfDynamicLstActivity : SuperActivityByDefaultActionBar<ActYysOfDynamicLstBinding>(),
    TabLayout.OnTabSelectedListener, View.OnClickListener {

    companion object {
        /**
         * The count is stored under the same key that mNewMsgCount reads, and a value of zero or
         * less keeps the new-message label hidden.
         */
        fun createIntent(ctx: Context, newMsgCount: Int): Intent {
            return Intent(ctx, YysOfDynamicLstActivity::class.java).apply {
                putExtra("_new_msg_count_", newMsgCount)
            }
        }
    }

    private fun bindAdapterAndTabLayoutForViewPager(
        adapter: YysTabLayoutItemAdapter
    ) {
        mBinding.actViewPager.apply {
            this.adapter = adapter
            // Passing true lets the TabLayout rebuild its tabs from the adapter's titles; the
            // custom views below are attached to the tabs it creates here.
            this@YysOfDynamicLstActivity.mBinding.actTabLayout.setupWithViewPager(this, true)
            offscreenPageLimit = 1
        }.run {
            val tabLayout = this@YysOfDynamicLstActivity.mBinding.actTabLayout
            for (i in 0 until adapter.count) {
                val tab = tabLayout.getTabAt(i)
                // A null tab is skipped, so that index keeps the default tab view.
                tab ?: continue
                @Suppress("INFLATE_NULL_PARENT")
                val customView = layoutInflater.inflate(
                    adapter.getCustomViewResourceId(), null
                )
                tab.customView = customView
                customView.findViewById<TextView>(R.id.tv_tab).apply {
                    setTextColor(tabLayout.tabTextColors)
                    text = adapter.getPageTitle(i)
                    setTextColor(adapter.getTextColorStateList())
                }

                // Tab 0 is already selected by setupWithViewPager, but the listener is only added
                // after this loop, so the selected style has to be applied to it by hand.
                if (i == 0) {
                    updateTabStyle(tab, true)
                }
            }
            tabLayout.addOnTabSelectedListener(this@YysOfDynamicLstActivity)
        }
    }

    /**
     * Works out the circle a new post goes to from the current page. Page 0 is either the "全部" tab
     * or the only circle, so it prefers the circle saved in MySpUtils and falls back to the first
     * one. Other pages are shifted by one because of the "全部" tab. For example, with circles [A,
     * B, C] the tabs are [全部, A, B, C], and page 2 maps to index 1, which is B.
     */
    private fun findSelectCircle(): CircleOfCircle? {
        val position = mBinding.actViewPager.currentItem
        if (position <= 0) {
            return MySpUtils.coc ?: mCocLst?.firstOrNull()
        }
        return mCocLst?.get(position - 1)
    }

    /**
     * A null circle list produces an adapter with no tabs.
     */
    private fun handOnLoadSuc() {
        val itemLst = mutableListOf<YysTabLayoutItem>()
        mCocLst?.let {
            val idLst = mutableListOf<String>()
            for (item in it) {
                idLst.add(item.id)
                val idLst1 = mutableListOf<String>().apply {
                    add(item.id)
                }
                // Each circle gets its own tab filtered to just its id, and a null title becomes
                // an empty label.
                itemLst.add(YysTabLayoutItem(item.title ?: "", idLst = idLst1))
            }
            if (it.size >= 2) {
                // The merged tab is inserted at index 0, which is what findSelectCircle's position
                // - 1 offset depends on.
                itemLst.add(0, YysTabLayoutItem("全部", idLst = idLst))
            }
        }
        bindAdapterAndTabLayoutForViewPager(
            YysTabLayoutItemAdapter(supportFragmentManager, itemLst)
        )

        // One circle gives one tab, while two circles give three tabs with "全部". So the top tab
        // bar is hidden when there are no circles or only one.
        if (itemLst.size < 3) {
            mBinding.actTopLayoutA.visibility = View.GONE
        }
    }

    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")
        // The request, result, error, before and after blocks are passed in that order. The last
        // block builds the tabs from mCocLst, so it relies on the result block having stored the
        // list.
        launchStart(
            {
                HttpService.listCircles("动态列表")
            },
            { lst ->
                mCocLst = lst

                // The invite check runs only for a single circle with a non-empty id.
                if (lst != null && lst.size == 1) {
                    lst.firstOrNull()?.id
                } else {
                    null
                }?.let { str ->
                    if (str.isNotEmpty()) {
                        startCheckInviteTipsLayout(str)
                    }
                }
            },
            { e ->
                LogUtil.e(TAG, "startLoadData(),errMsg=${e.message}")
            },
            {
                showLoadingView()
            },
            {
                closeLoadingView()
                handOnLoadSuc()
            }
        )
    }

    /**
     * Grows or shrinks the banner between 0 and 84dp over one second by rewriting its layout
     * height each frame. When hiding, the height is max minus the animated value, so it runs from
     * 84dp down to 0. The view is made visible first so the growth can be seen, and after hiding
     * it stays VISIBLE with zero height.
     */
    private fun updateInviteTipsLayoutShowOrHide(vv: View, show: Boolean) {
        //开启显示或隐藏动画
        vv.visibility = View.VISIBLE
        val maxHeight = 84f.dpInt
        val minHeight = 0
        val lp = vv.layoutParams
        ObjectAnimator.ofInt(minHeight, maxHeight).apply {
            duration = 1000
            addUpdateListener {
                lp.height = if (show) it.animatedValue as Int else maxHeight - it.animatedValue as Int
                vv.layoutParams = lp
                vv.requestLayout()
            }
        }.start()
    }

    /**
     * Read once on first access, and a missing extra gives 0.
     */
    private val mNewMsgCount: Int by lazy {
        intent?.getIntExtra("_new_msg_count_", 0) ?: 0
    }
    /**
     * Filled by the circle list response; tab building, post creation and the invite dialog all
     * read it.
     */
    private var mCocLst: List<CircleOfCircle>? = null

    private fun updateMsgCountTv() {
        if (mNewMsgCount <= 0) {
            mBinding.actTabMsgCountTv.visibility = View.GONE
            return
        }
        mBinding.actTabMsgCountTv.apply {
            text = "${mNewMsgCount}条新消息"
            visibility = View.VISIBLE
            setOnClickListener(this@YysOfDynamicLstActivity)
        }
    }

    /**
     * Selecting a tab also moves the pager to that page. Selected text is 16dp bold and unselected
     * text is 14dp regular.
     */
    private fun updateTabStyle(tb: TabLayout.Tab?, selected: Boolean) {
        tb ?: return
        //选中ViewPage
        if (selected) {
            mBinding.actViewPager.currentItem = tb.position
        }
        //因为 Tab仅仅只有Title。并且，它是用自定义View形式显示。所以通过动态改变 title所在 View的属性，来起到Tab样式的控制
        tb.customView
            ?.findViewById<TextView>(R.id.tv_tab)
            ?.let { textTv ->
                if (selected) {
                    textTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    textTv.typeface = Typeface.DEFAULT_BOLD
                } else {
                    textTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    textTv.typeface = Typeface.DEFAULT
                }
            }
    }

    /**
     * A retry repeats the whole circle load and tab setup.
     */
    override fun handOnRetryClick() {
        super.handOnRetryClick()
        startLoadData("重试")
    }

    /**
     * Views are matched by identity, so one listener can serve the action bar icons, the message
     * label and the banner controls.
     */
    override fun onClick(v: View?) {
        v ?: return

        when {
            (v === mActionBarViewBinding.layoutActionBarRightIv) -> {
                StatHelper.addStat("mi_moment", "mi_moment_add_click")
                findSelectCircle()?.let {
                    // The post is marked global when tab 0 is selected. With a single circle, tab
                    // 0 is that circle itself rather than "全部".
                    val isGlobalType = mBinding.actTabLayout.selectedTabPosition == 0
                    val intent = YysOfDynamicCreateActivity.createIntent(
                        this@YysOfDynamicLstActivity, it, isGlobalType
                    )
                    startActivity(intent)
                }
            }

            (v === mActionBarViewBinding.layoutActionBarRightIv2) -> {
                StatHelper.addStat("mi_moment", "mi_moment_myMoment_click")
                startActivity(MyDynamicLstActivity.createIntent(this))
            }

            (v === mBinding.actTabMsgCountTv) -> {
                // The label is hidden once the user opens the message list, and this screen does
                // not show it again.
                v.visibility = View.GONE
                startActivity(MyMsgLstActivity.createIntent(this))
            }

            (v === mBinding.actPubInviteTipsBtnTv) -> {
                // The banner only appears in the single-circle case, so the first circle is the
                // one the invite is for.
                CircleInviteDialog.create(
                    supportFragmentManager,
                    mCocLst?.firstOrNull()
                ).startShow()
            }

            (v === mBinding.actPubInviteTipsCloseIv) -> {
                updateInviteTipsLayoutShowOrHide(mBinding.actPubInviteTipsLayout, false)
            }

        }
    }

    override fun inflateBodyViewBinding(): ActYysOfDynamicLstBinding {
        return ActYysOfDynamicLstBinding.inflate(layoutInflater)
    }

    private fun startCheckInviteTipsLayout(circleId: String) {
        launchStart(
            {
                HttpService.listCircleUser(circleId)
            },
            {
                // A null member list counts as zero members, which shows the banner. Two or more
                // members remove it from the layout.
                if ((it?.size ?: 0) <= 1) {
                    updateInviteTipsLayoutShowOrHide(mBinding.actPubInviteTipsLayout, true)
                } else {
                    mBinding.actPubInviteTipsLayout.visibility = View.GONE
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are attached before the load starts, and updateMsgCountTv runs before the
        // load, so the label depends only on the intent.
        StatHelper.addStat("mi_moment", "mi_moment_view")
        abSetTitleTextStr("友友说")

        mActionBarViewBinding.layoutActionBarRightIv.apply {
            setImageResource(R.mipmap.add2)
            val padding = 5f.dpInt
            setPadding(padding, padding, padding, padding)
            setColorFilter(Color.BLACK)
            visibility = View.VISIBLE
            setOnClickListener(this@YysOfDynamicLstActivity)
        }.run {
            mActionBarViewBinding.layoutActionBarRightIv2.apply {
                setImageResource(R.mipmap.nav_bar_911)
                visibility = View.VISIBLE
                setOnClickListener(this@YysOfDynamicLstActivity)
            }
        }

        mBinding.actPubInviteTipsBtnTv.let {
            it.setOnClickListener(this)
        }.run {
            mBinding.actPubInviteTipsCloseIv.let {
                it.setOnClickListener(this@YysOfDynamicLstActivity)
            }
        }
        updateMsgCountTv()
        startLoadData("onCreate()")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, false)
    }

    /**
     * Each tab becomes a feed fragment whose arguments carry that tab's circle ids and position.
     */
    private class YysTabLayoutItemAdapter(
        fm: FragmentManager,
        val tabItems: List<YysTabLayoutItem>
    ) : BaseTabPagerAdapter(fm) {

        override fun getCount(): Int {
            return tabItems.size
        }

        override fun getItem(position: Int): Fragment {
            // The ids are copied into an ArrayList so they can go into the Bundle, and a null
            // idLst gives an empty list.
            val idLst = arrayListOf<String>().apply {
                tabItems[position].idLst?.let { addAll(it) }
            }
            return YysOfDynamicLstFragment().apply {
                arguments = Bundle().apply {
                    putInt("_where_are_you_from_", 1)
                    // Three or more tabs means "全部" plus at least two circles, the only case in
                    // which posts come from more than one circle.
                    putBoolean("_tab_show_circle_tag_", tabItems.size >= 3)//全部+2各圈子，才做显示，圈子标识
                    putStringArrayList("_tab_id_lst_", idLst)
                    putInt("_tab_pos_", position)
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems[position].name
        }

        /**
         * No tab has a background or image, so each tab shows only its title.
         */
        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        fun getCustomViewResourceId(): Int {
            return R.layout.item_tab_textview_layout
        }

        /**
         * This selector is applied to each tab's custom text view, so the text color follows the
         * tab's selected state.
         */
        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(
                AppConstants.context,
                R.color.selector_tab_layout_by_yys_dynamic
            )
        }
    }

}
