/*
 * Stores and looks up AwWidgetMappingInfo records in an ObjectBox box, which can be queried by
 * appWidgetId or configId. Each call fetches the box fresh from DBHelper.get(), so the shared
 * singleton holds no state of its own. The write methods and the two appWidgetId lookups catch any
 * exception, print it and report failure as false or null. queryByConfigId and getAll let
 * exceptions reach the caller.
 */
package com.ma.pretty.db;

import androidx.annotation.Nullable;

import com.ma.pretty.model.common.AwWidgetMappingInfo;
import com.ma.pretty.model.common.AwWidgetMappingInfo_;

import io.objectbox.Box;

import java.util.List;

/**
 * 我加时间的多Id映射数据库
 */
public class AwWidgetMappingDao extends BaseDao {

    private void AwWidgetConfigDao(){

    }

    /**
     * Lazy, thread-safe singleton holder.
     */
    private static class AwWidgetMappingDaoHolder{
        /**
         * Built when the holder class is first initialized, which happens on the first getInstance
         * call; JVM class initialization runs this once.
         */
        private static final AwWidgetMappingDao INSTANCE = new AwWidgetMappingDao();

        static AwWidgetMappingDao instance() {
            return INSTANCE;
        }
    }

    public static AwWidgetMappingDao getInstance(){
        return AwWidgetMappingDaoHolder.instance();
    }

    private Box<AwWidgetMappingInfo> getBox(){
        return DBHelper.get().getAwWidgetMapping();
    }

    /**
     * 保存或者更新我加时间的多映射实体
     * @param awWidgetMappingInfo 实体
     */
    public boolean addOrUpdate(AwWidgetMappingInfo awWidgetMappingInfo) {
        boolean isSuccess = false;
        try {
            // ObjectBox put returns the entity's id, and any id above zero counts as success; for
            // example, a new entity assigned id 7 gives true.
            long val = getBox().put(awWidgetMappingInfo);
            if (val > 0) {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 删除值
     */
    public boolean deleteAll() {
        boolean success = false;
        try {
            // Success is set only when removeAll returns without throwing.
            getBox().removeAll();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 根据AppWidgetId进行查询判断是否存在
     * @return true 存在 false 不存在
     */
    public boolean hasWidgetIdMapping(int appWidgetId) {
        boolean isHas = false;
        try {
            // Counts the matching rows, so a count of one or more gives true, while zero or an
            // exception leaves false.
            long count = getBox().query().equal(AwWidgetMappingInfo_.appWidgetId,
                    appWidgetId).build().count();
            if(count > 0) {
                isHas = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHas;
    }


    /**
     * 根据AppWidgetId进行查询
     * @return 映射实体，不存在时为null
     */
    @Nullable
    public AwWidgetMappingInfo queryByWidgetId(int appWidgetId) {
        AwWidgetMappingInfo awWidgetMappingInfo = null;
        try {
            // findFirst returns null when no row matches; if several rows share the id, only the
            // first is returned.
            awWidgetMappingInfo = getBox().query().equal(AwWidgetMappingInfo_.appWidgetId,
                    appWidgetId).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return awWidgetMappingInfo;
    }

    /**
     * 根据配置Id进行查询
     * @param configId 配置Id
     */
    public List<AwWidgetMappingInfo> queryByConfigId(long configId){
        // Gives an empty list when nothing matches; exceptions are not caught here.
        return  getBox().query()
                .equal(AwWidgetMappingInfo_.configId, configId)
                .build().find();
    }

    /**
     * 查询全部映射信息
     */
    public  List<AwWidgetMappingInfo> getAll(){
        return getBox().getAll();
    }



    /**
     * 删除
     * @param list 映射实体
     */
    public boolean deleteByMappingInfoList(List<AwWidgetMappingInfo> list) {
        boolean success = false;
        try {
            getBox().remove(list);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 删除时根据我加时间自定义的Id进行操作
     * @param appWidgetId
     */
    public boolean deleteByWidgetId(int appWidgetId) {
        // Starts as true, so a missing row, with nothing to delete, is reported as success.
        boolean success = true;
        try {
            // findUnique throws when more than one row has this appWidgetId, and that exception
            // lands in the catch below.
            AwWidgetMappingInfo mappingInfo = getBox().query().equal(AwWidgetMappingInfo_.appWidgetId,
                    appWidgetId).build().findUnique();
            if(mappingInfo != null){
                // False here means the row was gone before it could be removed.
                success = getBox().remove(mappingInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

}
