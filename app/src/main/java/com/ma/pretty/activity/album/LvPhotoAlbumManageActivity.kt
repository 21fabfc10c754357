/*
 * Shows one album's photos in a three-column grid, grouped under date headers and loaded page by
 * page from HttpService. Extra type 1 lets the user check several items to delete, save or move,
 * and type 2 lets the user pick one as the cover. Each picture's selection lives in its own
 * tempChecked flag. The action handlers scan the adapter for checked pictures, copy them into
 * itemLst and call the server. A successful delete or move posts OnLvPictureLstChangedEvent, which
 * this activity also receives, so it reloads from page 1. The companion paging state is static,
 * and it is reset in both onCreate and onDestroy.
 */
package com.ma.pretty.activity.album

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.j5.SavePicturesTask
import android.support.v7.k5.OssHelper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActLvPhotoAlbumManageBinding
import com.ma.pretty.event.album.OnLvPictureLstChangedEvent
import com.ma.pretty.event.album.OnLvPictureMovedEvent
import com.ma.pretty.event.album.OnLvPictureSelectOneEvent
import com.ma.pretty.fg.album.LvPictureMoveDialog
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.fg.desku.DeskUVideoPlayDialog
import com.ma.pretty.holder.LvCardTitleHolder
import com.ma.pretty.holder.album.LvOnCheckBoxChangedListener
import com.ma.pretty.holder.album.LvPictureHolder
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.lover.LvCardTitle
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.model.lover.LvPictureResp
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MyToastUtil
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvPhotoAlbumManageActivity : SuperActivityByDefaultActionBar<ActLvPhotoAlbumManageBinding>() {

    //========================= 常规操作 ↓↓ ===========================
    companion object {

        /**
         * Number of items asked for per request; it is also passed to the browse screen.
         */
        private const val PAGE_SIZE = 30
        /**
         * Last page that loaded with data. Because it sits in the companion, every instance shares
         * it.
         */
        private val PAGE_INDEX = AtomicInteger(1)
        /**
         * Flat list of only the LvPicture items loaded so far, with date headers filtered out. It
         * is cleared when page 1 reloads and on reset.
         */
        val PAGE_RESULT = mutableListOf<Any>()
        /**
         * Written only when an image is tapped, just before the browse screen opens.
         */
        var PAGE_LAST_TMP_RESP: LvPictureResp? = null
        /**
         * Index of the tapped picture inside PAGE_RESULT, not its adapter position.
         * resetPageParams leaves it unchanged.
         */
        private val PAGE_ITEM_POS = AtomicInteger(0)


        /**
         * The extra keys must match the ones read in onCreate and by actionType.
         */
        fun createIntent(
            context: Context,
            item: LvPhotoAlbum,
            type: Int = 1//为1代表批量管理，为2代表更换封面
        ): Intent {
            return Intent(context, LvPhotoAlbumManageActivity::class.java).apply {
                putExtra("_lv_photo_album_item_", item)
                putExtra("_action_type_", type)
            }
        }

        /**
         * Linear search by equality. It returns 0 both for an empty list and for a picture that is
         * absent, so a miss looks the same as the first item. Example: with [a, b, c], looking up
         * c gives 2.
         */
        private fun findPosInLst(pic: LvPicture): Int {
            var tempPos = 0
            if (PAGE_RESULT.isEmpty()) {
                return tempPos
            }
            for (i in PAGE_RESULT.indices) {
                if (PAGE_RESULT[i] == pic) {
                    tempPos = i
                    break
                }
            }
            return tempPos
        }

        private fun resetPageParams() {
            PAGE_INDEX.set(1)
            PAGE_RESULT.clear()
            PAGE_LAST_TMP_RESP = null
        }

    }

    /**
     * Read lazily from the intent, defaulting to 1. In onCreate any value other than 1 takes the
     * cover branch, but singleSelect is true only for exactly 2.
     */
    private val actionType by lazy {
        intent.getIntExtra("_action_type_", 1)
    }

    /**
     * Mixing in LoadMoreModule is what gives the adapter the loadMoreModule used for paging.
     */
    class MyLvPictureAdapter : BaseBinderAdapter(),
        LoadMoreModule

    lateinit var mAdapter: MyLvPictureAdapter
    /**
     * Last page this instance loaded with data. Load-more always requests pageIndex + 1.
     */
    val pageIndex = AtomicInteger(1)
    /**
     * Latest server response, kept even when it holds no photos, because its isEnd decides whether
     * load-more stays enabled.
     */
    var mLastTmpResp: LvPictureResp? = null

    private lateinit var mLvPhotoAlbum: LvPhotoAlbum
    /**
     * Maps a formatted date to the header already shown for it. A date that spans two pages
     * therefore gets only one header. It is cleared when page 1 reloads.
     */
    val titleMap = mutableMapOf<String, LvCardTitle>()

    private lateinit var mLvPictureHolder: LvPictureHolder
    /**
     * Adapter positions of the checked pictures, collected alongside itemLst.
     */
    private val posLst = mutableListOf<Int>()
    /**
     * Checked pictures captured by handAlbumEdit or handAlbumUpload. implByRemove and the move
     * reply read it later through getIdLst, so it must be filled first.
     */
    val itemLst = mutableListOf<LvPicture>()
    /**
     * A fresh id is made for each move dialog. Move replies carrying another id are ignored.
     */
    private var callFromId = ""

    /**
     * Ids in the same order as itemLst.
     */
    private fun getIdLst(): MutableList<String> {
        return itemLst.map { it.id }.toMutableList()
    }

    /**
     * 常规全选操作
     */
    private fun handSelect(checked: Boolean) {
        // Sets the flag only on LvPicture rows, skipping headers. The finally block refreshes the
        // title even if the loop throws.
        try {
            val mSize = mAdapter.data.size
            for (mIndex in 0 until mSize) {
                val mItemX = mAdapter.getItem(mIndex)
                if (mItemX is LvPicture) {
                    mItemX.tempChecked = checked
                }
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            updateBtnText("handSelect()")
        }
    }

    /**
     * 标题栏【确定】按钮
     */
    private fun handSingleBtnOK() {
        // Keeps the last checked picture in adapter order. In cover mode handSingleSelect normally
        // leaves at most one checked.
        var mTempResult: LvPicture? = null
        val mSize = mAdapter.data.size
        for (mIndex in 0 until mSize) {
            val mItemX = mAdapter.getItem(mIndex)
            if (mItemX is LvPicture) {
                if (mItemX.tempChecked) {
                    mTempResult = mItemX
                }
            }
        }
        if (mTempResult == null) {
            MyToastUtil.showInfoToast("请选择一张封面~")
            return
        }
        // Posts the chosen cover to whoever listens, then closes this screen.
        BusUtil.get().postEvent(OnLvPictureSelectOneEvent(mTempResult))
        finish()
    }

    /**
     * 单选操作
     */
    private fun handSingleSelect(target: LvPicture) {
        // Unchecks every picture except the target. The target keeps the state the caller set, so
        // unchecking it leaves nothing selected.
        try {
            val mSize = mAdapter.data.size
            for (mIndex in 0 until mSize) {
                val mItemX = mAdapter.getItem(mIndex)
                if (mItemX != target && mItemX is LvPicture) {
                    mItemX.tempChecked = false
                }
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun implByRemove() {
        // The ids are captured before the request, so the server call and the event use the same
        // list.
        val mIdLst = this.getIdLst()
        this.launchStart(
            block = {
                return@launchStart HttpService.delPhotos(mIdLst)
            }, onSuccess = {
                if (true == it) {
                    MyToastUtil.showSucToast("成功删除${mIdLst.size}张相片")
                    BusUtil.get().postEvent(
                        OnLvPictureLstChangedEvent(2, mIdLst)
                    )
                    // Remote files are removed only when the server answers true. The event posted
                    // just before makes this screen reload page 1.
                    OssHelper.get().removeFiles(itemLst)
                } else {
                    MyToastUtil.showFailToast("删除失败~")
                }
            }, onStart = {
                showLoadingView()
            }, onError = {
                LogUtil.e(TAG, "handAlbumEdit(),errMsg=${it.message}")
            }, onFinish = {
                closeLoadingView()
            }
        )
    }

    /**
     * Fetches one page, groups the photos by formatted take date and inserts a header before each
     * new date. On success, page 1 replaces the list and later pages are appended. mLastTmpResp is
     * set and titleMap is cleared on the main thread before the grouping reads titleMap.
     */
    private fun startLoadData(tempPageIndex: Int, from: String,
                              needFinishOnNoData: Boolean = false) {
        LogUtil.i(TAG, "startLoadData_begin(),from=$from,pageIndex=$tempPageIndex")
        // Becomes true only in onSuccess. onFinish uses it to choose between the retry view and
        // the empty view.
        val ab = AtomicBoolean(false)
        this.launchStart(
            block = {
                val resp = HttpService.listPhotos(
                    mLvPhotoAlbum.id, tempPageIndex, PAGE_SIZE)
                withContext(Dispatchers.Main) {
                    mLastTmpResp = resp
                    if (1 == tempPageIndex) {
                        titleMap.clear()
                    }
                }
                val tempLst = mutableListOf<LvPicture>()
                resp?.photos?.let {
                    LogUtil.i(TAG, "startLoadData_block(),服务器返回列表=${it.size}")
                    tempLst.addAll(it)
                }
                val groupMap = mutableMapOf<String, MutableList<LvPicture>>()
                tempLst.forEach { card ->
                    val key = DateUtil.formatDate(card.imgTakeTime)
                    if (groupMap.containsKey(key)) {
                        groupMap[key]?.add(card)
                    } else {
                        groupMap[key] = mutableListOf(card)
                    }
                }
                val resultLst = mutableListOf<Any>()
                groupMap.forEach { entry ->
                    val card = entry.value.firstOrNull() ?: return@forEach
                    // Example: if D1 already has a header from page 1 and page 2 holds p1, p2 on
                    // D1 and p3 on D2, the result is [p1, p2, Title(D2), p3].
                    if (!titleMap.containsKey(entry.key)) {
                        //只有title中不包含时才需要添加新的title
                        val newTitle = LvCardTitle(card.imgTakeTime)
                        titleMap[entry.key] = newTitle
                        resultLst.add(newTitle)
                    }
                    resultLst.addAll(entry.value)
                }
                return@launchStart resultLst
            }, onSuccess = {
                ab.set(true)
                //首先是数据的处理
                if (null == it || it.isEmpty()) {
                    LogUtil.i(TAG, "startLoadData_success(),result is null or empty")
                    // An empty later page changes nothing, and pageIndex does not advance, so the
                    // next load-more asks for the same page number again.
                    if (1 == tempPageIndex) {//只有是第一页的时候才需要清空
                        mAdapter.setNewInstance(mutableListOf())
                        PAGE_RESULT.clear()
                        PAGE_INDEX.set(1)
                    }
                } else {
                    LogUtil.i(TAG, "startLoadData_success(),result.size()=${it.size}")
                    if (tempPageIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    if (1 == tempPageIndex) {
                        mAdapter.setNewInstance(it)
                        PAGE_RESULT.clear()
                    } else {
                        mAdapter.addData(it)
                    }
                    // Only pictures are added, so indices differ from adapter positions. Example:
                    // an adapter holding [Title, a, b] gives PAGE_RESULT [a, b], where a sits at
                    // index 0 but adapter position 1.
                    PAGE_RESULT.addAll(
                        it.mapNotNull { info ->
                            if (info is LvPicture) {
                                return@mapNotNull info
                            }
                            return@mapNotNull null
                        }
                    )
                    // Both page counters move only when the page brought data.
                    PAGE_INDEX.set(tempPageIndex)
                    this.pageIndex.set(tempPageIndex)
                }
            }, onStart = {
                if (1 == tempPageIndex) {
                    showLoadingView()
                }
            }, onError = {
                LogUtil.e(TAG, "startLoadData_error(),errMsg=${it.message}")
            }, onFinish = {
                LogUtil.e(TAG, "startLoadData_complete()")
                closeLoadingView()
                //根据加载状态来展示相应的界面
                if (ab.get()) {
                    // On success the empty view depends on the adapter data. On failure, page 1
                    // shows the retry view and later pages mark load-more as failed.
                    hideRetryView()
                    if (tempPageIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    if (mAdapter.data.isEmpty()) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                    }
                } else {
                    if (tempPageIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                    hideEmptyView()
                    if (1 == tempPageIndex) {
                        showRetryView()
                    }
                }
                mLastTmpResp?.let {
                    // isEnd turns load-more off. A page-1 load that is not the end turns it back
                    // on, so a reload after reaching the end re-enables paging.
                    if (it.isEnd) {
                        mAdapter.loadMoreModule.isEnableLoadMore = false
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    } else if (1 == tempPageIndex) {
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                    }
                }
                updateBtnText("startLoadData_complete($from)")
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateBtnText(from: String) {
        LogUtil.d(TAG, "updateBtnText(),from=$from")
        if (actionType == 1) {
            val mSize = mAdapter.data.size
            var tempIndex = 0
            for (mIndex in 0 until mSize) {
                val mItemX = mAdapter.getItem(mIndex)
                if (mItemX is LvPicture) {
                    if (mItemX.tempChecked) {
                        tempIndex++
                    }
                }
            }
            if (tempIndex > 0) {
                abSetTitleTextStr("已选择(${tempIndex})")
            } else {
                mActionBarViewBinding.layoutActionBarTitleTv.text = "批量管理"
                mActionBarViewBinding.layoutActionBarRightTv.apply {
                    text = "全选"
                    tag = "1"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    //========================= 常规操作 ↑↑ ===========================



    //========================= 文件修改 ↓↓ ==========================
    fun handAlbumEdit(v: View) {
        // Collects the checked pictures, then asks for confirmation. Only the right button
        // deletes.
        val mSize = mAdapter.data.size
        posLst.clear()
        itemLst.clear()
        for (mIndex in 0 until mSize) {
            val mItemX = mAdapter.getItem(mIndex)
            if (mItemX is LvPicture) {
                if (mItemX.tempChecked) {
                    posLst.add(mIndex)
                    itemLst.add(mItemX)
                }
            }
        }
        if (itemLst.isEmpty()) {
            MyToastUtil.showFailToast("请先选择照片~")
            return
        }
        val mDialog = IpConfirmDialog.create(supportFragmentManager)
        mDialog.mPublicConfirmModel = PublicConfirmModel(
            content = "删除后不可恢复哦~，确认要删除吗？",
            title = "温馨提示"
        )
        mDialog.mOnPublicConfirmEventListener =
            object : OnPublicConfirmEventListener {
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    mDialog.dismiss()
                }

                override fun onConfirmRightClick() {
                    implByRemove()
                    mDialog.dismiss()
                }
                override fun onDisplayed() {
                }
            }
        mDialog.startShow()
    }

    /**
     * Saves the checked items that have a non-empty URL, on an IO thread. It does not touch
     * itemLst.
     */
    fun handAlbumManage(v: View) {
        val mSize = mAdapter.data.size
        val mUrlLst = mutableListOf<String>()
        for (mIndex in 0 until mSize) {
            val mItemX = mAdapter.getItem(mIndex)
            if (mItemX is LvPicture) {
                val tempUrl = mItemX.imgUrl
                if (!tempUrl.isNullOrEmpty() && mItemX.tempChecked) {
                    mUrlLst.add(tempUrl)
                }
            }
        }
        if (mUrlLst.isEmpty()) {
            MyToastUtil.showFailToast("请先选择照片~")
            return
        }
        ThreadUtils.executeByIo(SavePicturesTask(mUrlLst))
    }

    /**
     * Opens the move dialog with the checked ids and the current album id. The result comes back
     * as OnLvPictureMovedEvent.
     */
    fun handAlbumUpload(v: View) {
        val mSize = mAdapter.data.size
        posLst.clear()
        itemLst.clear()
        for (mIndex in 0 until mSize) {
            val mItemX = mAdapter.getItem(mIndex)
            if (mItemX is LvPicture) {
                if (mItemX.tempChecked) {
                    posLst.add(mIndex)
                    itemLst.add(mItemX)
                }
            }
        }
        if (itemLst.isEmpty()) {
            MyToastUtil.showFailToast("请先选择照片~")
            return
        }
        this.callFromId = AppConstants.buildUUID()
        LvPictureMoveDialog.create(
            supportFragmentManager, callFromId,
            this.getIdLst(), mLvPhotoAlbum.id
        ).startShow()
    }

    //========================= 文件修改 ↑↑ ==========================


    //========================= EventBus ↓↓ ==========================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureLstChangedEvent(evt: OnLvPictureLstChangedEvent) {
        LogUtil.i(TAG, "handOnLvPictureLstChangedEvent(),evt.type=${evt.type}")
        // Type 2 (delete) and type 3 (move) reload from page 1, and any other type is ignored.
        // This screen posts both types itself.
        when (evt.type) {
            2, 3 -> {
                this.startLoadData(1, "图片数量发生了变化", true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureMovedEvent(evt: OnLvPictureMovedEvent) {
        // Drops replies to dialogs opened by other screens or by an earlier request.
        if (evt.callFromId != this.callFromId) {
            LogUtil.e(TAG, "handOnLvPictureMovedEvent(),fromId 不一致~")
            return
        }
        LogUtil.e(TAG, "handOnLvPictureMovedEvent(),evt.newAlbumId=${evt.newAlbumId}")
        // Uses the itemLst captured when handAlbumUpload opened the dialog.
        val mIdLst = getIdLst()
        this.launchStart(
            block = {
                HttpService.movePhotos(evt.newAlbumId, mIdLst)
            }, onSuccess = {
                if (true == it) {
                    MyToastUtil.showSucToast("移动成功~")
                    BusUtil.get().postEvent(
                        OnLvPictureLstChangedEvent(3, mIdLst)
                    )
                } else {
                    MyToastUtil.showFailToast("移动失败~")
                }
            }, onStart = {
                showLoadingView()
            }, onError = {
                LogUtil.e(TAG, "handOnLvPictureMovedEvent(),errMsg=${it.message}")
            }, onFinish = {
                closeLoadingView()
            }
        )
    }
    //========================= EventBus ↑↑ ==========================



    //========================= override ↓↓ ==========================
    override fun inflateBodyViewBinding(): ActLvPhotoAlbumManageBinding {
        return ActLvPhotoAlbumManageBinding.inflate(this.layoutInflater)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Retry always starts again from page 1.
     */
    override fun handOnRetryClick() {
        hideRetryView()
        showLoadingView()
        this.startLoadData(1, "点击重试")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears static paging state left over from an earlier instance.
        resetPageParams()
        // The cast throws if the extra is missing or is not an LvPhotoAlbum.
        mLvPhotoAlbum = intent.getSerializableExtra(
            "_lv_photo_album_item_") as LvPhotoAlbum
        mLvPictureHolder = LvPictureHolder(mLvPhotoAlbum.id)
        LogUtil.i(TAG, "onCreate(),albumId=${mLvPhotoAlbum.id}")
        mAdapter = MyLvPictureAdapter().apply {
            addItemBinder(
                LvPicture::class.java,
                mLvPictureHolder
            )
            addItemBinder(
                LvCardTitle::class.java,
                LvCardTitleHolder()
            )
        }
        mLvPictureHolder.enableEditMode()
        mLvPictureHolder.setCheckBoxChangeListener(object : LvOnCheckBoxChangedListener {
            override fun handOnCheckBoxChanged(data: LvPicture, isChecked: Boolean) {
                // Batch mode refreshes the whole adapter and the title count. Cover mode clears
                // every other picture.
                if (actionType == 1) {//代表批量管理的时候使用
                    data.tempChecked = isChecked
                    mAdapter.notifyDataSetChanged()
                    updateBtnText("handOnCheckBoxChanged()")
                } else {//更换封面
                    data.tempChecked = isChecked
                    handSingleSelect(data)
                }
            }
        })
        abSetTitleTextStr(
            if (actionType == 1) "批量管理" else "更换封面"
        )//根据actionType的具体值在进入界面的时候判断一下该显示的title
        if (actionType == 1) {//批量管理的时候使用
            mBinding.actAlbumBottomLayout.visibility = View.VISIBLE
            // The tag tracks the toggle state: "1" selects all and "2" clears all. The text and
            // tag are switched after handSelect has run updateBtnText.
            mActionBarViewBinding.layoutActionBarRightTv.apply {
                text = "全选"
                tag = "1"
                visibility = View.VISIBLE
                setOnClickListener {
                    if ("1" == tag) {
                        handSelect(true)
                        this.text = "取消"
                        this.tag = "2"
                    } else {
                        handSelect(false)
                        this.text = "全选"
                        this.tag = "1"
                    }
                }
            }
        } else {//更换封面
            mBinding.actAlbumBottomLayout.visibility = View.GONE
            mActionBarViewBinding.layoutActionBarRightTv.apply {
                text = "确定"
                visibility = View.VISIBLE
                setOnClickListener {
                    handSingleBtnOK()
                }
            }
        }
        // Load-more does not fire when the first page cannot fill the screen. The listener does
        // nothing until a response exists, and it only completes once isEnd is reached.
        mAdapter.loadMoreModule.apply {
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                mLastTmpResp?.let {
                    if (it.isEnd) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        this@LvPhotoAlbumManageActivity.startLoadData(
                            pageIndex.get() + 1,
                            "上拉加载更多~"
                        )
                    }
                }
            }
        }
        mBinding.actLvPhotoAlbumRv.apply {
            val layM = GridLayoutManager(getThis(), 3).apply {
                // Pictures take one of three columns, and anything else, such as a date header,
                // takes a full row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val pos = position + 0//默认没有头布局
                        when (mAdapter.getItem(pos)) {
                            is LvPicture -> {//图片
                                return 1//占一列，每行显示三个item
                            }
                            else -> {
                                return 3
                            }
                        }
                    }
                }
            }
            layoutManager = layM
            adapter = mAdapter
        }
        // Taps on headers are ignored. A video opens the player, and an image opens the browse
        // screen with the paging state and its PAGE_RESULT index.
        mAdapter.setOnItemClickListener { _, _, position ->
            val lvPicture = mAdapter.getItem(position) as? LvPicture ?: return@setOnItemClickListener
            if (lvPicture.isVideo) {
                DeskUVideoPlayDialog.create(
                    supportFragmentManager, "批量管理",
                    lvPicture.imgUrl.toString()
                ).startShow()
            } else {
                PAGE_LAST_TMP_RESP = mLastTmpResp
                PAGE_ITEM_POS.set(findPosInLst(lvPicture))
                val singleSelect = actionType == 2
                startActivity(
                    LvPictureBrowseActivity.createIntent(
                        getThis(), lvPicture, mLvPhotoAlbum, singleSelect,
                        2, pageIndex.get(), PAGE_SIZE, PAGE_ITEM_POS.get()
                    )
                )
            }
        }
        startLoadData(1, "onCreate()")
    }

    /**
     * Clears the shared static paging state when this screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetPageParams()
    }
    //========================= override ↑↑ ==========================
}
