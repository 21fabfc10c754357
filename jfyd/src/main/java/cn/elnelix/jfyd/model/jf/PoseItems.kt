package cn.elnelix.jfyd.model.jf

/** 动作详情的条目: a title, a text of either style, a picture. */
data class PoseItemTitle(val title: String)

data class PoseItemMsgA(val msg: String)

data class PoseItemMsgB(val msg: String)

data class PoseItemPicture(val imgUrl: String?)
