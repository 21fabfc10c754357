/*
 * Lets the user pick a location for a post. On start, and whenever the search box is emptied, it
 * runs an AMap POI search around the coordinates from the intent. While text is present, it
 * instead requests AMap input tips for the keyword, limited to the city. Both paths build a list
 * of one fixed YysOfLocation entry followed by a DividerItem and an entry per result, and replace
 * the adapter's data with it. Tapping a YysOfLocation posts it on the event bus with
 * EVENT_WHAT_LOCATION_SELECTED and closes the screen.
 */
package com.ma.pretty.activity.yys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amap.api.services.help.Inputtips
import com.amap.api.services.poisearch.PoiSearch
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActYysOfLocationSearchBinding
import com.ma.pretty.model.DividerItem
import com.ma.pretty.model.yys.YysOfLocation
import com.ma.pretty.utils.WhatHelper
import java.lang.ref.WeakReference
import java.util.ArrayList

class YysOfLocationSearchActivity : SuperActivityByDefaultActionBar<ActYysOfLocationSearchBinding>(),
    PoiSearch.OnPoiSearchListener, OnItemClickListener, Inputtips.InputtipsListener {

    /**
     * Extras are read once on first use, and the keys must match those written by createIntent. A
     * missing longitude or latitude falls back to 0.0, which the nearby search then uses as its
     * centre.
     */
    private val cityCode: String? by lazy {
        intent.getStringExtra("_city_code_")
    }
    private val longitude: Double by lazy {
        intent.getDoubleExtra("_longitude_", 0.0)
    }
    private val latitude: Double by lazy {
        intent.getDoubleExtra("_latitude_", 0.0)
    }
    /**
     * Maps each element's class to a binder, so the mixed list of DividerItem and YysOfLocation
     * objects renders with two layouts.
     */
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(DividerItem::class.java, TempLocationDividerHolder())
        addItemBinder(YysOfLocation::class.java, TempYysLocationHolder())
    }

    private var mWatcher: TextWatcher? = null

    // Sequence of the latest search; replies from earlier searches are ignored.
    private var mRequestSeq = 0

    companion object {
        fun createIntent(
            ctx: Context,
            cityCode: String,
            longitude: Double,
            latitude: Double
        ): Intent {
            return Intent(ctx, YysOfLocationSearchActivity::class.java).apply {
                putExtra("_city_code_", cityCode)
                putExtra("_longitude_", longitude)
                putExtra("_latitude_", latitude)
            }
        }
    }

    override fun inflateBodyViewBinding(): ActYysOfLocationSearchBinding {
        return ActYysOfLocationSearchBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("标注位置")
        mAdapter.setOnItemClickListener(this)
        mBinding.actPubRv.adapter = mAdapter

        startLoadDataByDefault()

        // The watcher holds the activity only weakly; once get() returns null, text changes do
        // nothing.
        mWatcher = TempKeyWordWatcher(WeakReference(this))
        mBinding.actYysLocationSearchEt.addTextChangedListener(mWatcher)
    }

    override fun onDestroy() {
        super.onDestroy()
        mWatcher?.let {
            mBinding.actYysLocationSearchEt.removeTextChangedListener(it)
        }
    }

    private fun startLoadDataByDefault() {
        // Empty keyword and type, limited by a 1000 m circle around the intent coordinates, first
        // page, up to 80 results. LatLonPoint takes latitude before longitude.
        val query = PoiSearch.Query("", "", cityCode).apply {
            setPageNum(1)
            setPageSize(80)
        }
        val poiSearch = PoiSearch(this, query)
        // For example, this call takes 2; a keystroke that starts search 3 before the reply lands
        // makes the check below fail.
        val seq = ++mRequestSeq
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: com.amap.api.services.poisearch.PoiResult?, code: Int) {
                if (seq == mRequestSeq) this@YysOfLocationSearchActivity.onPoiSearched(result, code)
            }

            override fun onPoiItemSearched(result: PoiItem?, code: Int) {
            }
        })
        poiSearch.setBound(PoiSearch.SearchBound(LatLonPoint(latitude, longitude), 1000))
        poiSearch.searchPOIAsyn()
    }

    private fun startLoadDataByKeyWord(keyWord: String) {
        val inputQuery = com.amap.api.services.help.InputtipsQuery(keyWord, cityCode)
        // Keeps the tips inside cityCode instead of letting matches from other cities through.
        inputQuery.setCityLimit(true)
        val inputTip = Inputtips(this, inputQuery)
        val seq = ++mRequestSeq
        inputTip.setInputtipsListener { tips, code ->
            if (seq == mRequestSeq) onGetInputtips(tips, code)
        }
        inputTip.requestInputtipsAsyn()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter list directly, so taps on DividerItem rows fail the
        // cast and are ignored. The fixed first entry is a YysOfLocation and is sent like any
        // result.
        val data = mAdapter.getItem(position) as? YysOfLocation ?: return
        val busEvent = BaseEvent(WhatHelper.EVENT_WHAT_LOCATION_SELECTED)
        EventBus.get().sendEvent(busEvent.setData(data))
        finish()
    }

    override fun onPoiSearched(result: com.amap.api.services.poisearch.PoiResult?, code: Int) {
        // A null result only logs, leaving the previous list on screen, and the code parameter is
        // never checked. With three POIs the new list holds 7 elements: the fixed entry plus a
        // divider and an entry for each POI.
        result ?: kotlin.run {
            LogUtil.e(TAG, "onPoiSearched(),result is null")
            return
        }
        LogUtil.i(TAG, "onPoiSearched_begin()")
        val list: MutableList<Any> = ArrayList()
        list.add(YysOfLocation("不显示位置", "", 0))
        for (item in result.pois) {
            list.add(DividerItem())
            LogUtil.i(
                TAG,
                "onPoiSearched(),adCode=" + item.adCode + ",adName=" + item.adName + ",snippet=" + item.snippet
            )
            // For example, province "P", city "C", district "D" and snippet "S" give "PCDS"; a
            // province and city both named "B" yield a single "B".
            var area = item.provinceName
            val cityName = item.cityName
            // the city name is only appended when it differs from the province name
            if (area != cityName) {
                area += cityName
            }
            list.add(YysOfLocation(item.title, area + item.adName + item.snippet))
        }
        LogUtil.i(TAG, "onPoiSearched_end()")
        mAdapter.setNewInstance(list)
    }

    override fun onPoiItemSearched(result: PoiItem?, code: Int) {

    }

    override fun onGetInputtips(tipLst: MutableList<Tip>?, code: Int) {
        // Null or empty tips leave the previous search's list visible rather than clearing it.
        if (tipLst.isNullOrEmpty()) {
            LogUtil.e(TAG, "onGetInputtips(),tipLst is null or empty")
            return
        }
        LogUtil.i(TAG, "onGetInputtips_begin()")
        val list: MutableList<Any> = ArrayList()
        list.add(YysOfLocation("不显示位置", "", 0))
        for (tip in tipLst) {
            list.add(DividerItem())
            // Uses tip.address as the description as it is, unlike the POI path, which assembles
            // one from region names.
            list.add(YysOfLocation(tip.name, tip.address))
        }
        mAdapter.setNewInstance(list)
        LogUtil.i(TAG, "onGetInputtips_end()")
    }

    private class TempKeyWordWatcher(val wrAct: WeakReference<YysOfLocationSearchActivity>) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit, so each keystroke issues a new request. Text that trims to empty
            // restarts the nearby search; anything else is sent as a keyword.
            val keyWord = s?.toString()?.trim()
            if (keyWord.isNullOrEmpty()) {
                wrAct.get()?.startLoadDataByDefault()
            } else {
                wrAct.get()?.startLoadDataByKeyWord(keyWord)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private class TempLocationDividerHolder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId(): Int {
            return R.layout.layout_divider_location
        }

        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }

    }

    private class TempYysLocationHolder : QuickItemBinder<YysOfLocation>() {
        override fun getLayoutId(): Int {
            return R.layout.layout_item_yys_location
        }

        override fun convert(holder: BaseViewHolder, data: YysOfLocation) {
            holder.setText(R.id.yys_loc_item_title_tv, data.title)
            holder.setText(R.id.yys_loc_item_desc_tv, data.desc)
        }
    }
}
