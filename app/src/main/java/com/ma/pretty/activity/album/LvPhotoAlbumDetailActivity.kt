/*
 * Shows one photo album as a three-column grid of pictures under date headers, with a header card
 * for the album's details, and queues picked images for upload. onCreate reads the album from the
 * intent, sets up the adapter binders, load-more, click and scroll listeners, then starts three
 * launchStart jobs: the paged picture list, the album info and the space usage. On page 1 the list
 * puts pending upload rows from WaitUploadFileItemDao before the server photos, and a date header
 * is added only the first time that date appears. The companion's PAGE_ fields are static and are
 * read by the picture browser; onCreate and onDestroy both clear them. EventBus album and picture
 * change events trigger reloads.
 */
package com.ma.pretty.activity.album

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.k5.TextHelper
import com.bumptech.glide.Glide
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActLvPhotoAlbumDetailBinding
import com.ma.pretty.databinding.LayoutHeaderByPhotoAlbumDetailBinding
import com.ma.pretty.db.WaitUploadFileItemDao
import com.ma.pretty.event.album.OnLvPhotoAlbumLstChangedEvent
import com.ma.pretty.event.album.OnLvPictureLstChangedEvent
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.desku.DeskUVideoPlayDialog
import com.ma.pretty.holder.LvCardTitleHolder
import com.ma.pretty.holder.album.LvPictureHolder
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.album.LvPhotoAlbumUsedInfo
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.WaitUploadFileItem
import com.ma.pretty.model.lover.LvCardTitle
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.model.lover.LvPictureResp
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MyToastUtil
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvPhotoAlbumDetailActivity : SuperActivityByDefaultActionBar<ActLvPhotoAlbumDetailBinding>(),
    OnResultCallbackListener<LocalMedia> {

    /**
     * Static paging state lives here so it outlives this instance; resetPageParams clears it at
     * both ends of the activity's life.
     */
    companion object {
        private val PAGE_INDEX = AtomicInteger(1)
        val PAGE_RESULT: MutableList<Any> = arrayListOf()
        /**
         * Copied from mLastTmpResp just before the browse screen opens.
         */
        var PAGE_LAST_TMP_RESP: LvPictureResp? = null
        private const val PAGE_SIZE = 30
        /**
         * Index of the tapped picture within PAGE_RESULT, not its adapter position; it is set
         * before each browse launch.
         */
        private val PAGE_ITEM_POS  = AtomicInteger(0)

        fun createIntent(
            context: Context,
            item: LvPhotoAlbum,
            callFrom: Int,
            freeSize: Long,
            coc: CircleOfCircle
        ): Intent {
            val intent = Intent(context, LvPhotoAlbumDetailActivity::class.java)
            intent.putExtra("_lv_photo_album_item_", item)
            intent.putExtra("_call_from_", callFrom)
            intent.putExtra("_free_size_", freeSize)
            intent.putExtra("_coc_data_", coc)
            return intent
        }

        /**
         * Finds the first index whose item equals pic by a linear scan. An empty list or a picture
         * that isn't present both give 0. Example: with PAGE_RESULT [p0, p1, p2], tapping p2 gives
         * 2.
         */
        private fun findPosInLst(pic: LvPicture): Int {
            if (PAGE_RESULT.isEmpty()) {
                return 0
            }
            var result = 0
            val mTotalNum = PAGE_RESULT.size
            for (i in 0 until mTotalNum) {
                if (PAGE_RESULT.get(i) == pic) {
                    result = i
                    break
                }
            }
            return result
        }

        /**
         * Leaves PAGE_ITEM_POS unchanged, since the click handler overwrites it before each use.
         */
        private fun resetPageParams() {
            PAGE_INDEX.set(1)
            PAGE_RESULT.clear()
            PAGE_LAST_TMP_RESP = null
        }
    }

    /**
     * Exists to mix LoadMoreModule into BaseBinderAdapter so that mAdapter.loadMoreModule can be
     * used.
     */
    class MyLvPictureAdapter : BaseBinderAdapter(), LoadMoreModule

    lateinit var mAdapter: MyLvPictureAdapter
    /**
     * Last page response. Its isEnd flag stops load-more, and the load-more listener does nothing
     * while it is still null.
     */
    var mLastTmpResp: LvPictureResp? = null
    lateinit var mLvPhotoAlbum: LvPhotoAlbum
    private lateinit var mLvPictureHolder: LvPictureHolder
    /**
     * Sum of scroll dy from the onScrolled listener; updateTitleView compares it with a 30 dp
     * threshold.
     */
    private var mScrollY: Int = 0
    private var mUsedInfo: LvPhotoAlbumUsedInfo? = null

    //数据加载任务状态
    val pageIndex = AtomicInteger(1)
    /**
     * Keyed by the formatted take date, in insertion order. It survives across pages, so a date
     * that continues onto the next page gets no second header. It is cleared only when page 1
     * loads.
     */
    val titleMap = linkedMapOf<String, LvCardTitle>()
    /**
     * 0 means no cover update has been tried, 1 means a request is in flight, 2 means it finished.
     * Any non-zero value blocks further tries for this activity.
     */
    private val coverSetStatus = AtomicInteger(0)
    private val oldFreeSize: Long by lazy { intent?.getLongExtra("_free_size_", 0) ?: 0 }
    private val callFrom: Int by lazy { this.run { intent?.getIntExtra("_call_from_", 0) ?: 0 } }
    private val mHeaderBinding: LayoutHeaderByPhotoAlbumDetailBinding by lazy { LayoutHeaderByPhotoAlbumDetailBinding.inflate(layoutInflater) }
    private val coc: CircleOfCircle? by lazy { intent.getSerializableExtra("_coc_data_") as? CircleOfCircle? }
    /**
     * Empty string when no CircleOfCircle was passed.
     */
    private val mCircleId: String  by lazy { coc?.id ?: "" }

    /**
     * Sets a cover only when the album has none, and only once per activity. It uses the first
     * adapter picture whose URL starts with http (compared in lower case, so https also matches);
     * empty or local URLs are skipped. On success it posts a type 3 event, which
     * handOnLvPhotoAlbumLstChangedEvent turns into an info reload for this album.
     */
    private fun autoCheckUpdateAlbumCover(from: String) {
        if (TextHelper.isNotEmpty(mLvPhotoAlbum.imgUrl)) {
            return
        }
        if (coverSetStatus.get() != 0) {
            return
        }
        val imgHttpUrl = mAdapter.data.firstNotNullOfOrNull {
            val imgUrl = (it as? LvPicture?)?.imgUrl
            if (!imgUrl.isNullOrEmpty() && imgUrl.lowercase().startsWith("http")) {
                imgUrl
            } else {
                null
            }
        }
        if (imgHttpUrl.isNullOrEmpty()) {
            return
        }
        coverSetStatus.set(1)
        // The local model gets the URL before the request runs, so a later call returns early at
        // the imgUrl check.
        mLvPhotoAlbum.imgUrl = imgHttpUrl
        LogUtil.i(TAG,
            "updateAlbumCover(),from=${from},imgHttpUrl=${imgHttpUrl}")
        launchStart(
            {
                HttpService.addOrUpdateAlbum(
                    mLvPhotoAlbum.id,
                    mLvPhotoAlbum.title.toString(),
                    imgHttpUrl,
                    mCircleId)
            },
            {
                if (it == true) {
                    BusUtil.get().postEvent(OnLvPhotoAlbumLstChangedEvent(3,
                        mLvPhotoAlbum))
                }
            },
            onFinish = {
                coverSetStatus.set(2)
            }
        )
    }
    /**
     * Prefers the server's free size and falls back to the intent value when it is 0 or usage
     * hasn't loaded. Example: mUsedInfo null gives 0, so oldFreeSize is returned; a freeSize of
     * 5000 returns 5000.
     */
    private fun getFreeSize(): Long {
        val freeSize = mUsedInfo?.freeSize() ?: 0
        return if (freeSize == 0L) {
            oldFreeSize
        } else {
            freeSize
        }
    }

    /**
     * Cancelling the picker leaves the screen as it is.
     */
    override fun onCancel() {}

    /**
     * 执行图片选择
     */
    private fun startChoiceImage() {
        // Picks 1 to 9 still images with no GIFs. The result comes back through onResult because
        // this activity is the OnResultCallbackListener.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .setImageEngine(android.support.v7.l5.GlideImageEngine.get())
            .setSelectionMode(2)
            .isDirectReturnSingle(true)
            .setMaxSelectNum(9)
            .setMinSelectNum(1)
            .forResult(this)
    }

    /**
     * Loads one page and turns it into header and picture rows. mLastTmpResp and the page-1
     * titleMap reset are written inside withContext(Main); grouping then continues in the block.
     * Page 1 replaces the adapter data and later pages append to it.
     */
    private fun startLoadData(tempPageIndex: Int, from: String) {
        LogUtil.i(TAG, "startLoadData_begin(),from=$from,pageIndex=$tempPageIndex")
        // Records whether the success callback ran, so the last callback can choose the success or
        // failure UI.
        val ab = AtomicBoolean(false)
        launchStart(
            {
                val tmpResp = HttpService.listPhotos(
                    mLvPhotoAlbum.id,
                    tempPageIndex,
                    PAGE_SIZE
                )
                withContext(Dispatchers.Main) {
                    mLastTmpResp = tmpResp
                    if (tempPageIndex == 1) {
                        titleMap.clear()
                    }
                }
                val logicLst = arrayListOf<LvPicture>()
                // Pending uploads are read only for page 1, so they come first and are not
                // repeated on later pages.
                val lstByAlbumId = if (tempPageIndex == 1) WaitUploadFileItemDao.get().getLstByAlbumId(mLvPhotoAlbum.id) else null
                if (lstByAlbumId != null) {
                    LogUtil.i(TAG, "startLoadData_block(),待上传列表=${lstByAlbumId.size}")
                    lstByAlbumId.forEach {
                        it.toLvPicture()?.apply {
                            logicLst.add(this)
                        }
                    }
                }
                if (tmpResp?.photos != null) {
                    LogUtil.i(TAG, "startLoadData_block(),服务器返回列表=${tmpResp.photos!!.size}")
                    logicLst.addAll(tmpResp.photos!!)
                }
                // groupBy keeps keys in first-appearance order and items in list order. Example:
                // pending A (d1), server B (d2), C (d1) gives [title d1, A, C, title d2, B].
                val groupedLst = logicLst.groupBy { DateUtil.formatDate(it.imgTakeTime) }
                val result = mutableListOf<Any>()
                groupedLst.entries.forEach {
                    val firstNotNullOfOrNull = it.value.firstOrNull()
                    if (firstNotNullOfOrNull != null) {
                        // A date already in titleMap adds its pictures without a title. Their rows
                        // then follow the previous page's pictures for that date.
                        if (!titleMap.containsKey(it.key)) {
                            titleMap[it.key] = LvCardTitle(firstNotNullOfOrNull.imgTakeTime)
                            result.add(titleMap[it.key]!!)
                        }
                        result.addAll(it.value)
                    }
                }
                result
            },
            { result ->
                ab.set(true)
                // An empty page 1 clears the grid and the static list. An empty later page changes
                // nothing and does not advance the page index.
                if (result.isNullOrEmpty()) {
                    LogUtil.i(TAG, "startLoadData_success(),result is null or empty")
                    if (tempPageIndex == 1) {
                        mAdapter.setNewInstance(arrayListOf())
                        PAGE_RESULT.clear()
                        PAGE_INDEX.set(1)
                    }
                } else {
                    LogUtil.i(TAG, "startLoadData_success(),result.size()=${result.size}")
                    if (tempPageIndex == 1) {
                        mAdapter.setNewInstance(result)
                        PAGE_RESULT.clear()
                    } else {
                        mAdapter.addData(result)
                    }
                    // Only pictures go into the shared list, so browse indexes skip the title
                    // rows.
                    PAGE_RESULT.addAll(result.filter { it is LvPicture })
                    PAGE_INDEX.set(tempPageIndex)
                    pageIndex.set(tempPageIndex)
                }
            },
            {
                ab.set(false)
                LogUtil.e(TAG, "startLoadData_error(),errMsg=${it.message}")
            },
            {
                // The loading view appears only for page 1, so load-more fetches don't cover the
                // grid.
                if (tempPageIndex == 1) {
                    showLoadingView()
                }
            },
            {
                // Runs after either outcome. Page 1 failure shows the retry view, and later-page
                // failure marks load-more as failed. The empty-state layout is shown only after a
                // successful load that left no data.
                LogUtil.i(TAG, "startLoadData_complete()")
                updateTitleView("${from}->startLoadData()")
                closeLoadingView()
                if (ab.get()) {
                    hideRetryView()
                    if (tempPageIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    if (mAdapter.data.isNullOrEmpty()) {
                        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                    }
                } else {
                    if (tempPageIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                    mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                    if (tempPageIndex == 1) {
                        showRetryView()
                    }
                }
                // mLastTmpResp may come from an earlier page when this load failed; once isEnd is
                // seen, load-more is switched off.
                if (mLastTmpResp != null) {
                    if (mLastTmpResp!!.isEnd) {
                        mAdapter.loadMoreModule.isEnableLoadMore = false
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        )
    }

    /**
     * Replaces mLvPhotoAlbum with the server copy, then checks the cover and refreshes the header
     * and title. A null result leaves everything as it is.
     */
    private fun startLoadInfo(from: String) {
        LogUtil.i(TAG, "startLoadInfo(),from=${from}")
        launchStart(
            {
                HttpService.loadAlbumInfo(mLvPhotoAlbum.id)
            },
            {
                it?.apply {
                    mLvPhotoAlbum = it
                    //主动检查相册封面
                    autoCheckUpdateAlbumCover("${from}->startLoadInfo()")
                    updateHeaderView("${from}->startLoadInfo()")
                    updateTitleView("${from}->startLoadInfo()")
                }
            }
        )
    }

    /**
     * Stores the usage info and refreshes the space text. Errors are only logged, and getFreeSize
     * then keeps falling back to the intent value.
     */
    private fun startLoadUsedInfo(from: String) {
        LogUtil.i(TAG, "startLoadUsedInfo_begin(),from=${from}")
        launchStart(
            {
                HttpService.loadUserAlbumSize(
                    mCircleId
                )
            },
            {
                it?.apply {
                    mUsedInfo = this
                    updateUsedInfo()
                }
                LogUtil.i(TAG, "startLoadUsedInfo_success()")
            },
            {
                LogUtil.i(TAG, "startLoadUsedInfo_error(),errMsg=${it.message}")
            },
            {
            },
            {
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeaderView(from: String) {
        LogUtil.i(TAG, "updateHeaderView(),from=${from}")
        val albumName = mLvPhotoAlbum.title.toString()
        abSetTitleTextStr(albumName)
        mHeaderBinding.photoAlbumTitleTv.text = albumName
        mHeaderBinding.photoAlbumTimeTv.text = "${DateUtil.formatDate(mLvPhotoAlbum.createTime, "yyyy年MM月dd日")}创建"
        mHeaderBinding.photoAlbumCountTv.text = "${mLvPhotoAlbum.photoNum}张照片"
        mHeaderBinding.photoAlbumCreatorTv.text = mLvPhotoAlbum.creator?.displayNickName()
        val imgUrl = mLvPhotoAlbum.imgUrl
        if (TextHelper.isNotEmpty(imgUrl)) {
            Glide.with(AppConstants.context).load(imgUrl)
                .error(R.mipmap.ic_default_avatar_small_fd)
                .placeholder(R.mipmap.ic_default_avatar_small_fd)
                .fallback(R.mipmap.ic_default_avatar_small_fd)
                .into(mHeaderBinding.photoAlbumCoverIv)
        } else {
            mHeaderBinding.photoAlbumCoverIv.setImageResource(R.mipmap.ic_default_header_logo)
        }
    }

    /**
     * The action bar title shows when the empty state is visible or the scroll passes
     * getDpInt(30f). It hides near the top only when the list has items, since the header card
     * already shows the name there.
     */
    private fun updateTitleView(from: String) {
        LogUtil.i(TAG, "updateTitleView(),from=${from},mScrollY=${mScrollY}")
        val tv = mActionBarViewBinding.layoutActionBarTitleTv
        if (mBinding.fgToolsNoDataLayout.visibility == View.VISIBLE) {
            tv.visibility = View.VISIBLE
        }
        else if (mScrollY < getDpInt(30f)) {
            if (mAdapter.data.size > 0) {
                if (tv.visibility != View.GONE) {
                    tv.visibility = View.GONE
                }
            } else {
                if (tv.visibility != View.VISIBLE) {
                    tv.visibility = View.VISIBLE
                }
            }
        } else {
            if (tv.visibility != View.VISIBLE) {
                tv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Status 0 and 1 get their own button text; any other status blanks it. Nothing changes while
     * usage is null.
     */
    private fun updateUsedInfo() {
        if (mUsedInfo != null) {
            mBinding.actLvPhotoAlbumFreeSize.text = mUsedInfo!!.tipStr()
            mBinding.actLvPhotoAlbumRightTv.text = when (mUsedInfo!!.openStatus()) {
                0 -> "解锁无限空间、相册"
                1 -> "续费无限空间"
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * Opens the edit screen with the current album and circle id.
     */
    fun handAlbumEdit(v: View) {
        startActivity(LvPhotoAlbumEditActivity.createIntent(this, mLvPhotoAlbum, mCircleId))
    }

    /**
     * Opens the manage screen for this album.
     */
    fun handAlbumManage(v: View) {
        startActivity(LvPhotoAlbumManageActivity.createIntent(this, mLvPhotoAlbum, 1))
    }

    /**
     * Same action as the upload button set in onCreate.
     */
    fun handAlbumUpload(v: View) {
        startChoiceImage()
    }

    /**
     * Ignores events for other albums. Type 2 closes this screen and type 3 reloads the album
     * info; other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPhotoAlbumLstChangedEvent(evt: OnLvPhotoAlbumLstChangedEvent) {
        LogUtil.i(TAG, "handOnLvPhotoAlbumLstChangedEvent(),evt.type=${evt!!.type}")
        if (evt.data.id != mLvPhotoAlbum.id) {
            return
        }
        if (evt.type == 2) {
            finish()
            return
        }
        if (evt.type == 3) {
            startLoadInfo("相册修改了名称或封面")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureLstChangedEvent(evt: OnLvPictureLstChangedEvent) {
        LogUtil.i(TAG, "handOnLvPictureLstChangedEvent(),evt.type=${evt!!.type}")
        val from = "图片数量发生了变化_${evt.type}"
        if (evt.type == 2 || evt.type == 3) {
            startLoadData(1, from)
        }
        else if (evt.type == 1) {
            autoCheckUpdateAlbumCover("A")
            startLoadData(1, from)
            if (evt.uploadFailCount > 0) {
                MyToastUtil.showInfoToast("你上传的图片中有${evt.uploadFailCount}张不合法", true)
            }
        }
        startLoadInfo(from)
        startLoadUsedInfo(from)
    }

    //重试点击事件回调
    override fun handOnRetryClick() {
        super.handOnRetryClick()
        hideRetryView()
        showLoadingView()
        startLoadData(1, "点击重试")
    }

    /**
     * resetPageParams runs first to drop static data left by an earlier detail screen.
     * mLvPhotoAlbum must be set before the holder, adapter and loads use it; the cast throws if
     * the extra is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //重置页面参数
        resetPageParams()
        mLvPhotoAlbum = intent.getSerializableExtra("_lv_photo_album_item_") as LvPhotoAlbum
        mLvPictureHolder = LvPictureHolder(mLvPhotoAlbum.id)
        mAdapter = MyLvPictureAdapter()
        mAdapter.addItemBinder(LvPicture::class.java, mLvPictureHolder)
        mAdapter.addItemBinder(LvCardTitle::class.java,
            LvCardTitleHolder(getColor(R.color.colorF6F6F6)))
        mBinding.btnUpload.setOnClickListener { startChoiceImage() }
        // Load-more is not triggered while the first page doesn't fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // The next page is the last loaded pageIndex plus 1. If the last response was the end,
        // load-more is only marked complete.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            if (mLastTmpResp == null) {
                return@setOnLoadMoreListener
            }
            if (mLastTmpResp!!.isEnd) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                startLoadData(pageIndex.get().plus(1), "上拉加载更多~")
            }
        }

        mBinding.actLvPhotoAlbumRv.apply {
            layoutManager = GridLayoutManager(getThis(), 3).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position <= 0) {
                            3
                        } else if (mAdapter.getItem(position - 1) is LvPicture) {
                            1
                        } else {
                            3
                        }
                    }
                })
            }
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var tmpScrollY = 0
                // Adds up dy since the listener was attached, so the total is the distance from
                // the top only if the list started there.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    tmpScrollY += dy
                    mScrollY = tmpScrollY
                    LogUtil.i(TAG, "onScrolled(),tmpScrollY=${tmpScrollY}")
                    updateTitleView("onScrolled()")
                }
            })
        }
        // Videos play in a dialog. Images open the browser with the current page data, and
        // PAGE_LAST_TMP_RESP and PAGE_ITEM_POS are published first for it to read.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val lvPicture = mAdapter.getItem(position) as? LvPicture?
            if (lvPicture != null) {
                if (lvPicture.isVideo) {
                    DeskUVideoPlayDialog.create(
                        supportFragmentManager,
                        "照片详情",
                        lvPicture.imgUrl.toString()
                    ).startShow()
                } else {
                    PAGE_LAST_TMP_RESP = mLastTmpResp
                    PAGE_ITEM_POS.set(findPosInLst(lvPicture))
                    startActivity(LvPictureBrowseActivity.createIntent(getThis(),
                        lvPicture,
                        mLvPhotoAlbum,
                        false,
                        1,
                        pageIndex.get(),
                        PAGE_SIZE,
                        PAGE_ITEM_POS.get()
                    ))
                }
            }
        }

        // Makes the header span the list width, then sets the cover as a square a third of the
        // screen width less margins. Example: screen 1080 and getDpInt(52f) = 156 gives (1080 -
        // 156) / 3 = 308.
        mHeaderBinding.root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val constraintLayout =  mHeaderBinding.photoAlbumHeaderBodyLayout
        val constraintId = mHeaderBinding.photoAlbumCoverIv.id
        val constraintSet =  ConstraintSet().apply {
            clone(constraintLayout)
            clear(constraintId);
            val cvWidth = (ScreenUtils.getScreenWidth() - getDpInt(52f)) / 3
            constrainWidth(constraintId, cvWidth)
            constrainHeight(constraintId, cvWidth)
            applyTo(constraintLayout)
        }
        mAdapter.addHeaderView(mHeaderBinding.root)
        // With callFrom 1 the empty state shows without loading the list, while info and usage
        // still load.
        if (callFrom == 1) {
            mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
        } else {
            startLoadData(1,"onCreate()")
        }
        startLoadInfo("onCreate()")
        startLoadUsedInfo("onCreate()")
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Clears the static paging state so the next detail screen starts empty.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetPageParams()
    }

    /**
     * Adds up the selected file sizes only for the log, shown in MB by dividing by 1048576, then
     * queues every pick.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            return
        }
        var sumMb = 0L
        result.forEach {
            val tmpSize = it.size
            sumMb += tmpSize
        }
        var freeSize = getFreeSize()
        LogUtil.i(
            TAG,
            "onResult(),所选图片=${
                LvPhotoAlbumUsedInfo.fsNum(
                    ((sumMb * 1f) / 1048576L).toFloat()
                )
            }MB,剩于空间=${
                LvPhotoAlbumUsedInfo.fsNum(
                    ((freeSize * 1f) / 1048576L).toFloat()
                )
            }MB"
        )
        addToWaitUploadFileDB(result)
    }

    /**
     * Prefers the cut path, then the compressed path, then the real path. content: URIs become
     * files through UriUtils. Each existing file is stored with its MD5 and length, and only
     * successful addOrUpdate calls are counted. Each item has its own try, so one failure doesn't
     * stop the rest.
     */
    private fun addToWaitUploadFileDB(result: kotlin.collections.List<LocalMedia>) {
        launchStart(
            {
                val ai = AtomicInteger(0)
                result.forEach {
                    try {
                        var tmpPath = it.realPath
                        if (it.isCompressed && TextHelper.isNotEmpty(it.compressPath)) {
                            tmpPath = it.compressPath
                        }
                        if (it.isCut && TextHelper.isNotEmpty(it.cutPath)) {
                            tmpPath = it.cutPath
                        }
                        if (tmpPath != null) {
                            LogUtil.i(TAG, "addToWaitUploadFileDB(),tmpPath=${tmpPath}")
                            val ff = if (tmpPath!!.startsWith("content:")) {
                                UriUtils.uri2File(Uri.parse(tmpPath))
                            } else {
                                File(tmpPath)
                            }
                            LogUtil.i(TAG, "addToWaitUploadFileDB(),ff.path=${ff.absolutePath}")
                            if (FileUtils.isFileExists(ff)) {
                                val absolutePath = ff.absolutePath
                                val fileMd5 = FileUtils.getFileMD5ToString(absolutePath)
                                val fileSize = FileUtils.getFileLength(absolutePath)
                                val item = WaitUploadFileItem.create(
                                    mLvPhotoAlbum.id,
                                    absolutePath,
                                    fileMd5,
                                    fileSize,
                                    it.mimeType
                                )
                                val result = WaitUploadFileItemDao.get().addOrUpdate(item)
                                if (result) {
                                    ai.incrementAndGet()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ai.get()
            },
            {
                // Reloading page 1 shows the new pending items first, because only page 1 merges
                // them in.
                if (it != null && it > 0) {
                    LogUtil.i(TAG, "addToWaitUploadFileDB(),成功添加[${it}]张图片")
                    startLoadData(1, "上传了图片")
                }
            }
        )
    }

    /**
     * Supplies the body binding to the base activity.
     */
    override fun inflateBodyViewBinding(): ActLvPhotoAlbumDetailBinding {
        return ActLvPhotoAlbumDetailBinding.inflate(layoutInflater)
    }
}
