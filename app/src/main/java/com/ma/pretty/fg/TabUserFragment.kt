/*
 * Builds a user-center menu of four LifeItem entries in a WrapRecyclerView with one header, and
 * routes taps by item id. initViews sets up the list, the header and a LifeItemAdapter, creating
 * the adapter only when an activity is attached. onViewCreated then adds the entries through
 * startLoadData. onItemClick reads the tapped LifeItem and either opens AboutActivity or shows a
 * toast, and onDestroyView releases the adapter.
 */
package com.ma.pretty.fg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.base.notch.NotchUtil
import com.ma.base.ui.recycle.WrapRecyclerView
import com.ma.base.utils.AppMarketUtils
import com.ma.pretty.R
import com.ma.pretty.activity.AboutActivity
import com.ma.pretty.adapter.LifeItemAdapter
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FgUserCenterBinding
import com.ma.pretty.model.common.LifeItem
import com.ma.pretty.utils.MyToastUtils

class TabUserFragment : SuperFragment<FgUserCenterBinding>(),
    WrapRecyclerView.OnRecycleItemClickListener {

    /**
     * Null until initViews finds an activity; while it is null, startLoadData returns early and
     * the !! in onItemClick throws.
     */
    private var mAdapter: LifeItemAdapter? = null

    override fun inflateViewBinding(): FgUserCenterBinding {
        return FgUserCenterBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val wrap = mBinding.fgUserRecyclerView
        wrap.setHeaderDividerEnable(false)
        wrap.setOnItemClickListener(this)
        addHeaderView()
        val ctx: Context? = activity
        if (ctx != null) {
            val adapter = LifeItemAdapter(ctx)
            adapter.setHasStableIds(true)
            wrap.adapter = adapter
            mAdapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter?.destroy()
    }

    private fun addFooterView() {
        val fmt = LayoutInflater.from(activity)
        val footerView = fmt.inflate(R.layout.item_life_footer, null)
        // Fixed height of 50 dp converted to pixels; the parameters are set by hand because the
        // view is inflated without a parent.
        val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f))
        footerView.setLayoutParams(lp)
        mBinding.fgUserRecyclerView.addFooterView(footerView)
    }

    private fun addHeaderView() {
        val fmt = LayoutInflater.from(activity)
        val headView = fmt.inflate(R.layout.item_life_header, null)
        val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        headView.setLayoutParams(lp)
        mBinding.fgUserRecyclerView.addHeaderView(headView)
    }

    override fun onItemClick(view: View?, position: Int) {
        LogUtil.i(TAG, "onItemClick(),position=" + position)
        // The position goes to getItem unchanged, and the data is hard cast to LifeItem, so data
        // of any other type throws.
        val adpItem = mAdapter!!.getItem(position)
        val lifeItem = adpItem.data as LifeItem
        // Ids match startLoadData: 3 opens AboutActivity, while 4, 2 and 5 show a toast with the
        // same label as their item; any other id does nothing.
        if (lifeItem.id == 3) {
            if (activity != null) {
                val intent = AboutActivity.createIntent(activity!!)
                startActivity(intent)
            }
        } else if (lifeItem.id == 4) {
            MyToastUtils.showInfoToastShort("设置")
        } else if (lifeItem.id == 2) {
            MyToastUtils.showInfoToastShort("意见反馈")
        } else if (lifeItem.id == 5) {
            MyToastUtils.showInfoToastShort("加入QQ群")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLoadData()
    }

    private fun gotoMarket() {
        // Does nothing on other devices; the market package name is fixed rather than detected.
        if (NotchUtil.isXiaoMi()) {
            AppMarketUtils.launchAppDetail(activity, AppConstants.packageName, "com.xiaomi.market")
        }
    }

    private fun startLoadData() {
        val adp: LifeItemAdapter = mAdapter ?: return
        // Insertion order is 2, 5, 4, 3, and each of these ids has a branch in onItemClick.
        adp.addItem(LifeItem(2, "意见反馈", R.drawable.ic_feedback), null)
        adp.addItem(LifeItem(5, "加入QQ群", R.drawable.ic_qq), null)
        adp.addItem(LifeItem(4, "设置", R.drawable.ic_setting), null)
        adp.addItem(LifeItem(3, "关于", R.drawable.ic_about), null)
        notifyAllDataChanged()
    }

    override fun executeEvent(evt: BaseEvent) {
        // Base handling runs first; the log line only records whether the event arrived on the
        // main thread.
        super.executeEvent(evt)
        LogUtil.i(TAG, "executeEvent(),isMainThread=" + ThreadUtils.isMainThread())
    }

    private fun notifyAllDataChanged() {
        mAdapter?.notifyDataSetChanged()
    }
}
