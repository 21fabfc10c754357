/*
 * Screen for composing a post with text, up to nine local pictures, an optional place label and a
 * "visible for 24 hours" switch, sent to the given circle and optionally to one other circle.
 * Picked picture paths arrive through executeEvent and go into mAdapter, where a single add
 * placeholder stays at the end until nine real pictures are present. Tapping the location row
 * first gets a fix from a location client, after a permission check, and then opens the place
 * search screen; the chosen place comes back as an event. The send button uploads all pictures in
 * parallel, posts the result through HttpService, broadcasts a created event and finishes. Both
 * back paths ask before discarding typed text or pictures.
 */
package com.ma.pretty.activity.yys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.OssHelper
import android.support.v7.k5.TextHelper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import cn.kj.loc.BaseLocationImpl
import cn.kj.loc.LocationListener
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.ActYysOfDynamicCreateBinding
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.fg.common.PictureChoiceDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.http.ServerTipException
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.model.common.PicUploadItem
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.model.yys.YysOfLocation
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.GDLocationHelper
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.PermissionHelper
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import com.ma.pretty.vest.location.LocationUtil
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

// 发布感想
class YysOfDynamicCreateActivity : SuperActivityByDefaultActionBar<ActYysOfDynamicCreateBinding>()
    , View.OnClickListener, OnItemChildClickListener, OnItemClickListener {

    companion object {

        private const val KEY_TIMPCIRCLE = "_tmp_circle_of_circle_"
        private const val KEY_NEEDCHECKED = "_need_checked_"

        /**
         * The circle is read back with getSerializableExtra in tmpCircle. needChecked only sets
         * the starting state of the second-circle checkbox in onCreate.
         */
        fun createIntent(ctx: Context, tmpCircle: CircleOfCircle, needChecked: Boolean): Intent {
            val it = Intent(ctx, YysOfDynamicCreateActivity::class.java)
            it.putExtra(KEY_TIMPCIRCLE, tmpCircle)
            it.putExtra(KEY_NEEDCHECKED, needChecked)
            return it
        }

    }

    /**
     * Holds the last fix delivered by YysLocationClient. While it is null, tapping the location
     * row starts locating instead of opening the search screen.
     */
    private var curAdMap: AMapLocation? = null //缓存
    private var mLocationClient: BaseLocationImpl? = null

    /**
     * Falls back to the circle kept in MySpUtils when the intent carries none. If both are null,
     * handClickByBtnOk returns without posting.
     */
    private val tmpCircle by lazy { (intent?.getSerializableExtra(KEY_TIMPCIRCLE) as? CircleOfCircle) ?: MySpUtils.coc }
    private val needChecked by lazy { intent?.getBooleanExtra(KEY_NEEDCHECKED, false) ?: false }

    /**
     * Set from the result callback of updateOtherCircleInfo and read on send. It stays null when
     * no other circle exists, and then the checkbox row is hidden.
     */
    @Volatile
    private var otherCoc: CircleOfCircle? = null

    /**
     * Adapter
     */
    private val addItem = PicUploadItem.createAddItem()
    /**
     * Counts real pictures only; the add placeholder never counts toward the limit.
     */
    private val maxSelectCount = 9//限制最多上传九张图片
    /**
     * Passed to PictureChoiceDialog as its request code, and executeEvent treats an event whose
     * what equals this value as a list of picked paths, so both uses depend on this one value.
     */
    private val requestCode = 100
    /**
     * Only PicUploadItem has a binder, and every read of the data casts to PicUploadItem, so
     * nothing else may be added.
     */
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter()
        .apply {
            addItemBinder(
                PicUploadItem::class.java,
                YysUploadPicHolder(),
                null
            )
        }


    /**
     * Checked one permission at a time before locating, and all together again in
     * onPermissionsGranted.
     */
    private val needPermissionArrayLoc = GDLocationHelper.getLocationPermissionArray()


    /**
     * 检查是否有输入，有则弹出放弃编辑的确认框
     */
    private fun checkHasInput(): Boolean {
        // Returns false when the trimmed text is empty and only the placeholder is present, so the
        // caller carries on with a normal back. Returns true once the discard dialog is shown; its
        // right button finishes the screen and its left button only dismisses the dialog.
        val content = mBinding.actYysDynamicCreateEt.text.toString().trim()
        val itemList = mutableListOf<PicUploadItem>()
        for (i in 0 until mAdapter.itemCount) {
            val item = mAdapter.getItem(i) as PicUploadItem
            if (!item.isAddItem) itemList.add(item)
        }
        if (TextHelper.isEmpty(content) && itemList.isEmpty()) {
            return false//直接返回默认值
        }
        //弹出提示
        val dlg = IpConfirmDialog.create(supportFragmentManager)
        dlg.mPublicConfirmModel = PublicConfirmModel("返回后此次编辑将不保留", "", "我再想想", rightBtnText = "确认")
        dlg.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dlg.dismiss()
            }

            override fun onConfirmRightClick() {
                dlg.dismiss()
                this@YysOfDynamicCreateActivity.finish()
            }

            override fun onDisplayed() {
                super.onDisplayed()
            }

            override fun onDismissed(param: Bundle?) {
                super.onDismissed(param)
            }
        }
        SuperDialog.startShow(dlg)
        return true
    }

    /**
     * 返回添加图片数量
     */
    private fun getPicAlreadyAddCount(): Int = mAdapter.data.filter { !(it as PicUploadItem).isAddItem }.size

    /**
     * 返回默认图像数量
     */
    private fun getPicDefaultCount(): Int = mAdapter.data.filter { (it as PicUploadItem).isAddItem }.size


    /**
     * 处理点击确认按钮
     */
    private fun handClickByBtnOk() {
        // Trimming means text made only of spaces counts as empty.
        val pubCircle = tmpCircle ?: return
        val content = mBinding.actYysDynamicCreateEt.text.toString().trim()
        val is24Hours = mBinding.actYysDynamicCreateAutoDelCb.isChecked

        val itemList = mutableListOf<PicUploadItem>()
        for (i in 0 until mAdapter.itemCount) {
            val item = mAdapter.getItem(i) as PicUploadItem
            if (!item.isAddItem) itemList.add(item)
        }
        // This early check sees local pictures only. The check inside the coroutine repeats it,
        // because failed uploads are dropped from urlList.
        if (content.isEmpty() && itemList.isEmpty()) {
            MyToastUtil.showInfoToast("名称和图片不能同时为空~")
            return
        }
        // The current circle always comes first. The other circle is added only when the box is
        // checked and otherCoc was found, so a checked box with no other circle still posts to one
        // circle.
        val postToCircleIds = mutableListOf<String>()
        postToCircleIds.add(pubCircle.id)
        if (mBinding.actYysDynamicCreateBottomCb.isChecked) otherCoc?.run { postToCircleIds.add(id) }

        /**
         * 统计
         */
        val st1 = if (is24Hours) "24小时可见" else "永久可见"
        // Statistic for the visibility choice; the next one records whether a place label is set.
        StatHelper.addStat("mi_moment", "mi_moment_add_send_click1", st1)
        // The label text doubles as the city sent with the post: empty when nothing was located,
        // otherwise the poiName or the saveText of the chosen place.
        val city = mBinding.actYysDynamicCreateLocationTv.text.toString()
        val st3 = if (city.isEmpty()) "否" else "是"
        StatHelper.addStat("mi_moment", "mi_moment_add_send_click2", st3)

        // The lambdas are, in order: the background work, the result handler, the error handler,
        // and two that show and close the loading view around the call.
        launchStart({
            //在IO线程中并发处理图片信息
            val urlList = mutableListOf<String>()
            // One upload per picture runs at the same time. Awaiting them in list order keeps the
            // returned URLs in the order the pictures were added. An upload that throws gives null
            // and is left out; the post fails only if nothing is left to post.
            itemList.map {
                async {
                    withContext(Dispatchers.IO) {
                        try {
                            // The string this returns is what goes into urlList as a picture URL.
                            OssHelper.get().upload(it.filePath, OssModuleType.Yys)
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "handClickByBtnOk(),filePath=${it.filePath}上传失败,errMsg=${e.message}")
                            null
                        }
                    }
                }
            }.forEach {
                val pair = it.await()
                if (pair != null) {
                    urlList.add(pair)
                }
            }
            // Worked case: no text and two pictures whose uploads both throw gives an empty
            // urlList. The exception then reaches the error handler, which shows the generic
            // failure toast because it is not a ServerTipException.
            if (content.isEmpty() && urlList.isEmpty()) {
                throw IllegalStateException("no picture uploaded")
            }
            //发表帖子
            val request = YysOfDynamic.create(content, urlList, is24Hours, city, postToCircleIds)
            HttpService.addDynamic(request)
        }, { flag: Boolean? ->
            if (flag == true) {
                MyToastUtil.showSucToast("发布成功~")
                // Broadcast so that listeners of EVENT_WHAT_YYS_OF_DYNAMIC_CREATED can react to
                // the new post.
                EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_CREATED))
                finish()
            }//End if
        }, { e: Exception ->
            if (e is ServerTipException)
                MyToastUtil.showFailToast(e.message ?: "")
            else
                MyToastUtil.showFailToast("发布失败，请重试~")
            LogUtil.e(TAG, "handClickByBtnOk_error(),errMsg=${e.message}")
        }, {
            showLoadingView()
        }, {
            closeLoadingView()
        })
    }

    /**
     * 处理位置点击
     */
    private fun handClickByLocation() {
        // With a cached fix, the search screen opens at once. Without one, YysLocationClient opens
        // it after the first successful fix.
        val adMap = curAdMap
        if (adMap == null) {
            startLocationClient()
            return
        }
        val cityCode = adMap.cityCode
        startActivity(YysOfLocationSearchActivity.createIntent(this, cityCode, adMap.longitude, adMap.latitude))
    }

    /**
     * Pass false only after every permission has already been confirmed, as onPermissionsGranted
     * does; that skips building the missing list.
     */
    private fun startLocationClient(needCheckPermission: Boolean = true) {
        //判断权限
        var lstPermNoPass = mutableListOf<String>()
        if (needCheckPermission) {
            needPermissionArrayLoc.forEach {
                if (!EasyPermissions.hasPermissions(this, it)) {
                    lstPermNoPass.add(it)
                }
            }
        }
        // Missing permissions stop here. Locating resumes from onPermissionsGranted, not from this
        // call.
        if (lstPermNoPass.isNotEmpty()) {
            startRequestPermissionLoc(lstPermNoPass.toTypedArray())
            return
        }
        // The client is created once and reused on later taps, and onDestroy destroys it.
        if (mLocationClient == null) initLocationClient()
        mLocationClient?.startLocation()
    }

    private fun startRequestPermissionLoc(reqArr: Array<String>) {
        if (reqArr.isEmpty()) return
        val rationale = getString(R.string.str_per_location_title)
        // The request code 100001 must match the check in onPermissionsGranted, or a grant will
        // not restart locating.
        val req =
            PermissionRequest.Builder(this, 100001, *reqArr)
                .setRationale(rationale)
                .setPositiveButtonText(getString(R.string.str_per_location_go_auth))
                .setNegativeButtonText(getString(R.string.str_per_location_go_auth_cancel))
                .setTheme(R.style.MaDialogThemeAlert)
                .build()
        EasyPermissions.requestPermissions(req)
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == requestCode) {
            // Each element's toString is taken as a file path.
            val arrPic = evt.data as? MutableList<*>
            if (arrPic == null) return
            arrPic.forEach {
                val path = it.toString()
                // Inserts just before the last item, which is the placeholder while fewer than
                // nine pictures exist. max keeps the index at 0 on an empty adapter.
                val pos = max(mAdapter.itemCount - 1, 0)
                mAdapter.addData(pos, PicUploadItem.createNewItem(path))
                //达到最大数量后移除添加按钮并停止添加
                if (getPicAlreadyAddCount() >= maxSelectCount) {
                    mAdapter.remove(addItem)
                    return
                }
            }
        } else if (evt.what == WhatHelper.EVENT_WHAT_LOCATION_SELECTED) {
            //位置
            val data = evt.data as? YysOfLocation
            if (data == null) return
            // Only the label changes; curAdMap keeps the earlier fix.
            val saveText = data.saveText
            mBinding.actYysDynamicCreateLocationTv.setText(saveText)
        }
    }

    /**********************************************覆写区域***************************************************/
    //覆写toolbar的返回事件
    override fun handOnBackClick() {
        // The toolbar back goes through the same discard check as the hardware back key.
        if (checkHasInput()) return
        super.handOnBackClick()
    }


    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            mBinding.actYysDynamicCreateLocationLayout -> {
                handClickByLocation()
            }
            // The toolbar text and the bottom button both send the post.
            mActionBarViewBinding.layoutActionBarRightTv, mBinding.actYysDynamicCreateBottomBtnOk -> {//btn ok
                handClickByBtnOk()
            }
            // The whole row toggles the checkbox, not just the box itself.
            mBinding.actYysDynamicCreateBottomCbLayout -> {
                mBinding.actYysDynamicCreateBottomCb.toggle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("")
        //监听
        mBinding.actYysDynamicCreateLocationLayout.setOnClickListener(this)
        mBinding.actYysDynamicCreateBottomBtnOk.setOnClickListener(this)
        mBinding.actYysDynamicCreateBottomCbLayout.setOnClickListener(this)
        //bar
        mActionBarViewBinding.layoutActionBarRightTv.run {
            visibility = View.VISIBLE
            setText("发布")
            setOnClickListener(this@YysOfDynamicCreateActivity)
        }
        //自动弹出键盘
        mBinding.actYysDynamicCreateEt.run {
            // Focus and the keyboard are requested after 400 ms rather than right away in
            // onCreate.
            postDelayed(Runnable {
                //自动弹出键盘
                setFocusable(true)
                setFocusableInTouchMode(true)
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }, 400)
        }
        //RecyclerView && Adapter
        mAdapter.run {
            addChildClickViewIds(R.id.item_layout_yys_upload_delete_img)
            setOnItemChildClickListener(this@YysOfDynamicCreateActivity)
            setOnItemClickListener(this@YysOfDynamicCreateActivity)
        }
        mBinding.actYysDynamicCreateRv.adapter = mAdapter
        // The initial data (placeholder only) is set by startLoadData, and the second circle is
        // looked up in the background, which decides whether the checkbox row shows.
        mBinding.actYysDynamicCreateBottomCb.isChecked = needChecked
        startLoadData()
        updateOtherCircleInfo()
    }

    /**
     * Stops the location client if one was created, then releases the keyboard's hold on this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.destroyLocation()
        KeyboardUtils.fixSoftInputLeaks(getThis())
    }

    /**
     *  RecyclerView item 删除点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The delete icon is visible only on real pictures. After a removal the placeholder is
        // appended again if it is missing and the count is below nine. Worked case: nine pictures,
        // delete one, eight remain, so the placeholder comes back.
        val item = mAdapter.getItem(position) as? PicUploadItem ?: return
        mAdapter.remove(item)
        //未超过最大数量，并且默认的add按钮不存在：则添加
        if (getPicAlreadyAddCount() < maxSelectCount
            && getPicDefaultCount() == 0
        ) {
            mAdapter.addData(addItem)
        }
    }

    /**
     *  RecyclerView item 添加点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position) as? PicUploadItem ?: return
        // Real pictures ignore taps; only the placeholder opens the picker.
        if (!item.isAddItem) return
        // The remaining room is passed as the picker limit: three pictures gives 6. It is never
        // below 1.
        val max = max(maxSelectCount - getPicAlreadyAddCount(), 1)
        SuperDialog.startShow(PictureChoiceDialog.create(supportFragmentManager, requestCode, maxCount = max))
    }

    /**
     * 物理返回按钮按下事件
     * keyCode 按下的按键连接码
     * event 事件类型
     * 如果事件被处理 返回true 否则返回false
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first press of back is checked, so key repeats do not open the dialog again.
        if (event == null) return super.onKeyDown(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0)
            // Back with typed text or a picture is consumed here, and checkHasInput has shown the
            // dialog.
            if (checkHasInput()) return true
        return super.onKeyDown(keyCode, event)
    }


    /**********************************************定位***************************************************/
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Splits the denied permissions into those the system will still ask for and those denied
        // with no further prompt.
        val deniedList = mutableListOf<String>()
        val deniedNoPromptList = mutableListOf<String>()
        perms.forEach { p ->
            if (EasyPermissions.somePermissionPermanentlyDenied(this, listOf(p))) {
                deniedNoPromptList.add(p)
            } else {
                deniedList.add(p)
            }
        }
        // The settings dialog appears only when every denied permission is permanently denied. If
        // any can still be asked for, nothing is shown.
        if (deniedList.size == 0 && deniedNoPromptList.size > 0) {
            // The set drops duplicates before the descriptions are joined into the dialog text.
            val sets: MutableSet<String> = mutableSetOf()
            deniedNoPromptList.forEach {
                sets.add(it)
            }
            val descStr = StringBuilder()
            sets.forEach {
                val desc = PermissionHelper.getPermissionDesc(it)
                descStr.append(desc)
            }
            val strOfContent = String.format(Locale.getDefault(), getString(R.string.str_per_location_content_format), descStr)
            val model = PublicConfirmModel(
                strOfContent, "", getString(R.string.str_per_location_go_auth_cancel), Color.BLACK,
                getString(R.string.str_per_location_go_auth), Color.BLACK
            )
            val dlg = IpConfirmDialog.create(supportFragmentManager)
            dlg.mPublicConfirmModel = model
            dlg.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
                override fun onConfirmRightClick() {
                    // Opens this app's system settings page so the user can grant permissions by
                    // hand.
                    val e = IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName)
                    dlg.startActivity(e)
                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                }

                override fun onDisplayed() {
                    super.onDisplayed()
                }

                override fun onDismissed(param: Bundle?) {
                    super.onDismissed(param)
                }
            }
            SuperDialog.startShow(dlg)
        }
    }

    /**
     * The callback can report a partial grant, so all location permissions are checked again
     * before locating without a new check.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 100001) {
            //判断是否全权限都通过了
            if (EasyPermissions.hasPermissions(this, *needPermissionArrayLoc)) {
                startLocationClient(false)
            }
        }
    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * above.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun inflateBodyViewBinding(): ActYysOfDynamicCreateBinding = ActYysOfDynamicCreateBinding.inflate(layoutInflater)


    /**********************************************private***************************************************/
    private fun initLocationClient() {
        // The listener keeps only a weak reference, so a fix that arrives after the activity is
        // gone does nothing.
        mLocationClient = LocationUtil.createLocationClient(this, YysLocationClient(WeakReference(this)))
    }

    private fun startLoadData() {
        launchStart({
            // The starting list holds just the placeholder; pictures are inserted ahead of it
            // later.
            val data = mutableListOf<Any>().apply { add(addItem) }
            data
        }, { data: MutableList<Any>? ->
            data?.run {
                mAdapter.run {
                    setNewInstance(data)
                }
            }
        })
    }


    private fun updateOtherCircleInfo() {
        launchStart({
            // This local copy shadows the lazy property, so it is read once for this lookup.
            val tmpCircle = tmpCircle
            val allCircles = CocHelper.getCircleLst()?.toMutableList()
            if (tmpCircle != null && allCircles != null && allCircles.isNotEmpty()) {
                // Removes the current circle and picks the first one left. With [A, B, C] and
                // current B the result is A; with [A] and current A it is null.
                allCircles.firstOrNull { it.id == tmpCircle.id }?.run { allCircles.remove(this) }
                allCircles.firstOrNull()
            } else null
        }, {
            // The onFinish lambda reads otherCoc to decide whether the checkbox row is visible and
            // which title it shows.
            otherCoc = it
        }, onFinish = {
            if (otherCoc == null)
                mBinding.actYysDynamicCreateBottomCbLayout.visibility = View.INVISIBLE
            else {
                mBinding.actYysDynamicCreateBottomCbLayout.visibility = View.VISIBLE
                mBinding.actYysDynamicCreateBottomOtherCocTv.text = otherCoc?.title
            }
        })
    }



    /**
     * Receives location results for the activity.
     */
    private class YysLocationClient(val wr: WeakReference<YysOfDynamicCreateActivity>) : LocationListener {

        private val TAG_C = "YysLocationClient"

        override fun onLocationFail(errorCode: String, errMsg: String) {
            LogUtil.i(TAG_C, "onLocationFail(),errCode=$errorCode,errMsg=$errMsg")
            // These two codes get a hint to turn on location permission; other codes show the raw
            // code.
            if (errorCode == "10" || errorCode == "12") {
                MyToastUtil.showFailToast("定位失败,请打开定位权限~")
            } else {
                MyToastUtil.showFailToast("定位失败,errCode=$errorCode")
            }
        }

        override fun onLocationSuc(cityName: String, data: Any?) {
            LogUtil.i(TAG_C, "onLocationSuc(),cityName=$cityName")
            // Nothing happens if the activity is already gone, or if the data is not an
            // AMapLocation.
            val this2 = wr.get() ?: return
            val adMap = data as? AMapLocation ?: return
            // Shows the POI name, caches the fix for later taps, and opens the search screen
            // straight away.
            this2.mBinding.actYysDynamicCreateLocationTv.setText(adMap.poiName)
            this2.curAdMap = adMap
            val cityCode = adMap.cityCode
            this2.startActivity(YysOfLocationSearchActivity.createIntent(this2, cityCode, adMap.longitude, adMap.latitude))
        }

    }


    /**
     * Draws both the placeholder and the real pictures with one layout.
     */
    private class YysUploadPicHolder : QuickItemBinder<PicUploadItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_layout_yys_upload_img
        }

        override fun convert(holder: BaseViewHolder, data: PicUploadItem) {
            val img = holder.getView<ImageView>(R.id.item_layout_yys_img)
            // The placeholder shows the add icon and hides the delete icon, so onItemChildClick
            // never receives it.
            if (data.isAddItem) {
                img.setImageResource(R.drawable.ic_add_pic)
                holder.setVisible(R.id.item_layout_yys_upload_delete_img, false)
                return
            }
            holder.setVisible(R.id.item_layout_yys_upload_delete_img, true)
            // Real pictures load from their local file path.
            GlideUtils.with(context)?.load(data.filePath)?.into(img)
        }
    }

}
