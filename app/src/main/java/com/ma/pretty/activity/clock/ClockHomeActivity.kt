/*
 * Builds a screen with a two-page pager, custom tab labels and action-bar icons for adding an
 * entry and going back. onCreate sets up the bar and calls startLoadData, which builds the title
 * list and passes a new ClockTabItemAdapter to bindAdapterAndTabLayoutForViewPager. That method
 * links the tab strip to the pager, gives each tab a custom view and only then registers the
 * activity as the tab listener. Selection changes go through updateTabStyle, which moves the pager
 * and restyles the tab text.
 */
package com.ma.pretty.activity.clock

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
import com.amap.api.location.AMapLocationClient
import com.google.android.material.tabs.TabLayout
import com.ma.base.bus.LogUtil
import com.ma.base.ui.adapter.BaseTabPagerAdapter
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActClockHomeBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.clock.ClockFragmentA
import com.ma.pretty.fg.clock.ClockFragmentB
import com.ma.pretty.model.yys.YysTabLayoutItem

class ClockHomeActivity : SuperActivityByNoActionBar<ActClockHomeBinding>(),
  TabLayout.OnTabSelectedListener, View.OnClickListener
{
  override fun getALIGN_MODE(): Int
    = 2

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    mBinding.actViewPager.openNoScrollEnable()
    // Both privacy flags are reported as shown and agreed before any location client is created,
    // which the AMap location SDK requires before its client can be used.
    AMapLocationClient.updatePrivacyShow(this, true, true)
    AMapLocationClient.updatePrivacyAgree(this, true)

    handNotchWidget(mBinding.layoutActionBarStatusBarView)

    mBinding.layoutActionBarRightIv.apply {
      setImageResource(R.drawable.ic_add_black_24dp)
      // 5dp padding on every side shrinks the add icon inside its bounds, while the share icon
      // keeps its default padding.
      val icon5Padding = getDpInt(5f)
      setPadding(icon5Padding, icon5Padding, icon5Padding, icon5Padding)
      setColorFilter(Color.BLACK)
      visibility = View.VISIBLE
      setOnClickListener (this@ClockHomeActivity)
    }
    mBinding.layoutActionBarRightIv2.apply {
      setImageResource(R.drawable.ic_share_black_24dp)
      visibility = View.VISIBLE
      setOnClickListener (this@ClockHomeActivity)
    }
    mBinding.layoutActionBarBackIv.setOnClickListener(this)

    // The same loader runs again from handOnRetryClick, and the argument is only written to the
    // log.
    startLoadData("onCreate()")
  }

  override fun inflateBodyViewBinding(): ActClockHomeBinding
  {
    return ActClockHomeBinding.inflate(layoutInflater)
  }

  override fun handOnRetryClick()
  {
    super.handOnRetryClick()
    startLoadData("重试")
  }

  override fun onClick(v: View?)
  {
    // A null view is ignored, so the comparisons below only see real views.
    v ?: return
    if (v == mBinding.layoutActionBarRightIv) {
      startActivity(ClockCreateActivity.createIntent(this))
    } else if (v == mBinding.layoutActionBarRightIv2) {
      // the second action-bar icon has no action
    } else if (v == mBinding.layoutActionBarBackIv) {
      finish()
    }
  }

  // Each call builds a new adapter, so a retry replaces the pager's adapter and rebinds the tabs
  // to it.
  private fun startLoadData(from: String?)
  {
    LogUtil.i(TAG, "startLoadData(),from=$from")
    val list = ArrayList<YysTabLayoutItem>()
    list.add(YysTabLayoutItem("打卡"))
    list.add(YysTabLayoutItem("种草"))
    bindAdapterAndTabLayoutForViewPager(ClockTabItemAdapter(supportFragmentManager, list))
  }

  private fun bindAdapterAndTabLayoutForViewPager(pagerAdapter: ClockTabItemAdapter)
  {
    val actViewPager = mBinding.actViewPager
    actViewPager.adapter = pagerAdapter
    val actTabLayout = mBinding.actTabLayout
    // Tabs exist only after this call creates them from the adapter's titles, so the loop below
    // must run after it.
    actTabLayout.setupWithViewPager(actViewPager, true)
    // With two pages, a limit of 1 keeps the page next to the visible one alive, so both fragments
    // stay created.
    actViewPager.offscreenPageLimit = 1
    val count = pagerAdapter.count
    run {
      var i = 0
      while (i < count) {
        val tabAt = actTabLayout.getTabAt(i)
        if (tabAt != null) {
          //这里使用自定义View分配给Tab
          val customViewResourceId = pagerAdapter.customViewResourceId
          // The layout must contain a TextView with id tab_text_id, because the lookup below is
          // used without a null check.
          val customView = layoutInflater.inflate(customViewResourceId, null)
          tabAt.customView = customView
          val mTabText = customView.findViewById<TextView>(R.id.tab_text_id)
          mTabText.setTextColor(actTabLayout.tabTextColors)
          mTabText.text = pagerAdapter.getPageTitle(i)
          mTabText.setTextColor(pagerAdapter.textColorStateList)
          // Tab 0 is styled by hand because the listener is only added after this loop, so the
          // first selection made during setup sends no callback.
          if (i == 0) {
            updateTabStyle(tabAt, true)
          }
        }
        i++
      }
    }
    actTabLayout.addOnTabSelectedListener(this)
  }

  override fun onTabSelected(tab: TabLayout.Tab?)
  {
    updateTabStyle(tab, true)
  }

  override fun onTabUnselected(tab: TabLayout.Tab?)
  {
    updateTabStyle(tab, false)
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {}

  private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean)
  {
    tab ?: return
    if (isSelected) {
      // Selecting tab 1 sets the pager to page 1. This runs before the custom-view check, so a tab
      // without a custom view still moves the pager.
      mBinding.actViewPager.currentItem = tab.position
    }

    val customView = tab.customView
    customView ?: return
    (customView.findViewById<TextView>(R.id.tab_text_id) ?: return)
      .run {
        if (isSelected) {
          setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
          typeface = Typeface.DEFAULT_BOLD
          this.setBackgroundColor(Color.BLACK)
          // These plain colours replace the state list set during binding, so once a tab is
          // restyled its colour no longer follows that state list.
          this.setTextColor(Color.WHITE)
        } else {
          setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
          typeface = Typeface.DEFAULT
          this.setBackgroundColor(Color.WHITE)
          this.setTextColor(Color.BLACK)
        }
      }
  }

  // The count follows the title list, but getItem only tells position 0 from the rest, so a third
  // title would also show ClockFragmentB.
  private class ClockTabItemAdapter(fm: FragmentManager, val tabItems: List<YysTabLayoutItem>) :
    BaseTabPagerAdapter(fm)
  {
    override fun getCount(): Int
    {
      return tabItems.size
    }

    override fun getPageTitle(position: Int): CharSequence
    {
      return tabItems[position].name
    }

    override fun getPageBackground(position: Int): Drawable?
    {
      return null
    }

    override fun getPageImage(position: Int): Drawable?
    {
      return null
    }

    override fun getItem(position: Int): Fragment
    {
      return if (position == 0) ClockFragmentA()
      else ClockFragmentB()
    }

    val customViewResourceId: Int
      get() = R.layout.custom_tab

    /**
     * The state list is loaded through the context held in AppConstants rather than a context
     * passed to the adapter.
     */
    override fun getTextColorStateList(): ColorStateList
      = AppCompatResources.getColorStateList(AppConstants.context, R.color.tab_layout_by_clock)
  }

  companion object
  {
    fun createIntent(ctx: Context): Intent
    {
      return Intent(ctx, ClockHomeActivity::class.java)
    }
  }
}
