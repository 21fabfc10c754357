/*
 * Bootstraps the app process: every process initialises MMKV and log level, while only the main
 * process starts crash capture and Umeng pre-init and, once the user has agreed, hands off to
 * AppConstants.initAfter. The suspend initAfter then resolves the channel name, fully initialises
 * Umeng, requests the OAID and starts loading user and recharge data through launchStart. The OAID
 * callback triggers a one-time activation upload for Xiaomi or Oppo vest types. Each upload is
 * tracked as an ApiRecord whose status goes from 0 (pending) to 1 (uploaded), so a failed upload
 * is retried on a later launch.
 */
package cn.elnelix.jfyd.core

import android.app.Application
import android.content.Context
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.ApiRecord
import cn.elnelix.jfyd.model.api.ApiParamsByOppo
import cn.elnelix.jfyd.model.api.ApiParamsByXiaomi
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.v1.channel.ChannelLoader
import cn.elnelix.jfyd.database.ApiRecordDao
import com.ma.base.bus.LogUtil
import com.ma.base.core.DeviceHelper
import com.ma.base.utils.MyGsonUtils
import com.ma.base.utils.StringUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ProcessUtils
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuperApplication : Application(), KtHttpRequest {

    companion object {
        private const val TAG = "SuperApplication"
        const val NAME_UM_APP_KEY = "UMENG_APPKEY"
        const val NAME_UM_SECRET = "UMENG_MESSAGE_SECRET"
        const val NAME_UM_CHANNEL = "UMENG_CHANNEL"
    }

    /**
     * In-memory copy of the channel name, so that repeated lookups skip shared preferences;
     * written by setChannelName, or by getChannelName when preferences hold a non-empty value.
     */
    private val channelNameRef = AtomicReference<String>()

    /**
     * Only Xiaomi and Oppo vest types report activation; the upload runs on Dispatchers.IO because
     * apiUpload does blocking database and network calls.
     */
    private fun apiCheck() {
        if (isAccept()) {
            mainScope.launch {
                withContext(Dispatchers.IO) {
                    apiUpload()
                }
            }
        }
    }

    /**
     * With no stored record (flag A), a record is built from the current vest params, saved and
     * uploaded in the same call. A record with status 0 (B) is retried, status 1 (C) returns
     * early, and any other status returns with an empty flag. If there is no record and neither
     * vest type applies, ar stays null and nothing is sent.
     */
    private fun apiUpload() {
        var ar: ApiRecord? = null
        var flagStr: String
        var arParams: Serializable? = null
        val dao = ApiRecordDao.get()
        val recordFirst = dao.first
        if (recordFirst == null) {
            //没有没有上传过的记录
            flagStr = "A"
            if (AppConstants.isOppoByVestType) {
                val oppoParams = ApiParamsByOppo.createParam()
                ar = ApiRecord.createRecord(oppoParams)
                dao.addOrUpdate(ar)
            } else if (AppConstants.isXiaoMiByVestType) {
                val xiaomiParams = ApiParamsByXiaomi.createParam()
                ar = ApiRecord.createRecord(xiaomiParams)
                dao.addOrUpdate(ar)
            }
        } else {
            if (recordFirst.status == 0) {
                //准备上传
                ar = recordFirst
                flagStr = "B"
            } else if (recordFirst.status == 1) {
                //已经传过
                flagStr = "C"
            } else {
                flagStr = ""
            }
        }
        LogUtil.i(TAG, "apiUpload_1(),flagStr=" + flagStr)
        if (ar == null) {
            return
        }
        LogUtil.i(
            TAG,
            "apiUpload_2(),ar.rowId=" + ar.rowId + ",ar.androidId=" + ar.androidId + ",ar.oaId=" + ar.oaId
        )
        // Params are decrypted according to the stored record's own vest type, not the current
        // AppConstants flags.
        if (ar.isOppoByVestType) {
            val tmpStr = MyEncryptUtils.decrypt(ar.encryptHexStr)
            arParams = MyGsonUtils.getGson().fromJson(tmpStr, ApiParamsByOppo::class.java)
        } else if (ar.isXiaoMiByVestType) {
            val tmpStr = MyEncryptUtils.decrypt(ar.encryptHexStr)
            arParams = MyGsonUtils.getGson().fromJson(tmpStr, ApiParamsByXiaomi::class.java)
        }
        if (arParams == null) {
            return
        }
        val typeStr = ar.vestType.toString()
        try {
            LogUtil.i(TAG, "apiUpload_3(),开始上传")
            val rst = if (arParams is ApiParamsByXiaomi) {
                HttpService.uploadActiveByXiaomi(arParams.toMap())
            } else {
                HttpService.uploadActive(arParams!!)
            }
            LogUtil.i(TAG, "apiUpload_4(),上传结果=" + rst)
            // Only success sets status to 1 and saves it, so later launches land on flag C. A
            // false result or an exception leaves status 0, and the next apiCheck retries as flag
            // B. Every outcome is counted under the auto_active event with the vest type appended.
            if (rst) {
                UU.add(
                    "auto_active",
                    "auto_active_view",
                    "成功_$typeStr"
                )
                ar!!.status = 1
                dao.addOrUpdate(ar)
            } else {
                UU.add(
                    "auto_active",
                    "auto_active_view",
                    "失败A_$typeStr"
                )
            }
        } catch (ex: Exception) {
            UU.add(
                "auto_active",
                "auto_active_view",
                "失败B_$typeStr"
            )
            LogUtil.e(TAG, "apiUpload(),errMsg=" + ex.message)
        }
    }

    /**
     * Checks memory first, then preferences. An empty preference value is not cached, so it is
     * re-read on each call, and it may be returned as null or empty.
     */
    private fun getChannelName(): String? {
        val tmpChanelName = channelNameRef.get()
        if (StringUtils.isNotEmpty(tmpChanelName)) {
            return tmpChanelName
        }
        val channelName = MySpUtils.getChannelName()
        if (StringUtils.isNotEmpty(channelName)) {
            channelNameRef.set(channelName)
        }
        return channelName
    }

    /**
     * Runs before the user has agreed, so Umeng only gets preInit here with the manifest app key
     * and channel; the full init waits for initUmengStat.
     */
    private fun initBefore() {
        CrashUtils.init()
        //设置SDK的log开关
        UMConfigure.setLogEnabled(AppConstants.isDebugMode)
        //设置渠道
        UMConfigure.preInit(
            this,
            MetaDataUtils.getMetaDataInApp(NAME_UM_APP_KEY),
            MetaDataUtils.getMetaDataInApp(NAME_UM_CHANNEL)
        )
    }

    /**
     * Does nothing once a channel is known. Otherwise it tries ChannelLoader on IO and falls back
     * to the manifest UMENG_CHANNEL when the loader returns null or an empty chn. The result is
     * persisted, so later launches skip the loader.
     */
    private suspend fun initChannelName(ctx: Context) {
        if (StringUtils.isEmpty(getChannelName())) {
            val chnName = withContext(Dispatchers.IO) {
                ChannelLoader.load(ctx)?.chn
            }
            setChannelName(
                if (chnName.isNullOrEmpty()) {
                    //没有获取到配置的渠道号,使用默认渠道
                    MetaDataUtils.getMetaDataInApp(NAME_UM_CHANNEL)
                } else {
                    chnName
                }
            )
        }
    }

    private fun initOAID() {
        try {
            //获取oaId
            UMConfigure.getOaid(this) { oaid ->
                val context = this
                // apiCheck runs after every branch, including a missing or invalid OAID, so the
                // activation upload is attempted even when AppConstants.setOAID was never called.
                when {
                    oaid.isNullOrEmpty() -> {
                        LogUtil.e(TAG, "initOAID(),获取失败~")
                    }
                    AppConstants.isInValidOAID(oaid) -> {
                        //无效结果
                        LogUtil.e(TAG, "initOAID(),无效结果,oaid=$oaid")
                    }
                    else -> {
                        LogUtil.i(TAG, "initOAID(),获取成功,oaid=$oaid")
                        AppConstants.setOAID(oaid)
                    }
                }
                context.apiCheck()
            }
        } catch (ex: Exception) {
            LogUtil.e(TAG, "initOAID(),oaid 获取出错,errMsg=" + ex.message)
        }
    }

    /**
     * Full Umeng init with the manifest message secret; initAfter calls it only after
     * initChannelName has settled the channel.
     */
    private fun initUmengStat() {
        //初始化友盟deviceSecret
        UMConfigure.init(
            this,
            UMConfigure.DEVICE_TYPE_PHONE,
            MetaDataUtils.getMetaDataInApp(NAME_UM_SECRET)
        )
        //自动页面采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(AppConstants.isDebugMode)
    }

    private fun isAccept(): Boolean {
        return AppConstants.isXiaoMiByVestType || AppConstants.isOppoByVestType
    }

    /**
     * Writes preferences before memory; null is accepted and stored as is.
     */
    private fun setChannelName(chn: String?) {
        MySpUtils.setChannelName(chn)
        channelNameRef.set(chn)
    }

    private fun startLoadRechargeInfo(from: String) {
        LogUtil.i(TAG, "startLoadRechargeInfo(),from=$from")
        launchStart(
            {
                HttpService.loadRechargeInfoLstLst()
            },
            { rechargeInfo ->
                LogUtil.i(TAG, "startLoadRechargeInfo(),rechargeInfo=$rechargeInfo")
            },
            { ex ->
                LogUtil.e(TAG, "startLoadRechargeInfo(),errMsg=" + ex.message)
            }
        )
    }

    /**
     * The user is saved to preferences only when the request returns one. The finish block chains
     * the recharge load when needLoadRechargeInfo is true, so for a first-time user the recharge
     * info is requested after the user load.
     */
    private fun startLoadUser(needLoadRechargeInfo: Boolean) {
        launchStart(
            {
                //耗时操作放在這裏
                val userInfo = HttpService.loadUserInfo()
                if (userInfo != null) {
                    MySpUtils.setUser(userInfo)
                }
                userInfo
            },
            { userInfo ->
                LogUtil.i(
                    TAG, "startLoadUser(),userInfo.userId=" + userInfo?.userId +
                            ",userInfo.vipEndDateText()=" + userInfo?.vipEndDateText()
                )
            },
            { ex ->
                LogUtil.e(TAG, "startLoadUser(),errMsg=" + ex.message)
            },
            finish = {
                if (needLoadRechargeInfo) {
                    startLoadRechargeInfo("startLoadUser()")
                }
            },
        )
    }

    /**
     * Order matters: the channel is resolved before Umeng init, and the OAID request (and through
     * it apiCheck) comes after Umeng init. hasNotUserInfo is true when there is no cached user or
     * its userId is empty.
     */
    suspend fun initAfter() {
        LogUtil.i(TAG, "initAfter()")
        initChannelName(this)
        initUmengStat()
        initOAID()
        DeviceHelper.getInstance().init()
        val hasNotUserInfo = MySpUtils.getUser()?.userId.isNullOrEmpty()
        startLoadUser(hasNotUserInfo)
        // With a cached user, recharge info is requested right away instead of waiting for
        // startLoadUser to finish.
        if (!hasNotUserInfo) {
            startLoadRechargeInfo("initAfter()")
        }
    }

    override fun onCreate() {
        super.onCreate()
        val rootDir = MMKV.initialize(this)
        LogUtil.setDebug(AppConstants.isDebugMode)
        val currPName = ProcessUtils.getCurrentProcessName()
        val logStr = String.format(
            Locale.getDefault(),
            "pID=%d,pName=%s,rootDir=%s",
            android.os.Process.myPid(),
            currPName,
            rootDir
        )
        LogUtil.i(TAG, "onCreate(),$logStr")
        // Secondary processes stop after MMKV and log setup. In the main process, the consent flag
        // gates everything beyond crash capture and Umeng preInit.
        if (ProcessUtils.isMainProcess()) {
            //主进程
            initBefore()
            if (MySpUtils.checkUserIsAgreed()) {
                //已经同意
                AppConstants.initAfter(this, "001")
            }
        }
    }
}
