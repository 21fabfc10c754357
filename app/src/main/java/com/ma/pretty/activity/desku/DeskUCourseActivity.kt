/*
 * Hosts three course pages in a ViewPager2 under a tab strip and opens on the page given in the
 * launch intent. configWidgetEvent, run from onCreate, attaches the adapter, links the tabs
 * through TabLayoutMediator so each tab gets a custom title view, sets the start page and
 * registers mTabSelectListener. updateTabWidget restyles every tab from the current selection, and
 * the listener repeats that on each change. tabItems sets both the page count and the titles, and
 * onDestroy removes the listener.
 */
package com.ma.pretty.activity.desku

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActDeskUCourseBinding
import com.ma.pretty.databinding.CustomTabCourseBinding
import com.ma.pretty.fg.desku.CourseFragmentByMerge
import com.ma.pretty.fg.desku.CourseFragmentBySingle
import com.ma.pretty.fg.desku.CourseFragmentByWidget

class DeskUCourseActivity : SuperActivityByNoActionBar<ActDeskUCourseBinding>() , View.OnClickListener
{
  // Read once, on first use in configWidgetEvent. It is 0 when the extra or the intent is missing,
  // and ViewPager2 clamps a larger value to the last page.
  private val coursePos by lazy { intent?.getIntExtra(ARG_KEY_COURSE_POS, 0) ?: 0 }

  // The order must match the POSITION_ constants (0 widget, 1 single, 2 merge); a fourth title
  // would make createFragment throw for position 3.
  private val tabItems= mutableListOf("小组件", "拍立传", "合拍")

  // Only selection needs handling, because updateTabWidget restyles every tab, including the one
  // that was just left.
  private val mTabSelectListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
      updateTabWidget()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
  }

  private fun configWidgetEvent()
  {
    handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
    mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)

    mBinding.courseVp2.adapter = CourseViewPagerAdapter()
    // attach() fills the tab strip, calling this block once per page; each tab gets its own newly
    // inflated title view.
    TabLayoutMediator(mBinding.actionBar.courseTabV, mBinding.courseVp2) { tab, position ->
      with(CustomTabCourseBinding.inflate(layoutInflater)) {
        tabTitleTv.text = tabItems[position]
        tab.customView = root
      }
    }.attach()
    // Set after attach so the mediator moves the tab selection to match. The listener is added
    // later, so no callback fires and updateTabWidget is called directly below.
    mBinding.courseVp2.currentItem = coursePos
    mBinding.actionBar.courseTabV.addOnTabSelectedListener(mTabSelectListener)
    // With three pages, a limit of 2 keeps every page alive once it has been created.
    mBinding.courseVp2.offscreenPageLimit = 2
    updateTabWidget()
  }

  private fun updateTabWidget()
  {
    // This is -1 when no tab is selected, and then every tab gets the unselected style.
    val selectTabPos = mBinding.actionBar.courseTabV.selectedTabPosition
    for (index in 0 until tabItems.size) {
      mBinding.actionBar.courseTabV.getTabAt(index)?.let {
        it.customView?.let { customView ->
          val tabIv = customView.findViewById<TextView>(R.id.tabTitleTv)
          customView.findViewById<TextView>(R.id.tabTitleDividerTv).apply {
            // INVISIBLE keeps the divider's space, so the tab sizes do not change as the selection
            // moves.
            visibility = if(selectTabPos == index) View.VISIBLE else View.INVISIBLE
          }
          // Unselected titles use white at 0.3 alpha, so only the selected title is fully opaque
          // and bold.
          tabIv.setTextColor(if(selectTabPos==index)  Color.WHITE else  ColorUtils.setAlphaComponent(Color.WHITE, 0.3f))
          tabIv.typeface = if (selectTabPos == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
      }
    }
  }

  override fun onClick(v: View?)
  {
    if (v == mBinding.actionBar.layoutActionBarBackIv) {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    configWidgetEvent()
  }

  override fun onDestroy()
  {
    super.onDestroy()
    mBinding.actionBar.courseTabV.removeOnTabSelectedListener(mTabSelectListener)
  }

  override fun inflateBodyViewBinding(): ActDeskUCourseBinding
  {
    return ActDeskUCourseBinding.inflate(LayoutInflater.from(this))
  }

  private inner class CourseViewPagerAdapter: FragmentStateAdapter(this@DeskUCourseActivity)
  {
    override fun getItemCount(): Int
    {
      return tabItems.size
    }

    override fun createFragment(position: Int): Fragment
    {
      return when(position) {
        POSITION_WIDGET -> CourseFragmentByWidget()
        POSITION_SINGLE -> CourseFragmentBySingle()
        POSITION_MERGE -> CourseFragmentByMerge()
        else -> throw IllegalArgumentException("the $position fragment is not valid")
      }
    }
  }

  companion object
  {
    const val POSITION_WIDGET = 0

    const val POSITION_SINGLE = 1

    const val POSITION_MERGE = 2

    private const val ARG_KEY_COURSE_POS = "ARG_KEY_COURSE_POS"

    // With no tab argument, the screen opens on the widget page.
    fun createIntent(context: Context, tabPos: Int = POSITION_WIDGET): Intent
    {
      return Intent(context, DeskUCourseActivity::class.java).apply {
        putExtra(ARG_KEY_COURSE_POS, tabPos)
      }
    }
  }
}
