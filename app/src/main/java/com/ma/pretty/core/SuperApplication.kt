/*
 * Startup code for the app process: onCreate hands the app to a lifecycle listener in every
 * process, but does further setup only in the main process. Once the stored agreement check
 * passes, AppConstants.initAfter is called. The public initAfter starts two chains of requests
 * through launchStart. The user-info request's onFinish starts push setup on an IO thread. The
 * online-config request's onFinish starts three concurrent checks that download any missing course
 * video.
 */
package com.ma.pretty.core

import android.app.Application
import android.os.Process
import android.support.v7.h5.PushPlatform
import android.support.v7.k5.OssHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ThreadUtils.SimpleTask
import com.blankj.utilcode.util.ThrowableUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.http.HttpService
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.common.OnAppStatusChangedWatcher
import com.ma.pretty.utils.CourseHelper
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.vest.stat.AppLifecycleListener
import com.ma.pretty.vest.stat.VestHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * KtHttpRequest supplies launchStart, which every request below uses with a suspend block and
 * named onSuccess, onError and onFinish callbacks.
 */
class SuperApplication : Application(), KtHttpRequest {

    companion object {
        private const val TAG = "SuperApplication"
    }

    /**
     * The listener is resolved lazily, at its first use in onCreate.
     */
    private val mAppLifecycleListener: AppLifecycleListener by lazy { VestHelper.getAppLifecycleListener() }

    /**
     * Called only from the main-process branch of onCreate, and before the agreement check, so
     * crash handling and the app-status watcher are installed whether or not the user has agreed.
     */
    private fun initBefore() {
        CrashUtils.init()
        AppUtils.registerAppStatusChangedListener(OnAppStatusChangedWatcher())
        mAppLifecycleListener.initBefore(this)
    }

    private fun startLoadUser() {
        LogUtil.i(TAG, "startLoadUser_begin()")
        // Push setup hangs off onFinish rather than onSuccess, so it is not tied to the user info
        // loading successfully.
        launchStart(
            {
                HttpService.loadUserInfo()
            },
            onSuccess = { userModel ->
                LogUtil.i(TAG, "startLoadUser_success(),usr=" + userModel?.getUserId())
            },
            onError = {
                LogUtil.e(TAG, "startLoadUser_error(),errMsg=" + ThrowableUtils.getFullStackTrace(it))
            },
            onFinish = {
                handOnUserLoadComplete()
            })
    }

    /**
     * Starts the listener's later setup, then fires the user and config requests as two separate
     * launchStart calls, so the order in which they finish is not fixed.
     */
    fun initAfter() {
        LogUtil.i(TAG, "initAfter()")
        mAppLifecycleListener.initAfter(this)
        startLoadUser()
        loadOnlineArgument()
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.setDebug(AppConstants.isDebugMode())

        val pno = Process.myPid()
        val curProcessName = ProcessUtils.getCurrentProcessName()
        LogUtil.i(TAG, "onCreate(),processId=$pno,curProcessName=$curProcessName")
        // This runs before the main-process check, so every process of the app reaches the
        // listener.
        mAppLifecycleListener.handOnCreate(this)

        val isMainProcess = ProcessUtils.isMainProcess()
        if (isMainProcess) {
            initBefore()
            val isAgree = MySpUtils.checkUserIsAgreed()
            if (isAgree) {
                // Reached only in the main process and only when the stored agreement check is
                // true.
                AppConstants.initAfter(this, "001")
            }
        }
    }

    //初始化部分 1
    private fun initPart1() {
        //放到loadUser后在子线程中进行
        ThreadUtils.executeByIo(
            object : SimpleTask<Any>() {
                override fun doInBackground(): Any {
                    val bt = System.currentTimeMillis()

                    PushPlatform.get().init(AppConstants.context)
                    // This is the elapsed wall time in milliseconds; a start of 1000 and an end of
                    // 1250 log usedTime=250.
                    val usedTime = System.currentTimeMillis() - bt
                    LogUtil.i(TAG, "initPart1(),usedTime=$usedTime")
                    return true
                }

                override fun onSuccess(result: Any?) {
                }
            }
        )
    }

    //处理用户加载完成
    private fun handOnUserLoadComplete() {
        // 初始化第1部分任务
        initPart1()
    }

    private fun loadOnlineArgument() {
        launchStart({
            HttpService.loadOnLineConfig()
        }, onSuccess = { onlineConfigModel ->
            if (onlineConfigModel != null && AppConstants.isDebugMode()) {
                val jsonStr = MyGsonUtil.getGson().toJson(onlineConfigModel)

                LogUtil.i(TAG, "loadOnlineArgument(),arg=$jsonStr")
            }
        }, onFinish = {
            startCheckDownloadCourseVideo()
        })
    }

    /**
     * 检查课程视频是否下载
     * 每个任务结果：0 出错，1 开始下载，2 视频已存在
     */
    private fun startCheckDownloadCourseVideo() {
        // Each of the three tasks follows the same pattern. It takes a URL from the config, or a
        // fixed fallback when that is null, and maps it to a local file. The task yields 2 if the
        // file already exists, 1 after calling download, and 0 on any exception.
        launchStart(
            {
                val onlineConfigModel = MySharePrefUtil.getOnlineArgument()
                // The tasks are started with async inside the launchStart block, so all three run
                // concurrently on the IO dispatcher.
                val task1: Deferred<Int> = async(Dispatchers.IO) {
                    try {
                        val widgetVideoUrl = onlineConfigModel.getVideoUrlByWidget()
                            ?: "https://media.example/VIDEOS/system-user/20220510/46bc9a10e9a3431dbc81d82120c3943c.mp4?md5=40cd2cbc4afc7e7d4d0ae1957aafa135"
                        val widgetVideoFile = CourseHelper.videoUrl2LocalFile(widgetVideoUrl)
                        if (FileUtils.isFileExists(widgetVideoFile)) {
                            //视频已经下载完成
                            2
                        } else {
                            // A result of 1 means only that download returned; the code does not
                            // check whether the file was fully written.
                            OssHelper.get().download(widgetVideoUrl, widgetVideoFile)
                            1
                        }
                    } catch (e: Exception) {
                        // Catching here turns a failure into 0, so await does not rethrow it and
                        // the other downloads are not cancelled.
                        e.printStackTrace()
                        0
                    }
                }

                val task2: Deferred<Int> = async(Dispatchers.IO) {
                    try {
                        val singleVideoUrl = onlineConfigModel.getVideoUrlByDeskUSingle()
                            ?: "https://media.example/VIDEOS/system-user/20220510/ebf1a85b06844b1fb5848730a4056ac2.mp4?md5=4dbc10f8a795a98806519ef911112af5"
                        val singleVideoFile = CourseHelper.videoUrl2LocalFile(singleVideoUrl)
                        if (FileUtils.isFileExists(singleVideoFile)) {
                            //视频已经下载完成
                            2
                        } else {
                            OssHelper.get().download(singleVideoUrl, singleVideoFile)
                            1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                }

                val task3: Deferred<Int> = async(Dispatchers.IO) {
                    try {
                        val mergeVideoUrl = onlineConfigModel.getVideoPlayUrlByDeskUMerge()
                            ?: "https://media.example/VIDEOS/system-user/20220510/d8426b1909464e61b70b9e539361ddf8.mp4?md5=80c3a0f184363b8c82d687b848d8ac31"
                        val mergeVideoFile = CourseHelper.videoUrl2LocalFile(mergeVideoUrl)
                        if (FileUtils.isFileExists(mergeVideoFile)) {
                            //视频已经下载完成
                            2
                        } else {
                            OssHelper.get().download(mergeVideoUrl, mergeVideoFile)
                            1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                }

                // The block waits for all three tasks in turn and discards their codes; its value
                // is task3's result, which the empty onSuccess ignores.
                task1.await()
                task2.await()
                task3.await()
            },
            onSuccess = {
            })
    }
}
