/*
 * Shows the images of a YysOfDynamic in a horizontal RecyclerView that snaps one page at a time,
 * starting at the position given in the intent. The image URLs are wrapped into LvPicture items
 * for a binder adapter. Every scroll event rewrites the action bar title as the 1-based index of
 * the first visible page over the image count.
 */
package com.ma.pretty.activity.yys

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActYysOfPicBrowserBinding
import com.ma.pretty.holder.album.LvPictureBrowseHolder
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.model.yys.YysOfDynamic

class YysOfPicBrowseActivity : SuperActivityByDefaultActionBar<ActYysOfPicBrowserBinding>() {
    private val mDynamic: YysOfDynamic? by lazy {
        // Null when the extra is missing or is not a YysOfDynamic; the list is then empty and the
        // title count shows 0.
        intent.getSerializableExtra("_yys_of_dynamic_data_") as? YysOfDynamic
    }
    private val firstPos: Int by lazy {
        intent.getIntExtra("_yys_of_dynamic_pos_", 0)
    }
    private val mAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(LvPicture::class.java, LvPictureBrowseHolder(""))
        }
    }

    companion object {
        fun createIntent(context: Context, item: YysOfDynamic, pos: Int): Intent {
            return Intent(context, YysOfPicBrowseActivity::class.java).apply {
                putExtra("_yys_of_dynamic_data_", item)
                putExtra("_yys_of_dynamic_pos_", pos)
            }
        }
    }

    override fun getALIGN_MODE(): Int {
        return 2
    }

    override fun inflateBodyViewBinding(): ActYysOfPicBrowserBinding {
        return ActYysOfPicBrowserBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBarViewBinding.root.setBackgroundColor(Color.parseColor("#99000000"))
        mActionBarViewBinding.layoutActionBarTitleTv.setTextColor(Color.WHITE)
        val iv = mActionBarViewBinding.layoutActionBarBackIv
        iv.setColorFilter(Color.WHITE)
        iv.setOnClickListener {
            finish()
        }

        mBinding.actLvPhotoAlbumRv.apply {
            val llayoutMgr = LinearLayoutManager(this@YysOfPicBrowseActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            layoutManager = llayoutMgr
            adapter = mAdapter
            // Makes each fling settle on a single page, so the first visible item is the page
            // being shown.
            PagerSnapHelper().attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateTitleBarText("滚动")
                }
            })
        }

        startLoadData()
    }

    private fun startLoadData() {
        val list = mutableListOf<Any>()
        // One LvPicture per URL in imgList order, so adapter positions match the indices used by
        // firstPos and the title.
        mDynamic?.imgList?.let {
            for (item in it) {
                list.add(LvPicture(imgUrl = item))
            }
        }
        mAdapter.setNewInstance(list)
        // A freshly set list already starts at position 0, so no scroll is needed then.
        if (firstPos != 0) {
            val rv = mBinding.actLvPhotoAlbumRv
            moveToPosition(rv, firstPos)
        }
    }

    /**
     * Called right after setNewInstance in onCreate, before any layout has run, so no children
     * exist yet and both visible positions are NO_POSITION (-1). Any positive n then reaches the
     * final scrollToPosition. The middle branch runs only when n is already on screen, using n -
     * firstItem as the child index.
     */
    private fun moveToPosition(mRecyclerView: RecyclerView, n: Int) {
        val llManager: LinearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val firstItem = llManager.findFirstVisibleItemPosition()
        val lastItem = llManager.findLastVisibleItemPosition()
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) {
            val top: Int = mRecyclerView.getChildAt(n - firstItem).top
            mRecyclerView.scrollBy(0, top)
        } else {
            mRecyclerView.scrollToPosition(n)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitleBarText(from: String) {
        LogUtil.i(TAG, "updateTitleBarText(),from=$from")
        val manager = mBinding.actLvPhotoAlbumRv.layoutManager
        val llManager = manager as? LinearLayoutManager
        // A missing or non-linear layout manager skips the update. For example, first visible
        // position 2 with 5 images shows "3/5".
        llManager?.findFirstVisibleItemPosition()?.let {
            val count = mDynamic?.imgList?.size ?: 0
            mActionBarViewBinding.layoutActionBarTitleTv.text = "${it + 1}/$count"
        }
    }
}
