/*
 * Shows an album's pictures in a horizontal gallery where the first visible picture can be
 * deleted, handed to a save task or moved to another album. The list is either seeded from the
 * static page results of LvPhotoAlbumDetailActivity or LvPhotoAlbumManageActivity, chosen by the
 * page-from extra, or fetched from page 1 through HttpService.listPhotos. Further pages are
 * appended by the adapter's load-more module, driven by pageIndex and the last response's isEnd
 * flag. Delete and move store the item's position and id in posLst and idLst, call the server
 * through launchStart, and on success remove the item, decrement the album's photo or video count,
 * refresh the title counter and post an OnLvPictureLstChangedEvent. Moving takes two steps:
 * handAlbumUpload opens LvPictureMoveDialog with a fresh callFromId, and only an
 * OnLvPictureMovedEvent carrying that same id goes on to the move request.
 */
package com.ma.pretty.activity.album

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.OssHelper
import android.support.v7.z4.OnGalleryItemSelectedListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActLvPictureBrowserBinding
import com.ma.pretty.event.album.OnLvPictureLstChangedEvent
import com.ma.pretty.event.album.OnLvPictureMovedEvent
import com.ma.pretty.fg.album.LvPictureMoveDialog
import com.ma.pretty.holder.album.LvPictureBrowseHolder
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.model.lover.LvPictureResp
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.widget.gallery.GalleryScrollHelper
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives gallery selections as an OnGalleryItemSelectedListener once GalleryScrollHelper is
 * attached in onCreate, and receives EventBus events because useEventBus returns true.
 */
class LvPictureBrowseActivity : SuperActivityByDefaultActionBar<ActLvPictureBrowserBinding>(), OnGalleryItemSelectedListener {

    companion object {
        /**
         * Puts each argument into an extra under the same key that the lazy fields below read
         * back; the picture and album are read with getSerializableExtra and cast, so they must
         * come in as Serializable values.
         */
        fun createIntent(
            context: Context,
            item: LvPicture,
            albumItem: LvPhotoAlbum,
            needHideBottomLayout: Boolean = false,
            pageFrom: Int,
            pageIndex: Int,
            pageSize: Int,
            pageItemPos: Int,
        ): Intent {
            val ret = Intent(context, LvPictureBrowseActivity::class.java)
            ret.putExtra("_lv_picture_item_", item)
            ret.putExtra("_album_item_", albumItem)
            ret.putExtra("_need_hide_bottom_layout_", needHideBottomLayout)
            ret.putExtra("_page_from_", pageFrom)
            ret.putExtra("_page_index_", pageIndex)
            ret.putExtra("_page_size_", pageSize)
            ret.putExtra("_page_item_pos_", pageItemPos)
            return ret
        }
    }

    /**
     * Last position reported by onItemSelected; getCurSelPosition returns it only when the layout
     * manager reports no visible item.
     */
    private var mCurSelPos = 0

    /**
     * Most recent page response, set either by startLoadData or by copying the caller's
     * PAGE_LAST_TMP_RESP; its isEnd decides whether load-more may fetch another page.
     */
    private var mLastTmpResp: LvPictureResp? = null

    private val mLvPhotoAlbum by lazy {
        intent.getSerializableExtra("_album_item_") as LvPhotoAlbum
    }

    private val mLvPicture by lazy {
        intent.getSerializableExtra("_lv_picture_item_") as LvPicture
    }

    private val needHideBottomLayout by lazy {
        intent.getBooleanExtra("_need_hide_bottom_layout_", false)
    }

    private val pageSizeExtra by lazy {
        intent.getIntExtra("_page_size_", 30)
    }

    private val pageIndexExtra by lazy {
        intent.getIntExtra("_page_index_", 1)
    }

    /**
     * When the extra is absent it reads as 1, so onCreate then takes the branch that reuses
     * LvPhotoAlbumDetailActivity's cached page.
     */
    private val pageFromExtra by lazy {
        intent.getIntExtra("_page_from_", 1)
    }

    private val pageItemPosExtra by lazy {
        intent.getIntExtra("_page_item_pos_", 1)
    }

    /**
     * Binds LvPicture items with LvPictureBrowseHolder, which is given the current album id.
     */
    private val mAdapter by lazy {
        MyLvPictureBrowseAdapter().apply {
            addItemBinder(
                LvPicture::class.java,
                LvPictureBrowseHolder(mLvPhotoAlbum.id)
            )
        }
    }

    /**
     * Last page index that returned a non-empty page; empty or failed pages leave it unchanged, so
     * the next load-more asks for the same number again.
     */
    private val pageIndex = AtomicInteger(1)

    /**
     * Positions and ids of the item the pending delete or move acts on; handAlbumEdit and
     * handAlbumUpload clear them and refill each with one entry, and the server reply handlers
     * read them later.
     */
    private val posLst = ArrayList<Int>()
    private val idLst = ArrayList<String>()
    /**
     * Token created for each move dialog; handOnLvPictureMovedEvent ignores events whose
     * callFromId differs.
     */
    private var callFromId = ""


    /**
     * Turns off load-more and shows its end state once the last response has isEnd set; with no
     * response stored it does nothing.
     */
    private fun checkLastTmpResp() {
        mLastTmpResp?.let { lastResp ->
            if (lastResp.isEnd == true) {
                mAdapter.loadMoreModule.isEnableLoadMore = false
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }


    override fun getALIGN_MODE(): Int = 2

    override fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        mCurSelPos = position
    }

    /**
     * Returns the 0-based first visible position, or mCurSelPos when the layout manager is missing
     * or reports -1; updateTitleBarText adds 1 for display.
     */
    private fun getCurSelPosition(): Int {
        val layoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        return if (firstPosition == -1) {
            mCurSelPos
        } else {
            firstPosition
        }
    }

    /**
     * Targets at or before the first visible item, or past the last one, jump with
     * scrollToPosition; a target already on screen is scrolled by the top of child n - firstItem,
     * so with first 3, last 5 and n 4, child 1 is used.
     */
    private fun moveToPosition(mRecyclerView: RecyclerView, n: Int) {
        val manager = mRecyclerView.layoutManager as LinearLayoutManager
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()

        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) {
            val top = mRecyclerView.getChildAt(n - firstItem).top
            mRecyclerView.scrollBy(0, top)
        } else {
            mRecyclerView.scrollToPosition(n)
        }
    }

    /**
     * Requests page tempPageIndex with a fixed size of 30. Page 1 shows the full loading view and
     * replaces the adapter data, while later pages append and report complete or fail to the
     * load-more module.
     */
    private fun startLoadData(tempPageIndex: Int, from: String) {
        LogUtil.i(TAG, "startLoadData_begin(),from=${from},pageIndex=${tempPageIndex}")
        launchStart({
            HttpService.listPhotos(mLvPhotoAlbum.id, tempPageIndex, 30)
        }, { resp ->
            mLastTmpResp = resp
            // A null or empty page is not an error: the retry view is not shown, later pages only
            // report load-more failure, and pageIndex keeps its old value.
            resp?.photos.let { result ->
                if (result.isNullOrEmpty()) {
                    LogUtil.e(
                        TAG,
                        "startLoadData_success(),result is null or empty"
                    )
                    if (tempPageIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                    return@let
                }
                LogUtil.i(
                    TAG,
                    "startLoadData_success(),result.size()=${result.size}"
                )

                if (tempPageIndex > 1) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }

                pageIndex.set(tempPageIndex)

                // On page 1 the picture that opened the screen goes first, and the filter below
                // drops its copy from every page so it appears once.
                val dataLst = arrayListOf<Any>()
                if (tempPageIndex == 1) {
                    dataLst.add(mLvPicture)
                }

                result.forEach { item ->
                    LogUtil.i(TAG, "startLoadData()_success()")
                    if (item.id != mLvPicture.id) {
                        dataLst.add(item)
                    }
                }

                if (tempPageIndex == 1) {
                    // setNewInstance replaces the whole list, and the title is then computed from
                    // the new first visible position.
                    mAdapter.setNewInstance(dataLst)
                    updateTitleBarText("首次加载")
                } else {
                    mAdapter.addData(dataLst)
                }
            }
        }, { err ->
            LogUtil.e(TAG, "startLoadData_error(),errMsg=${err.message}")
            // Shown for any failed page; onFinish hides it again when the adapter still holds
            // items.
            showRetryView()

            if (tempPageIndex > 1) {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }, {
            if (tempPageIndex == 1) {
                showLoadingView()
            }
        }, onFinish = {
            LogUtil.i(TAG, "startLoadData_complete()")
            if (tempPageIndex == 1) {
                closeLoadingView()
            }

            if (mAdapter.data.isNotEmpty()) {
                // onFinish runs after success and error alike, so a failed load-more over a
                // populated list leaves the retry view hidden; checkLastTmpResp then stops
                // load-more if that page was the last.
                hideRetryView()
            }

            checkLastTmpResp()
        })
    }

    /**
     * Counts only LvPicture entries in the adapter; the delete and move handlers close the screen
     * when this reaches 0.
     */
    private fun getLvPicCountFromAdapter(): Int {
        var result = 0
        for (index in 0 until mAdapter.data.size) {
            (mAdapter.getItem(index) as? LvPicture)?.let {
                result++
            }
        }
        return result
    }

    @SuppressLint("SetTextI18n")
    fun updateTitleBarText(from: String) {
        // Displays the position over photoNum plus videoNum: first visible index 4 in an album
        // with 10 photos and 2 videos gives 5/12. Delete and move decrement those counters, so the
        // total follows removals.
        val curPos = 1 + getCurSelPosition()
        val total = mLvPhotoAlbum.videoNum + mLvPhotoAlbum.photoNum
        val str =
            "${curPos}/${total}"
        mActionBarViewBinding.layoutActionBarTitleTv.text = str
        abSetTitleTextStr(str)
        LogUtil.i(TAG, "updateTitleBarText(),from=${from},str=$str")
    }

    /**
     * Deletes the first visible picture on the server. It returns with no request when the
     * position is outside the adapter data or the item is not an LvPicture.
     */
    fun handAlbumEdit(v: View) {
        val layoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val dataSize = mAdapter.data.size
        if (firstPosition in 0 until dataSize) {
            val lvPictureItem = mAdapter.getItem(firstPosition) as? LvPicture ?: return
            posLst.clear()
            posLst.add(firstPosition)

            idLst.clear()
            idLst.add(lvPictureItem.id)

            launchStart({
                HttpService.delPhotos(idLst)
            }, { isDeletedSuc ->
                if (isDeletedSuc == true) {
                    // On a true reply each stored position's item is removed; photoType 0
                    // decrements photoNum, 1 decrements videoNum, and any other type leaves both
                    // counters as they are.
                    posLst.forEach {
                        val deletedPhoto = mAdapter.getItem(it) as LvPicture
                        mAdapter.remove(deletedPhoto)

                        if (deletedPhoto.photoType == 0) {
                            mLvPhotoAlbum.photoNum -= 1
                        } else if (deletedPhoto.photoType == 1) {
                            mLvPhotoAlbum.videoNum -= 1
                        }
                    }

                    // OssHelper receives the deleted item, and the list-changed event posted with
                    // code 2 carries the deleted ids.
                    OssHelper.get().removeFiles(listOf(lvPictureItem))
                    MyToastUtil.showSucToast("删除成功~")
                    updateTitleBarText("删除照片")
                    BusUtil.get().postEvent(
                        OnLvPictureLstChangedEvent(
                            2,
                            idLst,
                        )
                    )
                } else {
                    MyToastUtil.showFailToast("删除失败~")
                }
            }, { err ->
                LogUtil.e(
                    TAG,
                    "handAlbumEdit(),errMsg=${err.message}"
                )
            }, {
                showLoadingView()
            }, onFinish = {
                closeLoadingView()
                if (getLvPicCountFromAdapter() == 0) {
                    // Runs whether the request succeeded or not, closing the screen once no
                    // picture is left.
                    finish()
                }
            })
        }
    }

    /**
     * Passes the first visible picture's imgUrl to SavePicturesTask on ThreadUtils' IO pool; it
     * returns silently when nothing is visible, the item is not a picture, or the URL is null or
     * empty.
     */
    fun handAlbumManage(v: View) {
        val layoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: return
        if (firstPosition < 0) {
            return
        }
        val lvPictureItem = mAdapter.getItem(firstPosition) as? LvPicture ?: return
        val imgUrl = lvPictureItem.imgUrl
        if (imgUrl.isNullOrEmpty()) {
            return
        }
        val urlLst = listOf(imgUrl)
        ThreadUtils.executeByIo(android.support.v7.j5.SavePicturesTask(urlLst))
    }

    /**
     * Prepares a move of the first visible picture by storing its position and id, creating a new
     * callFromId and opening LvPictureMoveDialog with the ids and the current album id. Any
     * exception is printed and swallowed.
     */
    fun handAlbumUpload(v: View) {
        try {
            val layoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
            val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: return
            if (firstPosition < 0) {
                return
            }

            if (mAdapter.data.isNullOrEmpty()) {
                return
            }

            if (firstPosition >= mAdapter.data.size) {
                return
            }

            val lvPictureItem = mAdapter.getItem(firstPosition) as? LvPicture ?: return

            posLst.clear()
            posLst.add(firstPosition)

            idLst.clear()
            idLst.add(lvPictureItem.id)

            callFromId = AppConstants.buildUUID()
            LvPictureMoveDialog.create(
                supportFragmentManager,
                callFromId,
                idLst,
                mLvPhotoAlbum.id
            )
                .startShow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread. The callFromId check means events raised for another dialog
     * instance change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureMovedEvent(evt: OnLvPictureMovedEvent) {
        if (evt.callFromId != callFromId) {
            return
        }

        launchStart({
            // Moves the ids stored by handAlbumUpload into evt.newAlbumId. Success is handled like
            // a deletion, but no OssHelper call is made and the event is posted with code 3.
            HttpService.movePhotos(evt.newAlbumId, idLst)
        }, { success ->
            if (success == true) {
                posLst.forEach {
                    val deletedPhoto = mAdapter.getItem(it) as LvPicture
                    mAdapter.remove(deletedPhoto)

                    if (deletedPhoto.photoType == 0) {
                        mLvPhotoAlbum.photoNum -= 1
                    } else if (deletedPhoto.photoType == 1) {
                        mLvPhotoAlbum.videoNum -= 1
                    }
                }

                MyToastUtil.showSucToast("移动成功~")
                BusUtil.get().postEvent(
                    OnLvPictureLstChangedEvent(
                        3,
                        idLst,
                    )
                )
                updateTitleBarText("移动照片")
            } else {
                MyToastUtil.showFailToast("移动失败~")
            }
        }, { err ->
            LogUtil.e(
                TAG,
                "handOnLvPictureMovedEvent(),errMsg=${err.message}"
            )
        }, {
            showLoadingView()
        }, onFinish = {
            closeLoadingView()
            if (getLvPicCountFromAdapter() == 0) {
                finish()
            }
        })
    }

    /**
     * Starts again from page 1, which replaces whatever the adapter holds.
     */
    override fun handOnRetryClick() {
        super.handOnRetryClick()

        hideRetryView()
        showLoadingView()

        startLoadData(1, "点击重试")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 专门为图片浏览页面，覆盖标题栏的风格
        mActionBarViewBinding.root.setBackgroundColor(Color.parseColor("#99000000"))
        // Paints the page black behind the semi-transparent action bar, and the back icon is
        // tinted white to stay visible.
        setRootBgColor(0xFF000000.toInt())
        mActionBarViewBinding.layoutActionBarTitleTv.setTextColor(Color.WHITE)
        mActionBarViewBinding.layoutActionBarBackIv.let { backIv ->
            backIv.setColorFilter(Color.WHITE)
            backIv.setOnClickListener {
                finish()
            }
        }

        // The bottom bar starts hidden when the caller asked for it; toggleTopAndBottomLayout can
        // show it again.
        if (needHideBottomLayout) {
            mBinding.actAlbumBottomLayout.visibility = View.GONE
        }

        // Load-more does not fire while the list does not fill the screen, and it triggers
        // automatically near the end. A next page is requested only when a previous response
        // exists and is not isEnd; otherwise loadMoreComplete just resets the footer.
        mAdapter.loadMoreModule.apply {
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                mLastTmpResp?.let { lastResp ->
                    if (lastResp.isEnd) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        startLoadData(pageIndex.get() + 1, "上拉加载更多~")
                    }
                }
            }
        }

        val manager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.actLvPhotoAlbumRv.let { rv ->
            rv.layoutManager = manager
            rv.adapter = mAdapter
            // GalleryScrollHelper reports selections back through onItemSelected on this activity.
            GalleryScrollHelper().attach(rv, this)
            // Every scroll refreshes the title. Visible positions outside the items or inside the
            // header are skipped, and the rest are shifted by headerCount to data indexes, so
            // header 1 and visible 1..2 give data 0 and 1. Each id is recorded once in tjMap.
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                val tjMap = mutableMapOf<String, String>()
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    updateTitleBarText("滚动")

                    var firstItem = manager.findFirstVisibleItemPosition()
                    val lastItem = manager.findLastVisibleItemPosition()
                    val headerCount = mAdapter.headerLayoutCount

                    val dataSize = mAdapter.data.size
                    val itemCount = mAdapter.itemCount
                    if (dataSize <= 0) {
                        return
                    }

                    for (index in firstItem..lastItem) {
                        if (index >= itemCount) {
                            continue
                        }
                        if (index < 0) {
                            continue
                        }
                        if (headerCount > 0) {
                            if (index <= headerCount - 1) {
                                continue
                            }
                        }
                        val pictureItemPosition = index - headerCount
                        if (pictureItemPosition >= dataSize) {
                            continue
                        }
                        // An entry that is not an LvPicture makes the cast throw; the error is
                        // logged and the loop goes on to the next position.
                        try {
                            val lvPictureItem =
                                mAdapter.getItem(pictureItemPosition) as LvPicture
                            val id = lvPictureItem.id
                            if (!tjMap.containsKey(id)) {
                                tjMap[id] = id
                            }
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "errMsg=", e)
                        }
                    }
                }
            })
        }

        // Pages 1 and 2 reuse the caller's static PAGE_RESULT, PAGE_LAST_TMP_RESP and page index,
        // jump to the passed item position and send no request; any other value fetches page 1.
        when (pageFromExtra) {
            1 -> {
                pageIndex.set(pageIndexExtra)
                mLastTmpResp = LvPhotoAlbumDetailActivity.PAGE_LAST_TMP_RESP
                mAdapter.setNewInstance(LvPhotoAlbumDetailActivity.PAGE_RESULT)

                moveToPosition(mBinding.actLvPhotoAlbumRv, pageItemPosExtra)

                checkLastTmpResp()
                updateTitleBarText("onCreate_A()")
            }
            2 -> {
                pageIndex.set(pageIndexExtra)
                mLastTmpResp = LvPhotoAlbumManageActivity.PAGE_LAST_TMP_RESP
                mAdapter.setNewInstance(LvPhotoAlbumManageActivity.PAGE_RESULT)

                moveToPosition(mBinding.actLvPhotoAlbumRv, pageItemPosExtra)

                checkLastTmpResp()
                updateTitleBarText("onCreate_B()")
            }
            else -> {
                startLoadData(1, "onCreate()")
            }
        }
    }

    /**
     * Hides or shows the bottom bar and the action bar together, using the bottom bar's current
     * visibility as the deciding state.
     */
    fun toggleTopAndBottomLayout() {
        if (mBinding.actAlbumBottomLayout.visibility == View.VISIBLE) {
            mBinding.actAlbumBottomLayout.visibility = View.GONE
            mActionBarViewBinding.root.visibility = View.GONE
        } else {
            mBinding.actAlbumBottomLayout.visibility = View.VISIBLE
            mActionBarViewBinding.root.visibility = View.VISIBLE
        }
    }

    override fun inflateBodyViewBinding() = ActLvPictureBrowserBinding.inflate(layoutInflater)

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Mixing in LoadMoreModule gives the binder adapter the loadMoreModule used for paging
     * throughout the activity.
     */
    class MyLvPictureBrowseAdapter : BaseBinderAdapter(), LoadMoreModule
}
