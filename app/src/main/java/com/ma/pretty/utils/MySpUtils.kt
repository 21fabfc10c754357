/*
 * Keeps a second group of flags in the SPUtils file cn_yq_nb, separate from the file
 * MySharePrefUtil uses. The channel name and the per-user CircleOfCircle sit behind in-memory
 * caches in front of prefs. Reads check memory first, and setters write prefs and then memory. The
 * coc entries are keyed by the user id from MySharePrefUtil.getUser, so with no user there is no
 * read or write.
 */
package com.ma.pretty.utils

import com.blankj.utilcode.util.SPUtils
import com.ma.base.utils.StringUtils
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.user.UserInfo
import java.util.concurrent.atomic.AtomicReference

object MySpUtils {

    private val channel_ref = AtomicReference<String>()

    fun getChannelName(): String? {
        val chn = channel_ref.get()
        // Only a non-empty value is cached, so an empty stored name is read from prefs again on
        // each call.
        if (StringUtils.isNotEmpty(chn)) {
            return chn
        }
        val chn1 = sp.getString("channel_name", null)
        if (StringUtils.isNotEmpty(chn1)) {
            channel_ref.set(chn1)
        }
        return chn1
    }

    fun setChannelName(chn: String?) {
        // The third argument true makes SPUtils commit synchronously rather than apply.
        sp.put("channel_name", chn, true)
        channel_ref.set(chn)
    }

    private val coc_ref: MutableMap<String, CircleOfCircle?> = LinkedHashMap()

    fun getCoc(): CircleOfCircle? {
        val usr = MySharePrefUtil.getUser() ?: return null
        val usrId = usr.userId

        // A cached entry is returned as is; otherwise the stored JSON under the user id plus _coc_
        // is parsed. A parse exception leaves the result null, and the parsed value is not put
        // into coc_ref.
        var coc = coc_ref[usrId]
        if (coc != null) return coc

        val cocStr = sp.getString(usrId + "_coc_", null)
        if (StringUtils.isNotEmpty(cocStr)) {
            try {
                coc = MyGsonUtil.gson.fromJson(cocStr, CircleOfCircle::class.java)
            } catch (e: Exception) {
            }
        }

        return coc
    }

    fun setCoc(coc: CircleOfCircle?, from: String) {
        val usr = MySharePrefUtil.getUser() ?: return
        val usrId = usr.userId ?: return
        // A null coc is written as an empty string and cached as null, so the next getCoc goes
        // back to prefs.
        val str = if (coc != null) MyGsonUtil.gson.toJson(coc) else ""
        sp.put(usrId + "_coc_", str)
        coc_ref.put(usrId, coc)
    }

    private val sp: SPUtils
        get() = SPUtils.getInstance("cn_yq_nb")

    fun checkUserIsAgreed(): Boolean {
        return sp.getBoolean("user_protocol_agree_state", false)
    }

    fun setUserIsAgreed(state: Boolean) {
        sp.put("user_protocol_agree_state", state, true)
    }

    fun setEventSlideGuide() {
        sp.put("event_slide_guide", true)
    }

    fun getEventSlideGuide(): Boolean {
        return sp.getBoolean("event_slide_guide", false)
    }

    fun setNewUserGuideDisplayState(state: Boolean) {
        // This commits synchronously only when state is true; false is written with the default
        // apply.
        sp.put("new_user_guide_display_state", state, state)
    }

    fun getNewUserGuideDisplayState(): Boolean {
        return sp.getBoolean("new_user_guide_display_state", false)
    }

    fun getCourseDialogAlertedByWidget(): Boolean {
        return sp.getBoolean("course_dialog_widget_alert_st", false)
    }

    fun setCourseDialogAlertedByWidget() {
        sp.put("course_dialog_widget_alert_st", true)
    }

    fun getCircleSceneHomePageGuide(): Boolean {
        return sp.getBoolean("circle_scene_home_page_guide", false)
    }

    fun getCircleSceneHomePageMemberNameEditGuide(): Boolean {
        return sp.getBoolean("circle_scene_home_page_name_guide", false)
    }

    fun setCircleSceneHomePageMemberNameEditGuide(isComplete: Boolean = true) {
        sp.put("circle_scene_home_page_name_guide", isComplete)
    }

    /**
     * 圈子场景，家人页引导：成员信息导航
     */
    fun setCircleSceneHomePageGuide(isComplete: Boolean = true) {
        sp.put("circle_scene_home_page_guide", isComplete)
    }

    /**
     * JvmName on the setter avoids a clash with setLastReqNewMsgApiTime below. The getter returns
     * 0 when no time has been stored.
     */
    @set:JvmName("lastReqNewMsgApiTimeAssign")
    var lastReqNewMsgApiTime: Long
        get() = sp.getLong("req_new_msg_api_time", 0L)
        set(tt) {
            sp.put("req_new_msg_api_time", tt)
        }

    // The members above in the form that Kotlin callers use.
    fun setLastReqNewMsgApiTime(time: Long) {
        lastReqNewMsgApiTime = time
    }
    val coc: CircleOfCircle? @JvmName("cocValue") get() = getCoc()
    var channelName: String?
        @JvmName("channelNameValue") get() = getChannelName()
        @JvmName("channelNameAssign") set(value) = setChannelName(value)
    val eventSlideGuide: Boolean @JvmName("eventSlideGuideValue") get() = getEventSlideGuide()
    val courseDialogAlertedByWidget: Boolean @JvmName("courseDialogAlertedByWidgetValue") get() = getCourseDialogAlertedByWidget()
    val circleSceneHomePageGuide: Boolean @JvmName("circleSceneHomePageGuideValue") get() = getCircleSceneHomePageGuide()
}
