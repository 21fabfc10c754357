/*
 * Builds and publishes a check-in post made of a title, a description, up to nine local pictures,
 * an optional date and a location label. onCreate wires every clickable view to onClick and fills
 * the picture grid with a single "add" placeholder. Picked pictures come back as bus events in
 * executeEvent. The location path runs from a permission check to the location client, then to a
 * nearby POI search, and ends in one-choice tags whose selection sets the location text. Back
 * presses pass through checkHasInput, which asks for confirmation once anything was typed or
 * picked. Publishing uploads all pictures in parallel and then posts a YysOfDynamic built from the
 * form.
 */
package com.ma.pretty.activity.clock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.DateHelper
import android.support.v7.k5.OssHelper
import android.support.v7.k5.TextHelper
import com.amap.api.services.poisearch.PoiSearch
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.kj.loc.BaseLocationImpl
import cn.kj.loc.LocationListener
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.yys.YysOfLocationSearchActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActClockCreateBinding
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.fg.common.PictureChoiceDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.http.ServerTipException
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.model.common.PicUploadItem
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.common.TagItem
import com.ma.pretty.model.event.RemindEvent
import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.model.yys.YysOfLocation
import com.ma.pretty.utils.GDLocationHelper
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.PermissionHelper
import com.ma.pretty.utils.WhatHelper
import com.ma.pretty.vest.location.LocationUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * The activity is its own listener for view clicks, grid taps, POI results and tag selection, so
 * each callback below dispatches by view identity or by request code.
 */
class ClockCreateActivity : SuperActivityByDefaultActionBar<ActClockCreateBinding>(),
    View.OnClickListener, OnItemChildClickListener,
    OnItemClickListener, PoiSearch.OnPoiSearchListener,
    TagFlowLayout.OnSelectListener {
    /**
     * One shared placeholder instance. It is removed when the grid reaches the cap and re-appended
     * after a delete, and getPicDefaultCount guards against a second copy.
     */
    private val addItem = PicUploadItem.createAddItem()

    /**
     * Cap on real pictures; the placeholder is not counted.
     */
    private val maxSelectCount = 9
    /**
     * Passed to PictureChoiceDialog and matched against evt.what in executeEvent, so the picked
     * paths arrive as a bus event carrying this value.
     */
    private val requestCode = 100
    /**
     * Only PicUploadItem is registered, and checkHasInput and getPicAlreadyAddCount cast every
     * item to it.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(PicUploadItem::class.java, YysUploadPicHolder(), null)
    }
    /**
     * Built on the first date tap and reused afterwards.
     */
    private var pvCustomLunar: TimePickerView? = null
    /**
     * Zero means no date was chosen. initDatePickerView replaces it with the current time, and
     * handClickByBtnOk sends it only when it is non-zero and the date text is non-empty.
     */
    private var targetDayTimeMillis = 0L
    /**
     * Last successful location fix. While it is null, a location tap starts locating; once it is
     * set, the tap opens the search screen.
     */
    private var curAdMap: AMapLocation? = null
    /**
     * Created once in startLocationClient and released in onDestroy.
     */
    private var mLocationClient: BaseLocationImpl? = null
    private val needPermissionArrayLoc = GDLocationHelper.getLocationPermissionArray()
    private var selectTagItem: TagItem? = null

    companion object {
        fun createIntent(ctx: Context): Intent =
            Intent(ctx, ClockCreateActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("添加打卡标注")

        // The bottom button and the action bar's right text both end in handClickByBtnOk through
        // onClick.
        mBinding.actClockBtnOk.setOnClickListener(this)
        mActionBarViewBinding.layoutActionBarRightTv.run {
            visibility = View.VISIBLE
            text = "发布"
            setOnClickListener(this@ClockCreateActivity)
        }

        // Registering the delete icon as a child view sends taps on it to onItemChildClick instead
        // of onItemClick.
        mAdapter.addChildClickViewIds(R.id.yys_upload_pic_delete_iv)
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setOnItemClickListener(this)
        mBinding.actClockPicChoiceRv.adapter = mAdapter

        mBinding.actClockLocationLayout.setOnClickListener(this)
        mBinding.actClockSaveToAlbumCbLayout.setOnClickListener(this)
        mBinding.actClockDateLayout.setOnClickListener(this)

       startLoadData()

    }




    /**
     * The code argument is not read; only a null result stops here. Each call replaces the tags
     * with a fresh adapter.
     */
    override fun onPoiSearched(result: com.amap.api.services.poisearch.PoiResult?, code: Int) {
        if (result == null)
            return
        val temList = mutableListOf<YysOfLocation>()
        result.pois.forEach {
            LogUtil.i(TAG,"onPoiSearched(),adCode=${it.adCode},adName=${it.adName},snippet=${it.snippet}")
            var pName = it.provinceName
            val cityName = it.cityName
            val adName = it.adName
            val snippet = it.snippet
            // Province and city are joined only when they differ. Province "X" with city "Y" gives
            // "XY", while a province named the same as its city appears once.
            if (pName !=cityName){
                pName+= cityName
            }
            val title = it.title
            // The composed address is kept in YysOfLocation, but only the title reaches the tags
            // below.
            val nAddress = "$pName${adName}${snippet}"
            temList.add(YysOfLocation(title,nAddress))
        }

        val tag = HotAreaTagAdapter()
        val tagFlowLayout = mBinding.actClockTagLayout
        tagFlowLayout.setOnSelectListener(this)
        // Allows at most one selected tag, which onSelected relies on.
        tagFlowLayout.setMaxSelectCount(1)
        tagFlowLayout.adapter = tag
        // A null title becomes an empty tag.
        temList.forEach {item ->
            tag.addTagToLast(TagItem(item.title ?: ""))
        }
        tag.notifyDataChanged()
    }

    override fun onPoiItemSearched(item: PoiItem?, code: Int) {

    }


    /**
     * Hides the keyboard before showing the dialog and builds the picker only on first use.
     */
    private fun handOnClickByDateLayout() {
        KeyboardUtils.hideSoftInput(this)
        if (pvCustomLunar == null) {
            initDatePickerView()
        }
        pvCustomLunar?.show()
    }

    /**
     * 初始化日期选择器
     */
    private fun initDatePickerView() {
        /*时间选择器*/
        //控制时间范围
        val calendar = Calendar.getInstance()

        // The wheel opens on the last chosen date, or on today if none was chosen. This also means
        // opening the picker sets targetDayTimeMillis even when the user then cancels.
        if (targetDayTimeMillis == 0L){
            targetDayTimeMillis = System.currentTimeMillis()
        }
        calendar.setTimeInMillis(targetDayTimeMillis)

        // The range runs from 1 January 2000 (month index 0) to the moment the picker is built.
        // Because it is built once, the upper bound stays at the time of the first tap.
        val startDate = Calendar.getInstance()
        startDate[2000, 0] = 1
        val endDate = Calendar.getInstance()
        /*时间选择器 ，自定义布局*/
        pvCustomLunar = TimePickerBuilder(this) { date: Date, v: View? ->
            targetDayTimeMillis = date.time

            // The picker is built with setLunarCalendar(false), so the formatDay branch runs
            // unless that flag changes.
            if (pvCustomLunar != null && pvCustomLunar!!.isLunarCalendar){
                mBinding.actClockDateTv.text = RemindEvent.getLunarDate(targetDayTimeMillis)
            }else{
                mBinding.actClockDateTv.text = DateHelper.formatDay(targetDayTimeMillis)

            }
        }
            .setDate(calendar)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_aaatest_remind_time_custom, object : CustomListener {
                // The custom layout adds a single tab. Submit calls returnData, which fires the
                // time-select callback above, and then dismisses the dialog.
                override fun customLayout(v: View) {
                    val tabLayout = v.findViewById<View>(R.id.tab_remind_type) as TabLayout
                    tabLayout.addTab(tabLayout.newTab().setText("公历"))
                    val tvSubmit =
                        v.findViewById<View>(R.id.tv_yys_select_date_submit_pv) as TextView
                    tvSubmit.setOnClickListener {
                        pvCustomLunar?.returnData()
                        pvCustomLunar?.dismiss()
                    }
                }

                private fun setTimePickerChildWeight(
                    v: View,
                    yearWeight: Float,
                    weight: Float
                ) {
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setOutSideColor(-0x1)
            .setItemVisibleCount(5)
            .setContentTextSize(17)
            .setOutSideCancelable(true) //点击外部dismiss
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(true) //是否显示为对话框样式
            .setLunarCalendar(false)
            .build()
    }

    /**
     * Without a fix, the first tap only starts locating, which leads to the POI tags. The search
     * screen opens on a later tap, with the city code and coordinates of the fix.
     */
    private fun handClickByLocation() {
        val adMap = curAdMap
        if (adMap == null){
            startLocationClient()
        }else{
           val cityCode = adMap.cityCode
            startActivity(YysOfLocationSearchActivity.createIntent(this, cityCode, adMap.longitude, adMap.latitude))

        }
    }

    /**
     * Passing false skips the permission scan. onPermissionsGranted does this after it has checked
     * every location permission itself.
     */
    private fun startLocationClient(needCheckPermission:Boolean = true) {
        val reqArr = mutableListOf<String>()
        if (needCheckPermission){
            needPermissionArrayLoc.forEach {
                if (!EasyPermissions.hasPermissions(this, it)) {
                    reqArr.add(it)
                }
            }
        }
        // Any missing permission diverts to the request, and locating resumes only through
        // onPermissionsGranted.
        if (reqArr.isNotEmpty()){
            startRequestPermissionLoc(reqArr.toTypedArray())
            return
        }

        // The listener holds the activity through a WeakReference, so a late callback does not
        // keep a destroyed activity alive.
        if (mLocationClient == null){
            mLocationClient = LocationUtil.createLocationClient(this, YysLocationClient(WeakReference(this)))
        }
        mLocationClient?.startLocation()
    }

    private fun startRequestPermissionLoc(reqArr: Array<String>) {
        if (reqArr.isEmpty()) {
            return
        }
        val rationale = getString(R.string.str_per_location_title)
        // Request code 100001 must match the check in onPermissionsGranted.
        val request = PermissionRequest.Builder(this, 100001, *reqArr)
            .setRationale(rationale)
            .setPositiveButtonText(getString(R.string.str_per_location_go_auth))
            .setNegativeButtonText(getString(R.string.str_per_location_go_auth_cancel)).setTheme(
                R.style.Theme_AppCompat_Dialog_Alert
            )
            .build()
        EasyPermissions.requestPermissions(request)
    }


    /**
     * Searches the fix's city with an empty keyword and type, taking the first page of 10 POIs
     * within a 1000 m circle around the fix. The result arrives asynchronously in onPoiSearched.
     */
    private fun startSearchPoi() {
        val adMap = curAdMap ?: return
       val cityCode = adMap.cityCode
        val query = PoiSearch.Query("", "",cityCode)
        query.setPageNum(1)
        query.setPageSize(10)
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.setBound(PoiSearch.SearchBound(LatLonPoint(adMap.latitude, adMap.longitude), 1000))
        poiSearch.searchPOIAsyn()
    }

    /**
     * Static nested class, so it carries no implicit reference to the activity, only the weak one
     * passed in.
     */
    private class YysLocationClient(val wr: WeakReference<ClockCreateActivity>): LocationListener{

        override fun onLocationSuc(cityName: String, data: Any?) {
            LogUtil.i(TAG_C,"onLocationSuc(),cityName=$cityName")
            val activity = wr.get() ?: return
            // Data that is not an AMapLocation is ignored, so curAdMap stays unchanged and no
            // search starts.
            val item = data as? AMapLocation ?: return
            activity.curAdMap = item
            activity.startSearchPoi()
        }

        override fun onLocationFail(errorCode: String, errMsg: String) {
            LogUtil.i(TAG_C,"onLocationFail(),errCode=$errorCode,errMsg=$errMsg")
            // Error codes "10" and "12" get the permission hint text; every other code is shown in
            // the toast as is.
            when (errorCode) {
                "10", "12" -> {
                    MyToastUtil.showFailToast("定位失败,请打开定位权限~")
                }
                else -> {
                    MyToastUtil.showFailToast("定位失败,errCode=$errorCode")
                }
            }
        }
        private val TAG_C = "YysLocationClient"
    }

    /**
     * Returns false when the trimmed title is blank and the grid holds no real picture, which lets
     * the caller go back normally. Otherwise it shows the confirm dialog and returns true to
     * consume the back action, and only the right button finishes. Description, date and location
     * are not checked.
     */
    private fun checkHasInput(): Boolean {
        val title = mBinding.actClockTitleEt.text.trim().toString()
        val checkFileList = mutableListOf<PicUploadItem>()
        (0 until mAdapter.itemCount).forEach { index ->
            val item = mAdapter.getItem(index) as PicUploadItem
            if (item.isAddItem){
                return@forEach
            }
            checkFileList.add(item)
        }

        if (TextHelper.isEmpty(title) && checkFileList.isEmpty()) {
            return false
        }
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        val model = PublicConfirmModel("返回后此次编辑将不保留", "", "我再想想", 0, "确认")
        dialog.mPublicConfirmModel = model
        dialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener{
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
                finish()
            }

        }
        dialog.startShow()
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null){
            return super.onKeyDown(keyCode, event)
        }
        // Requiring repeatCount 0 means holding the back key does not stack confirm dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return if (checkHasInput()) {
                true
            } else super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handClickByBtnOk() {
        val title = mBinding.actClockTitleEt.text.toString().trim()
        val desc = mBinding.actClockDescEt.text.toString().trim()
        val currentDate = mBinding.actClockDateTv.text.toString().trim()
        val address = mBinding.actClockLocationTv.text.toString().trim()
        val downPic = mBinding.actClockSaveToAlbumCb.isChecked

        val checkFileList = mutableListOf<PicUploadItem>()
        (0 until mAdapter.itemCount).forEach { index ->
            val item = mAdapter.getItem(index) as PicUploadItem
            if (item.isAddItem){
                return@forEach
            }
            checkFileList.add(item)
        }
        // Either a title or at least one picture is required before anything is uploaded.
        if (title.isEmpty() && checkFileList.isEmpty()) {
            MyToastUtil.showInfoToast("名称和图片不能同时为空~")
            return
        }
        launchStart(
            block = {
                val imgUrlList = mutableListOf<String>()
                val uploadDeferArr = checkFileList.map {
                    // All uploads start together. A failed upload is logged and gives null, so
                    // that picture is skipped; the publish fails only if nothing is left to post.
                    async {
                        withContext(Dispatchers.IO){
                            try {
                               return@withContext OssHelper.get()
                                    .upload(
                                        it.filePath,
                                        OssModuleType.Yys
                                    )
                            }catch (e:Exception){
                                LogUtil.e(TAG,"handClickByBtnOk(),filePath=${it.filePath}上传失败,errMsg=${e.message}")
                                return@withContext null
                            }
                        }
                    }
                }

                uploadDeferArr.forEach {
                    // Awaiting in list order keeps imgUrlList in grid order, even though uploads
                    // finish in any order.
                    val url = it.await()
                    if (url != null){
                        imgUrlList.add(url)
                    }
                }
                if (title.isEmpty() && imgUrlList.isEmpty()) {
                    // Example: an empty title with two pictures that both fail reaches here, and
                    // onError shows the generic failure toast. A title "Run" with all uploads
                    // failed still posts, with no pictures.
                    throw IllegalStateException("no picture uploaded")
                }
                // 保存到相册：上传后的图片存入系统相册
                if (downPic && imgUrlList.isNotEmpty()) {
                    ThreadUtils.executeByIo(android.support.v7.j5.SavePicturesTask(imgUrlList))
                }
                // 发表打卡：标题、说明、图片、位置与日期，发到当前圈子的动态
                val content = listOf(title, desc).filter { it.isNotEmpty() }.joinToString("\n")
                val request = YysOfDynamic.create(content, imgUrlList, false, address, listOfNotNull(MySpUtils.getCoc()?.id))
                if (targetDayTimeMillis != 0L && currentDate.isNotEmpty()) {
                    request.createTime = targetDayTimeMillis
                }
                HttpService.addDynamic(request)
            },
            onSuccess = { item ->
                if (item != true){
                    return@launchStart
                }
                MyToastUtil.showSucToast("发布成功~")
                finish()
            },
            onError = {
               if (it is ServerTipException){
                   // The server's own message is shown as is; any other error gets the fixed
                   // failure text.
                   MyToastUtil.showFailToast(it.message ?: "")
               }else{
                   MyToastUtil.showFailToast("发布失败，请重试~")

               }
                LogUtil.e(TAG, "handClickByBtnOk_error(),errMsg=${it.message}")
            },{
                // Runs as the request starts.
                showLoadingView()
            },{
                // Runs as the request ends.
                closeLoadingView()
            }
        )
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Each path is inserted just before the last cell, which is the placeholder. With the grid
        // [+], lastIndex is 0 and one pick gives [p1, +]. With 7 pictures and 3 picks, the 9th
        // picture removes the placeholder and the loop breaks, so the 3rd pick is dropped.
        if (evt.what == requestCode) {
            val list = evt.data as? MutableList<*> ?: return
            for (item in list) {
                val s = item.toString()
                val lastIndex = Math.max(mAdapter.itemCount - 1, 0)
                mAdapter.addData(lastIndex, PicUploadItem.createNewItem(s))
                if (getPicAlreadyAddCount() >= maxSelectCount) {
                    mAdapter.remove(addItem)
                    break
                }
            }
            return
        }

        // A place chosen on the search screen only changes the label text; curAdMap keeps the
        // device fix.
        if (evt.what == WhatHelper.EVENT_WHAT_LOCATION_SELECTED) {
            val data = evt.data

            val yysOfLocation = data as? YysOfLocation  ?: return
            val title = yysOfLocation.saveText
            mBinding.actClockLocationTv.text = title
           return
       }

    }

    /**
     * Counts real pictures, the quantity the cap applies to.
     */
    private fun getPicAlreadyAddCount(): Int {
        val arr = mAdapter.data.filter {
            !((it as PicUploadItem).isAddItem)
        }
        return arr.size
    }
    /**
     * Counts placeholders, used to avoid appending a second one.
     */
    private fun getPicDefaultCount(): Int {
        val arr = mAdapter.data.filter {
            ((it as PicUploadItem).isAddItem)
        }
        return arr.size
    }

    /**
     * The delete icon is the only registered child view. Example: 9 pictures with no placeholder,
     * delete one, leaving 8, and the placeholder is appended at the end.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item !is PicUploadItem) {
            return
        }
        mAdapter.remove(item)
        if (getPicAlreadyAddCount() < maxSelectCount && getPicDefaultCount() == 0) {
            mAdapter.addData(addItem)
        }
    }

    /**
     * Taps on picture cells do nothing. The placeholder opens the chooser limited to the remaining
     * capacity, at least 1, so 7 pictures allow 2 more.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item !is PicUploadItem) {
            return
        }
        if (item.isAddItem) {
            val surplusSelect = Math.max(maxSelectCount - getPicAlreadyAddCount(), 1)
            val dialog = PictureChoiceDialog.create(supportFragmentManager, requestCode, 0, 0, surplusSelect)
            dialog.startShow()
            return
        }
    }

    /**
     * Applies the same unsaved-input guard to the action bar back button.
     */
    override fun handOnBackClick() {
        if (checkHasInput()) {
            return
        }
        super.handOnBackClick()
    }

    /**
     * All location permissions must be held, not only those granted in this callback, before
     * locating resumes with the check skipped.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
       if (requestCode == 100001){
           if (EasyPermissions.hasPermissions(this, *needPermissionArrayLoc)) {
               startLocationClient(false)
           }
       }
    }

    /**
     * Splits the denied permissions into permanently denied ones and ones that can still be
     * requested. The settings dialog appears only when every denied permission is permanent.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val hasPromptArr = mutableListOf<String>()
        val promptSureDenyArr = mutableListOf<String>()
        perms.forEach {
            val someDenied =
                EasyPermissions.somePermissionPermanentlyDenied(this, mutableListOf(it))
            if (someDenied) {
                promptSureDenyArr.add(it)
            } else {
                hasPromptArr.add(it)
            }
        }
        if (hasPromptArr.size == 0 && promptSureDenyArr.size > 0) {
            // The linked set drops duplicates while keeping their order. Each description is then
            // appended with no separator into the format string.
            val mapPermSureDeny = linkedSetOf<String>()
            promptSureDenyArr.forEach {
                mapPermSureDeny.add(it)
            }
            var keys = StringBuilder()
            mapPermSureDeny.forEach {
                val key = PermissionHelper.getPermissionDesc(it)
                keys.append(key)
            }
            val content = String.format(Locale.getDefault(), getString(R.string.str_per_location_content_format), keys)
            val negative = getString(R.string.str_per_location_go_auth_cancel)
            val positive = getString(R.string.str_per_location_go_auth)
            val model = PublicConfirmModel(content, "", negative, Color.BLACK,positive, Color.BLACK)
            val dialog = IpConfirmDialog.create(supportFragmentManager)
            dialog.mPublicConfirmModel = model
            dialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener{
                // The right button opens this app's system settings page so the user can grant
                // access there.
                override fun onConfirmRightClick() {
                    val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName)
                    dialog.startActivity(intent)
                }

            }
            dialog.startShow()

        }
    }

    /**
     * Forwarding to EasyPermissions is what triggers onPermissionsGranted and onPermissionsDenied
     * above.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this)
    }

    /**
     * Stops the location client so no more fixes reach the weak listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.destroyLocation()
        KeyboardUtils.fixSoftInputLeaks(getThis())
    }

    override fun onSelected(selectPosSet: MutableSet<Int>?) {
        if (selectPosSet == null){
            return
        }
        val adapter = mBinding.actClockTagLayout.adapter
        // Selection is limited to one tag, so only the first position matters. An empty set is
        // ignored.
        val nowPos = selectPosSet.firstOrNull() ?: return
        val nowItem = adapter.getItem(nowPos) as? TagItem ?: return
        selectTagItem = nowItem
        mBinding.actClockLocationTv.text = nowItem.title

        // Marks only the chosen tag as selected, so getView colors it differently, and
        // notifyDataChanged then redraws every tag.
        val count = adapter.count
        for (index in 0 until count) {
            val item = adapter.getItem(index) as? TagItem ?: continue
            item.selected = index == nowPos
        }
        adapter.notifyDataChanged()
    }


    /**
     * Starts with no data; onPoiSearched fills it through addTagToLast.
     */
    private class HotAreaTagAdapter: TagAdapter<TagItem>(
       ) {

        override fun getView(parent: FlowLayout?, position: Int, t: TagItem?): View {
            // Inflates a new view with the application context and no parent on every call.
            val inflate = LayoutInflater.from(AppConstants.context).inflate(R.layout.item_act_yys_location_tag, null)
            val tagItem = t ?: return inflate
            val tvName = inflate.findViewById<TextView>(R.id.item_act_yys_location_tag_tv)
            val title = tagItem.title
            // Titles of 15 or more characters become their first 14 plus "...", so a 20-character
            // title shows as 17 characters, while a 14-character title is shown whole.
            val nTitle = if (title.length >= 15){
                title.subSequence(0, 14).toString()+"..."
            }else{
                title
            }
            tvName.text = nTitle
            // The color follows the selected flag that onSelected sets.
            if (tagItem.selected){
                tvName.setTextColor(Color.parseColor("#84A163"))
            }else{
                tvName.setTextColor(Color.parseColor("#9295A3"))
            }
            return inflate
        }
    }

    override fun inflateBodyViewBinding(): ActClockCreateBinding {
        return ActClockCreateBinding.inflate(layoutInflater)
    }

    /**
     * Seeds the grid with only the placeholder; setNewInstance replaces whatever the adapter held
     * before.
     */
    private fun startLoadData() {

        launchStart(
            block = {
                val list = mutableListOf<Any>(addItem)
                return@launchStart list
            },
            onSuccess = {
                if (it == null){
                    return@launchStart
                }
                mAdapter.setNewInstance(it)
            }
        )
    }

    /**
     * The placeholder shows the plus icon with the delete icon hidden. Real items load filePath
     * into the image and show the delete icon.
     */
    private class YysUploadPicHolder :
        QuickItemBinder<PicUploadItem>() {
        override fun getLayoutId(): Int {
            return R.layout.act_yys_upload_pic_item
        }

        override fun convert(holder: BaseViewHolder, data: PicUploadItem) {
            val ivSelectPic = holder.getView<ImageView>(R.id.yys_upload_pic_iv)
            if (data.isAddItem) {
                ivSelectPic.setImageResource(R.mipmap.icon_tu_plus)
                holder.setVisible(R.id.yys_upload_pic_delete_iv, false)
            } else {
                holder.setVisible(R.id.yys_upload_pic_delete_iv, true)
                GlideUtils.loadUrl(data.filePath, ivSelectPic)
            }
        }
    }

    /**
     * Dispatches by view identity. The bottom button and the action bar text share the publish
     * path, and tapping the checkbox's row toggles the checkbox.
     */
    override fun onClick(v: View?) {
        if (v == null){
            return
        }
        if (v == mBinding.actClockLocationLayout){
            handClickByLocation()
        }else if (v == mActionBarViewBinding.layoutActionBarRightTv){
            handClickByBtnOk()
        }else if (v == mBinding.actClockBtnOk){
            handClickByBtnOk()
        }else if (v == mBinding.actClockSaveToAlbumCbLayout){
            mBinding.actClockSaveToAlbumCb.toggle()
        }else if (v == mBinding.actClockDateLayout){
            handOnClickByDateLayout()
        }
    }
}
