/*
 * Singleton wrapper around the ObjectBox box of PubTaskInfo entities, fetched from DBHelper on
 * every call, for lookup, saving, counting, listing and removal.
 */
package com.ma.pretty.db;

import com.ma.pretty.model.common.PubTaskInfo;

import io.objectbox.Box;

import java.util.List;

/**
 * 描述: 发布任务的数据操作
 */
public class PubTaskInfoDao {

    private static class RecordDaoFactory {
        private static final PubTaskInfoDao INSTANCE = new PubTaskInfoDao();

        static PubTaskInfoDao instance() {
            return INSTANCE;
        }
    }

    /**
     * The static get() returns this singleton, while the instance method get(long) returns a
     * stored task by its id.
     */
    public static PubTaskInfoDao get() {
        return RecordDaoFactory.instance();
    }

    private PubTaskInfoDao() {
    }

    /**
     * 根据rid查询发布任务
     */
    public PubTaskInfo get(long rid) {
        return getBox().get(rid);
    }

    /**
     * 添加进数据库
     * @param info 发布实体
     */
    public boolean addOrUpdate(PubTaskInfo info) {
        // A null task is rejected up front; otherwise success means put returned a positive id.
        if (info == null) {
            return false;
        }
        return getBox().put(info) > 0;
    }

    /**
     * 返回数量
     */
    public long count() {
        return getBox().count();
    }

    /**
     * 获取默认全部信息
     */
    public List<PubTaskInfo> getAll() {
        return getBox().getAll();
    }

    /**
     * 根据数据表的BOX对象
     */
    public Box<PubTaskInfo> getBox() {
        // Public, so callers can also run their own queries on the same box.
        return DBHelper.get().getTaskInfoDao();
    }

    /**
     * 删除发布任务信息
     * @param info 发布任务实体
     * @return 是否
     */
    public boolean remove(PubTaskInfo info) {
        return getBox().remove(info);
    }

    /**
     * 通过主键删除数据表信息
     */
    public boolean removeById(long rid) {
        return getBox().remove(rid);
    }

}
