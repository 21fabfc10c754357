/*
 * Keeps app settings and records in three stores: SPUtils preferences for flags, the channel, the
 * user and the profile; MMKV for the close-dialog flag; and JSON files in the app files directory
 * for the plan and the recharge list. Objects pass through the shared Gson from MyGsonUtils in
 * both directions. The channel, user and profile have in-memory copies that readers check before
 * storage. File readers and writers swallow exceptions and report them as null or false.
 */
package cn.elnelix.jfyd.utils

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.pub.UserProfile
import com.ma.base.utils.MyGsonUtils
import com.ma.base.utils.StringUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MySpUtils {

    private const val TAG = "MySpUtils"
    /**
     * Looks up the SPUtils instance for the named preferences file on each call; every SPUtils key
     * below lives in that one file.
     */
    private fun sp(): SPUtils {
        return SPUtils.getInstance("cn_yq_nb")
    }

    /**
     * 用户协议和隐私协议同意状态
     */
    private const val _user_protocol_agree_state_ = "user_protocol_agree_state"
    fun checkUserIsAgreed() = sp().getBoolean(_user_protocol_agree_state_, false)
    /**
     * Passing true as the third argument makes SPUtils commit synchronously instead of applying,
     * so the agreement is on disk when this returns.
     */
    fun setUserIsAgreed() = sp().put(_user_protocol_agree_state_, true, true)

    /**
     * 新用户引导页面状态
     */
    private const val _show_new_user_guide_state_ = "new_user_guide_state"
    fun getShowNewUserGuideState() = sp().getBoolean(_show_new_user_guide_state_, false)
    fun setShowNewUserGuideState(state: Boolean) {
        sp().put(_show_new_user_guide_state_, state)
    }

    //渠道
    private const val _channel_ = "channel_name"
    /**
     * In-memory copy of the channel, set by setChannelName and filled lazily by getChannelName.
     */
    private val channel_ref = AtomicReference<String>()
    fun setChannelName(chn: String?) {
        sp().put(_channel_, chn)
        channel_ref.set(chn)
    }

    /**
     * Returns the cached channel if it is non-empty; otherwise reads the preference and caches it
     * only when non-empty, so an empty or missing value is looked up again on every call.
     */
    fun getChannelName(): String? {
        val chRef = channel_ref.get()
        if (StringUtils.isNotEmpty(chRef)) return chRef
        val ch = sp().getString(_channel_, null)
        if (StringUtils.isNotEmpty(ch)) {
            channel_ref.set(ch)
        }
        return ch
    }

    @Volatile
    private var usr: UserInfo? = null

    /**
     * app用户信息
     */
    private const val _user_info_ = "user_info"

    @Synchronized
    fun getUser(): UserInfo? {
        if (usr != null) return usr
        // With no cached user, the stored JSON is parsed on each call; a missing or empty string,
        // such as the "" written by setUser(null), yields null.
        val usrStr = sp().getString(_user_info_)
        return if (usrStr != null && StringUtils.isNotEmpty(usrStr)) {
            MyGsonUtils.getGson().fromJson(usrStr, UserInfo::class.java)
        } else {
            null
        }
    }

    @Synchronized
    fun setUser(userInfo: UserInfo?) {
        val userStr = if (userInfo != null) MyGsonUtils.getGson().toJson(userInfo) else ""
        sp().put(_user_info_, userStr)
        this.usr = userInfo
    }

    @Volatile
    private var usrProfile: UserProfile? = null
    private const val _usr_profile_ = "_usr_profile_"

    /**
     * Never returns null: a missing or unparseable stored profile yields
     * UserProfile.createDefault().
     */
    // The profile and the plan in the property form that Kotlin callers use.
    var userProfile: UserProfile
        @JvmName("userProfileValue") get() = getUserProfile()
        @JvmName("userProfileValue") set(value) = setUserProfile(value)
    var planInfo: PlanInfo?
        @JvmName("planInfoValue") get() = getPlanInfo()
        /**
         * Assigning null is ignored, so the stored plan file stays as it was.
         */
        @JvmName("planInfoValue") set(value) { value?.let { setPlanInfo(it) } }

    @Synchronized
    fun getUserProfile(): UserProfile {
        // Order: in-memory profile, then stored JSON, then the default when the key is missing or
        // parsing throws.
        return usrProfile ?: run {
            val userProfileStr = sp().getString(_usr_profile_, null) ?: return UserProfile.createDefault()
            try {
                MyGsonUtils.getGson().fromJson(userProfileStr, UserProfile::class.java)
            } catch (e: Exception) {
                UserProfile.createDefault()
            }
        }
    }

    @Synchronized
    fun setUserProfile(info: UserProfile) {
        // The cache is updated first, then the JSON is committed synchronously; both run under the
        // object lock that getUserProfile also takes.
        this.usrProfile = info
        sp().put(_usr_profile_, MyGsonUtils.getGson().toJson(info), true)
    }

    private const val _usr_profile_input_status_ = "_usr_profile_input_status_"

    /**
     * 用户资料填写是否已经完成
     */
    fun setUserProfileIsCompleted() {
        sp().put(_usr_profile_input_status_, true, true)
    }

    /**
     * 用户资料填写是否已经完成
     */
    fun checkUserProfileIsCompleted() = sp().getBoolean(_usr_profile_input_status_, false)

    private const val _is_coming_main_ = "_is_coming_main_"

    /**
     * 设置已经进入主页面了
     */
    fun setComingMain() {
        sp().put(_is_coming_main_, true)
    }

    /**
     * 获取是否已经进入主页面了
     */
    fun isComingMain(): Boolean {
        return sp().getBoolean(_is_coming_main_, false)
    }

    /**
     * Created on first access: initializes MMKV with a root under filesDir/mmkv, and on any
     * Throwable logs it and retries with the default root; both paths open the same ID in
     * multi-process mode.
     */
    private val mkv: MMKV by lazy {
        var root: String? = null
        try {
            root = MMKV.initialize(
                AppConstants.context, AppConstants.context.filesDir.absolutePath + "/mmkv"
            )
            LogUtils.dTag(TAG, "packageManager**mmkv root: $root")
            MMKV.mmkvWithID("app_mmkv_id_", MMKV.MULTI_PROCESS_MODE)
        } catch (t: Throwable) {
            LogUtils.eTag(TAG, t, Throwable("mkv root:$root"))
            // fall back to the default root directory
            MMKV.initialize(AppConstants.context)
            MMKV.mmkvWithID("app_mmkv_id_", MMKV.MULTI_PROCESS_MODE)
        }
    }

    private const val SHOW_DIALOG_BY_CLOSE = "show_dialog_by_close"

    fun setIsShowDialogByClose() {
        mkv.encode(SHOW_DIALOG_BY_CLOSE, true)
    }

    fun getIsShowDialogByClose(): Boolean {
        return mkv.decodeBool(SHOW_DIALOG_BY_CLOSE)
    }

    /**
     * Serializes the plan to plan_info.data in the files directory; returns true when the write
     * call completes without throwing, false when it throws.
     */
    fun setPlanInfo(info: PlanInfo): Boolean {
        var r = false
        try {
            FileIOUtils.writeFileFromString(
                File(AppConstants.getFilesDir(), "plan_info.data"),
                MyGsonUtils.getGson().toJson(info)
            )
            r = true
        } catch (e: Exception) {
        }
        return r
    }

    /**
     * Returns null when the file content is null or empty, or when reading or parsing throws.
     */
    fun getPlanInfo(): PlanInfo? {
        var r: PlanInfo? = null
        try {
            val s = FileIOUtils.readFile2String(
                File(AppConstants.getFilesDir(), "plan_info.data"),
                StandardCharsets.UTF_8.name()
            )
            if (s.isNullOrEmpty()) return null
            r = MyGsonUtils.getGson().fromJson(s, PlanInfo::class.java)
        } catch (e: Exception) {
        }
        return r
    }

    suspend fun getRechargeInfoLst(): List<RechargeInfo>? {
        return withContext(Dispatchers.IO) {
            try {
                val s = FileIOUtils.readFile2String(
                    File(AppConstants.getFilesDir(), "_recharge_info_lst_.data"),
                    StandardCharsets.UTF_8.name()
                )
                if (s.isNullOrEmpty()) {
                    null
                } else {
                    // The anonymous TypeToken carries the full List<RechargeInfo> type, so Gson
                    // builds RechargeInfo elements for the list.
                    MyGsonUtils.getGson().fromJson<List<RechargeInfo>>(
                        s, object : TypeToken<List<RechargeInfo>>() {}.type
                    )
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Writes the list as JSON to the same file getRechargeInfoLst reads, on the caller's thread;
     * returns false only if the write throws.
     */
    fun setRechargeInfoLst(tmpLst: List<RechargeInfo>): Boolean {
        var r = false
        try {
            FileIOUtils.writeFileFromString(
                File(AppConstants.getFilesDir(), "_recharge_info_lst_.data"),
                MyGsonUtils.getGson().toJson(tmpLst)
            )
            r = true
        } catch (e: Exception) {
        }
        return r
    }
}
