/*
 * Shows a WrapRecyclerView with one header and one footer, filled with two fixed LifeItem rows.
 * initViews sets up the list and builds TempItemAdapter only while an activity is present.
 * startLoadData, called from onViewCreated, adds rows through mAdapter, so rows appear only when
 * initViews has already set it; while it is null, the safe calls do nothing. A tap shows a toast
 * with the position and the item text, and a long press logs the position minus the header count.
 */
package cn.elnelix.jfyd.fg

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgTabMainBinding
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.model2.LifeItem
import com.ma.base.bus.LogUtil
import com.ma.base.ui.recycle.RecyclerViewAdapter
import com.ma.base.ui.recycle.RecyclerViewHolder
import com.ma.base.ui.recycle.WrapRecyclerView
import com.ma.pretty.R

class TabMainFragment : SuperFragment<FgTabMainBinding>(), WrapRecyclerView.OnRecycleItemClickListener, WrapRecyclerView.OnRecycleItemLongClickListener {
    private var mAdapter: TempItemAdapter? = null
    /**
     * Each read of this getter inflates a new view; initViews reads footerView and headerView once
     * each.
     */
    private val footerView: View
        get() = layoutInflater.inflate(R.layout.item_main_footer, null)
    private val headerView: View
        get() = layoutInflater.inflate(R.layout.item_main_header, null)

    private fun notifyAllDataChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    private fun startLoadData() {
        mAdapter?.addItem(LifeItem(0, "我的"), null)
        mAdapter?.addItem(LifeItem(0, "VIP开通页"), null)
        notifyAllDataChanged()
    }

    override fun initViews() {
        getMBinding().actMainWrapRecyclerView.let { recycleView ->
            recycleView.setHeaderDividerEnable(false)
            recycleView.setOnItemClickListener(this)
            recycleView.setOnItemLongClickListener(this)
            recycleView.addHeaderView(headerView);
            recycleView.addFooterView(footerView);
            activity?.let { act ->
                val adapter = TempItemAdapter(act)
                adapter.setHasStableIds(true)
                recycleView.setAdapter(adapter)
                mAdapter = adapter;
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's destroy hook runs when the view is torn down, but mAdapter keeps its
        // reference.
        mAdapter?.destroy()
    }

    /**
     * RecycleView的子Item点击回调
     */
    override fun onItemClick(view: View?, position: Int) {
        LogUtil.i(TAG, "onItemClick(),position=$position")
        // The position is passed to getItem as received. If the item data is not a LifeItem, the
        // cast gives null and the toast reads "<position>_null".
        val lifeItem = mAdapter?.getItem(position)?.data as? LifeItem
        MyToastUtils.showInfoToastShort("${position}_${lifeItem?.text}")
    }

    /**
     * RecycleView的子Item长按点击回调
     */
    override fun onItemLongClick(view: View?, position: Int): Boolean {
        // With the single header added in initViews, a raw position of 3 logs as 2.
        val newPos = position - getMBinding().actMainWrapRecyclerView.headerViewCount
        LogUtil.i(TAG, "onItemLongClick(),pos=$newPos")
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLoadData();
    }

    override fun inflateViewBinding(): FgTabMainBinding {
        return FgTabMainBinding.inflate(layoutInflater);
    }

    /**
     * Main主页的适配器
     */
    private class TempItemAdapter(ctx: Context) : RecyclerViewAdapter<RecyclerViewHolder>(ctx) {

        /**
         * The ctx parameter is ignored; the holder gets the adapter's own context from getCtx().
         */
        override fun onCreateViewHolder(view: View, ctx: Context, viewType: Int): RecyclerViewHolder {
            return TempItemHolder(view, getCtx())
        }

        override fun onInitViewType() {
            // LifeItem is the only registered type, and every row uses R.layout.item_main.
            addViewType(LifeItem::class.java, R.layout.item_main)
        }

        override fun onDestroy() {}
    }

    /**
     * Main主页的Item布局
     */
    private class TempItemHolder(rootView: View, ctx: Context) : RecyclerViewHolder(rootView, ctx) {
        /**
         * Set in onInitViews; bindText dereferences it with !!, so binding before onInitViews
         * would throw.
         */
        var tv: TextView? = null

        override fun onBindItem() {
            bindText()
        }

        private fun bindText() {
            // This unchecked cast relies on LifeItem being the only type the adapter registers.
            val lifeItem = item.data as LifeItem
            tv!!.text = lifeItem.text
        }

        override fun onInitViews(view: View) {
            tv = view.findViewById(R.id.item_main_title_tv)
        }

        override fun onRefreshView() {
            bindText()
        }

        override fun onRecycleItem() {}
        override fun onDestroy() {}
    }
}
