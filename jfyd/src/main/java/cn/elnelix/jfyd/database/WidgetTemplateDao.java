/*
 * Keeps widget template rows in ObjectBox through a singleton that fetches the template box once,
 * at construction. Templates are found by their templateId property.
 */
package cn.elnelix.jfyd.database;

import cn.elnelix.jfyd.model.WidgetTemplateInfo;
import cn.elnelix.jfyd.model.WidgetTemplateProperties;

import io.objectbox.Box;

import java.util.List;

/**
 * 小部件模板信息数据访问对象
 */
public class WidgetTemplateDao {

    private final Box<WidgetTemplateInfo> box = ObjectBoxStore.get().getWidgetTemplateBox();

    private WidgetTemplateDao() {
    }

    public static WidgetTemplateDao get() {
        return WidgetTemplateDao.InstanceHolder.getInstance();
    }

    /**
     * 新增或更新模板信息
     *
     * @param tmInfo 模板信息
     * @return 是否写入成功
     */
    public boolean addOrUpdate(WidgetTemplateInfo tmInfo) {
        if (tmInfo == null) {
            return false;
        } else {
            return this.box.put(tmInfo) > 0;
        }
    }

    /**
     * 返回表中对象总数
     *
     * @return 返回对象总数
     */
    public long count() {
        return this.box.count();
    }

    public List<WidgetTemplateInfo> getAll() {
        return this.box.getAll();
    }

    /**
     * Matches the templateId property, not the row id, and returns null if none match or one row
     * among duplicates.
     */
    public WidgetTemplateInfo getTemplateInfoById(long templateId) {
        return this.box.query().equal(WidgetTemplateProperties.templateId, templateId).build().findFirst();
    }

    /**
     * Unlike the lookup above, this removes by row id: the int widens to long for box.remove,
     * which returns false if no row has that id.
     */
    public boolean removeByTemplateId(int templateId) {
        return this.box.remove(templateId);
    }

    private static class InstanceHolder {
        private static final WidgetTemplateDao INSTANCE = new WidgetTemplateDao();

        static WidgetTemplateDao getInstance() {
            return WidgetTemplateDao.InstanceHolder.INSTANCE;
        }
    }
}
