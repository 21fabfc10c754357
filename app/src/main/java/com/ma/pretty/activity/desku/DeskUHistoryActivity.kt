/*
 * Shows a paged history of pictures from HttpService, grouped by date. The user can switch between
 * a horizontal gallery that shows one picture at a time and a three-column grid, and can delete or
 * save the picture in focus. startLoadData fetches 50 items per page and puts an LvCardTitle
 * before each date not yet in titleMap. It then hands the list to proxySetNewInstance for page 1
 * or to proxyAddData for later pages. mTotalResult keeps all loaded items across adapter swaps, so
 * changeLayoutStyle can rebuild and refill an adapter without fetching again.
 */
package com.ma.pretty.activity.desku

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import android.support.v7.z4.OnGalleryItemSelectedListener
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.R
import com.ma.pretty.adapter.DeskUBigAdapter
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActDeskUHistoryBinding
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.holder.LvCardTitleHolder
import com.ma.pretty.holder.LvPictureHolderByDeskU
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.lover.LvCardTitle
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.model.lover.LvPictureResp
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.widget.desku.DeskUBigLoadMoreView
import com.ma.pretty.widget.gallery.GalleryScrollHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The activity itself receives action-bar and button clicks, gallery selections from
 * GalleryScrollHelper and item taps from the grid adapter.
 */
class DeskUHistoryActivity : SuperActivityByDefaultActionBar<ActDeskUHistoryBinding>(),
    android.view.View.OnClickListener,
    OnGalleryItemSelectedListener,
    OnItemClickListener {

    /**
     * SMALL is the three-column grid with date titles. BIG is the horizontal gallery, which holds
     * pictures only. The screen starts in BIG.
     */
    private enum class LayoutStyle {
        SMALL,
        BIG,
    }

    /**
     * Marker type: proxyAddData and proxySetNewInstance check for it to decide whether date titles
     * stay in the data. LoadMoreModule supplies the loadMoreModule that bindAdapter configures.
     */
    class DeskUSmallAdapter : BaseBinderAdapter(), LoadMoreModule

    /**
     * Id of the picture to keep in focus when the gallery list is rebuilt. proxySetNewInstance
     * looks this id up to choose where to scroll.
     */
    private var mLastPicId: String? = null
    /**
     * All items loaded so far, titles included, in display order. It survives adapter swaps and is
     * the source changeLayoutStyle refills from.
     */
    private val mTotalResult = mutableListOf<Any>()
    private var curLayoutStyle = LayoutStyle.BIG
    /**
     * Index into the current adapter's data of the picture in focus. getCurItem, delete and save
     * all act on it.
     */
    var bigCurItemPos = 0
    private var mAdapter: BaseBinderAdapter? = null

    /**
     * Maps a date key from DateUtil.formatDate(imgTakeTime) to the title already emitted for it,
     * so a date that spans two pages gets one header. It is cleared whenever page 1 loads.
     */
    private val titleMap = linkedMapOf<String, LvCardTitle>()
    /**
     * Last server response. Its isEnd() decides whether load-more is bound or shut off.
     */
    private var mLastTmpResp: LvPictureResp? = null
    /**
     * Last page that loaded with data. Load-more requests get() + 1. The value only changes in
     * onSuccess when the result is non-empty.
     */
    private val pageIndex = AtomicInteger(1)

    override fun onItemSelected(
        recyclerView: RecyclerView?,
        itemView: android.view.View?,
        position: Int,
    ) {
        LogUtil.i(TAG, "onItemSelected(),pos=$position")
        // A null size means no adapter is bound yet. The bounds check below keeps getItem within
        // range.
        val size = mAdapter?.data?.size
        if (size == null || size <= 0) {
            return
        }
        if (position >= size || position < 0) {
            return
        }
        // A non-picture item sets mLastPicId to null but still moves bigCurItemPos.
        mAdapter?.getItem(position).let {
            it as? LvPicture
        }.let {
            mLastPicId = it?.id
            bigCurItemPos = position
            if (curLayoutStyle == LayoutStyle.BIG) {
                // Only the gallery shows the user and date strip.
                updateUserAndDateForBig(getCurItem())
            }
        }
    }

    private fun updateUserAndDateForBig(item: LvPicture?) {
        if (item == null) {
            return
        }
        mBinding.actDeskUUsrNameTv.text = item.sendUser?.nickName
        // The strip shows the date to the day. Grouping keys use formatDate's default pattern
        // instead.
        mBinding.actDeskUUploadTimeTv.text = DateUtil.formatDate(item.imgTakeTime, "yyyy-MM-dd")
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: android.view.View,
        position: Int,
    ) {
        // The safe cast skips title rows. Remembering the id lets proxySetNewInstance open the
        // rebuilt gallery at this picture.
        mAdapter?.getItem(position).let {
            it as? LvPicture
        }?.let {
            // 跳转到大图
            mLastPicId = it.id
            changeLayoutStyle(LayoutStyle.BIG)
        }
    }

    /**
     * Returns null when there is no adapter or bigCurItemPos is past the end of its data.
     */
    private fun getCurItem(): LvPicture? {
        return mAdapter?.let {
            if (bigCurItemPos < it.data.size) {
                it.getItem(bigCurItemPos)
            } else {
                null
            }
        } as LvPicture?
    }

    /**
     * The order matters. bindAdapter installs a new empty adapter, then the saved items are pushed
     * into it, then the user strip's visibility is taken from the new adapter's size.
     */
    private fun changeLayoutStyle(newStyle: LayoutStyle) {
        this.curLayoutStyle = newStyle
        // The icon shows the style a tap will switch to: the grid icon while in BIG.
        if (curLayoutStyle == LayoutStyle.BIG) {
            mActionBarViewBinding.layoutActionBarRightIv.setImageResource(R.drawable.ic_desk_u_history_style_grid)
        } else {
            mActionBarViewBinding.layoutActionBarRightIv.setImageResource(R.drawable.ic_desk_u_history_style_big)
        }
        bindAdapter(curLayoutStyle)
        if (mTotalResult.isNotEmpty()) {
            val pic = mTotalResult.toMutableList()
            proxySetNewInstance(pic)
        } else {
            // With nothing loaded there is no picture to focus, so the index goes back to the
            // start.
            bigCurItemPos = 0
        }
        handOptionLayout()
    }

    /**
     * Sizes the shared RecyclerView, builds a fresh adapter, configures its load-more, then sets
     * the layout manager and, in BIG, gallery snapping.
     */
    private fun bindAdapter(style: LayoutStyle) {
        val tempStyle = style
        val appCtx = AppConstants.context
        val rcvWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val rcvHeight: Int
        val rcvMarginTopDp: Int
        val rcvMarginLeftDp: Int
        val rcvMarginRightDp: Int
        // All values are pixel sizes from getDimensionPixelSize. The gallery uses a fixed height;
        // the grid fills the parent's height.
        if (tempStyle == LayoutStyle.BIG) {
            rcvMarginTopDp = appCtx.resources.getDimensionPixelSize(R.dimen.desk_u_history_big_margin_top)
            rcvMarginLeftDp = appCtx.resources.getDimensionPixelSize(R.dimen.desk_u_history_big_margin_left)
            rcvMarginRightDp = appCtx.resources.getDimensionPixelSize(R.dimen.desk_u_history_big_margin_right)
            rcvHeight = appCtx.resources.getDimensionPixelSize(R.dimen.desk_u_history_big_rv_height)
        } else {
            rcvMarginTopDp = appCtx.resources.getDimensionPixelSize(R.dimen.desk_u_history_grid_margin_top)
            rcvMarginLeftDp = appCtx.resources.getDimensionPixelSize(R.dimen.desk_u_history_grid_margin_left)
            rcvMarginRightDp = appCtx.resources.getDimensionPixelSize(R.dimen.desk_u_history_grid_margin_right)
            rcvHeight = ViewGroup.LayoutParams.MATCH_PARENT
        }
        setLayoutParamsByPX(
            mBinding.actPubRv,
            rcvWidth,
            rcvHeight,
            rcvMarginTopDp,
            rcvMarginLeftDp,
            rcvMarginRightDp,
        )
        val adapter = if (tempStyle == LayoutStyle.SMALL) {
            createSmallAdapter()
        } else {
            createBigAdapter()
        }
        this.mAdapter = adapter
        if (adapter == null) {
            return
        }
        // Load-more fires automatically at the list end. With isEnableLoadMoreIfNotFullPage off, a
        // first page that does not fill the screen does not fire it.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.loadMoreView = if (tempStyle == LayoutStyle.BIG) {
            DeskUBigLoadMoreView()
        } else {
            LoadMoreModuleConfig.defLoadMoreView
        }
        var bindLoadMoreEvent = true
        // mAdapter is already the new adapter here. If the last response was the end,
        // updateAdapterByResp closes it at once instead of binding a listener.
        mLastTmpResp?.let {
            if (it.isEnd()) {
                bindLoadMoreEvent = false
                // 已经到底了
                updateAdapterByResp()
            }
        }
        if (bindLoadMoreEvent) {
            // The listener does nothing while mLastTmpResp is still null.
            adapter.loadMoreModule.setOnLoadMoreListener {
                mLastTmpResp?.let {
                    if (it.isEnd()) {
                        adapter.loadMoreModule.loadMoreComplete()
                        updateAdapterByResp()
                    } else {
                        // 还有下一页
                        startLoadData(pageIndex.get() + 1, "上拉加载更多~")
                    }
                }
            }
        }
        mBinding.actPubRv.let { rv ->
            if (tempStyle == LayoutStyle.SMALL) {
                // A picture takes one of the three columns. Any other item, such as a date title,
                // spans all three, so each date starts a new row.
                rv.layoutManager = GridLayoutManager(getThis(), 3).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(pos: Int): Int {
                            val item = adapter.getItem(pos*1)
                            return when {
                                item is LvPicture -> 1
                                else -> 3
                            }
                        }
                    }
                }
            } else {
                rv.layoutManager =
                    LinearLayoutManager(this).also {
                        it.orientation = LinearLayoutManager.HORIZONTAL
                    }
            }
            rv.adapter = adapter
        }
        if (tempStyle == LayoutStyle.BIG) {
            // GalleryScrollHelper reports the picture that settles in view through onItemSelected.
            GalleryScrollHelper().attach(mBinding.actPubRv, this)
        } else {
            // The same RecyclerView is reused across styles, so the fling and scroll listeners
            // left by the gallery are removed for the grid.
            mBinding.actPubRv.onFlingListener = null
            mBinding.actPubRv.clearOnScrollListeners()
        }
    }

    /**
     * When the view's params are not LinearLayout.LayoutParams, new ones are built from the width
     * and height and assigned.
     */
    private fun setLayoutParamsByPX(
        iv: android.view.View?,
        widthPX: Int,
        heightPX: Int,
        topMargin: Int,
        leftMargin: Int,
        rightMargin: Int,
    ) {
        iv ?: return
        val lp = iv.layoutParams.let {
            if (it is LinearLayout.LayoutParams) {
                it
            } else {
                null
            }
        }.let { lp ->
            val tempLp =
                lp ?: LinearLayout.LayoutParams(widthPX, heightPX)
            // 新建的参数总要设置，已有的参数只在有变化时更新
            var isChanged = lp == null
            // Existing params are changed in place and assigned again only when a value differs.
            // Switching to the same sizes therefore does not reassign them.
            if (
                lp != null && (
                    tempLp.width != widthPX ||
                        tempLp.height != heightPX ||
                        tempLp.topMargin != topMargin ||
                        tempLp.leftMargin != leftMargin ||
                        tempLp.rightMargin != rightMargin
                    )
            ) {
                isChanged = true
                tempLp.width = widthPX
                tempLp.height = heightPX
                tempLp.topMargin = topMargin
                tempLp.leftMargin = leftMargin
                tempLp.rightMargin = rightMargin
            }
            if (isChanged) {
                iv.layoutParams = tempLp
            }
        }
    }

    /**
     * The grid adapter renders both pictures and date titles and sends taps to onItemClick.
     */
    private fun createSmallAdapter(): DeskUSmallAdapter {
        val retAdapter = DeskUSmallAdapter()
        retAdapter.addItemBinder(
            LvPicture::class.java,
            LvPictureHolderByDeskU(false),
            null
        )
        retAdapter.addItemBinder(
            LvCardTitle::class.java,
            LvCardTitleHolder(-1),
            null,
        )
        retAdapter.setOnItemClickListener(this)
        return retAdapter
    }

    /**
     * The gallery adapter binds only LvPicture, so the proxy methods filter titles out before
     * giving it data. The pager width and spacing are pixel sizes.
     */
    private fun createBigAdapter(): BaseBinderAdapter {
        val appCtx = AppConstants.context
        val pagerWidth: Int = appCtx
            .resources
            .getDimensionPixelSize(
                R.dimen.desk_u_history_big_pager_width
            )
        val pagerItemSpacing: Int = appCtx
            .resources
            .getDimensionPixelSize(
                R.dimen.desk_u_history_big_item_spacing
            )
        val retAdapter = DeskUBigAdapter(
            pagerWidth * 1,
            pagerItemSpacing * 1,
        )
        retAdapter.addItemBinder(
            LvPicture::class.java,
            LvPictureHolderByDeskU(true),
            null
        )
        return retAdapter
    }

    private fun initViews() {
        mBinding.actDeskUBtnRemove.setOnClickListener(this)
        mBinding.actDeskUBtnDownload.setOnClickListener(this)
        // Binds the initial BIG adapter before any data arrives, so the first startLoadData has an
        // adapter to fill.
        changeLayoutStyle(curLayoutStyle)
    }

    private fun startLoadData(
        tempPageIndex: Int,
        from: String,
    ) {
        // 开始获取数据
        LogUtil.i(TAG, "startLoadData_begin(),from=$from,pageIndex=$tempPageIndex")
        // Set in onSuccess or onError and read in onFinish to choose between success and failure
        // handling of the loading, retry, empty and load-more views.
        val ab = AtomicBoolean(false)
        launchStart(
            block = {
                // 后台任务
                val lastResp = HttpService.listDeskUPics(tempPageIndex, 50)
                withContext(Dispatchers.Main) {
                    // The response and the title reset are written on the main thread. The
                    // load-more listener and updateAdapterByResp read them there too.
                    this@DeskUHistoryActivity.mLastTmpResp = lastResp
                    // A first page starts a fresh list, so titles emitted before must not block
                    // new headers.
                    if (tempPageIndex == 1) {
                        titleMap.clear()
                    }
                }
                val result = mutableListOf<LvPicture>()
                lastResp?.let { resp ->
                    resp.photos?.let {
                        LogUtil.i(TAG, "startLoadData_block(),服务器返回列表=${it.size}")
                        result.addAll(
                            it,
                        )
                    }
                }
                // 经过日期分类
                val map = linkedMapOf<String, ArrayList<LvPicture>>()
                result.forEach {
                    // Pictures with the same key stay in server order. The linked map keeps the
                    // groups in the order their dates first appear.
                    val key = DateUtil.formatDate(it.imgTakeTime)
                    if (map.containsKey(key)) {
                        map[key]?.add(it)
                    } else {
                        map[key] = arrayListOf(it)
                    }
                }
                val pairResult = mutableListOf<Any>()
                map.forEach { (k, v) ->
                    val firstPic = v.firstOrNull() ?: return@forEach
                    // Example: page 1 ends with two pictures from day D and page 2 starts with
                    // three from D. Page 2 adds no title, and its three pictures append right
                    // after page 1's, under the existing header.
                    if (titleMap.containsKey(k).not()) {
                        LogUtil.i(
                            TAG,
                            "startLoadData(),title_添加=$k,v.size=${v.size}",
                        )
                        val titleItem =
                            LvCardTitle(
                                firstPic.imgTakeTime
                            )
                        titleMap[k] = titleItem
                        pairResult.add(titleItem)
                    } else {
                        LogUtil.i(
                            TAG,
                            "startLoadData(),title_忽略=$k,v.size=${v.size}",
                        )
                    }
                    // The group's pictures are added whether or not its title was new.
                    pairResult.addAll(v)
                }
                pairResult
            },
            onSuccess = {
                // 成功之后的回调
                ab.set(true)
                if (it.isNullOrEmpty()) {
                    LogUtil.i(
                        TAG,
                        "startLoadData_success(),result is null or empty",
                    )
                    // An empty first page clears the list. An empty later page leaves the data and
                    // pageIndex unchanged.
                    if (tempPageIndex == 1) {
                        proxySetNewInstance(
                            arrayListOf()
                        )
                    }
                } else {
                    LogUtil.i(
                        TAG,
                        "startLoadData_success(),result.size()=${it.size}",
                    )
                    if (tempPageIndex == 1) {
                        proxySetNewInstance(it)
                    } else {
                        proxyAddData(it)
                    }
                    // 加载成功之后，更新页码值
                    pageIndex.set(tempPageIndex)
                }
            },
            onError = {
                ab.set(false)
                LogUtil.e(
                    TAG,
                    "startLoadData_error(),errMsg=${it.message}",
                )
            },
            onStart = {
                if (tempPageIndex == 1) {
                    // Only the first page shows the full loading view; later pages use the
                    // load-more footer.
                    showLoadingView()
                }
            },
            onFinish = {
                LogUtil.i(
                    TAG,
                    "startLoadData_complete()",
                )
                closeLoadingView()
                if (ab.get()) {
                    hideRetryView()
                    if (tempPageIndex > 1) {
                        // Ends the footer's loading state for load-more requests.
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    val listData = mAdapter?.data
                    if (listData == null ||
                        listData.isEmpty()
                    ) {
                        // The empty view depends on the adapter's data after this load, not on the
                        // size of the returned page.
                        showEmptyView()
                    } else {
                        hideEmptyView()
                    }
                } else {
                    // A failed load-more puts the footer in its fail state. A failed first page
                    // shows the retry view, whose click leads to handOnRetryClick.
                    if (tempPageIndex > 1) {
                        mAdapter?.loadMoreModule?.loadMoreFail()
                    }
                    if (tempPageIndex == 1) {
                        showRetryView()
                    }
                }
                updateAdapterByResp()
                val listSize = mAdapter?.data?.size ?: 0
                if (tempPageIndex == 1 && listSize > 0 && curLayoutStyle == LayoutStyle.BIG) {
                    // After a fresh first page in BIG, the strip is filled from the first picture
                    // in the list.
                    updateUserAndDateForBig(mAdapter?.data?.get(0) as? LvPicture)
                }
                handOptionLayout()
            },
        )
    }

    /**
     * Once isEnd() is true, load-more is shut off on the current adapter: no auto trigger, no
     * listener, and the end state set with loadMoreEnd(true).
     */
    private fun updateAdapterByResp() {
        val model = mLastTmpResp ?: return
        if (model.isEnd() == false) {
            return
        }
        mAdapter?.let {
            it.loadMoreModule.isAutoLoadMore = false
            it.loadMoreModule.isEnableLoadMore = false
            it.loadMoreModule.loadMoreComplete()
            it.loadMoreModule.setOnLoadMoreListener(null)
            it.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * mTotalResult keeps the titles. The gallery adapter receives only the pictures.
     */
    private fun proxyAddData(
        result: MutableList<Any>,
    ) {
        mTotalResult.addAll(result)
        mAdapter?.let {
            if (it is DeskUSmallAdapter) {
                it.addData(
                    result,
                )
            } else {
                it.addData(result.filterIsInstance<LvPicture>())
            }
        }
    }

    /**
     * Replaces both mTotalResult and the adapter's data. The gallery list drops titles and locates
     * mLastPicId so focus can return to that picture.
     */
    private fun proxySetNewInstance(
        result: MutableList<Any>,
    ) {
        mTotalResult.clear()
        mTotalResult.addAll(result)
        mAdapter?.let {
            if (it is DeskUSmallAdapter) {
                it.setNewInstance(
                    result
                )
            } else {
                // pos stays 0 when mLastPicId is null or not found. Example: if the id matches the
                // third picture, pos and bigCurItemPos become 2 and a scroll to 2 is posted.
                var pos = 0
                val itemPicList = result.filterIsInstance<LvPicture>().let {
                    ArrayList<Any>().also { retList ->
                        it.forEachIndexed { index, item ->
                            retList.add(item)
                            if (mLastPicId == item.id) {
                                pos = index
                            }
                        }
                    }
                }
                it.setNewInstance(
                    itemPicList
                )
                // At 0 no scroll is needed. The scroll is posted so it runs after the
                // new data is laid out.
                this@DeskUHistoryActivity.bigCurItemPos = pos
                if (pos != 0) {
                    mBinding.actPubRv.post {
                        mBinding.actPubRv.scrollToPosition(pos)
                    }
                }
            }
        }
    }

    /**
     * Removal runs only after the right button confirms. The left button just dismisses the
     * dialog.
     */
    private fun showConfirmDialogByRemove() {
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.apply {
            mPublicConfirmModel =
                PublicConfirmModel(
                    "温馨提示",
                    "确定从彼此的历史记录中删除该照片吗？",
                    "我再想想",
                    Color.BLACK,
                    "确认删除",
                    Color.BLACK,
                )
            mOnPublicConfirmEventListener =
                object : OnPublicConfirmEventListener {
                    override fun onConfirmRightClick() {
                        handBtnRemove()
                        dialog.dismiss()
                    }

                    override fun onConfirmLeftClick() {
                        super.onConfirmLeftClick()
                        dialog.dismiss()
                    }

                    override fun onDisplayed() {
                    }
                }
            startShow()
        }
    }

    /**
     * Deletes the picture in focus on the server. On success it removes the picture from
     * mTotalResult, drops its date title if no other picture of that date remains, and removes the
     * adapter row at bigCurItemPos.
     */
    private fun handBtnRemove() {
        val curModel = getCurItem() ?: run {
            MyToastUtil.showInfoToast("item is null")
            return
        }
        launchStart(
            block = {
                HttpService.delSendPhoto(curModel.uuId)
            },
            onSuccess = {
                if (it == true) {
                    mTotalResult.remove(curModel)
                    val dateKey = DateUtil.formatDate(curModel.imgTakeTime)
                    // Example: deleting the only picture dated D removes D from titleMap and its
                    // title from mTotalResult, so a later switch to the grid shows no empty
                    // header.
                    if (mTotalResult.none { p -> p is LvPicture && DateUtil.formatDate(p.imgTakeTime) == dateKey }) {
                        titleMap.remove(dateKey)?.let { title -> mTotalResult.remove(title) }
                    }
                    mAdapter?.removeAt(bigCurItemPos)
                    MyToastUtil.showInfoToast("删除成功~")
                } else {
                    MyToastUtil.showInfoToast("删除失败~")
                }
            },
        )
    }

    /**
     * Fetches the focused picture as a bitmap through Glide and saves it to the album as JPEG.
     * Success is judged by whether a file exists at the returned path.
     */
    private fun handSaveToAlbum() {
        val curModel = getCurItem() ?: return
        val imgUrl = curModel.imgUrl
        if (imgUrl.isNullOrEmpty()) {
            LogUtil.i(TAG, "handBtnDownload(),imgUrl is null")
            return
        }
        launchStart(
            block = {
                // 后台任务：同步取得图片并存入相册
                val future = Glide
                    .with(AppConstants.context)
                    .asBitmap()
                    .load(imgUrl)
                    .submit()
                val savePath = try {
                    // future.get() blocks this background block until Glide has the bitmap ready.
                    ImageUtils.save2Album(
                        future.get(),
                        Bitmap.CompressFormat.JPEG
                    )
                } finally {
                    // The finally block releases the Glide request even when loading or saving
                    // throws.
                    Glide.with(AppConstants.context).clear(future)
                }
                FileUtils.isFileExists(savePath)
            },
            onSuccess = {
                if (it == true) {
                    MyToastUtil.showInfoToast("下载成功，已保存至相册~")
                } else {
                    MyToastUtil.showInfoToast("下载失败~")
                }
            },
        )
    }

    override fun onClick(
        v: android.view.View?,
    ) {
        v ?: return
        // The action-bar icon toggles between the two styles.
        if (v == mActionBarViewBinding.layoutActionBarRightIv) {
            changeLayoutStyle(
                if (curLayoutStyle == LayoutStyle.SMALL) {
                    LayoutStyle.BIG
                } else {
                    LayoutStyle.SMALL
                },
            )
        } else if (v == mBinding.actDeskUBtnRemove) {
            showConfirmDialogByRemove()
        } else if (v == mBinding.actDeskUBtnDownload) {
            handSaveToAlbum()
        }
    }

    /**
     * The user strip is shown only in BIG and only when the adapter holds at least one item.
     */
    private fun handOptionLayout() {
        val dataSize = mAdapter?.data?.size ?: 0
        if (curLayoutStyle == LayoutStyle.SMALL ||
            dataSize == 0
        ) {
            mBinding.actHistoryUserLayout.visibility = android.view.View.GONE
        } else {
            mBinding.actHistoryUserLayout.visibility = android.view.View.VISIBLE
        }
    }

    override fun inflateBodyViewBinding(): ActDeskUHistoryBinding {
        return ActDeskUHistoryBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The right icon's listener is set before initViews, and initViews binds an adapter before
        // the first page is requested.
        setActionBarStyleByDeskU()
        StatHelper.addStat(
            "mi_home_img",
            "mi_home_img_history_view",
        )
        mActionBarViewBinding.layoutActionBarTitleTv.text =
            getString(R.string.desk_u_history_title)
        mActionBarViewBinding
            .layoutActionBarRightIv
            .setOnClickListener(this)
        initViews()
        startLoadData(1, "onCreate()")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A retry loads page 1 again, which clears titleMap and replaces the whole list.
     */
    override fun handOnRetryClick() {
        hideRetryView()
        showLoadingView()
        startLoadData(1, "点击重试")
    }

    companion object {
        /**
         * Builds the explicit Intent that opens this screen; no extras are needed.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DeskUHistoryActivity::class.java)
        }
    }
}
