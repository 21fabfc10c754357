/*
 * Holds one pose from a task schedule as parsed from JSON by Gson, which reads the GIF preview
 * from either the "imgUrl" or "previewImg" key, and can travel through Java serialization.
 */
package cn.elnelix.jfyd.model.jf

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 任务日程中动作实体
 *
 */
data class PoseInfo(
    @SerializedName("id")
    var poseId: String? = "",
    @SerializedName("title")
    var title: String? = "",
    //运动频处数量
    @SerializedName("exerciseNumber")
    var exerciseFrequency: Int = 0,
    //运动时长，单位秒
    @SerializedName("exerciseSecond")
    var exerciseSeconds: Int = 0,
    //预览图gif
    @SerializedName(value = "imgUrl", alternate = ["previewImg"])
    var gifImgUrl: String? = null,
    //休息时长
    @SerializedName("restSecond")
    var restSeconds: Int = 0,
    @SerializedName("groupName")
    var groupName: String? = ""
) : Serializable {
    companion object {
        /**
         * Fixed version ID lets serialized instances still deserialize after compatible field
         * changes.
         */
        private const val serialVersionUID = 1L
    }
}
