/*
 * Persists, through ObjectBox, a marker that a default event of one type applies to one circle for
 * one user. The two companion factories set only the circle id and event type, so the user id and
 * both timestamps come from defaults that are evaluated again on each construction.
 */
package com.ma.pretty.model.circle

import com.ma.pretty.core.AppConstants
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * A rid of 0 lets ObjectBox assign the id on first put, and defaultEventType holds the integer
 * dbVal rather than the enum itself.
 */
@Entity
data class CircleDefaultEventRecord (
    @Id
    var rid: Long = 0,
    @NameInDb("_circleId") var circleId: String = "",
    @NameInDb("_removeState") var removeState: Int = 0,
    @NameInDb("_defaultEventType") val defaultEventType: Int = CircleDefaultEventType.SLID_GUIDE.dbVal,
    @NameInDb("_userId") var userId: String = AppConstants.userID,
    @NameInDb("_addTime") var addTime: Long = System.currentTimeMillis(),
    @NameInDb("_lastModifyTime") var lastModifyTime: Long = System.currentTimeMillis()
){
    companion object {
        fun createJoinRecord(cocId: String): CircleDefaultEventRecord{
            return CircleDefaultEventRecord(
                circleId = cocId,
                defaultEventType = CircleDefaultEventType.JOIN.dbVal
            )
        }

        fun createSlideGuideRecord(cocId: String): CircleDefaultEventRecord{
            return CircleDefaultEventRecord(
                circleId = cocId,
                defaultEventType = CircleDefaultEventType.SLID_GUIDE.dbVal
            )
        }
    }
}
