/*
 * Holds one dynamic post: its text, images, creator, visibility window, target circles and a mixed
 * list of like and comment messages. Posts are built by create or by createTemp, which makes a
 * local sample that carries four likes. Both stamp createTime with the current clock and set
 * autoRemoveTime either to 24 hours later or to 0, and the visibility helpers and modifyVisible
 * read or write that pair of times. Message queries go through getNoNullMsgLst, which fills in an
 * empty list on first use, and toMap uses reflection to turn the instance fields into a map
 * without the related objects or the tmp-prefixed UI flags.
 */
package com.ma.pretty.model.yys

import android.support.v7.k5.TextHelper
import com.ma.base.utils.StringUtils
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.utils.MySpUtils
import java.io.Serializable

/**
 * des:异阴阳动态信息
 */
data class YysOfDynamic(
    var id: String = "",
    var creator: CircleOfMember? = null,
    var title: String? = "",
    var imgList: List<String>? = null,
    var createTime: Long = 0,
    var location: String? = "", //发布位置
    var autoRemoveTime: Long = 0,//自动删除时间(这里是可见时间,<=0全星球,>createTime为时间可见动态)
    var pubToCircleIdLst: List<String>? = null,//发布到哪些圈子
    var circleLst: List<CircleOfCircle>? = null, //发布到哪些圈子
    var msgLst: MutableList<YysOfMsg>? = null, //消息

    var tmpIsEditMode: Boolean = false,
    var tmpIsChecked: Boolean = false,
    var tmpIsLocalData: Boolean = false,
    var tmpIsExpand: Boolean = false //评论列表是否展开
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L
        private const val TAG: String = "YysInfo"
        /**
         * Milliseconds in 24 hours: 1000*60*60*24 = 86,400,000.
         */
        private const val HOUR_24: Long = 1000 * 60 * 60 * 24

        fun create(
            titleStr: String, imgLst: List<String>?,
            needAutoRemove: Boolean,//是否需要自动删除
            location: String,
            circleIdLst: List<String>
        ): YysOfDynamic {

            val create = System.currentTimeMillis()
            var remove: Long = 0 //自动删除时间
            if (needAutoRemove) {
                // A post created at time t gets autoRemoveTime t + 86,400,000, which makes
                // is24Visible true; otherwise 0 marks it as always visible.
                remove = create + HOUR_24
            }
            //转义emoji 表情
            val msgTitle = TextHelper.encodeEmoji(titleStr)
            return YysOfDynamic(
                title = msgTitle,
                imgList = imgLst,
                createTime = create,
                location = location,
                autoRemoveTime = remove,
                pubToCircleIdLst = circleIdLst
            )
        }

        fun createTemp(titleStr: String, imgUrl: String, is24: Boolean, did: String): YysOfDynamic {
            val pubToCircleIdLst = arrayListOf<String>()
            // Falls back to an empty id when getCoc yields null, so the list always has exactly
            // one entry.
            pubToCircleIdLst.add(MySpUtils.getCoc()?.id ?: "")
            var imgLst = arrayListOf<String>()
            imgLst.add(imgUrl)
            val create = System.currentTimeMillis()
            var remove: Long = 0 //自动删除时间
            if (is24) {
                remove = create + HOUR_24
            }
            val creator = CircleOfMember(
                "tmp_user_id",
                "iMiyoo",
                "https://cdn.example/yingdao/temp_user_icon_0.png"
            )
            //赞
            val msgLstOfZan = arrayListOf<YysOfMsg>()
            msgLstOfZan.add(
                YysOfMsg.createTempMsgOfZan(
                    did,
                    "https://cdn.example/yingdao/temp_user_icon_1.png"
                )
            )
            msgLstOfZan.add(
                YysOfMsg.createTempMsgOfZan(
                    did,
                    "https://cdn.example/yingdao/temp_user_icon_2.png"
                )
            )
            msgLstOfZan.add(
                YysOfMsg.createTempMsgOfZan(
                    did,
                    "https://cdn.example/yingdao/temp_user_icon_3.png"
                )
            )
            msgLstOfZan.add(
                YysOfMsg.createTempMsgOfZan(
                    did,
                    "https://cdn.example/yingdao/temp_user_icon_4.png"
                )
            )
            // Unlike create, the title is stored without passing through TextHelper.encodeEmoji. tmpIsLocalData keeps
            // it out of toMap.
            return YysOfDynamic(
                creator = creator,
                title = titleStr,
                imgList = imgLst,
                createTime = create,
                location = "imiyoo星球",
                autoRemoveTime = remove,
                pubToCircleIdLst = pubToCircleIdLst,
                msgLst = msgLstOfZan,
                tmpIsLocalData = true
            )
        }


    }

    //获取表情字符串
    val emojiTitleStr: String? @JvmName("emojiTitleStrValue") get() = getEmojiTitleStr()
    fun getEmojiTitleStr(): String? {
        val trim = title?.trim()
        return TextHelper.decodeEmoji(StringUtils.replaceTrim_N(trim))
    }

    //设置表情字符串
    fun setEmojiTitleStr(str: String?) {
        // Encodes the same way create does, so getEmojiTitleStr can decode the stored title back.
        val decode = TextHelper.encodeEmoji(str)
        title = decode
    }

    //获取赞消息(type 1)
    val msgLstOfZan: List<YysOfMsg> @JvmName("msgLstOfZanValue") get() = getMsgLstOfZan()
    fun getMsgLstOfZan(): List<YysOfMsg> {
        // Each call filters into a new list, so adding to the result does not change msgLst; add
        // through addMsgToMsgLst instead.
        return getNoNullMsgLst().filter { msg -> msg.type == 1 }
    }

    //获取评论(type 2)
    private fun getMsgOfComment(): List<YysOfMsg> {
        return getNoNullMsgLst().filter { msg -> msg.type == 2 }
    }

    //获取一级评论
    val msgOfCommentFirst: List<YysOfMsg> @JvmName("msgOfCommentFirstValue") get() = getMsgOfCommentFirst()
    fun getMsgOfCommentFirst(): List<YysOfMsg> {
        // Only type-2 messages reach this filter, so a comment whose itemType matches neither
        // level is returned by neither getter.
        return getMsgOfComment().filter { msg -> msg.itemType == YysOfMsg.MsgType.LEVEL_1.dbValue }
    }

    //获取二级评论
    val msgOfCommentSecond: List<YysOfMsg> @JvmName("msgOfCommentSecondValue") get() = getMsgOfCommentSecond()
    fun getMsgOfCommentSecond(): List<YysOfMsg> {
        return getMsgOfComment().filter { msg -> msg.itemType == YysOfMsg.MsgType.LEVEL_2.dbValue }
    }

    /**
     * Stores the new empty list in msgLst, so later adds go into the same list that the getters
     * read.
     */
    fun getNoNullMsgLst(): MutableList<YysOfMsg> {
        if (msgLst == null) {
            msgLst = arrayListOf()
        }
        return msgLst!!
    }

    fun addMsgToMsgLst(msg: YysOfMsg) {
        getNoNullMsgLst().add(msg)
    }

    fun removeMsgFromMsgLst(msg: YysOfMsg) {
        // Removes the first element equal to msg and does nothing when msg is absent.
        getNoNullMsgLst().remove(msg)
    }

    //是否24小时可见
    val is24Visible: Boolean @JvmName("is24VisibleValue") get() = is24Visible()
    fun is24Visible(): Boolean {
        // When autoRemoveTime equals createTime, both this and isAlwaysVisible return false.
        return autoRemoveTime > createTime
    }

    //全星球
    val isAlwaysVisible: Boolean @JvmName("isAlwaysVisibleValue") get() = isAlwaysVisible()
    fun isAlwaysVisible(): Boolean {
        // Besides 0 and negative values, any time earlier than createTime also counts as always
        // visible.
        return autoRemoveTime <= 0 || autoRemoveTime < createTime
    }

    /*0-全星球,1-阅后即焚(时间可见动态)*/
    fun modifyVisible(opMode: Int) {
        autoRemoveTime = when (opMode) {
            /*0-全星球*/
            0 -> {
                0
            }
            /*1-阅后即焚(时间可见动态)*/
            else -> {
                // Any opMode other than 0 takes this branch, and the window is measured from
                // createTime, not from the current time.
                createTime + HOUR_24
            }
        }
    }

    fun timeFormatStr(): String {
        val interval = System.currentTimeMillis() - createTime
        val oneMinus: Long = 1000 * 60
        val oneHour = oneMinus * 60
        val oneDay = oneHour * 24
        // Integer division truncates, so 90 minutes (5,400,000 ms) gives 1小时前 and 47 hours gives
        // 1天前.
        return if (interval < oneMinus) {
            "刚刚"
        } else if (interval < oneHour) {
            "${interval / oneMinus}分钟前"
        } else if (interval < oneDay) {
            "${interval / oneHour}小时前"
        } else {
            "${interval / oneDay}天前"
        }
    }

    //非临时、非关联对象的字段转为Map
    fun toMap(): Map<String, Any> {
        val m: MutableMap<String, Any> = mutableMapOf()
        try {
            // declaredFields also returns the companion's private constants and the Companion
            // reference as static fields, which is why their names are in the exclusion list.
            val fields = YysOfDynamic::class.java.declaredFields
            fields.forEach { item ->
                val k = item.name
                if (k != null && !k.equals("Companion", true)
                    && !k.equals("serialVersionUID", true)
                    && !k.equals("TAG", true)
                    && !k.equals("HOUR_24", true)
                    && !k.equals("creator", true)
                    && !k.equals("circleLst", true)
                    && !k.equals("msgLst", true)
                    && !k.startsWith("tmp")
                ) {
                    val v = item.name
                    // Reads the field of this instance through reflection and skips null values;
                    // any exception stops the loop, and the method returns what was collected so
                    // far.
                    val value = item[this]
                    if (value != null) {
                        m[v] = value
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return m
    }
}
