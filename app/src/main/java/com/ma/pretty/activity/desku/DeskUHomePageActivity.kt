/*
 * Shows DeskUHomePageFragment in a single container and passes it the tab position from the launch
 * intent. createIntent stores that position, which IntRange limits to 0 or 1, and initTabPos reads
 * it back lazily, falling back to 0 when it is absent.
 */
package com.ma.pretty.activity.desku

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.IntRange
import com.blankj.utilcode.util.FragmentUtils
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActDeskUHpBinding
import com.ma.pretty.fg.desku.DeskUHomePageFragment

class DeskUHomePageActivity: SuperActivityByNoActionBar<ActDeskUHpBinding>()
{
  private val initTabPos by lazy { intent?.getIntExtra(ARG_TAB_SELECT_POS, 0) ?: 0 }

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    //首页
    FragmentUtils.add(supportFragmentManager, DeskUHomePageFragment.createNewInstance(initTabPos), mBinding.fgDeskUHpContainer.id)
  }

  override fun inflateBodyViewBinding(): ActDeskUHpBinding
  {
    return ActDeskUHpBinding.inflate(LayoutInflater.from(this))
  }

  companion object
  {
    const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss"

    private const val ARG_TAB_SELECT_POS = "ARG_TAB_SELECT_POS"

    fun createIntent(context: Context, @IntRange(from = 0, to = 1) selectPos: Int = 0): Intent
    {
      return Intent(context, DeskUHomePageActivity::class.java).apply {
        putExtra(ARG_TAB_SELECT_POS, selectPos)
      }
    }

  }
}
