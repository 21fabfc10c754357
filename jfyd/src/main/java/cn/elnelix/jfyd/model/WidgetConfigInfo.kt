package cn.elnelix.jfyd.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique

/**
 * 桌面小组件的配置: which template a widget (by its app widget id) shows.
 */
@Entity
data class WidgetConfigInfo(
    @Id
    var cfgId: Long = 0L,
    @Index
    @Unique
    @NameInDb("cfg_app_widget_id")
    var appWidgetId: Int = 0,
    @NameInDb("cfg_template_id")
    var templateId: Long = 0L,
    @NameInDb("cfg_aw_size")
    var awSize: Int = 0,
    @NameInDb("cfg_aw_type")
    var awType: Int = 0
)
