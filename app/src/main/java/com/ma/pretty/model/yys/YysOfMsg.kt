/*
 * A like or comment on a moment, serializable and ordered by creation time. Companion factories
 * stamp the current time and fill the fields each kind needs, encoding emoji in comment text.
 * itemType marks each one as a first-level row, a reply row or a separator. toMap builds the
 * submitted form by reflecting over the class's own fields.
 */
package com.ma.pretty.model.yys

import android.support.v7.k5.TextHelper
import com.ma.pretty.model.circle.CircleOfMember
import java.io.Serializable

/**
 * des:动态的消息（赞、评论、回复）
 */
data class YysOfMsg(
    var id: String = "",
    var type: Int = 0, //1:赞 2:评论
    var itemType: Int = MsgType.LEVEL_1.dbValue, //列表中的行类型
    var content: String? = "", //转义过表情的内容
    var createTime: Long = 0,
    var dynamicId: String = "",
    var replyId: String? = null, //回复的消息id
    var replyUid: String? = null, //回复的用户id
    var parentMsgId: String? = null, //所属的一级评论id
    var creator: CircleOfMember? = null,
    var receiver: CircleOfMember? = null, //被回复的人
    var firstImgOfDynamic: String? = null //所属动态的第一张图
) : Serializable, Comparable<YysOfMsg> {

    /**
     * Row types of the message lists.
     */
    enum class MsgType(val dbValue: Int) {
        LEVEL_1(1),
        LEVEL_2(2),
        SEP_LINE(3)
    }

    companion object {
        /**
         * Fixed, so Java serialization does not derive a version from the class shape.
         */
        private const val serialVersionUID: Long = 1L

        fun createMsgOfZan(dynamicId: String): YysOfMsg {
            // A like is type 1 on a first-level row, with empty content and id.
            return YysOfMsg(type = 1, dynamicId = dynamicId, createTime = System.currentTimeMillis())
        }

        fun createMsgOfFirst(content: String, dynamicId: String): YysOfMsg {
            return YysOfMsg(
                type = 2,
                content = TextHelper.encodeEmoji(content),
                dynamicId = dynamicId,
                createTime = System.currentTimeMillis()
            )
        }

        fun createMsgOfSecond(
            content: String, dynamicId: String, replyUid: String, replyId: String, level1MsgId: String
        ): YysOfMsg {
            // replyId and replyUid name what is answered, and parentMsgId ties the reply to its
            // first-level comment.
            return YysOfMsg(
                type = 2,
                itemType = MsgType.LEVEL_2.dbValue,
                content = TextHelper.encodeEmoji(content),
                dynamicId = dynamicId,
                replyId = replyId,
                replyUid = replyUid,
                parentMsgId = level1MsgId,
                createTime = System.currentTimeMillis()
            )
        }

        /**
         * Type 0 with empty ids and createTime 0, so it sorts ahead of any timestamped message.
         */
        fun createSepLine(): YysOfMsg = YysOfMsg(itemType = MsgType.SEP_LINE.dbValue)

        /**
         * A like of a sample moment, shown by its liker's icon only.
         */
        fun createTempMsgOfZan(dynamicId: String, iconUrl: String): YysOfMsg {
            return YysOfMsg(
                type = 1,
                dynamicId = dynamicId,
                createTime = System.currentTimeMillis(),
                creator = CircleOfMember(userId = "tmp_user_id", userIcon = iconUrl)
            )
        }
    }

    //存储的内容（转义过表情）
    val msgTitle: String? get() = content

    //显示用的内容（还原表情）
    val emojiTitleStr: String?
        get() = TextHelper.decodeEmoji(content)

    /**
     * Ascending by createTime, so sorting puts the oldest first. Equal times compare as 0 even
     * when other fields differ.
     */
    override fun compareTo(other: YysOfMsg): Int = createTime.compareTo(other.createTime)

    //提交到服务器的字段（不含关联对象）
    fun toMap(): Map<String, Any> {
        val m: MutableMap<String, Any> = mutableMapOf()
        // Only fields declared in this class are read. Getter-only properties such as msgTitle and
        // emojiTitleStr have no field, so they never appear.
        YysOfMsg::class.java.declaredFields.forEach { item ->
            val k = item.name
            // Names are compared ignoring case. The companion reference, the serial id, the two
            // members and the image are left out.
            if (!k.equals("Companion", true)
                && !k.equals("serialVersionUID", true)
                && !k.equals("creator", true)
                && !k.equals("receiver", true)
                && !k.equals("firstImgOfDynamic", true)
            ) {
                val value = item[this]
                // Nulls are dropped. For example, a like from createMsgOfZan yields id, type 1,
                // itemType 1, content, createTime and dynamicId, but no reply keys.
                if (value != null) {
                    m[k] = value
                }
            }
        }
        return m
    }
}
