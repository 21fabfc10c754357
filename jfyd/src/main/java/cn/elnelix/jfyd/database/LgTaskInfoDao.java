/*
 * Manages LgTaskInfo rows in ObjectBox through a lazily created singleton that asks ObjectBoxStore
 * for the box on every call. Besides single-row access by id, it lists every row, or the rows
 * whose clsName matches a given string ignoring case.
 */
package cn.elnelix.jfyd.database;

import cn.elnelix.jfyd.model.LgTaskInfo;
import cn.elnelix.jfyd.model.LgTaskInfoProperties;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * LgTaskInfo 数据访问对象。
 */
public class LgTaskInfoDao {

    private LgTaskInfoDao() {
    }

    public static LgTaskInfoDao get() {
        return InstanceHolder.getInstance();
    }

    private Box<LgTaskInfo> getDao() {
        return ObjectBoxStore.get().getTaskInfoBox();
    }

    /**
     * 新增或更新记录信息
     *
     * @param taskInfo 任务信息
     * @return 是否写入成功
     */
    public boolean addOrUpdate(LgTaskInfo taskInfo) {
        if (taskInfo == null) {
            return false;
        } else {
            return getDao().put(taskInfo) > 0;
        }
    }

    /**
     * 返回表中对象总数
     *
     * @return 返回对象总数
     */
    public long count() {
        return getDao().count();
    }

    public List<LgTaskInfo> getAll() {
        return getDao().getAll();
    }

    /**
     * Returns an empty list, not null, when no row has the given class name; "Foo" and "foo" match
     * the same rows.
     */
    public List<LgTaskInfo> queryLstByClsName(String clsName) {
        return getDao().query().equal(LgTaskInfoProperties.clsName, clsName, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .find();
    }

    // 移除某一项记录
    public boolean remove(LgTaskInfo obj) {
        return getDao().remove(obj);
    }

    // 移除某一项记录
    public boolean remove(long id) {
        // Returns false when no row has this id.
        return getDao().remove(id);
    }

    // 返回表中对象
    public LgTaskInfo get(long autoId) {
        // Non-positive ids return null before reaching ObjectBox, whose ids begin at 1.
        if (autoId <= 0) {
            return null;
        }
        return getDao().get(autoId);
    }

    private static class InstanceHolder {
        private static final LgTaskInfoDao INSTANCE = new LgTaskInfoDao();

        static LgTaskInfoDao getInstance() {
            return LgTaskInfoDao.InstanceHolder.INSTANCE;
        }
    }
}
