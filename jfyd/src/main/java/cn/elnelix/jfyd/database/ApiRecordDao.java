/*
 * Reads and writes ApiRecord entities in ObjectBox through one lazily created instance. Every call
 * fetches the box afresh from the shared ObjectBoxStore, so the store opens on the first database
 * access. Lookups go by positive row id, or by the device's Android id and vest type from
 * AppConstants.
 */
package cn.elnelix.jfyd.database;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.model.ApiRecord;
import cn.elnelix.jfyd.model.ApiRecordProperties;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

/**
 * ApiRecord 数据访问对象。
 */
public class ApiRecordDao {

    private ApiRecordDao() {
    }

    public static ApiRecordDao get() {
        return ApiRecordDao.InstanceHolder.getInstance();
    }

    private Box<ApiRecord> getDao() {
        return ObjectBoxStore.get().getApiRecordBox();
    }

    /**
     * 新增或更新记录信息
     *
     * @param infoRecord 记录信息
     * @return 是否写入成功
     */
    public boolean addOrUpdate(ApiRecord infoRecord) {
        if (infoRecord == null) {
            return false;
        } else {
            // ObjectBox put returns the id of the stored object, which is positive on success, so
            // the comparison turns it into a boolean.
            return getDao().put(infoRecord) > 0;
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

    /**
     * Matches the current Android id ignoring case, plus the app's vest type; returns null when nothing
     * matches.
     */
    public ApiRecord getFirst() {
        // Both keys are read anew on every call, so a changed Android id or vest type changes
        // which row is found.
        String androidID = AppConstants.INSTANCE.getAndroidID();
        return getDao().query()
                .equal(ApiRecordProperties.androidId, androidID, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and()
                .equal(ApiRecordProperties.vestType, AppConstants.INSTANCE.getVestType())
                .build()
                .findFirst();
    }

    /**
     * 返回表中对象
     *
     * @param id 记录编号
     * @return ApiRecord 记录实体
     */
    public ApiRecord get(long id) {
        // ObjectBox ids start at 1, so zero or negative ids return null without querying.
        if (id <= 0) {
            return null;
        }
        return getDao().get(id);
    }

    private static class InstanceHolder {
        private static final ApiRecordDao INSTANCE = new ApiRecordDao();

        static ApiRecordDao getInstance() {
            return ApiRecordDao.InstanceHolder.INSTANCE;
        }
    }
}
