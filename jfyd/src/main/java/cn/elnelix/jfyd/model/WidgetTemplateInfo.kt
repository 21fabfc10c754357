package cn.elnelix.jfyd.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * 小组件模板: its type, title and colours.
 */
@Entity
data class WidgetTemplateInfo(
    @NameInDb("aw_type")
    var awType: Int = 0,
    @NameInDb("wt_title")
    var title: String? = null,
    @NameInDb("wt_text_color")
    var textColor: Int = 0,
    @NameInDb("wt_bg_color")
    var bgColor: Int = 0,
    @Id
    var templateId: Long = 0L
)
