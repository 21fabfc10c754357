/*
 * Stores user data and app flags in the SPUtils file named pretty, mostly as booleans with fixed
 * keys and defaults. The signed-in user is kept both as JSON under user_info and in the volatile
 * usr field. setUser writes both, and getUser falls back to parsing prefs when usr is empty. Some
 * keys are per user: the upload token uses the user id itself as its key, and the profile-choice
 * flag appends the id from getUser. The property forms at the end delegate to the get and set
 * functions.
 */
package com.ma.pretty.utils

import android.support.v7.k5.TextHelper
import com.blankj.utilcode.util.SPUtils
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.common.OnlineArgModel
import com.ma.pretty.model.user.UserInfo
import com.google.gson.reflect.TypeToken

object MySharePrefUtil {

    private const val TAG = "MySharePrefUtil"
    private val sp: SPUtils
        get() = SPUtils.getInstance("pretty")

    @Volatile
    private var usr: UserInfo? = null

    /**
     * This returns the in-memory user when one is set. Otherwise it parses the stored JSON only
     * when TextHelper.isNotEmpty(str) is true, and returns null if not.
     */
    @Synchronized
    fun getUser(): UserInfo? {
        if (usr != null) {
            return usr
        }
        val str = sp.getString("user_info")
        return if (str != null && TextHelper.isNotEmpty(str)) MyGsonUtil.gson.fromJson(str, UserInfo::class.java) else null
    }

    @Synchronized
    fun setUser(userInfo: UserInfo?) {
        // A null user is written as an empty string and also clears usr, so later reads fall back
        // to the stored string.
        val str = if (userInfo != null) MyGsonUtil.gson.toJson(userInfo) else ""
        sp.put("user_info", str)
        usr = userInfo
    }

    fun getOnlineArgument(): OnlineArgModel {
        val strJson = sp.getString("days_online_argument", "")
        // A missing or empty entry and any parse exception both yield
        // OnlineArgModel.defaultInstance, so bad stored JSON does not reach callers as an
        // exception.
        if (strJson.isNullOrEmpty()) {
            return OnlineArgModel.defaultInstance()
        }
        return try {
            return MyGsonUtil.gson.fromJson(strJson,
                object : TypeToken<OnlineArgModel>() {}.type)
        } catch (e: Exception) {
            OnlineArgModel.defaultInstance()
        }
    }

    fun setOnLineArgument(onlineArgModel: OnlineArgModel) {
        sp.put("days_online_argument", MyGsonUtil.gson.toJson(onlineArgModel))
    }

    fun getLastUploadToken(): String? {
        // Without a non-blank user id there is no key, so reads return null and writes are
        // dropped.
        val userId = AppConstants.userID
        if (userId.isNullOrBlank()) return null
        return sp.getString(userId, null)
    }

    fun setLastUploadToken(token: String) {
        val userId = AppConstants.userID
        if (userId.isNullOrBlank()) return
        sp.put(userId, token)
    }

    fun getShowAlreadlyYet(): Boolean {
        return sp.getBoolean("show_target_day_type_1", true)
    }

    fun setShowAlreadlyYet(status: Boolean) {
        sp.put("show_target_day_type_1", status)
    }

    fun getDeskUVideoShowState(): Boolean {
        return sp.getBoolean("desk_u_video_showed", false)
    }

    fun setDeskUVideoShowState() {
        sp.put("desk_u_video_showed", true)
    }

    fun getDeskUMergeGuideState(): Boolean {
        return sp.getBoolean("desk_u_merge_guide_state", false)
    }

    fun setDeskUMergeGuideState() {
        sp.put("desk_u_merge_guide_state", true)
    }

    /**
     * This defaults to true, and the setter can only store false, so it reports true until
     * setNeedShowForYysDynamic is first called.
     */
    fun getNeedShowForYysDynamic(): Boolean {
        return sp.getBoolean("yys_dynamic_need_add_tmp_data", true)
    }

    fun setNeedShowForYysDynamic() {
        sp.put("yys_dynamic_need_add_tmp_data", false)
    }

    fun setAlbumGuideTipsAlerted() {
        sp.put("album_guide_tips_alert", true)
    }

    fun getAlbumGuideTipsAlerted(): Boolean {
        return sp.getBoolean("album_guide_tips_alert", false)
    }

    fun getCurYMD() = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")

    fun getChoicePersonProfState(): Boolean {
        val user = getUser()
        // With no user, the string template yields the suffix null, so all signed-out calls share
        // one key.
        return sp.getBoolean("choice_person_prof_state_${user?.userId}", false)
    }

    fun setChoicePersonProfState(status: Boolean) {
        val user = getUser()
        sp.put("choice_person_prof_state_${user?.userId}", status)
    }

    // The getters and setters above in the property form that Kotlin callers use.
    val user: UserInfo? @JvmName("userValue") get() = getUser()
    val onlineArgument: OnlineArgModel @JvmName("onlineArgumentValue") get() = getOnlineArgument()
    val deskUVideoShowState: Boolean @JvmName("deskUVideoShowStateValue") get() = getDeskUVideoShowState()
    /**
     * The JvmName annotations keep these accessors from clashing with the JVM names of the get and
     * set functions above.
     */
    var choicePersonProfState: Boolean
        @JvmName("choicePersonProfStateValue") get() = getChoicePersonProfState()
        @JvmName("choicePersonProfStateAssign") set(value) = setChoicePersonProfState(value)
}
