/*
 * Shows the user's widgets on three pager tabs, small, middle and big, each backed by a child
 * fragment. initViews wires the pager adapter to the TabLayout, inflates a custom tab view for
 * each page, and styles the first tab as selected by hand. Only then does the fragment register
 * itself as the tab listener. From then on, selecting a tab moves the pager to that tab and
 * restyles it, and unselecting a tab restyles it back. The adapter passes each child fragment its
 * widget size as an integer argument.
 */
package com.ma.pretty.fg.user

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.ma.base.bus.LogUtil
import com.ma.base.ui.adapter.BaseTabPagerAdapter
import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FgMyWidgetsBinding

class MyWidgetsFragment : SuperFragment<FgMyWidgetsBinding>(),
  TabLayout.OnTabSelectedListener {

  companion object {
    /**
     * The argument key for the child fragment's widget size, which holds
     * AwWidgetSize.getDbValue().
     */
    const val KEY_AW_WIDGET_SIZE = "_aw_widget_size_"
  }

  override fun initViews() {
    LogUtil.i(TAG, "initViews()")
    bindAdapterAndTabLayoutForViewPager()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    LogUtil.i(TAG, "onViewCreated()")
    super.onViewCreated(view, savedInstanceState)
  }

  private fun bindAdapterAndTabLayoutForViewPager() {
    val pager = mBinding.fgWidgetVp
    val adapter = UgcWidgetPagerAdapter(childFragmentManager)
    pager.adapter = adapter
    val tabLayout = mBinding.actTabLayout
    //setup方法就是绑定TabLayout和ViewPager
    tabLayout.setupWithViewPager(pager, true)

    //ViewPager页面预加载数量
    pager.offscreenPageLimit = 1

    //初始化TAB的样式
    for (i in 0 until adapter.count) {
      // getTabAt returns null for a missing index, so that tab is skipped and not styled.
      tabLayout.getTabAt(i)?.let {
        val customView = adapter.getCustomViewResourceId()
        val rootView = LayoutInflater.from(AppConstants.context).inflate(customView, null)
        rootView.background = adapter.getPageBackground(i)
        it.customView = rootView
        val tabTitle: TextView = rootView.findViewById(R.id.tv_tab)
        tabTitle.setTextColor(tabLayout.tabTextColors)
        tabTitle.text = adapter.getPageTitle(i)
        // This call replaces the tabLayout colour set above, so the tab text uses the adapter's
        // colour state list.
        tabTitle.setTextColor(adapter.textColorStateList)
        if (i == 0) {
          // The listener is added only after this loop, so the first tab would otherwise never get
          // the selected style.
          updateTabStyle(it, true)
        }
      }
    }
    tabLayout.addOnTabSelectedListener(this)
  }

  override fun inflateViewBinding(): FgMyWidgetsBinding = FgMyWidgetsBinding.inflate(layoutInflater)

  override fun onTabReselected(tab: TabLayout.Tab) {
  }

  override fun onTabUnselected(tab: TabLayout.Tab) {
    updateTabStyle(tab, false)
  }

  override fun onTabSelected(tab: TabLayout.Tab) {
    // The pager scrolls smoothly to the chosen tab. updateTabStyle then sets the same item again,
    // which keeps the tab and the page in step.
    mBinding.fgWidgetVp.setCurrentItem(tab.position, true)
    updateTabStyle(tab, true)
  }

  /**
   * A null tab does nothing. A selected tab gets black bold text and moves the pager to its
   * position. An unselected tab gets grey regular text.
   */
  private fun updateTabStyle(tb: TabLayout.Tab?, selected: Boolean) {
    tb?.let {
      if (selected) {
        //手动点击label触发viewPager切换
        mBinding.fgWidgetVp.currentItem = it.position
      }
      it.customView?.let {
        it.findViewById<TextView>(R.id.tv_tab)?.let {
          if (selected) {
            it.setTextColor(Color.BLACK)
            it.setTypeface(Typeface.DEFAULT_BOLD)
          } else {
            it.setTextColor(Color.parseColor("#AEAEAE"))
            it.setTypeface(Typeface.DEFAULT)
          }
        }
      }
      if (AppConstants.isDebugMode)
        LogUtil.i(TAG, "updateTabStyle(),tabTitle=${it.text},checked=${selected}")
    }
  }

  private inner class UgcWidgetPagerAdapter(fm: FragmentManager) : BaseTabPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
      val widgetSize: AwWidgetSize
      // Position 0 maps to SMALL, 1 to MIDDLE, and any other position to BIG, so position 2 gives
      // the big-widget fragment.
      val fragment = when (position) {
        0 -> {
          widgetSize = AwWidgetSize.SMALL
          MyWidgetsChildFragmentBySmall()
        }
        1 -> {
          widgetSize = AwWidgetSize.MIDDLE
          MyWidgetsChildFragmentByMiddle()
        }
        else -> {
          widgetSize = AwWidgetSize.BIG
          MyWidgetsChildFragmentByBig()
        }
      }
      val bundle = Bundle()
      bundle.putInt(KEY_AW_WIDGET_SIZE, widgetSize.getDbValue())
      fragment.arguments = bundle
      return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
      val context = AppConstants.context
      return when (position) {
        0 -> context.getString(R.string.my_widgets_small)
        1 -> context.getString(R.string.my_widgets_middle)
        else -> context.getString(R.string.my_widgets_big)
      }
    }

    override fun getCount(): Int {
      // This count decides how many tabs the loop styles, and it matches the three cases in
      // getItem.
      return 3
    }

    fun getCustomViewResourceId(): Int {
      return R.layout.item_edit_profile_widget
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getPageBackground(position: Int): Drawable? {
      // Every tab gets the same selector drawable, whatever its position.
      return ContextCompat.getDrawable(AppConstants.context, R.drawable.selector_widget_tab_bg2)
    }

    override fun getPageImage(position: Int): Drawable? {
      // Tabs show no image, only the custom title view.
      return null
    }

    override fun getTextColorStateList(): ColorStateList {
      return AppCompatResources.getColorStateList(AppConstants.context, R.color.bg_widget_tab_txt)
    }
  }

}
