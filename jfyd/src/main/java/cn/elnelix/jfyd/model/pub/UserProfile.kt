package cn.elnelix.jfyd.model.pub

import com.ma.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * User Profile data class
 */
data class UserProfile(
    var gender: Int = 0,
    var birthDay: Long = 0,
    var height: Double = 0.0,
    @SerializedName(value = "initialWeight", alternate = ["weight"])
    var initialWeight: Double = 0.0,
    var targetWeight: Double = 0.0,
    var curWeight: Double = 0.0,
    @SerializedName(value = "followPos", alternate = ["exercisePlace"])
    var followPos: Int = 3,
    var currentShape: Int = 1,
    @SerializedName(value = "exerciseDaysOfWeek", alternate = ["weekExerciseDay"])
    var exerciseDaysOfWeek: Int = 3
) : Serializable {
    
    companion object {
        /**
         * Changing this makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 1L
        
        /**
         * Create default UserProfile instance
         */
        fun createDefault(): UserProfile = UserProfile()
        
        /**
         * Get the training days for the given number of exercise days per week
         */
        fun getDaysByCount(count: Int): Set<Int> {
            // Counts other than 3 and 4, including zero or negative, fall back to the five-day
            // set. setOf keeps insertion order, so 4 iterates 2, 4, 6, 1.
            return when (count) {
                3 -> setOf(3, 5, 7)
                4 -> setOf(2, 4, 6, 1)
                else -> setOf(2, 3, 5, 6, 1)
            }
        }
    }
    
    /**
     * Get birthday tips string
     */
    fun birthdayTips(): String = DateUtils.formatDate(birthDay, "yyyy年MM月")

    /**
     * Get current shape tips
     */
    fun currentShapeTips(): String = when (currentShape) {
        // Codes outside 1..4 get the fallback label.
        1 -> "松弛赘肉"
        2 -> "匀称"
        3 -> "初见轮廓"
        4 -> "饱满有型"
        else -> "未知"
    }

    /**
     * Get current weight (curWeight if set, otherwise initialWeight)
     */
    fun currentWeight(): Double = if (curWeight <= 0) initialWeight else curWeight

    /**
     * Get follow tips (body region)
     */
    fun followTips(): String = when (followPos) {
        1 -> "肩部"
        2 -> "胸部"
        3 -> "腹部"
        4 -> "腿部"
        5 -> "全身"
        else -> "未知"
    }

    /**
     * Get gender tips string
     */
    fun genderTips(): String = when (gender) {
        // The default gender 0 gets the fallback label.
        1 -> "男"
        2 -> "女"
        else -> "未知"
    }

    /**
     * Check if is man
     */
    val isMan: Boolean @JvmName("isManValue") get() = isMan()
    fun isMan(): Boolean = gender == 1

    /**
     * Check if is woman
     */
    fun isWoman(): Boolean = gender == 2

    /**
     * Convert to Map for JSON serialization
     */
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        try {
            // declaredFields also returns the static Companion and serialVersionUID fields, which
            // the filter below drops.
            val fields = UserProfile::class.java.declaredFields
            for (field in fields) {
                var fieldName = field.name
                // Skip special fields
                if (fieldName != null
                    && !"Companion".equals(fieldName, true)
                    && !"serialVersionUID".equals(fieldName, true)
                    && "curWeight" != fieldName
                ) {
                    // Convert field names to their alternate serialized names
                    when (fieldName) {
                        "initialWeight" -> fieldName = "weight"
                        "followPos" -> fieldName = "exercisePlace"
                        "exerciseDaysOfWeek" -> fieldName = "weekExerciseDay"
                    }
                    // Primitive fields come back boxed, so every kept field lands in the map.
                    val value = field.get(this)
                    if (value != null) {
                        map[fieldName] = value
                    }
                }
            }
        } catch (e: Exception) {
            // Any reflection failure is only printed. The entries collected so far are still
            // returned.
            e.printStackTrace()
        }
        return map
    }

    /**
     * Convert to string representation
     */
    fun toStr(): String {
        // Reports initialWeight, not currentWeight(), so later weight updates are not shown.
        return "性别=" + genderTips() +
                ",出生年月=" + birthdayTips() +
                ",身高=" + height + "cm" +
                ",体重=" + initialWeight + "斤" +
                ",目标体重=" + targetWeight + "斤" +
                ",部位=" + followTips() +
                ",体态=" + currentShapeTips() +
                ",训练天数=" + exerciseDaysOfWeek + "天"
    }

}
