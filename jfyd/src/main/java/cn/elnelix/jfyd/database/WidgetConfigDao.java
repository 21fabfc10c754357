/*
 * Saves, lists, finds and deletes app widget configuration rows, looking them up by widget id
 * instead of row id.
 */
package cn.elnelix.jfyd.database;

import cn.elnelix.jfyd.model.WidgetConfigInfo;
import cn.elnelix.jfyd.model.WidgetConfigProperties;

import io.objectbox.Box;

import java.util.List;

/**
 * 小部件配置信息数据访问对象
 */
public class WidgetConfigDao {

    /**
     * Captured once when the singleton is built, which also forces ObjectBoxStore to open its
     * store at that moment.
     */
    private final Box<WidgetConfigInfo> box = ObjectBoxStore.get().getWidgetConfigBox();

    private WidgetConfigDao() {
    }

    public static WidgetConfigDao get() {
        return WidgetConfigDao.InstanceHolder.getInstance();
    }

    /**
     * 新增或更新配置信息
     *
     * @param cfgInfo 配置信息
     * @return 是否写入成功（小部件编号无效时返回 false）
     */
    public boolean addOrUpdate(WidgetConfigInfo cfgInfo) {
        // Widget ids of zero or below are rejected, so each stored config has a positive
        // appWidgetId.
        if (cfgInfo == null || cfgInfo.getAppWidgetId() <= 0) {
            return false;
        } else {
            return this.box.put(cfgInfo) > 0;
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

    public List<WidgetConfigInfo> getAll() {
        return this.box.getAll();
    }

    public WidgetConfigInfo getConfigInfoByAppWidgetId(int appWidgetId) {
        return this.box.query().equal(WidgetConfigProperties.appWidgetId, appWidgetId).build().findFirst();
    }

    /**
     * Finds the row by widget id first, then deletes it by its cfgId row key. Returns false when
     * no row has that widget id or nothing is removed.
     */
    public boolean removeByAppWidgetId(int appWidgetId) {
        WidgetConfigInfo cfgInfo = this.getConfigInfoByAppWidgetId(appWidgetId);
        if (cfgInfo != null) {
            return this.box.remove(cfgInfo.getCfgId());
        } else {
            return false;
        }
    }

    private static class InstanceHolder {
        private static final WidgetConfigDao INSTANCE = new WidgetConfigDao();

        static WidgetConfigDao getInstance() {
            return WidgetConfigDao.InstanceHolder.INSTANCE;
        }
    }
}
