package cn.elnelix.jfyd.model.jf

import com.google.gson.annotations.SerializedName

/**
 * 动作详情数据模型
 *
 */
data class PoseDetailsResp(
    var part1Title: String? = "动作分解",
    var part2Title: String? = "呼吸感觉",
    var part3Title: String? = "动作感受",
    var part4Title: String? = "动作易错点",
    var part5Title: String? = "动作图示",
    //动作分解
    @SerializedName("decompose")
    var part1MsgLst: MutableList<String>? = null,
    //呼吸感觉
    @SerializedName("breatheFeel")
    var part2MsgLst: MutableList<String>? = null,
    //动作感受
    @SerializedName("poseFeel")
    var part3MsgLst: MutableList<String>? = null,
    //动作感受图片
    @SerializedName("poseFeelImg")
    var part3ImgUrl: String? = "",
    //动作易错点
    @SerializedName("easyMistake")
    var part4MsgLst: MutableList<String>? = null,
    //动作图示
    @SerializedName("diagram")
    var part5ItemLst: MutableList<ImageAndText>? = null
)
