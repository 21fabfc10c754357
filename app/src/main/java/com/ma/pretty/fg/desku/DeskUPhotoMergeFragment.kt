/*
 * Drives a two-person photo-merge page. A CameraX preview is sized to the current split layout,
 * and the user takes or picks a photo, adds text and a city, then uploads it either to start a
 * merge with a chosen friend or to finish one already received. The server merge state in
 * mDeskUMergeInfo is fetched at start and replaced after a send, reset or accepted invite. Each
 * change goes through setUpPageWidgetByDeskUMergeInfo, which picks the page mode, rebuilds the
 * preview view and puts the buttons back into capture state. Camera use cases are rebuilt whenever
 * the mode changes and can only be bound after the provider future resolves. Several check helpers
 * return null to mean that a dialog or request was shown, and callers turn that into an early
 * return with ?: return.
 */
package com.ma.pretty.fg.desku

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.k5.OssHelper
import android.support.v7.l5.GlideImageEngine
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import cn.kj.loc.BaseLocationImpl
import cn.kj.loc.LocationListener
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
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.desku.DeskUCourseActivity
import com.ma.pretty.activity.desku.DeskUHistoryActivity
import com.ma.pretty.adapter.DeskUHomePageChoiceFriendAdapter
import com.ma.pretty.assembly.desku.DeskUAppWidgetMiddle
import com.ma.pretty.assembly.desku.DeskUAppWidgetSmall
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FragmentDeskUSendMergeBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.circle.CircleInviteDialog
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.DeskUMergeHasMergeException
import com.ma.pretty.http.HttpService
import com.ma.pretty.http.ServerTipException
import com.ma.pretty.listener.OnDeskUMergeViewActionListener
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.desku.DeskUMergeAttribute
import com.ma.pretty.model.desku.DeskUMergeBaseImpl
import com.ma.pretty.model.desku.DeskUMergeInfo
import com.ma.pretty.model.desku.DeskUMergePageMode
import com.ma.pretty.model.desku.DeskUMergeViewBuilderByLRL
import com.ma.pretty.model.desku.DeskUMergeViewBuilderFactory
import com.ma.pretty.model.desku.TakePhotoStatus
import com.ma.pretty.utils.GDLocationHelper
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.PermissionHelper
import com.ma.pretty.utils.PictureSelectorHelper
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import com.ma.pretty.vest.location.LocationUtil
import com.ma.pretty.widget.desku.OnDeskUTxtStyleActionListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements the picker, click, permission, location, soft-input and text-style callbacks itself,
 * so the listeners wired in initViews and the permission requests all route back into this
 * instance.
 */
class DeskUPhotoMergeFragment : SuperFragment<FragmentDeskUSendMergeBinding>(),
    OnResultCallbackListener<LocalMedia>, View.OnClickListener, OnDeskUMergeViewActionListener,
    EasyPermissions.PermissionCallbacks, OnItemClickListener, LocationListener,
    KeyboardUtils.OnSoftInputChangedListener, OnDeskUTxtStyleActionListener {
    private var mLocationClient: BaseLocationImpl? = null
    private var startActivityLaunch: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the friends a new merge can be sent to; lastCheckPos indexes into its data.
     */
    internal val friendAdapter = DeskUHomePageChoiceFriendAdapter()
    /**
     * Current split layout. LR_L and LR_R count as left-right and TB_T and TB_B as top-bottom; the
     * mode button only ever switches to LR_L or TB_T.
     */
    internal var currMergeMode = DeskUMergePageMode.LR_L
    /**
     * Starts as a builder with no merge info until notifyWidgetByMergeModeChange replaces it
     * through the factory. Preview surfaces, captured-photo display and text updates all go to
     * whichever builder is current.
     */
    private var currMergeModePreview: DeskUMergeBaseImpl = DeskUMergeViewBuilderByLRL(null, this)
    /**
     * Server merge state. isValid() decides between finishing someone else's merge and starting a
     * new one with a friend. It is replaced by a fetch, an accepted invite, a send or a reset.
     */
    private var mDeskUMergeInfo = DeskUMergeInfo.createNoneInstance()
    /**
     * Text, style and city applied to the photo; replaced with a fresh instance after a send, a
     * cancel or a reset.
     */
    internal var mDeskUMergerAttribute = DeskUMergeAttribute()
    private var choiceFilePath: String? = null
    /**
     * Set when a photo is taken or picked and passed to the preview on each status change; null
     * means there is no photo to show.
     */
    private var currPhotoFile: File? = null
    /**
     * Becomes true once the first merge-info load has finished; onResume only takes its short
     * rebind path after that.
     */
    internal val mergeInfoLoadingState = AtomicBoolean(false)
    /**
     * Last city from a location fix, kept so the location button can turn the city back on without
     * another fix.
     */
    private var currentCityName = ""
    /**
     * Position of the single selected friend, or -1 for none; reset whenever the friend list is
     * reloaded.
     */
    internal var lastCheckPos = -1
    /**
     * Set when the text panel was requested before its height was known, so
     * checkInitTxtStyleVHeight shows the panel as soon as the height is computed.
     */
    private val calcHeightAutoVis = AtomicBoolean(false)
    /**
     * One-shot flag: the text panel height is computed from the first keyboard height reported and
     * never again.
     */
    private val styleVInitHeightState = AtomicBoolean(false)

    //CameraX 相关属性
    private var mCameraProvider: ProcessCameraProvider? = null
    /**
     * lateinit and assigned only in initCameraX after camera permission is confirmed, so reading
     * it earlier throws.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null
    private var camera: Camera? = null
    /**
     * Assigned in initCameraX together with the executor; captures and upload files are written
     * here.
     */
    private lateinit var outputDirectory: File
    private var lensFacing =
        CameraSelector.LENS_FACING_BACK //记录当前哪个摄像头，默认为后置摄像头，没有后置摄像头时更换为前置

    /**
     * TAKE_PHOTO shows the capture, gallery and lens-switch controls; SEND shows the send, cancel
     * and save-to-album controls for the current photo.
     */
    private var takeStatus: TakePhotoStatus = TakePhotoStatus.TAKE_PHOTO
    /**
     * Set once the provider future resolves and use cases exist. Until then, mode changes do not
     * rebind, and setPreviewAttribute may still fall back to the front lens.
     */
    private val cameraXInitState = AtomicBoolean(false)

    //定位需要动态申请的权限
    private val needPermissionArrayLoc: Array<String> = GDLocationHelper.needPermissionsArray()

    //跳转设置页前记录权限请求模式（1 定位，2 相机），返回时据此重新处理
    private val requestPermissionMode = AtomicInteger(0)


    /**
     * Both photo sources, camera capture and gallery pick, end here. The file is stored before the
     * status change so that changeTakeStatus can hand its path to the preview.
     */
    private fun setTakePhotoResult(ff: File, from: String) {
        LogUtil.i(TAG, "setTakePhotoResult(),ff.path=${ff.absolutePath}")
        currPhotoFile = ff
        changeTakeStatus(TakePhotoStatus.SEND, from)
    }

    /**
     * Only the first item is used. A null list, an empty list or a null path leaves the page
     * unchanged.
     */
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        val localMedia = result?.firstOrNull()
        if (localMedia != null) {
            if (AppConstants.isDebugMode()) {
                LogUtil.i(TAG, "onResult()=${MyGsonUtil.gson.toJson(localMedia)}")
            }
            val choiceFilePath = localMedia.availablePath
            if (AppConstants.isDebugMode()) {
                LogUtil.i(TAG, "onResult(),result=${MyGsonUtil.gson.toJson(result)}")
            }
            if (choiceFilePath != null) {
                this.choiceFilePath = choiceFilePath
                setTakePhotoResult(File(choiceFilePath), "从相册选取")
            }
        }
    }

    override fun onCancel() {

    }


    /**
     * Friend add, delete and change events reload the list, which also clears the selection. An
     * account change reloads the merge info without the loading overlay and then reloads the
     * friends.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when (evt.what) {
            WhatHelper.EVENT_WHAT_FRIEND_ADD -> {
                startLoadFriendList()
            }
            WhatHelper.EVENT_WHAT_FRIEND_DELETE -> {
                startLoadFriendList()
            }
            WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT -> {
                startLoadDeskUMergeInfo(false)
                startLoadFriendList()
            }
            WhatHelper.EVENT_WHAT_FRIEND_CHANGE -> {
                startLoadFriendList()
            }
            else -> {}
        }
    }

    /**
     * Pins the text panel's bottom to the parent's bottom and shows it. The top constraint is
     * cleared first so the panel is not held between both edges.
     */
    private fun showTxtStyleV() {
        val set = ConstraintSet()
        set.clone(mBinding.root)
        set.clear(mBinding.txtStyleV.id, ConstraintSet.TOP)
        set.connect(mBinding.txtStyleV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.setVisibility(mBinding.txtStyleV.id, View.VISIBLE)
        set.applyTo(mBinding.root)
    }

    /**
     * Mirror of showTxtStyleV: the bottom anchor is cleared, the panel is moved to the top anchor
     * and hidden.
     */
    private fun hideTxtStyleV() {
        val set = ConstraintSet()
        set.clone(mBinding.root)
        set.clear(mBinding.txtStyleV.id, ConstraintSet.BOTTOM)
        set.connect(mBinding.txtStyleV.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.setVisibility(mBinding.txtStyleV.id, View.GONE)
        set.applyTo(mBinding.root)
    }

    /**
     * Called from onSoftInputChanged. The panel height is two fixed dp blocks plus the keyboard
     * height, so its controls sit above the keyboard; at 3x density with an 800 px keyboard it is
     * 108 + 189 + 800 = 1097 px.
     */
    private fun checkInitTxtStyleVHeight(softHeight: Int) {
        if (styleVInitHeightState.get()) {
            //已经初始化过高度不需要再初始化
            return
        }
        val set = ConstraintSet()
        set.clone(mBinding.root)
        //高度包含键盘高度
        val styleVHeight = getDpInt(36f) + getDpInt(63f) + softHeight
        set.constrainHeight(mBinding.txtStyleV.id, styleVHeight)
        set.applyTo(mBinding.root)
        styleVInitHeightState.set(true)
        //这里用于表明高度计算完成后需要显示出来
        if (calcHeightAutoVis.get()) {
            showTxtStyleV()
            calcHeightAutoVis.set(false)
        }
    }

    override fun inflateViewBinding(): FragmentDeskUSendMergeBinding {
        return FragmentDeskUSendMergeBinding.inflate(layoutInflater)
    }

    /**
     * Sets up in this order: guide overlay, camera (which may only show the no-permission view),
     * then the merge info and friend list loads.
     */
    override fun initViews() {
        mBinding.noPermissionV.setOnClickListener(this)
        mBinding.courseTv.setOnClickListener(this)
        mBinding.mergeModeTv.setOnClickListener(this)
        mBinding.actDeskUBtnLeft.setOnClickListener(this)
        mBinding.actDeskUBtnRight.setOnClickListener(this)
        mBinding.actDeskUBtnMiddle.setOnClickListener(this)
        mBinding.mergeLocationTv.setOnClickListener(this)
        mBinding.mergeAddTxtTv.setOnClickListener(this)
        mBinding.txtStyleV.mOnDeskUTxtStyleActionListener = this
        mBinding.mergeAddResetTv.setOnClickListener(this)
        mBinding.actDeskUHistoryTv.setOnClickListener(this)

        mBinding.txtStyleV.attachInitAttribute(-1, true, 1.0f)

        // The adapter is attached before startLoadFriendList fills it, and its item clicks arrive
        // in onItemClick.
        mBinding.friendRv.adapter = friendAdapter
        friendAdapter.setOnItemClickListener(this)

        checkGuideV()
        initCameraX()
        startLoadDeskUMergeInfo()
        startLoadFriendList()
    }

    /**
     * The guide stays visible until tapped once. The tap persists the flag and hides the guide,
     * and checkHideGuideV reuses this same listener through performClick.
     */
    private fun checkGuideV() {
        if (!MySharePrefUtil.getDeskUMergeGuideState()) {
            mBinding.guideV.visibility = View.VISIBLE
            mBinding.guideV.setOnClickListener {
                MySharePrefUtil.setDeskUMergeGuideState()
                mBinding.guideV.visibility = View.GONE
            }
        } else {
            mBinding.guideV.visibility = View.GONE
        }
    }


    /**
     * The label switches between the add and edit prompts depending on whether any non-blank text
     * is set.
     */
    private fun notifyTxtEdiTv() {
        val txt = if (mDeskUMergerAttribute.txtDesc.isBlank()) {
            getString(R.string.desk_u_merge_add_txt_tip)
        } else {
            getString(R.string.desk_u_merge_edit_txt_tip)
        }
        mBinding.mergeAddTxtTv.text = txt
    }

    /**
     * The label depends on whether a city is currently attached to the photo.
     */
    private fun notifyLocationTv() {
        val txt = if (mDeskUMergerAttribute.cityName.isBlank()) {
            getString(R.string.desk_u_merge_location_tip)
        } else {
            getString(R.string.desk_u_merge_location_not_tip)
        }
        mBinding.mergeLocationTv.text = txt
    }

    /**
     * Rebuilds the preview for currMergeMode. The old view is removed, the factory makes a new
     * builder from the mode and the current merge info, and the builder's root fills the
     * container.
     */
    private fun notifyWidgetByMergeModeChange() {
        mBinding.previewContainer.removeAllViews()
        currMergeModePreview =
            DeskUMergeViewBuilderFactory.makeDeskUMergeStyle(currMergeMode, mDeskUMergeInfo, this)
        mBinding.previewContainer.addView(
            currMergeModePreview.absRootView(),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // The label names the layout a tap would switch to, so left-right modes show the
        // top-bottom tip and the reverse.
        mBinding.mergeModeTv.text = if (currMergeMode == DeskUMergePageMode.LR_L || currMergeMode == DeskUMergePageMode.LR_R) {
            getString(R.string.desk_u_merge_tb_mode_tip)
        } else {
            getString(R.string.desk_u_merge_lr_mode_tip)
        }
        //切换模式后重新设置预览尺寸
        setPreviewAttribute()
        // A rebind is needed because the preview use case must attach to the new builder's preview
        // view. It is skipped while the page is hidden or before CameraX is ready, and onResume
        // binds later.
        if (currentPageIsShow() && cameraXInitState.get()) {
            setupCameraProvider("MergeModeChange")
        }
    }

    /**
     * The target size is screen width by width / wf. On a 1080 px wide screen, left-right modes
     * ask for 1080 x 2160 and top-bottom modes for 1080 x 540. New Preview and ImageCapture
     * objects are built on every call, so they take effect only once setupCameraProvider binds
     * them.
     */
    @SuppressLint("RestrictedApi")
    private fun setPreviewAttribute(autoBindCase: Boolean = false) {
        val baseWidth = (ScreenUtils.getScreenWidth() * 1.0f).roundToInt()
        val wf = when (currMergeMode) {
            DeskUMergePageMode.LR_L, DeskUMergePageMode.LR_R -> {
                0.5f
            }
            DeskUMergePageMode.TB_T, DeskUMergePageMode.TB_B -> {
                2.0f
            }
        }
        val size = Size(baseWidth, (baseWidth / wf).toInt())
        preview = Preview.Builder().setTargetResolution(size).build()

        imageCapture = ImageCapture.Builder().setTargetResolution(size).setBufferFormat(ImageFormat.JPEG).build()
        // The lens falls back to the front only before the first init, and only when the provider
        // reports a front camera but no back one. Without a provider both checks return false and
        // the lens stays as it is.
        if (!cameraXInitState.get() && !hasBackCamera() && hasFrontCamera()) {
            lensFacing = CameraSelector.LENS_FACING_FRONT
        }
        //需要时自动绑定一次用例
        if (autoBindCase) {
            setupCameraProvider("autoBindCase")
        }
    }

    /**
     * Returns false while no provider has been obtained.
     */
    private fun hasBackCamera(): Boolean {
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Binds the current preview and capture use cases with the selected lens to this fragment's
     * lifecycle. unbindAll runs first so the set left by an earlier mode or lens is released. A
     * null provider throws inside the try and, like any binding failure, is only logged.
     */
    private fun setupCameraProvider(from: String) {
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        try {
            // Unbind use cases before rebinding
            mCameraProvider!!.unbindAll()
            // 绑定用例到生命周期并获取相机
            preview?.setSurfaceProvider(currMergeModePreview.absPreviewV().surfaceProvider)

            camera = mCameraProvider!!.bindToLifecycle(
                /* lifecycleOwner= */this,
                /* cameraSelector= */cameraSelector,
                preview,
                imageCapture
            )

        } catch (e: Exception) {
            LogUtil.e(TAG, "Use case binding failed", e)
        }
    }

    /**
     * Without camera permission, shows the no-permission overlay, whose tap requests the
     * permission, and stops, so no provider, executor or output directory is set up. Each call
     * that passes the check creates a new single-thread executor and starts a new provider lookup.
     */
    private fun initCameraX(autoBindCase: Boolean = false) {
        if (!allCameraPermissionIsGranted()) {
            mBinding.noPermissionV.visibility = View.VISIBLE
            mBinding.noPermissionV.setOnClickListener(this)
            return
        } else {
            mBinding.noPermissionV.visibility = View.GONE
        }
        // 设置相机拍摄保存输出路径
        outputDirectory = getOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()
        LogUtil.i(TAG, "initCameraX(),outputDirectory=${outputDirectory.absolutePath}")
        startCamera(autoBindCase)
    }

    /**
     * ProcessCameraProvider.getInstance resolves asynchronously. The listener runs on the main
     * thread, stores the provider, builds the use cases (binding them when autoBindCase is true)
     * and only then sets cameraXInitState.
     */
    private fun startCamera(autoBindCase: Boolean = false) {
        LogUtil.i(TAG, "startCamera()")
        if (activity == null) return
        // 相机初始化异步，在此初始化相机并进行监听
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        cameraProviderFuture.addListener({
            try {
                mCameraProvider = cameraProviderFuture.get()
                setPreviewAttribute(autoBindCase)
                cameraXInitState.set(true)
            } catch (e: Exception) {
                LogUtil.e(TAG, "startCamera(),errMsg=${e.message}")
            }
        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    /**
     * Renders the composed container to a bitmap and saves it as a PNG to the album. The result is
     * true only when a returned file exists; null and false both show the failure toast.
     */
    private fun handSaveToAlbum() {
        launchStart({
            val bitmap = ImageUtils.view2Bitmap(currMergeModePreview.absContainerLayout())
            val saveToUri = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            saveToUri?.exists()
        }, {
            if (it == true) {
                MyToastUtil.showInfoToast(getString(R.string.str_desk_u_save_album_suc))
            } else {
                MyToastUtil.showInfoToast(getString(R.string.str_desk_u_save_album_fail))
            }
        })
    }

    /**
     * 优先使用应用缓存目录，没有时使用外部应用缓存目录
     */
    private fun getOutputDirectory(): File {
        val tempDir = AppConstants.getCacheDirPath(true)
        return tempDir ?: File(PathUtils.getExternalAppCachePath())
    }

    /**
     * Capture path, guarded against a detached fragment and a missing use case. If the capture use
     * case is not bound, it is bound now and this tap ends without a photo, so the user has to tap
     * again.
     */
    @SuppressLint("RestrictedApi")
    private fun handTakePhoto() {
        if (activity == null) {
            return
        }
        if (imageCapture == null) {
            LogUtil.e(TAG, "handClickByBtnTakePhoto(),imageCapture is null")
            return
        }
        //用例未绑定时先补充绑定
        if (!checkUseCaseIsBind()) {
            setupCameraProvider("handTakePhoto")
            return
        }
        // Names the file by local time to the second, so two captures in the same second get the
        // same name.
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(System.currentTimeMillis()) + ".jpg"
        )
        //前置摄像头需要水平镜像
        val metadata = ImageCapture.Metadata().apply {
            // 拍摄的照片是否反转显示，生成的图片是否为反向（相当于是否为镜像）
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()
        // The callback runs on the main executor, so setTakePhotoResult can update views directly.
        // A failure leaves takeStatus at TAKE_PHOTO.
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireActivity()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    MyToastUtil.showInfoToast(getString(R.string.str_pub_save_fail))
                    LogUtil.e(TAG, "onError(),errMsg=${exc.message}")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    setTakePhotoResult(photoFile, "拍照")
                    LogUtil.i(TAG, "onImageSaved(),savePath=${photoFile.absolutePath}")
                }
            })
    }

    /**
     * 检查用例是否已经绑定了
     */
    private fun checkUseCaseIsBind(): Boolean {
        // Returns false when either the provider or the capture use case is missing; otherwise
        // asks the provider whether imageCapture is currently bound.
        val cameraProvider = mCameraProvider ?: return false
        val useCase = imageCapture ?: return false
        return cameraProvider.isBound(useCase)
    }

    /**
     * Send path. Both checks return null to stop: with no merge in progress, an empty friend list
     * opens the invite dialog and a missing selection shows a toast. Otherwise the photo is
     * rendered, uploaded, and then either finishes or starts a merge on the server.
     */
    @SuppressLint("RestrictedApi")
    private fun handUploadImage() {
        StatHelper.addStat("mi_home_img", "mi_home_img_connect_send_click")
        checkShowAddFriendDialog() ?: return
        checkShowChoiceFriendTip() ?: return
        // Declared outside the block so the error handler can reuse the uploaded URL when the
        // server reports an existing merge.
        var tempHttpURL = ""
        launchStart({
            // When joining an existing merge, the full composed container is captured; otherwise
            // only the user's own preview half is.
            val bitmap = if (mDeskUMergeInfo.isValid()) {
                ImageUtils.view2Bitmap(currMergeModePreview.absContainerLayout())
            } else {
                ImageUtils.view2Bitmap(currMergeModePreview.absPreviewLayout())
            }
            // Fixed name in the output directory, so each send overwrites the previous temporary
            // PNG.
            val tempPhotoFile = File(outputDirectory, "photoUpload.png")
            ImageUtils.save(bitmap, tempPhotoFile, Bitmap.CompressFormat.PNG)
            // The upload returns the URL that both server calls below receive.
            tempHttpURL = OssHelper.get().upload(tempPhotoFile.absolutePath, OssModuleType.DESK_U)
            // A valid merge info means this user is completing a merge someone else started;
            // afterwards the page is reset to an empty info.
            if (mDeskUMergeInfo.isValid()) {
                HttpService.finishDeskUMergePhoto(tempHttpURL)
                DeskUMergeInfo.createNoneInstance()
            } else {
                // lastCheckPos is not -1 here, because checkShowChoiceFriendTip stops the send
                // otherwise when no merge is in progress.
                val friendUserId = friendAdapter.getItem(lastCheckPos).userId ?: ""
                val serverMode = currMergeMode.serverValue
                val startPhotoResult = HttpService.startDeskUMergePhoto(
                    tempHttpURL, mDeskUMergerAttribute.cityName,
                    mDeskUMergerAttribute.txtDesc, serverMode, friendUserId
                )
                // The new own-merge info carries the uploaded URL, the mode and the server's uuId,
                // which is null if the start call returned null.
                DeskUMergeInfo.createOwnMergeInstance(tempHttpURL, serverMode, startPhotoResult?.uuId)
            }
        }, {
            // A non-null result becomes the new page state. The stat label depends on whether that
            // state is valid, then the page, attributes and widgets are reset.
            if (it != null) {
                MyToastUtil.showSucToast(getString(R.string.str_desk_u_photo_send_suc), true)
                val text = if (it.isValid()) {
                    "一方完成"
                } else {
                    "双方完成"
                }
                StatHelper.addStat("mi_home_img", "mi_home_img_connect_send_success", text)
                doResetMergeStateSuccess(it)
            } else {
                MyToastUtil.showFailToast(getString(R.string.str_desk_u_photo_send_fail))
            }
        }, {
            // A DeskUMergeHasMergeException leads to the invite prompt with the uploaded URL.
            // Server tip exceptions show their own message, and any other error shows a generic
            // one.
            if (it is DeskUMergeHasMergeException) {
                showHasMergeInfoTip(tempHttpURL)
            } else {
                val errTip = if (it is ServerTipException) {
                    it.message ?: ""
                } else {
                    getString(R.string.str_desk_u_photo_send_ext)
                }
                MyToastUtil.showFailToast(errTip)
            }
        }, {
            // The fourth lambda shows the loading overlay with the send text, and the fifth hides
            // it.
            showLoadingV(getString(R.string.str_desk_u_photo_send_ing))
        }, { closeLoadingV() })
    }

    /**
     * 查询已收到的合拍邀请并提示
     */
    private fun showHasMergeInfoTip(tempHttpURL: String) {
        // Looks up the received invite. Nothing is shown if the lookup returns null or an invalid
        // info.
        launchStart({
            fetchDeskUMergeInfoForTip()
        }, {
            if (it != null && it.isValid()) {
                // The sender's nickname is formatted into the prompt text.
                val content = String.format(Locale.getDefault(), "已收到来自%s的合拍邀请了，是否去和Ta完成合拍？", it.sendUserNickName)
                val publicConfirmModel = PublicConfirmModel(
                    getString(R.string.str_pub_pop_tip), content,
                    "去完成", BLACK, "继续新合拍", BLACK
                )
                val publicConfirmDialog = IpConfirmDialog.create(childFragmentManager)
                publicConfirmDialog.mPublicConfirmModel = publicConfirmModel
                publicConfirmDialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
                    // The left button adopts the received merge: it becomes the page state, the
                    // page is rebuilt in that merge's mode, and the home-screen widgets are told
                    // to refresh.
                    override fun onConfirmLeftClick() {
                        //修改当前 Page 下的合拍状态
                        mDeskUMergeInfo = it
                        setUpPageWidgetByDeskUMergeInfo("设置完成的合拍状态")
                        //更新 Widget 的显示
                        if (activity != null) {
                            sendDeskUWidgetUpdateBroadcast(requireActivity())
                        }
                    }

                    // The right button resets the received merge by its uuId, then starts the new
                    // merge with the photo that was already uploaded.
                    override fun onConfirmRightClick() {
                        //继续执行新的合拍
                        continueStartMergePhoto(it.uuId!!, tempHttpURL)
                    }
                }
                publicConfirmDialog.startShow()
            }
        }, {
            MyToastUtil.showFailToast(getString(R.string.str_desk_u_photo_send_ext))
        }, {
            showLoadingV()
        }, { closeLoadingV() })

    }

    //继续开启一次新的合拍
    internal fun continueStartMergePhoto(newMergeUuid: String, tempHttpURL: String) {
        // Sends the same start request as the new-merge branch of handUploadImage, preceded by a
        // reset of newMergeUuid. The reset result is not checked, so the start call runs whatever
        // it returns.
        launchStart({
            HttpService.resetDeskUMergePhoto(newMergeUuid)
            // Reads the friend selection that is current when this runs.
            val friendUserId = friendAdapter.getItem(lastCheckPos).userId ?: ""
            val serverMode = currMergeMode.serverValue
            val startPhotoResult = HttpService.startDeskUMergePhoto(
                tempHttpURL, mDeskUMergerAttribute.cityName,
                mDeskUMergerAttribute.txtDesc, serverMode, friendUserId
            )
            DeskUMergeInfo.createOwnMergeInstance(tempHttpURL, serverMode, startPhotoResult?.uuId)
        }, {
            if (it != null) {
                MyToastUtil.showSucToast(getString(R.string.str_desk_u_photo_send_suc), true)
                val text = if (it.isValid()) {
                    "一方完成"
                } else {
                    "双方完成"
                }
                StatHelper.addStat("mi_home_img", "mi_home_img_connect_send_success", text)
                doResetMergeStateSuccess(it)
            } else {
                MyToastUtil.showFailToast(getString(R.string.str_desk_u_photo_send_fail))
            }
        }, {
            val errTip = if (it is ServerTipException) {
                it.message ?: ""
            } else {
                getString(R.string.str_desk_u_photo_send_ext)
            }
            MyToastUtil.showFailToast(errTip)
        }, {
            showLoadingV()
        }, {
            closeLoadingV()
        })
    }

    /**
     * Fetches the server merge state; a null result keeps the current info. The last lambda marks
     * loading as done and rebuilds the page from whatever info is current, so the page is rebuilt
     * even when nothing new arrived.
     */
    private fun startLoadDeskUMergeInfo(showDialog: Boolean = true) {
        launchStart({
            fetchDeskUMergeInfo()
        }, {
            if (it != null) {
                mDeskUMergeInfo = it
            }
        }, {
        }, {
            // showDialog is false for account changes, where the reload runs without the loading
            // overlay.
            if (showDialog) {
                showLoadingV()
            }
        }, {
            if (showDialog) {
                closeLoadingV()
            }
            mergeInfoLoadingState.set(true)
            setUpPageWidgetByDeskUMergeInfo("加载合拍信息")
        })
    }


    /**
     * The selection and old items are cleared before the request. Until it returns the list is
     * empty, and a send attempt in that window opens the add-friend dialog.
     */
    private fun startLoadFriendList() {
        lastCheckPos = -1
        friendAdapter.setNewInstance(arrayListOf())
        launchStart({
            fetchMergeFriendList()
        }, {
            friendAdapter.addData(it?.lists ?: emptyList())
        })
    }

    //合拍发送成功或重置后恢复页面状态
    internal fun doResetMergeStateSuccess(newDeskUMergeInfo: DeskUMergeInfo) {
        // Used after both a send and a reset. It clears the photo, adopts the new info, rebuilds
        // the page back in TAKE_PHOTO, then replaces the attributes, labels and text panel and
        // refreshes the widgets.
        currPhotoFile = null
        mDeskUMergeInfo = newDeskUMergeInfo
        setUpPageWidgetByDeskUMergeInfo("重置合拍")
        mDeskUMergerAttribute = DeskUMergeAttribute.createNewInstance()
        //清除可能的输入信息
        notifyLocationTv()
        notifyTxtEdiTv()
        mBinding.txtStyleV.resetAttribute()
        if (activity != null) {
            sendDeskUWidgetUpdateBroadcast(requireActivity())
        }
    }

    /**
     * Standalone use counts as visible. Inside DeskUHomePageFragment, the parent decides whether
     * the merge page is the one being shown.
     */
    private fun currentPageIsShow(): Boolean {
        if (activity == null) {
            return false
        }
        val parentF = parentFragment
        //不是在合拍容器中，也是展示 Page 的
        if (parentF !is DeskUHomePageFragment) {
            return true
        }
        return parentF.currentPageIsMerge()
    }

    //============= CALLBACK ================

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // 100002 is the camera request and 100001 the location request, matching
        // startRequestPermissionCamera and startRequestPermissionLoc.
        when (requestCode) {
            100002 -> {
                initCameraX()
            }
            100001 -> {
                // Location starts only if every location permission is now held; passing false
                // skips the recheck in startLocationClient.
                if (activity != null && EasyPermissions.hasPermissions(activity!!, *needPermissionArrayLoc)) {
                    startLocationClient(false)
                }
            }
            else -> {}
        }
    }


    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Maps the request code to the mode stored before opening app settings: 2 for camera, 1
        // for location, 0 for anything else.
        val perModeVal = when (requestCode) {
            100002 -> 2
            100001 -> 1
            else -> 0
        }
        val denyPermission = java.util.ArrayList<String>()
        val denyForeverPermission = java.util.ArrayList<String>()
        // Each permission is tested on its own so it can be sorted as permanently denied or
        // plainly denied.
        for (item in perms) {
            val itemArr = arrayListOf(item)
            if (EasyPermissions.somePermissionPermanentlyDenied(this, itemArr)) {
                denyForeverPermission.add(item)
            } else {
                denyPermission.add(item)
            }
        }
        //只处理全部为永久拒绝的情况
        if (denyPermission.size != 0 || denyForeverPermission.size <= 0) {
            return
        }
        // The set keeps order and drops repeated names before their descriptions are joined into
        // the message.
        val showDeniedPermissionSet: MutableSet<String> = LinkedHashSet()
        denyForeverPermission.forEach { showDeniedPermissionSet.add(it) }
        val deniedPermissionBuff = StringBuilder()
        showDeniedPermissionSet.forEach { deniedPermissionBuff.append(PermissionHelper.getPermissionDesc(it)) }
        val deniedPermissionContent = String.format(Locale.getDefault(), getString(R.string.str_per_location_content_format), deniedPermissionBuff)
        val rightTxt = getString(R.string.str_per_location_go_auth_cancel)
        val leftText = getString(R.string.str_per_location_go_auth)
        val publicConfirmModel =
            PublicConfirmModel(deniedPermissionContent, "", rightTxt, BLACK, leftText, BLACK)
        val publicConfirmDialog = IpConfirmDialog.create(childFragmentManager)
        publicConfirmDialog.mPublicConfirmModel = publicConfirmModel
        // Only the right button is handled. It stores the mode and opens this app's settings page,
        // and the launcher registered in onCreate reads the mode when that page returns.
        publicConfirmDialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onConfirmRightClick() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName)
                requestPermissionMode.set(perModeVal)
                startActivityLaunch?.launch(intent)
            }
        }
        publicConfirmDialog.startShow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate so it exists before any settings page is opened.
        // On return it retries location only if the location permissions are now held, or re-runs
        // initCameraX, which rechecks camera permission itself, and then clears the mode.
        this.startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val activity = activity ?: return@registerForActivityResult
            when (requestPermissionMode.get()) {
                1 -> {
                    if (EasyPermissions.hasPermissions(activity, *needPermissionArrayLoc)) {
                        startLocationClient(false)
                    }
                }
                2 -> {
                    initCameraX()
                }

            }
            requestPermissionMode.set(0)

        }
    }

    private fun doResetMergeStateOpera() {
        // Does nothing without a server uuId. A true result resets the page to an empty info and
        // false shows the failure toast; a null result shows nothing.
        if (mDeskUMergeInfo.uuId == null) {
            return
        }
        launchStart({
            HttpService.resetDeskUMergePhoto(mDeskUMergeInfo.uuId ?: "")
        }, {
            if (it != null) {
                if (it) {
                    MyToastUtil.showInfoToast(getString(R.string.str_per_desk_u_reset_suc))
                    doResetMergeStateSuccess(DeskUMergeInfo.createNoneInstance())
                } else {
                    MyToastUtil.showInfoToast(getString(R.string.str_per_desk_u_reset_fail))
                }
            }
        }, {
            MyToastUtil.showInfoToast(getString(R.string.str_per_desk_u_reset_ex_fail))
        }, {
            showLoadingV()
        }, {
            closeLoadingV()
        })
    }

    /**
     * The loading overlay is part of this fragment's own layout; the default text is the generic
     * loading string.
     */
    internal fun showLoadingV(loadingTip: String = getString(R.string.now_loading)) {
        mBinding.loadingLayout.loadingDescTv.text = loadingTip
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    internal fun closeLoadingV() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    /**
     * With needCheckPermission true, missing location permissions are requested and location waits
     * for the grant callback; with false the check is skipped. The client is created on first use
     * and then reused.
     */
    private fun startLocationClient(needCheckPermission: Boolean = true) {
        activity ?: return
        val noPermissions = java.util.ArrayList<String>()
        if (needCheckPermission) {
            for (item in needPermissionArrayLoc) {
                if (!EasyPermissions.hasPermissions(activity!!, item)) {
                    noPermissions.add(item)
                }
            }
        }
        if (noPermissions.isNotEmpty()) {
            val permissionArray = noPermissions.toTypedArray()
            startRequestPermissionLoc(permissionArray)
            return
        }
        if (mLocationClient == null) {
            initLocationClient()
        }
        mLocationClient?.startLocation()
    }

    private fun initLocationClient() {
        activity ?: return
        mLocationClient = LocationUtil.createLocationClient(requireActivity(), this)
    }

    private fun destroyLocationClient() {
        // Called after each successful fix and from onDestroyView.
        mLocationClient?.destroyLocation()
    }

    //请求定位权限
    private fun startRequestPermissionLoc(reqArr: Array<String>) {
        // An empty array requests nothing. Request code 100001 routes the answer to the location
        // branches of the permission callbacks.
        if (reqArr.isEmpty()) {
            return
        }
        val rationale = getString(R.string.str_per_location_title)
        val request = PermissionRequest.Builder(this, 100001, *reqArr).apply {
            setRationale(rationale)
            setPositiveButtonText(getString(R.string.str_per_location_go_auth))
            setNegativeButtonText(getString(R.string.str_per_location_go_auth_cancel))
            setTheme(R.style.Theme_ImageChoice)
        }.build()
        EasyPermissions.requestPermissions(request)
    }

    //请求相机权限
    private fun startRequestPermissionCamera(reqArr: Array<String>) {
        // Request code 100002 routes the answer to the camera branches, which re-run initCameraX
        // on grant.
        if (reqArr.isEmpty()) {
            return
        }
        val rationale = "我们需要以下权限才能正常拍照哦~"
        val request = PermissionRequest.Builder(this, 100002, *reqArr).apply {
            setRationale(rationale)
            setPositiveButtonText("去授权")
            setNegativeButtonText("算了吧")
            setTheme(R.style.Theme_ImageChoice)
        }.build()
        EasyPermissions.requestPermissions(request)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Sends ACTION_DESK_U_CHANGE as an explicit intent to each of the two widget providers, so
     * both can redraw from the new merge state.
     */
    private fun sendDeskUWidgetUpdateBroadcast(context: Context) {
        val intentSmall = Intent(context, DeskUAppWidgetSmall::class.java)
        intentSmall.action = ACTION_DESK_U_CHANGE
        context.sendBroadcast(intentSmall)
        val intentMiddle = Intent(context, DeskUAppWidgetMiddle::class.java)
        intentMiddle.action = ACTION_DESK_U_CHANGE
        context.sendBroadcast(intentMiddle)
    }

    /**
     * A fix sets both the cached city and the current one, pushes it to the preview and stops the
     * client, so one tap yields one fix.
     */
    override fun onLocationSuc(cityName: String, data: Any?) {
        currentCityName = cityName
        mDeskUMergerAttribute.cityName = cityName
        currMergeModePreview.absAttributeChange(mDeskUMergerAttribute)
        notifyLocationTv()
        destroyLocationClient()
    }

    override fun onLocationFail(errorCode: String, errMsg: String) {

    }

    override fun onClick(v: View?) {
        // Several buttons go through checkNeedRequestCameraPermissions with ?: return, which stops
        // only on null (a request was started); false from a missing activity lets the action
        // continue.
        if (v == mBinding.noPermissionV) {
            checkNeedRequestCameraPermissions()
        } else if (v == mBinding.courseTv) {
            StatHelper.addStat("mi_home_img", "mi_home_img_connect_course_click")
            activity?.startActivity(DeskUCourseActivity.createIntent(requireActivity(), 2))
        } else if (v == mBinding.mergeModeTv) {
            checkNeedRequestCameraPermissions() ?: return
            StatHelper.addStat("mi_home_img", "mi_home_img_connect_state_click", currMergeMode.modeIntro)
            // The result is ignored here, so the first tap both hides the guide and switches the
            // mode.
            checkHideGuideV()
            // Any left-right mode switches to TB_T, and any top-bottom mode to LR_L.
            currMergeMode = if (currMergeMode == DeskUMergePageMode.LR_L || currMergeMode == DeskUMergePageMode.LR_R) {
                DeskUMergePageMode.TB_T
            } else {
                DeskUMergePageMode.LR_L
            }
            notifyWidgetByMergeModeChange()
        } else if (v == mBinding.actDeskUBtnMiddle) {
            checkNeedRequestCameraPermissions() ?: return
            // Here a visible guide consumes the tap, so no photo is taken or sent yet.
            checkHideGuideV() ?: return
            checkShowMergeRunningDialog() ?: return
            // One button with two actions: capture while in TAKE_PHOTO, send while in SEND.
            if (takeStatus == TakePhotoStatus.TAKE_PHOTO) {
                handTakePhoto()
            } else {
                handUploadImage()
            }

        } else if (v == mBinding.actDeskUBtnLeft) {
            checkNeedRequestCameraPermissions() ?: return
            checkHideGuideV()
            checkShowMergeRunningDialog() ?: return
            if (takeStatus == TakePhotoStatus.TAKE_PHOTO) {
                startChoiceImage()
            } else {
                // In SEND, the left button discards the photo and all text and city settings, then
                // returns to capture.
                currPhotoFile = null

                //清除可能的输入信息
                val newAttribute = DeskUMergeAttribute.createNewInstance()
                mDeskUMergerAttribute = newAttribute
                currMergeModePreview.absAttributeChange(newAttribute)
                mBinding.txtStyleV.resetAttribute()
                notifyLocationTv()
                notifyTxtEdiTv()

                changeTakeStatus(TakePhotoStatus.TAKE_PHOTO, "取消")
            }

        } else if (v == mBinding.actDeskUBtnRight) {
            checkNeedRequestCameraPermissions() ?: return
            checkHideGuideV()
            checkShowMergeRunningDialog() ?: return
            // Neither the lens switch nor saving runs until the camera provider has resolved.
            if (mCameraProvider == null) {
                return
            }
            if (takeStatus == TakePhotoStatus.TAKE_PHOTO) {
                //切换前后摄像头
                if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    if (!hasFrontCamera()) {
                        MyToastUtil.showInfoToast(getString(R.string.str_desk_u_camera_no_font))
                        return
                    }
                    lensFacing = CameraSelector.LENS_FACING_FRONT
                } else {
                    if (!hasBackCamera()) {
                        MyToastUtil.showInfoToast(getString(R.string.str_desk_u_camera_no_back))
                        return
                    }
                    lensFacing = CameraSelector.LENS_FACING_BACK
                }
                setupCameraProvider("摄像头切换")
            } else {
                handSaveToAlbum()
            }
        } else if (v == mBinding.mergeLocationTv) {
            StatHelper.addStat("mi_home_img", "mi_home_img_connect_place_click")
            // Toggles the city. If none is set, the cached city is reused or a location fix is
            // started, which fills it in later in onLocationSuc; if one is set, it is cleared. The
            // preview and label refresh at once, so during a fix they still show no city.
            if (mDeskUMergerAttribute.cityName.isBlank()) {
                if (currentCityName.isBlank()) {
                    startLocationClient()
                } else {
                    mDeskUMergerAttribute.cityName = currentCityName
                }
            } else {
                mDeskUMergerAttribute.cityName = ""
            }
            currMergeModePreview.absAttributeChange(mDeskUMergerAttribute)
            notifyLocationTv()
        } else if (v == mBinding.mergeAddTxtTv) {
            StatHelper.addStat("mi_home_img", "mi_home_img_connect_words_click")
            // The panel height depends on the keyboard, so on first use the show is deferred: a
            // soft-input listener is registered, and checkInitTxtStyleVHeight shows the panel once
            // the keyboard height is known.
            if (styleVInitHeightState.get()) {
                showTxtStyleV()
            } else {
                calcHeightAutoVis.set(true)
                if (activity != null && activity!!.window != null) {
                    KeyboardUtils.registerSoftInputChangedListener(requireActivity().window!!, this)
                }
            }
            // Seeds the panel with the current text so editing continues from it.
            mBinding.txtStyleV.setInputTxt(mDeskUMergerAttribute.txtDesc)

        } else if (v == mBinding.mergeAddResetTv) {
            // A visible guide consumes the tap before any reset prompt.
            checkHideGuideV() ?: return
            StatHelper.addStat("mi_home_img", "mi_home_img_connect_reset_click")
            handResetMergeClick()
        } else if (v == mBinding.actDeskUHistoryTv) {
            StatHelper.addStat("mi_home_img", "mi_home_img_connect_history_click")
            activity?.startActivity(DeskUHistoryActivity.createIntent(requireActivity()))
        }
    }

    /**
     * Asks for confirmation first; only the right button runs the server reset.
     */
    private fun handResetMergeClick() {
        val publicConfirmModel = PublicConfirmModel(
            getString(R.string.str_per_desk_u_reset_tip),
            getString(R.string.str_per_desk_u_reset_tip2),
            leftBtnTextColor = BLACK,
            rightBtnTextColor = BLACK
        )
        val publicConfirmDialog = IpConfirmDialog.create(childFragmentManager)
        publicConfirmDialog.mPublicConfirmModel = publicConfirmModel
        publicConfirmDialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onConfirmRightClick() {
                doResetMergeStateOpera()
            }
        }
        publicConfirmDialog.startShow()
    }

    override fun onResume() {
        super.onResume()
        // Once both the camera and the first merge info are ready, a resume only rebinds, 800 ms
        // later through a posted runnable. Otherwise the whole camera setup runs again with
        // automatic binding.
        if (cameraXInitState.get() && mergeInfoLoadingState.get()) {
            mBinding.actDeskUBtnLeft.postDelayed({ setupCameraProvider("onResume") }, 800L)
        } else {
            // 开启相机
            initCameraX(true)
        }
    }


    /**
     * Refreshes the page after the merge info changes. A valid info sets the page mode, otherwise
     * LR_L is used; the preview is rebuilt, the parent is told whether a merge is running, and the
     * buttons return to capture.
     */
    internal fun setUpPageWidgetByDeskUMergeInfo(from: String) {
        currMergeMode = if (mDeskUMergeInfo.isValid()) {
            mDeskUMergeInfo.dir2DeskUMergePageMode()
        } else {
            DeskUMergePageMode.LR_L
        }
        notifyWidgetByMergeModeChange()
        val parentF = parentFragment
        if (parentF is DeskUHomePageFragment) {
            //设置数据成功后改变一下当前的合拍运行状态
            parentF.setMergeRunningState(mDeskUMergeInfo.isValid())
        }
        changeTakeStatus(TakePhotoStatus.TAKE_PHOTO, "init")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the window soft-input listener that the text button may have registered, and
        // stops location.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        destroyLocationClient()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Single choice. Tapping the already selected friend does nothing; otherwise the new item
        // is checked and the previous one, if any, is unchecked.
        val item = friendAdapter.getItem(position)
        if (item.checkState) {
            return
        }
        item.checkState = true
        friendAdapter.notifyItemChanged(position)
        if (lastCheckPos != -1) {
            friendAdapter.getItem(lastCheckPos).checkState = false
            friendAdapter.notifyItemChanged(lastCheckPos)
        }
        lastCheckPos = position
    }

    private fun startChoiceImage() {
        // Single-image gallery pick with a crop sized to the preview: width 320 dp and height
        // width / whRatio. At 3x density a ratio of 0.5 gives 960 by 1920. Results come back
        // through onResult.
        val builder = PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.get()).setMaxSelectNum(1).setMinSelectNum(1).setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
        val wh = currMergeModePreview.whRatio()
        val dest1Width = getDpInt(320f)
        val dest1Height = dest1Width / wh
        builder.setCropEngine(CropFileEngine { fragment, srcUri, destUri, dataSource, requestCode ->
            PictureSelectorHelper.applyUCropEngine(fragment, srcUri, destUri, dataSource, requestCode, dest1Width.toFloat(), dest1Height)
        })
        builder.forResult(this)
    }

    override fun onTakeLocChange(newPageMode: DeskUMergePageMode) {
        // Called by the preview builder when the photo's placement changes; the preview is rebuilt
        // for the new mode.
        currMergeMode = newPageMode
        notifyWidgetByMergeModeChange()
    }

    override fun onCloseStyleV() {
        hideTxtStyleV()
    }

    override fun onTxtColorChange(txtColor: Int) {
        // Each style callback writes one field into the shared attribute and pushes the whole
        // attribute to the preview.
        mDeskUMergerAttribute.txtColor = txtColor
        currMergeModePreview.absAttributeChange(mDeskUMergerAttribute)
    }

    override fun onAttributeResetClick(initColor: Int, initIsBold: Boolean, initTxtSizePro: Float) {
        mDeskUMergerAttribute.txtColor = initColor
        mDeskUMergerAttribute.txtIsBold = initIsBold
        mDeskUMergerAttribute.txtSizePro = initTxtSizePro
        currMergeModePreview.absAttributeChange(mDeskUMergerAttribute)
    }

    override fun onTxtBoldStateChange(needBold: Boolean) {
        mDeskUMergerAttribute.txtIsBold = needBold
        currMergeModePreview.absAttributeChange(mDeskUMergerAttribute)
    }

    override fun onTxtSizeProChange(sizePro: Float) {
        mDeskUMergerAttribute.txtSizePro = sizePro
        currMergeModePreview.absAttributeChange(mDeskUMergerAttribute)
    }

    override fun onTxtContentChange(newContent: String) {
        // Text changes also update the add/edit label.
        mDeskUMergerAttribute.txtDesc = newContent
        currMergeModePreview.absAttributeChange(mDeskUMergerAttribute)
        notifyTxtEdiTv()
    }

    override fun onTxtCompleteClick() {
        hideTxtStyleV()
    }

    override fun onSoftInputChanged(height: Int) {
        // Ignores hide events where the height is 0. The height used is the larger of the reported
        // keyboard height and the app screen height minus the visible window frame: with 700
        // reported, a 2200 app height and 1400 visible, 800 is used. Only the first value counts,
        // since the panel height is set once.
        if (activity != null && activity?.window != null) {
            val win = activity?.window
            if (height > 0) {
                val r = Rect()
                win?.decorView?.getWindowVisibleDisplayFrame(r)
                val currStyleVHeight = (r.bottom - r.top)
                val realHeight = height.coerceAtLeast(ScreenUtils.getAppScreenHeight() - currStyleVHeight)
                checkInitTxtStyleVHeight(realHeight)
            }
        }
    }

    /**
     * Applies a status to the preview, the three buttons and the side controls. In TAKE_PHOTO a
     * running merge shows reset in place of course and mode. In SEND a running merge hides the
     * friend list, since finishing a merge sends no friend id.
     */
    private fun changeTakeStatus(st: TakePhotoStatus, from: String) {
        LogUtil.i(TAG, "changeTakeStatus(),from=${from}")
        takeStatus = st
        currMergeModePreview.absPhotoStatusChange(st, currPhotoFile?.absolutePath)
        if (st == TakePhotoStatus.TAKE_PHOTO) {
            mBinding.actDeskUBtnMiddle.setImageResource(R.drawable.btn_desk_u_take_photo)
            mBinding.actDeskUBtnLeft.setImageResource(R.drawable.btn_desk_u_choice_image)
            mBinding.actDeskUBtnRight.setImageResource(R.drawable.btn_desk_u_switch_camera)
            if (mDeskUMergeInfo.isValid()) {
                mBinding.courseTv.visibility = View.GONE
                mBinding.mergeModeTv.visibility = View.GONE
                mBinding.mergeAddResetTv.visibility = View.VISIBLE
            } else {
                mBinding.courseTv.visibility = View.VISIBLE
                mBinding.mergeModeTv.visibility = View.VISIBLE
                mBinding.mergeAddResetTv.visibility = View.GONE
            }
            mBinding.mergeAddTxtTv.visibility = View.GONE
            mBinding.mergeLocationTv.visibility = View.GONE
            mBinding.friendRv.visibility = View.INVISIBLE
            mBinding.logoIv.visibility = View.VISIBLE
        } else {
            //SEND
            mBinding.actDeskUBtnMiddle.setImageResource(R.drawable.btn_desk_u_take_photo_down)
            mBinding.actDeskUBtnLeft.setImageResource(R.drawable.btn_desk_u_cancel)
            mBinding.actDeskUBtnRight.setImageResource(R.drawable.btn_desk_u_save_to_album)
            mBinding.courseTv.visibility = View.GONE
            mBinding.mergeModeTv.visibility = View.GONE
            mBinding.mergeAddResetTv.visibility = View.GONE
            mBinding.mergeAddTxtTv.visibility = View.VISIBLE
            mBinding.mergeLocationTv.visibility = View.VISIBLE
            if (mDeskUMergeInfo.isValid()) {
                mBinding.friendRv.visibility = View.GONE
                mBinding.logoIv.visibility = View.VISIBLE
            } else {
                mBinding.friendRv.visibility = View.VISIBLE
                mBinding.logoIv.visibility = View.INVISIBLE
            }
        }
    }

    private fun checkShowChoiceFriendTip(): Boolean? {
        // Returns false to let sending continue when joining an existing merge or when a friend is
        // selected; otherwise shows a toast and returns null to stop.
        if (mDeskUMergeInfo.isValid()) {
            return false
        }
        if (lastCheckPos != -1) {
            return false
        }
        MyToastUtil.showInfoToast("请选择合拍的好友～")
        return null
    }

    /**
     * @return null 表示没有好友，已弹出添加好友弹窗
     */
    private fun checkShowAddFriendDialog(): Boolean? {
        // Returns false when joining an existing merge or when at least one friend is loaded; only
        // an empty list opens the invite dialog.
        if (mDeskUMergeInfo.isValid()) {
            return false
        }
        if (friendAdapter.data.isNotEmpty()) {
            return false
        }
        val addFriendDialog = CircleInviteDialog.create(childFragmentManager)
        addFriendDialog.startShow()
        return null
    }


    private fun checkShowMergeRunningDialog(): Boolean? {
        //自己发起的合拍进行中时，提示先重置
        if (!mDeskUMergeInfo.isValid()) {
            return false
        }
        if (!mDeskUMergeInfo.isOwnStartMerge()) {
            return false
        }
        val title = getString(R.string.str_desk_u_pop_title_tip)
        val content = getString(R.string.str_desk_u_pop_content_tip2)
        val leftTip = getString(R.string.str_pub_cancel)
        val rightTip = getString(R.string.str_desk_u_merge_reset)
        val publicConfirmModel = PublicConfirmModel(title, content, leftTip, BLACK, rightTip, BLACK)
        val publicConfirmDialog = IpConfirmDialog.create(childFragmentManager)
        publicConfirmDialog.mPublicConfirmModel = publicConfirmModel
        publicConfirmDialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onConfirmRightClick() {
                doResetMergeStateOpera()
            }
        }
        publicConfirmDialog.startShow()
        return null
    }

    //检查相机权限，@return null 表示已发起权限请求
    private fun checkNeedRequestCameraPermissions(): Boolean? {
        // Returns true when permission is held, null after starting the request, and false when
        // detached; callers using ?: return continue on both true and false.
        if (activity == null) {
            return false
        }
        if (allCameraPermissionIsGranted()) {
            return true
        }
        startRequestPermissionCamera(PermissionHelper.cameraXPermissionArray)
        return null
    }

    //是否被允许获取相机权限
    private fun allCameraPermissionIsGranted(): Boolean {
        // Returns false when detached; otherwise checks every permission in the camera array.
        activity ?: return false
        return EasyPermissions.hasPermissions(requireActivity(), *PermissionHelper.cameraXPermissionArray)
    }

    /**
     * 引导可见时点击隐藏引导并返回 null
     */
    private fun checkHideGuideV(): Boolean? {
        // performClick runs the listener from checkGuideV, which saves the shown state and hides
        // the guide.
        if (mBinding.guideV.visibility == View.VISIBLE) {
            mBinding.guideV.performClick()
            return null
        }
        return false
    }

    companion object {
        /**
         * Action sent to both widget providers whenever the merge state changes.
         */
        const val ACTION_DESK_U_CHANGE = "com.ma.pretty.aw.widget.desk.u.change"
        private const val ARG_DESK_U_MERGE_INFO = "ARG_DESK_U_MERGE_INFO"

        /**
         * Stores the info as a Serializable argument only when one is given; otherwise the
         * arguments bundle is empty.
         */
        fun createNewInstance(deskUMergeInfo: DeskUMergeInfo? = null): DeskUPhotoMergeFragment {
            val f = DeskUPhotoMergeFragment()
            val bundle = Bundle()
            if (deskUMergeInfo != null) {
                bundle.putSerializable(ARG_DESK_U_MERGE_INFO, deskUMergeInfo)
            }
            f.arguments = bundle
            return f
        }
    }
}
