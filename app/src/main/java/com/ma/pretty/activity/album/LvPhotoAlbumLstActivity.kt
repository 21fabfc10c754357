/*
 * Shows a circle's photo albums in a two-column grid, four cells per page, with an "add" cell
 * appended after the server's albums. startLoadData fetches the album list and storage usage at
 * the same time, keeps usage in mUsedInfo and the holder, and stores the list in mLastResp.
 * updatePageInfo then cuts the current page out of that list and pads it with empty cells. On a
 * first visit a chain of guide animations runs instead of the first load, and closing the guide
 * starts loading and the invite-tips check. EventBus album-change events reload the list.
 */
package com.ma.pretty.activity.album

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.p4.ViewAnimHelper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActLvPhotoAlbumLstBinding
import com.ma.pretty.event.album.OnLvPhotoAlbumLstChangedEvent
import com.ma.pretty.fg.album.LvPhotoAlbumCreateDialog
import com.ma.pretty.fg.circle.CircleInviteDialog
import com.ma.pretty.holder.album.LvPhotoAlbumHolder
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.album.LvPhotoAlbumResp
import com.ma.pretty.model.album.LvPhotoAlbumUsedInfo
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.StatHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：相册列表
 */
class LvPhotoAlbumLstActivity : SuperActivityByDefaultActionBar<ActLvPhotoAlbumLstBinding>(), OnItemClickListener,
    View.OnClickListener {

    /**
     * Value handed to the base activity through getALIGN_MODE().
     */
    private val ALIGN_MODE = 2
    /**
     * Latest list response, with the add item already appended; null until a load succeeds, and
     * handResp and handItemByAdd do nothing while it is null.
     */
    private var mLastResp: LvPhotoAlbumResp? = null
    /**
     * The single binder for LvPhotoAlbum cells; startLoadData writes the current albumSize into it
     * before the list is delivered.
     */
    internal val mHolder:LvPhotoAlbumHolder by lazy { LvPhotoAlbumHolder(1) }
    /**
     * Null until usage loads; album clicks and type-1 change events return silently while it is
     * null, since the detail screen needs freeSize().
     */
    internal var mUsedInfo:LvPhotoAlbumUsedInfo? = null
    /**
     * Only LvPhotoAlbum is registered, so real albums, the add item and the empty placeholders are
     * all bound by mHolder.
     */
    private val mAdapter = BaseBinderAdapter()
    //当前页数
    private var curPage = 1
    //总页数
    private var totalPage = 0
    //每页的个数
    private val pageSize = 4

    companion object {

        /**
         * Fixed file under the app base directory that holds one JSON-serialized LvPhotoAlbumResp.
         */
        private fun getTempPath(): String {
            return File(AppConstants.getBaseDirPath(), "lv_photo_album_resp.data").absolutePath
        }

        /**
         * The extra key must match the one read back by the lazy coc property.
         */
        fun createIntent(context: Context, coc: CircleOfCircle):Intent{
            val intent = Intent(context, LvPhotoAlbumLstActivity::class.java)
            intent.putExtra("_coc_data_", coc)
            return intent
        }


        /**
         * Returns null when the cache file is missing or cannot be read or parsed; the exception
         * is only printed.
         */
        fun getLvPhotoAlbumResp(): LvPhotoAlbumResp? {
            val tempPath = getTempPath()
            if(FileUtils.isFileExists(tempPath)){
                try {
                    // An anonymous TypeToken subclass keeps the full type for Gson.
                    val typeToken = object : TypeToken<LvPhotoAlbumResp>(){}
                    val type = typeToken.type
                    val f = MyGsonUtil.gson.fromJson(FileIOUtils.readFile2String(tempPath), type) as LvPhotoAlbumResp?
                    return f
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Write failures are printed and swallowed, so callers get no signal that the cache was
         * not saved.
         */
        fun saveLvPhotoAlbumResp(resp:LvPhotoAlbumResp){
            try {
                FileIOUtils.writeFileFromString(getTempPath(), MyGsonUtil.gson.toJson(resp))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs at construction, before onCreate attaches the adapter to the RecyclerView.
     */
    init {
        mAdapter.addItemBinder(LvPhotoAlbum::class.java, mHolder, null)
    }


    /**
     * Lazy because the intent is not available at construction; null if the extra is absent or is
     * not a CircleOfCircle.
     */
    private val coc : CircleOfCircle? by lazy {
        intent.getSerializableExtra("_coc_data_") as? CircleOfCircle
    }

    /**
     * Falls back to an empty id when no circle was passed; this id goes to every album request.
     */
    internal val mCircleId:String by lazy {
        coc?.id ?: ""
    }


    /**
     * Every change type triggers a reload. Type 1 also opens the detail screen in mode 1 for the
     * event's album, using the usage info already held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPhotoAlbumLstChangedEvent(evt: OnLvPhotoAlbumLstChangedEvent) {
        startLoadData("相册发生变化_" + evt.type)
        if(evt.type == 1){
            val coc = coc ?: return
            val mUsedInfo = mUsedInfo ?: return
            startActivity(LvPhotoAlbumDetailActivity.createIntent(getThis(), evt.data, 1,
                mUsedInfo.freeSize(), coc))
        }
    }

    /**
     * Swaps the empty view for the loading view before retrying.
     */
    override fun handOnRetryClick() {
        super.handOnRetryClick()
        hideEmptyView()
        showLoadingView()
        startLoadData("重试")
    }

    /**
     * No-op on the last page; otherwise updatePageInfo rebuilds the grid for the new page.
     */
    private fun handClickByNextPage() {
        if(curPage >= totalPage){
            return
        }
        curPage += 1
        updatePageInfo()
    }

    /**
     * No-op on the first page.
     */
    private fun handClickByPrePage() {
        if(curPage <= 1){
            return
        }
        curPage -= 1
        updatePageInfo()
    }

    /**
     * Requires a loaded response; the create dialog is scoped to mCircleId and gets its title and
     * button texts from the confirm model.
     */
    private fun handItemByAdd() {
        mLastResp ?: return
        val dialog = LvPhotoAlbumCreateDialog.create(supportFragmentManager, mCircleId)
        dialog.setMPublicConfirmModel(
                PublicConfirmModel(
                        "新建相册",
                        "",
                        "取消",
                        0,
                        "确认"
                ))
        dialog.startShow()
    }

    /**
     * curPage is kept, so a reload stays on the same page; updatePageInfo clamps it if the list
     * shrank.
     */
    private fun handResp() {
        mLastResp ?: return
        updatePageInfo()

    }

    /**
     * Step one of the guide: after the 1 s delay, fade in the shine view for 300 ms. It is lazy so
     * postDelayed and removeCallbacks get the same instance, and so the listener fields declared
     * below are read only when it runs.
     */
    private val checkRunnable by lazy { Runnable {
        mBinding.actAlbumGuideTipsShanGuang.apply {
            visibility = View.VISIBLE
            ViewAnimHelper.fadeIn(this, shan_guang_Before, 300L)
        }
    } }

    /**
     * Step two: when the shine finishes fading in, fade it out again over 300 ms.
     */
    private val shan_guang_Before = object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {
            ViewAnimHelper.fadeOut(mBinding.actAlbumGuideTipsShanGuang, shan_guang_After, 300L)
        }
        override fun onAnimationCancel(animation: Animator?) {

        }
        override fun onAnimationRepeat(animation: Animator?) {

        }
    }

    /**
     * Step three: hides the shine and slides the top background up into place.
     */
    private val shan_guang_After = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {

        }
        override fun onAnimationEnd(animation: Animator?) {
            mBinding.actAlbumGuideTipsShanGuang.visibility = View.GONE
            mBinding.actAlbumGuideTipsTopBgIv.apply {
                visibility = View.VISIBLE
                // Starts one view-height below its final spot and moves to offset 0 over 1000 ms;
                // for example, a 200 px tall view starts 200 px lower.
                ViewAnimHelper.translateY(this,(height * 1.0f),0f,top_bg_Callback, 1000)
            }
        }
        override fun onAnimationCancel(animation: Animator?) {

        }
        override fun onAnimationRepeat(animation: Animator?) {

        }
    }

    /**
     * Step four: fades in the top foreground over 500 ms once the background has arrived.
     */
    private val top_bg_Callback = object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator?) {

        }
        override fun onAnimationEnd(animation: Animator?) {
            mBinding.actAlbumGuideTipsTopFgIv.apply {
                visibility = View.VISIBLE
                ViewAnimHelper.fadeIn(this, top_fg_Callback, 500L)
            }
        }
        override fun onAnimationCancel(animation: Animator?) {

        }
        override fun onAnimationRepeat(animation: Animator?) {

        }
    }

    /**
     * Last step: shows the skip text and makes both it and the mask close the guide.
     */
    private val top_fg_Callback = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }
        override fun onAnimationEnd(animation: Animator?) {
            mBinding.actAlbumGuideTipsSkipTv.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    closeAllTipsViews()
                }
            }
            mBinding.actAlbumGuideTipsMengCeng.apply {
                setOnClickListener {
                    closeAllTipsViews()
                }
            }
            // 记录提示已经弹出过了
            MySharePrefUtil.setAlbumGuideTipsAlerted()
        }
        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    /**
     * Hides all six guide views, then performs the first load with the invite check. When the
     * guide runs, onCreate skips its own load, so loading starts from here.
     */
    private fun closeAllTipsViews(){
        mBinding.actAlbumGuideTipsMengCeng.visibility = View.GONE
        mBinding.actAlbumGuideTipsShanGuang.visibility = View.GONE
        mBinding.actAlbumGuideTipsTopBgIv.visibility = View.GONE
        mBinding.actAlbumGuideTipsTopFgIv.visibility = View.GONE
        mBinding.actAlbumGuideTipsSkipTv.visibility = View.GONE
        mBinding.actAlbumGuideTipsIvBottom.visibility = View.GONE
        startLoadData("关闭相册引导", true)
    }

    /**
     * Returns true when the guide was started, which tells onCreate to skip loading. Debug mode
     * ignores the stored flag and shows the guide every time.
     */
    private fun startCheckAnim(): Boolean {
        var albumGuideTipsAlerted = MySharePrefUtil.getAlbumGuideTipsAlerted()
        if(AppConstants.isDebugMode()){
            albumGuideTipsAlerted = false
        }
        if(albumGuideTipsAlerted){
            return false
        }
        // The flag is false here, so both views become visible.
        val visibility = if(albumGuideTipsAlerted) View.GONE else View.VISIBLE
        mBinding.actAlbumGuideTipsIvBottom.visibility = visibility
        mBinding.actAlbumGuideTipsMengCeng.visibility = visibility
        mBinding.actAlbumGuideTipsIvBottom.postDelayed(checkRunnable, 1_000)
        return true
    }

    /**
     * The first lambda does the work, the second handles the response, the third the error, the
     * fourth runs before and the fifth after. needCheckInvite is true only for the loads from
     * onCreate and from closing the guide.
     */
    private fun startLoadData(from: String, needCheckInvite:Boolean = false) {
        LogUtil.i(TAG, "startLoadData_begin(),from=$from")
        launchStart({
            // Both requests start before either is awaited, so they run concurrently on the IO
            // dispatcher.
            val getListAst = async {
                withContext(Dispatchers.IO) {
                    HttpService.listAlbums(mCircleId)
                }
            }
            val usedInfoAst = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadUserAlbumSize(mCircleId)
                }
            }
            // Usage is awaited first. A null result throws before the list is awaited, so no list
            // is delivered and the error branch shows the empty view.
            val usedInfo = usedInfoAst.await() ?: throw RuntimeException("使用信息加载失败~")
            // Applied on the main thread, where the adapter and the click handlers read these
            // values.
            withContext(Dispatchers.Main){
                mUsedInfo = usedInfo
                mHolder.albumSize = usedInfo.nowAlbumSize
            }
            getListAst.await()
        }, { resp: LvPhotoAlbumResp? ->
            resp?.apply {
                if(albums == null || albums!!.isEmpty()){
                    albums = ArrayList()
                }
                albums?.add(LvPhotoAlbum.createAddItem())
            }
            // 保存最后一次的响应
            mLastResp = resp
            handResp()
        }, {
            LogUtil.i(TAG, "startLoadData_error(),errMsg=${it.message}")
            showEmptyView()
        }, {
            showLoadingView()
        }, {
            closeLoadingView()
            updateUsedInfo()
            if(needCheckInvite){
                startCheckInviteTipsLayout()
            }
        })
    }

    /**
     * Refreshes only the usage info. A null result keeps the previous value, and errors are only
     * logged.
     */
    private fun startLoadUsedInfo(from: String) {
        LogUtil.i(TAG, "startLoadUsedInfo_begin(),from=$from")
        launchStart({
            HttpService.loadUserAlbumSize(mCircleId)
        }, {
            it?.apply {
                mUsedInfo = this
            }
            LogUtil.i(TAG, "startLoadUsedInfo_success()")
        }, {
            LogUtil.i(TAG, "startLoadUsedInfo_error(),errMsg=${it.message}")
        }, {

        }, {
            updateUsedInfo()
        })
    }

    /**
     * The result is true only when CocHelper reports exactly one circle and that circle lists at
     * most one user. A null circle list counts as zero circles, which hides the tips.
     */
    private fun startCheckInviteTipsLayout() {
        launchStart({
            val circles = CocHelper.getCircleLst()
            var b = false
            if((circles?.size ?: 0) == 1){
                val usersR = HttpService.listCircleUser(circles?.firstOrNull()?.id ?: "")
                if((usersR?.size ?: 0) <= 1){
                    b = true
                }
            }
            b
        }, {
            if(it == true){
                updateInviteTipsLayoutShowOrHide(mBinding.actPubInviteTipsLayout, true)
            }else{
                mBinding.actPubInviteTipsLayout.visibility = View.GONE
            }
        })
    }

    private fun updateUsedInfo() {
    }

    /**
     * Either the guide starts, or the list loads right away with the invite check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handNotchWidget(mBinding.tmpStatusBarView)
        StatHelper.addStat("mi_album", "mi_album_view")
        abSetTitleTextStr("相册")
        mBinding.actLvPhotoAlbumRv.apply {
            layoutManager = GridLayoutManager(getThis(), 2)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(this)
        mBinding.actLvPhotoAlbumPrePageTv.setOnClickListener(this)
        mBinding.actLvPhotoAlbumNextPageTv.setOnClickListener(this)
        mBinding.actPubInviteTipsBtnTv.setOnClickListener(this)
        mBinding.actPubInviteTipsCloseIv.setOnClickListener(this)
        // 检测引导提示的动画
        if(!startCheckAnim()){
            // 检测邀请提示的动画
            startLoadData("onCreate()", true)
        }
    }

    /**
     * Drops a pending shine start so it cannot touch views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.actAlbumGuideTipsIvBottom.removeCallbacks(checkRunnable)
    }

    /**
     * Example: the albums list holds 5 albums plus the add item, making 6 entries. On page 2
     * realCount is 6 - 4 = 2, so positions 0 and 1 respond and positions 2 and 3 are placeholders.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataSize = mAdapter.data.size
        if(dataSize == 0 || position < 0 || position > dataSize - 1){
            return
        }
        // Cells past the real entries of this page are blank placeholders.
        val realCount = (mLastResp?.albums?.size ?: 0) - (curPage - 1) * pageSize
        if(position >= realCount){
            return
        }
        try {
            val albumItem = mAdapter.getItem(position)
            if(albumItem is LvPhotoAlbum){
                if(albumItem.isAddItem()){
                    StatHelper.addStat("mi_album", "mi_album_add_click")
                    handItemByAdd()
                }else{
                    StatHelper.addStat("mi_album", "mi_album_item_click")
                    // Opening an album needs both the usage info and the circle; without them the
                    // click is ignored.
                    val mUsedInfo = mUsedInfo ?: return
                    val coc = coc ?: return
                    startActivity(LvPhotoAlbumDetailActivity.createIntent(getThis(), albumItem, 0,
                        mUsedInfo.freeSize(), coc))
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Coming back from another screen refreshes only the usage, not the album list.
     */
    override fun onRestart() {
        super.onRestart()
        startLoadUsedInfo("onRestart()")
    }

    /**
     * Dispatches the pager buttons and the invite-tips button and close icon registered in
     * onCreate.
     */
    override fun onClick(v: View?) {
        if(v == null){
            return
        }
        if(v == mBinding.actLvPhotoAlbumPrePageTv){
            handClickByPrePage()
        }else if(v == mBinding.actLvPhotoAlbumNextPageTv){
            handClickByNextPage()
        }else if(v == mBinding.actPubInviteTipsBtnTv){
            CircleInviteDialog.create(supportFragmentManager, MySpUtils.getCoc()).startShow()
        }else if(v == mBinding.actPubInviteTipsCloseIv){
            updateInviteTipsLayoutShowOrHide(mBinding.actPubInviteTipsLayout, false)
        }
    }

    /**
     * Example: 9 entries give totalPage = 9 / 4 + 1 = 3. On page 3 startIndex is 8, so the page
     * holds one entry and three empty cells. With 0 entries totalPage is 0, curPage is clamped to
     * 0 and then back to 1, and the grid shows four empty cells.
     */
    private fun updatePageInfo(){
        val mAlbums = mLastResp?.albums ?: arrayListOf()
        val allSize = mAlbums.size
        totalPage = allSize / pageSize + (if (allSize % pageSize == 0) 0 else 1)
        if(curPage > totalPage){
            curPage = totalPage
        }
        if(curPage < 1){
            curPage = 1
        }
        val startIndex = (curPage - 1) * pageSize
        // With a single page the pager controls are made INVISIBLE rather than GONE, so the layout
        // space stays reserved.
        if(allSize == 0 || totalPage <= 1){
            mBinding.actLvPhotoAlbumCurPageTv.text = ""
            mBinding.actLvPhotoAlbumPrePageTv.visibility = View.INVISIBLE
            mBinding.actLvPhotoAlbumNextPageTv.visibility = View.INVISIBLE
            mBinding.actLvPhotoAlbumCurPageTv.visibility = View.INVISIBLE
        }else{
            mBinding.actLvPhotoAlbumCurPageTv.text = "$curPage/$totalPage"
            mBinding.actLvPhotoAlbumCurPageTv.visibility = View.VISIBLE
            if(curPage <= 1){
                mBinding.actLvPhotoAlbumPrePageTv.visibility = View.INVISIBLE
            }else{
                mBinding.actLvPhotoAlbumPrePageTv.visibility = View.VISIBLE
            }
            if(curPage >= totalPage){
                mBinding.actLvPhotoAlbumNextPageTv.visibility = View.INVISIBLE
            }else{
                mBinding.actLvPhotoAlbumNextPageTv.visibility = View.VISIBLE
            }
        }
        // The loop stops at pageSize and the padding fills up to it, so the adapter always
        // receives exactly four items.
        val newList = ArrayList<Any>()
        for(i in startIndex until allSize){
            newList.add(mAlbums.get(i))
            if(newList.size >= pageSize){
                break
            }
        }
        if(newList.size < pageSize){
            for (i in 1 .. (pageSize - newList.size)){
                newList.add(LvPhotoAlbum.createEmptyItem())
            }
        }
        mAdapter.setNewInstance(newList)
    }

    /**
     * The alpha animator also copies its current value into scaleX and scaleY, so the layout grows
     * from nothing while fading in and shrinks while fading out. Only the hide path sets GONE, and
     * it waits until the 500 ms animation ends.
     */
    private fun updateInviteTipsLayoutShowOrHide(vv: View, show: Boolean) {
        if(show){
            vv.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(vv, "alpha", 0f, 1f)
            animator.apply {
                duration = 500
                addUpdateListener {
                    val f = it.animatedValue as Float // 0-1
                    vv.scaleX = f
                    vv.scaleY = f
                }
            }
            animator.start()
        }else{
            val animator = ObjectAnimator.ofFloat(vv, "alpha", 1f, 0f)
            animator.apply {
                duration = 500
                addUpdateListener {
                    val f = it.animatedValue as Float // 0-1
                    vv.scaleX = f
                    vv.scaleY = f
                }
                addListener(object :Animator.AnimatorListener{
                    override fun onAnimationStart(animator: Animator) {

                    }
                    override fun onAnimationEnd(animator: Animator) {
                        vv.visibility = View.GONE
                    }
                    override fun onAnimationCancel(animator: Animator) {

                    }
                    override fun onAnimationRepeat(animator: Animator) {

                    }
                })
            }
            animator.start()
        }
    }

    override fun inflateBodyViewBinding(): ActLvPhotoAlbumLstBinding {
        return ActLvPhotoAlbumLstBinding.inflate(layoutInflater)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getALIGN_MODE(): Int {
        return ALIGN_MODE
    }

}
