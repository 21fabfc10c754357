/*
 * Records where one member's profile sits in a circle's scene, as centre percentages and a scale
 * factor with owner and timestamps, and derives its pixel size from that scale.
 */
package com.ma.pretty.model.circle

import com.ma.pretty.core.AppConstants
import com.ma.pretty.ext.getDpInt
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

@Entity
data class SceneMemberAttribute constructor(
    @Id var rid: Long = 0L,
    @NameInDb("_circleId")
    var circleId: String = "",
    @NameInDb("_memberUid")
    var memberUid: String = "",
    // 水平中心点
    @NameInDb("_leftPercent")
    var leftPercent: Float = 0f,
    // 垂直中心点
    @NameInDb("_topPercent")
    var topPercent: Float = 0f,
    // 缩放系数
    @NameInDb("_scaleFactor")
    var scaleFactor: Float = 1f,

    @NameInDb("_loginUId")
    var loginUId: String = AppConstants.userID,
    @NameInDb("_createTime")
    var createTime: Long = System.currentTimeMillis(),
    @NameInDb("_lastModifyTime")
    var lastModifyTime: Long = System.currentTimeMillis()
) {

    companion object {
        /**
         * Computed once when the companion is first used, then shared by every instance as the
         * unscaled size.
         */
        val DEFAULT_PROF_SIZE = getDpInt(150f)
        fun createNewInstance(
            cid: String,
            memberUid: String,
            leftPercent: Float = 0f,
            topPercent: Float = 0f,
        ): SceneMemberAttribute {
            return SceneMemberAttribute(
                circleId = cid,
                memberUid = memberUid,
                leftPercent = leftPercent,
                topPercent = topPercent
            )
        }
    }

    fun profHeight(): Int {
        // Width uses the same formula, so the profile is square; a base of 300 at scaleFactor 1.25
        // gives 375, with toInt dropping any fraction.
        return (DEFAULT_PROF_SIZE * this.scaleFactor).toInt()
    }

    fun profWidth(): Int {
        return (DEFAULT_PROF_SIZE * this.scaleFactor).toInt()
    }

}
