/*
 * Runs a single-photo capture-and-send screen. A CameraX capture or a cropped gallery pick
 * produces a file, which is rendered into a template view, optionally with styled text, and then
 * either uploaded and sent to the checked friends or saved to the album. takeStatus switches
 * between TAKE_PHOTO and SEND, and the same three bottom buttons change meaning and icons with it.
 * Camera setup runs initCameraX, then startCamera, initPreview and setupCameraProvider, each step
 * gated by the camera permission check, and onResume rebinds once cameraXInitState is set. The
 * text panel's height is derived once from the first keyboard height, and friend loads are
 * numbered so only the newest response fills the list.
 */
package com.ma.pretty.fg.desku

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.k5.OssHelper
import android.support.v7.l5.GlideImageEngine
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.common.util.concurrent.ListenableFuture
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.desku.DeskUCourseActivity
import com.ma.pretty.activity.desku.DeskUHistoryActivity
import com.ma.pretty.adapter.DeskUHomePageChoiceFriendAdapter
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FragmentDeskUSendSingleBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.circle.CircleInviteDialog
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.http.ServerTipException
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.desku.DeskUTemplate
import com.ma.pretty.model.desku.DeskUViewBuilderFactory
import com.ma.pretty.model.desku.TakePhotoStatus
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.PermissionHelper
import com.ma.pretty.utils.PictureSelectorHelper
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import com.ma.pretty.widget.desku.OnDeskUTxtStyleActionListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 拍立传-拍照模块
 */
class DeskUPhotoSingleFragment :
    SuperFragment<FragmentDeskUSendSingleBinding>(),
    View.OnClickListener,
    OnResultCallbackListener<LocalMedia>,
    KeyboardUtils.OnSoftInputChangedListener,
    OnDeskUTxtStyleActionListener,
    OnItemClickListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Assigned only in initCameraX once permissions are granted; handTakePhoto and
     * doUploadImageOpera write files into it, so both rely on initCameraX having completed that
     * branch first.
     */
    private lateinit var outputDirectory: File // 储存父路径
    /**
     * A new single-thread executor is created on each initCameraX call that passes the permission
     * check.
     */
    private lateinit var cameraExecutor: ExecutorService

    private val friendAdapter = DeskUHomePageChoiceFriendAdapter()
    /**
     * Incremented by every startLoadFriendList; a response is applied only while its captured
     * number still equals this. For example, if loads 1 and 2 are started and load 1 answers last,
     * 1 != 2 and that answer is dropped.
     */
    private var friendLoadSeq = 0 //好友列表最近一次加载的序号
    /**
     * Shared by all text-style callbacks and applyTemplate; iconUrl holds the current photo path,
     * and text survives a cancel but is cleared to "" after a successful send.
     */
    private var currentTemplate: DeskUTemplate = DeskUTemplate.createNoneTemplate()  //当前使用过的模版

    /**
     * Set when the text button is tapped before the panel height is known;
     * checkInitTxtStyleVHeight consumes it once and then resets it.
     */
    private val calcHeightAutoVis = AtomicBoolean(false) //键盘顶起高度后是否自动显示输入控件
    /**
     * Once true, later keyboard height changes no longer resize the text panel, and the text
     * button shows the panel directly.
     */
    private val styleVInitHeightState = AtomicBoolean(false) //输出样式控件高度是否已经被初始化过了

    /**
     * Read by setupCameraProvider to build the selector and by handTakePhoto to mirror front
     * captures; initPreview switches it to front only on first init when the device has a front
     * camera but no back camera.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK //当前选中的镜头方向
    private var choiceFilePath: String? = null
    /**
     * Launches the app settings page; its callback is registered in onCreate.
     */
    private var startActivityLaunch: ActivityResultLauncher<Intent>? = null

    /**
     * Set after a capture or pick, and cleared on cancel and after a successful send.
     */
    private var curPhotoFile: File? = null //当前的拍照图片
    /**
     * Decides what each bottom button does in onClick, and whether applyTemplate builds the
     * preview view.
     */
    private var takeStatus: TakePhotoStatus = TakePhotoStatus.TAKE_PHOTO //当前控件的操作状态

    // CameraX相关属性
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Null until the provider future resolves in startCamera; camera switching, binding and the
     * hasCamera checks all do nothing or return false while it is null.
     */
    private var mCameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * Set only after the first successful initPreview. onResume uses it to choose between a plain
     * rebind and a full initCameraX, and initPreview uses it to apply the front-camera default
     * only once.
     */
    private val cameraXInitState = AtomicBoolean(false) // CameraX是否已经完成初始化

    /**
     * REQ_PER_CODE_CAMERAX ties the EasyPermissions request to the granted and denied callbacks,
     * which ignore other codes.
     */
    companion object {
        // This is an arbitrary number we are using to keep track of the permission
        // request. Where an app has multiple context for requesting permissions,
        // this can help differentiate the different contexts.
        private const val REQ_PER_CODE_CAMERAX = 100002
    }

    /**
     * Each of the four friend-related events triggers a fresh friend list load; the string
     * argument is only a source label, and all other events are left to the superclass.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when {
            evt.what == WhatHelper.EVENT_WHAT_FRIEND_ADD -> startLoadFriendList("好友添加")

            evt.what == WhatHelper.EVENT_WHAT_FRIEND_DELETE -> startLoadFriendList("好友删除")

            evt.what == WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT -> startLoadFriendList("账户变化")

            evt.what == WhatHelper.EVENT_WHAT_FRIEND_CHANGE -> startLoadFriendList("好友弹窗拉取数据成功")
        }
    }

    /**
     * Registration happens here because the Activity Result API requires launchers to be
     * registered before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 通过 registerForActivityResult()方法注册定义回调方法。
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
                // The result code is ignored; returning from settings simply re-runs initCameraX,
                // which re-checks the permissions and hides or shows the no-permission overlay.
                initCameraX()
            }
    }

    override fun inflateViewBinding(): FragmentDeskUSendSingleBinding {
        return FragmentDeskUSendSingleBinding.inflate(layoutInflater)
    }

    /**
     * Wires the click and adapter listeners, connects the text panel to this fragment's style
     * callbacks, starts the first friend load, may show the course video, and starts camera init,
     * which shows the no-permission overlay when permissions are missing.
     */
    override fun initViews() {
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        mBinding.deskUTxtEditTv.setOnClickListener(this)

        //拍照相关
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        mBinding.actDeskUBtnLeft.setOnClickListener(this)
        mBinding.actDeskUBtnRight.setOnClickListener(this)

        mBinding.txtStyleV.mOnDeskUTxtStyleActionListener = this
        //初始化输入控件
        mBinding.txtStyleV.attachInitAttribute(Color.BLACK, true, 1.0f)

        mBinding.actDeskUHistoryTv.setOnClickListener(this)
        mBinding.courseTv.setOnClickListener(this)
        mBinding.friendRv.adapter = friendAdapter
        friendAdapter.setOnItemClickListener(this)
        startLoadFriendList("initViews")
        checkShowCourseVideo()
        initCameraX()
    }

    /**
     * Dispatches on view identity. The middle, left and right buttons change meaning with
     * takeStatus, so each branch checks it.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v) {
            // noPermissionV only gets this listener in initCameraX when permissions are missing,
            // so tapping it re-opens the permission request.
            mBinding.noPermissionV -> { //申请权限页面
                checkNeedRequestPermissions()
            }
            mBinding.courseTv -> {
                StatHelper.addStat(
                    "mi_home_img",
                    "mi_home_img_one_course_click"
                )
                activity?.startActivity(DeskUCourseActivity.createIntent(requireActivity(), 1))
            }
            mBinding.actDeskUBtnMiddle -> { //中间按钮-拍照
                if (takeStatus == TakePhotoStatus.TAKE_PHOTO) { //拍照
                    // checkNeedRequestPermissions returns null only when it has just launched a
                    // permission request, so the elvis return stops here then; a false result,
                    // when there is no activity, does not stop the branch.
                    checkNeedRequestPermissions() ?: return
                    StatHelper.addStat(
                        "mi_home_img",
                        "mi_home_img_one_photograph_click"
                    )
                    handTakePhoto()
                } else { //上传
                    StatHelper.addStat(
                        "mi_home_img",
                        "mi_home_img_one_send_click"
                    )
                    // The SEND branch uploads without re-checking permissions, because the photo
                    // is already on screen.
                    handUploadImage()
                }
            }
            mBinding.actDeskUBtnLeft -> { //左边按钮-相册
                checkNeedRequestPermissions() ?: return
                if (takeStatus == TakePhotoStatus.TAKE_PHOTO) {
                    StatHelper.addStat(
                        "mi_home_img",
                        "mi_home_img_one_album_click"
                    )
                    // Opens the picker; a chosen image comes back through onResult and then
                    // setTakePhotoResult.
                    startChoiceImage()
                } else {
                    // Cancel returns to TAKE_PHOTO; changeTakeStatus also empties the template
                    // container, so the rendered photo disappears.
                    changeTakeStatus(TakePhotoStatus.TAKE_PHOTO, "取消")
                    curPhotoFile = null // 确保shape上传时不需要上传当前图片
                }
            }
            mBinding.actDeskUBtnRight -> { //右边按钮-翻转摄像头
                checkNeedRequestPermissions() ?: return
                // Camera switching needs the resolved provider, so taps made before startCamera
                // finishes are ignored.
                mCameraProvider ?: return
                if (takeStatus == TakePhotoStatus.TAKE_PHOTO) {
                    StatHelper.addStat(
                        "mi_home_img",
                        "mi_home_img_one_direction_click"
                    )
                    // Flips the lens only when the opposite camera exists; otherwise it shows a
                    // toast and keeps the current lens bound.
                    if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                        if (!hasFrontCamera()) {
                            MyToastUtil.showInfoToast("当前设备没有前置摄像头哦～")
                            return
                        }
                        lensFacing = CameraSelector.LENS_FACING_FRONT
                    } else {
                        if (!hasBackCamera()) {
                            MyToastUtil.showInfoToast("当前设备没有后置摄像头哦～")
                            return
                        }
                        lensFacing = CameraSelector.LENS_FACING_BACK
                    }
                    // A lens change only takes effect after a rebind, which unbinds all use cases
                    // and binds them again with the new selector.
                    setupCameraProvider("摄像头切换") //重新绑定
                } else {
                    // In SEND state the right button saves the rendered template to the album.
                    handSaveToAlbum()
                }
            }

            // 输入按钮点击
            mBinding.deskUTxtEditTv -> {
                StatHelper.addStat(
                    "mi_home_img",
                    "mi_home_img_one_words_click"
                )
                // 确保能获取键盘高度再显示控件
                if (styleVInitHeightState.get()) {
                    showTxtStyleV()
                } else {
                    calcHeightAutoVis.set(true) //键盘收起后自动展示控件
                    activity?.window?.let {
                        KeyboardUtils.registerSoftInputChangedListener(it, this) //注册键盘监听
                    }
                }
                //更新输入框初始内容
                mBinding.txtStyleV.setInputTxt(currentTemplate.text)
            }

            // 历史记录
            mBinding.actDeskUHistoryTv -> {
                StatHelper.addStat(
                    "mi_home_img",
                    "mi_home_img_one_history_click"
                )
                activity?.startActivity(DeskUHistoryActivity.createIntent(requireActivity()))
            }
        }
    }

    /**
     * 软键盘高度变化回调
     */
    override fun onSoftInputChanged(height: Int) {
        val mWindow = activity?.window ?: return
        if (height > 0) {
            val displayRect = Rect()
            mWindow.decorView.getWindowVisibleDisplayFrame(displayRect)
            val mScreenHeight = ScreenUtils.getAppScreenHeight()
            val statusHeight = mScreenHeight - displayRect.height()
            checkInitTxtStyleVHeight(height.coerceAtLeast(statusHeight))
            return
        }
    }

    /**
     * Each style callback changes one field of currentTemplate and calls applyTemplate, which only
     * rebuilds the preview in SEND state.
     */
    override fun onTxtColorChange(txtColor: Int) {
        currentTemplate.txtColor = txtColor
        applyTemplate()
    }

    override fun onTxtSizeProChange(sizePro: Float) {
        currentTemplate.sizePro = sizePro
        applyTemplate()
    }

    override fun onTxtBoldStateChange(needBold: Boolean) {
        currentTemplate.isBold = needBold
        applyTemplate()
    }

    /**
     * Content changes pass through labelContent so the edit button label switches between its add
     * and ok texts as the text becomes blank or not.
     */
    override fun onTxtContentChange(newContent: String) {
        currentTemplate.text = newContent
        applyTemplate(labelContent = newContent)
    }

    /**
     * Reset copies back the initial colour, boldness and size values supplied by the panel, then
     * re-renders once.
     */
    override fun onAttributeResetClick(initColor: Int, initIsBold: Boolean, initTxtSizePro: Float) {
        currentTemplate.txtColor = initColor
        currentTemplate.sizePro = initTxtSizePro
        currentTemplate.isBold = initIsBold
        applyTemplate()
    }

    /**
     * A cancelled picker leaves the status and the current photo as they were.
     */
    override fun onCancel() {
    }

    /**
     * Toggles selection in place; loadCheckedUserIds reads these flags at send time, and a reload
     * replaces the items, which drops the selections.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = friendAdapter.getItem(position)
        itemData.checkState = !itemData.checkState
        friendAdapter.notifyItemChanged(position)
    }

    /**
     * Closing and completing both just hide the panel; edits were already applied by the earlier
     * callbacks.
     */
    override fun onCloseStyleV() {
        hideTxtStyleV()
    }

    override fun onTxtCompleteClick() {
        hideTxtStyleV()
    }

    //系统图片选取回调
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result == null) {
            return
        }
        val media = result.firstOrNull() ?: return
        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "onResult()=" + MyGsonUtil.gson.toJson(media))
        }
        val path = media.availablePath ?: return
        choiceFilePath = path
        setTakePhotoResult(File(path), "从相册选取")
    }

    //拍照状态改变
    private fun changeTakeStatus(st: TakePhotoStatus, from: String) {
        LogUtil.i(TAG, "changeTakeStatus(),from=$from")
        takeStatus = st
        if (st == TakePhotoStatus.TAKE_PHOTO) {
            mBinding.logoIv.visibility = View.VISIBLE
            mBinding.friendRv.visibility = View.INVISIBLE
            //更换拍照样式
            mBinding.actDeskUBtnMiddle.setImageResource(R.drawable.ic_bt_take_photo)
            mBinding.actDeskUBtnLeft.setImageResource(R.drawable.ic_bt_desk_u_photo)
            mBinding.actDeskUBtnRight.setImageResource(R.drawable.ic_bt_switch_camera)
            mBinding.deskUTxtEditTv.visibility = View.INVISIBLE
            mBinding.courseTv.visibility = View.VISIBLE

            mBinding.actDeskUTemplateContainer.removeAllViews()

        } else {
            mBinding.friendRv.visibility = View.VISIBLE
            mBinding.logoIv.visibility = View.INVISIBLE
            //更换拍照样式
            mBinding.actDeskUBtnMiddle.setImageResource(R.drawable.ic_bt_take_photo_send)
            mBinding.actDeskUBtnLeft.setImageResource(R.drawable.ic_bt_take_photo_send_cancel)
            mBinding.actDeskUBtnRight.setImageResource(R.drawable.ic_bt_desk_u_photo_save)
            mBinding.deskUTxtEditTv.visibility = View.VISIBLE
            mBinding.courseTv.visibility = View.GONE
        }
    }

    //检查是否需要申请权限
    private fun checkNeedRequestPermissions() : Boolean? {
        if (activity == null) {
            return false
        }
        // 检查权限
        if (allPermissionIsGranted()) {
            return true
        }
        startRequestPermission(PermissionHelper.cameraXPermissionArray)
        return null
    }

    /**
     * 设置拍照之后的一系列界面视图赋值操作
     */
    private fun setTakePhotoResult(ff: File, from: String) {
        LogUtil.i(TAG, "setTakePhotoResult(),ff.path=" + ff.absolutePath)
        changeTakeStatus(TakePhotoStatus.SEND, from)
        applyTemplate(ff) //设置一次模版
        curPhotoFile = ff
    }

    /**
     * 设置当前模版
     */
    private fun applyTemplate(ff: File? = null, labelContent: String? = null) {
        if (ff != null) {
            currentTemplate.iconUrl = ff.absolutePath
        }
        if (labelContent != null) {
            currentTemplate.text = labelContent
        }
        if (currentTemplate.text.isNullOrBlank()) {
            mBinding.deskUTxtEditTv.text = getString(R.string.desk_u_template_txt_edit_add)
        } else {
            mBinding.deskUTxtEditTv.text = getString(R.string.desk_u_template_txt_edit_ok)
        }
        if (takeStatus == TakePhotoStatus.SEND) {
            //替换第一个view
            mBinding.actDeskUTemplateContainer.removeAllViews()
            val view = DeskUViewBuilderFactory
                .createViewBuilder(currentTemplate).build()
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mBinding.actDeskUTemplateContainer.addView(view,params)
        } else {
            // In TAKE_PHOTO state nothing is rendered; a tip toast appears only when the
            // template's styleType is not 0.
            if (currentTemplate.styleType != 0) {
                //暂时不显示文案
                val tip = getString(R.string.str_desk_u_choice_tip)
                MyToastUtil.showInfoToast(tip)
            }
        }
    }

    //加载好友列表
    private fun startLoadFriendList(from: String) {
        friendAdapter.setNewInstance(ArrayList())
        val seq = ++friendLoadSeq
        launchStart({
            HttpService.loadFriendList("单拍", true)
        },{
            if (seq == friendLoadSeq) {
                val listData = it?.lists ?: emptyList()
                friendAdapter.addData(listData)
            }
        })
    }

    //上传图片操作
    private fun handUploadImage() {
        //判断是否要需要弹窗添加
        val showDialog = checkShowAddFriendDialog()
        if (showDialog == null) {
            //若显示添加好友的弹窗 则需要在弹出的列表中选好好友后再上传
            return
        }
        doUploadImageOpera()
    }

    //上传操作
    private fun doUploadImageOpera() {
        // Checked friends with a null userId add an empty string, which still counts toward the
        // non-empty check.
        val doUp: List<String> = loadCheckedUserIds()
        if (doUp.isEmpty()) {
            MyToastUtil.showInfoToast("请至少选择一个好友接收～")
            return
        }

        launchStart({
            val bitmap = ImageUtils.view2Bitmap(mBinding.actDeskUTemplateContainer.getChildAt(0))
            val tmpImageFile = File(outputDirectory, "photoUpload.png")
            ImageUtils.save(bitmap, tmpImageFile, Bitmap.CompressFormat.PNG)
            //上传
            val httpURL = OssHelper.get().upload(tmpImageFile.absolutePath, OssModuleType.DESK_U)
            //发送
            val isSuc = HttpService.sendPhoto(httpURL, doUp.toMutableList())
            isSuc
        },{
            // A null result is treated the same as false and shows the failure toast.
            if (it == true) {
                val msg = getString(R.string.str_desk_u_photo_send_suc)
                MyToastUtil.showSucToast(msg, true)
                curPhotoFile = null //清空
                // After a successful send the screen returns to TAKE_PHOTO and the text is
                // blanked, so the next photo starts without a caption.
                changeTakeStatus(TakePhotoStatus.TAKE_PHOTO, "发送成功") //切换界面状态
                applyTemplate(labelContent = "") //清空文案
                StatHelper.addStat(
                    "mi_home_img",
                    "mi_home_img_one_send_success"
                )
            } else {
                val errMsg = getString(R.string.str_desk_u_photo_send_fail)
                MyToastUtil.showFailToast(errMsg)
            }
        },{ e ->
            val errMsg2 = if (e is ServerTipException) {
                e.message ?: ""
            } else {
                getString(R.string.str_desk_u_photo_send_ext)
            }
            MyToastUtil.showFailToast(errMsg2)
        },{
            val loading = getString(R.string.desk_u_sending_tip)
            showLoadingDialog(loading)
        },{
            closeLoadingDialog()
        })
    }

    //获取选中的好友id列表
    private fun loadCheckedUserIds(): List<String> {
        //过滤出选中的
        val filterResult = friendAdapter.data.filter {
            it.checkState
        }
        return filterResult.map {
            it.userId ?: ""
        }
    }

    //添加好友
    private fun checkShowAddFriendDialog() : Boolean? {
        if (friendAdapter.data.isEmpty()) {
            CircleInviteDialog.create(childFragmentManager).startShow()
            return null
        }
        return false
    }

    //展示文字控件
    private fun showTxtStyleV() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.root)
        constraintSet.clear(mBinding.txtStyleV.id, ConstraintSet.TOP)
        constraintSet.connect(mBinding.txtStyleV.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.setVisibility(mBinding.txtStyleV.id, View.VISIBLE)
        constraintSet.applyTo(mBinding.root)
    }

    //隐藏文字控件
    private fun hideTxtStyleV() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.root)
        constraintSet.clear(mBinding.txtStyleV.id, ConstraintSet.BOTTOM)
        constraintSet.connect(mBinding.txtStyleV.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.setVisibility(mBinding.txtStyleV.id, View.GONE)
        constraintSet.applyTo(mBinding.root)
    }

    //根据键盘高度修改输入控件高度
    private fun checkInitTxtStyleVHeight(softHeight: Int) {
        if (styleVInitHeightState.get()) {
            return
        }
        //计算控件高度
        val initHeight = getDpInt(36f) //内容高度
        val margin = getDpInt(63f)
        val finalStyleVHeight = initHeight + margin + softHeight
        //重新设置布局高度
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.root)
        constraintSet.constrainHeight(mBinding.txtStyleV.id, finalStyleVHeight)
        constraintSet.applyTo(mBinding.root)

        styleVInitHeightState.set(true)

        //决定是否自动显示输入控件
        if (calcHeightAutoVis.get()) {
            showTxtStyleV()
            calcHeightAutoVis.set(false)
        }
    }

    //是否显示过课程视频
    private fun checkShowCourseVideo() {
        if (!MySharePrefUtil.deskUVideoShowState) {
            // 统计
            StatHelper.addStat(
                "mi_home_img",
                "mi_home_img_one_productDisplay_view"
            )
            //拉起视频播放dialog
            val mCourseDialog = DeskUVideoPlayDialog.create(childFragmentManager, "拍立传")
            mCourseDialog.startShow()
        }
    }

    // 保存控件镜像到本地相册
    private fun handSaveToAlbum() {
        launchStart({
            val bitmap = ImageUtils.view2Bitmap(mBinding.actDeskUTemplateContainer.getChildAt(0))
            val uri = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            uri?.exists()
        },{
            if (it == true) {
                val msg = getString(R.string.str_desk_u_save_album_suc)
                MyToastUtil.showInfoToast(msg)
            } else {
                val msg2 = getString(R.string.str_desk_u_save_album_fail)
                MyToastUtil.showInfoToast(msg2)
            }
        })
    }

    //点击拍照调用
    private fun handTakePhoto() {
        if (activity == null) return

        val imageCaptureNew = imageCapture
        if (imageCaptureNew == null) {
            LogUtil.e(TAG, "handClickByBtnTakePhoto(),imageCapture is null")
            return
        }

        // 检验用例是否绑定
        if (!checkUseCaseIsBind()) {
            setupCameraProvider("handTakePhoto")
            return
        }

        // 实现图片的保存
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss", Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )
        // 创建图像捕获的输出选项对象
        val metadata = ImageCapture.Metadata()
        // Mirror image when using the front camera
        metadata.isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()
        // 设置图像被捕捉时调用的监听器
        imageCaptureNew.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireActivity()),
            object : ImageCapture.OnImageSavedCallback {
                // This function is called if there is an errors during capture process.
                override fun onError(exc: ImageCaptureException) {
                    val tip = getString(R.string.str_pub_save_fail)
                    MyToastUtil.showInfoToast(tip)
                    LogUtil.e(TAG, "onError(),errMsg=${exc.message}")
                }

                // This function is called when the image capture has been completed and saved.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val path = photoFile.absolutePath
                    setTakePhotoResult(photoFile, "拍照")
                    LogUtil.i(TAG, "onImageSaved(),savePath=${path}")
                }
            }
        )
    }

    /**
     * Opens this app's details settings page through startActivityLaunch, so returning from it
     * re-runs initCameraX.
     */
    private fun gotoSysSettingPerAct() {
        val packageName = AppConstants.context.packageName
        val intent: Intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)
        startActivityLaunch?.launch(intent)
    }

    /**
     * Forwarding is required for EasyPermissions to deliver the granted and denied callbacks
     * below.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 将结果转发到 EasyPermissions，将会此权限处理的流转传递到正确的回调处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A null or empty permission array does nothing; otherwise the request shows a rationale
     * dialog under REQ_PER_CODE_CAMERAX.
     */
    private fun startRequestPermission(reqArr: Array<String>?) {
        if (reqArr.isNullOrEmpty()) {
            return
        }
        val request = PermissionRequest.Builder(
            this, REQ_PER_CODE_CAMERAX, *reqArr)
            .setRationale("我们需要以下权限才能正常拍照哦~")
            .setPositiveButtonText("去授权")
            .setNegativeButtonText("算了吧")
            .setTheme(R.style.AppTheme1)
            .build()
        EasyPermissions.requestPermissions(request)
    }

    /**
     * 回调受权结果
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (allPermissionIsGranted()) {
            if (requestCode == REQ_PER_CODE_CAMERAX) {
                initCameraX()
            }
        }
    }

    /**
     * Splits the denied permissions into those that can still be asked and those permanently
     * denied. The settings dialog appears only when all of them are permanently denied; otherwise
     * nothing is shown, and the overlay tap can ask again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode != REQ_PER_CODE_CAMERAX) {
            return
        }

        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.

        val notRecommendList: MutableList<String> = mutableListOf() //不建议权限列表
        val deniedPErmanentlyList: MutableList<String> = mutableListOf() //被永久拒绝的权限列表
        perms.forEach {
            val tmpArr = arrayListOf(it)
            if (EasyPermissions.somePermissionPermanentlyDenied(this, tmpArr)) {
                deniedPErmanentlyList.add(it)
            } else {
                notRecommendList.add(it)
            }
        }
        if (notRecommendList.size == 0 && deniedPErmanentlyList.size > 0) { //系统弹窗被直接拒绝 展示拉起设置页面的弹窗吧
            // 统计各个权限文案的含义
            val permSet = mutableSetOf<String>()
            deniedPErmanentlyList.forEach {
                permSet.add(it)
            }
            val sb: StringBuilder = StringBuilder()
            permSet.forEach { item ->
                sb.append(PermissionHelper.getPermissionDesc(item))
            }
            val permTip = sb.toString()
            val dialog: IpConfirmDialog =
                IpConfirmDialog.create(childFragmentManager).also{
                    it.mPublicConfirmModel =
                        PublicConfirmModel(
                            "请在设置中开启${permTip}权限",
                            "", "算了吧",
                            Color.BLACK,
                            "去授权",
                            Color.BLACK
                        )
                }
            dialog.mOnPublicConfirmEventListener =
                object : OnPublicConfirmEventListener {
                    override fun onConfirmRightClick() {
                        gotoSysSettingPerAct()
                    }
                }
            dialog.run {
                startShow()
            }
        }

    }

    /**
     * Opens a single-image gallery that returns straight after selection. The crop engine passes
     * 320dp by 320dp values, and the result reaches onResult or onCancel.
     */
    private fun startChoiceImage() {
         val selector = PictureSelector.create(this)
             .openGallery(SelectMimeType.ofImage())
             .setImageEngine(GlideImageEngine.get())
             .setSelectionMode(SelectModeConfig.SINGLE)
             .setMaxSelectNum(1)
             .setMinSelectNum(1)
             .isDirectReturnSingle(true)

        // 图片裁剪
        selector.setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
             val t = getDpInt(320f)
             val b = getDpInt(320f)
             PictureSelectorHelper
                 .applyUCropEngine(
                     fragment, srcUri, destinationUri, dataSource,
                     requestCode,
                         t.toFloat(), b.toFloat()
                 )
         }
        selector.forResult(this)
    }

    /**
     * CameraX
     */
    private fun allPermissionIsGranted(): Boolean {
        if (activity == null) {
            return false
        }
        return EasyPermissions.hasPermissions(
            requireActivity(),
            *PermissionHelper.cameraXPermissionArray
        )
    }

    //初始化camerax
    private fun initCameraX() {
        if (!allPermissionIsGranted()) { //权限还没通过
            mBinding.noPermissionV.visibility = View.VISIBLE
            mBinding.noPermissionV.setOnClickListener(this)
            return
        }
        mBinding.noPermissionV.visibility = View.GONE
        outputDirectory = getOutputDirectory()

        cameraExecutor = Executors.newSingleThreadExecutor()

        startCamera()
    }

    /**
     * The provider is fetched asynchronously and its listener runs on the main thread.
     * cameraXInitState becomes true only after initPreview succeeds; an exception is logged and
     * leaves it false, so the next onResume retries initCameraX.
     */
    private fun startCamera() {
        LogUtil.i(TAG, "startCamera()")
        if (activity == null) {
            return
        }
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        cameraProviderFuture.addListener({
            try {
                mCameraProvider = cameraProviderFuture.get()
                initPreview()
                cameraXInitState.set(true)
            } catch (e: Exception) {
                LogUtil.e(TAG, "startCamera(),errMsg=${e.message}")
            }
        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    @SuppressLint("RestrictedApi")
    private fun initPreview() {
        if (mCameraProvider == null) return
        val screenWidth = ScreenUtils.getScreenWidth()
        val tWidth = (screenWidth * 1f).roundToInt()
        val tHeight : Int = tWidth * 1
        val tSize = Size(tWidth, tHeight) //获取中间的view的大小
        preview = Preview.Builder()
            .setTargetResolution(tSize)
            .build()
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(tSize)
            .setBufferFormat(ImageFormat.JPEG) // 设置图片格式为JPEG
            .build()

        // 只有第一次进入设置前后摄像头类型
        if (!cameraXInitState.get() && !hasBackCamera() && hasFrontCamera()) {
            lensFacing = CameraSelector.LENS_FACING_FRONT
        }

        setupCameraProvider("init")
    }

    /**
     * Requires permissions, the provider and imageCapture, otherwise it returns silently. All use
     * cases are unbound before binding so they can be re-bound with the current lens; binding is
     * tied to this fragment's lifecycle. A failure is only logged and leaves the camera unbound,
     * which handTakePhoto later detects.
     */
    private fun setupCameraProvider(from: String) {
        if (!allPermissionIsGranted()) return
        val cameraProviderNew = mCameraProvider ?: return
        val imageCaptureNew = imageCapture ?: return
        // 创建一个相机选择器，用于指定摄像头的方向。
        val cameraSelector =
                CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // 确保启动摄像头之前重置所有资源
        try {
            // 取消绑定所有用例，以便重新绑定相机用例
            cameraProviderNew.unbindAll()

            // 为相机的预览设置表面提供者
            preview?.setSurfaceProvider(mBinding.viewFinder.getSurfaceProvider())
            // 绑定用例到相机
            camera = cameraProviderNew.bindToLifecycle(this, cameraSelector, preview!!, imageCaptureNew)
        } catch (exc: Exception) {
            LogUtil.e(TAG, "Use case binding failed", exc)
        }
    }

    /**
     * Returns false until the provider has resolved, so lens checks before startCamera completes
     * report no camera.
     */
    private fun hasBackCamera() : Boolean {
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Returns false when the provider or imageCapture is missing, and otherwise asks the provider
     * whether imageCapture is currently bound.
     */
    private fun checkUseCaseIsBind(): Boolean {
        val cameraProviderNew = mCameraProvider ?: return false
        val imageCaptureNew = imageCapture ?: return false
        return cameraProviderNew.isBound(imageCaptureNew)
    }

    /**
     * Uses the app's cache directory and falls back to the external app cache path when that
     * returns null.
     */
    private fun getOutputDirectory(): File {
        return AppConstants.getCacheDirPath(true)
            ?: File(PathUtils.getExternalAppCachePath())
    }

    /**
     * Removes the keyboard listener that the text button registered on the activity window.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
        }
    }

    /**
     * After the first successful init, the camera is rebound 800 ms after resume through a
     * runnable posted on a button view; before that, resume runs the full initCameraX, which also
     * re-checks permissions.
     */
    override fun onResume() {
        super.onResume()
        Log.e("DeskUPhotoSingleFragment","onResume->${cameraXInitState.get()}-${checkUseCaseIsBind()}")
        if (cameraXInitState.get()) {
            mBinding.actDeskUBtnLeft.postDelayed({
                setupCameraProvider("onResume") //重新绑定
            },800)
        } else {
            initCameraX()
        }
    }

}
