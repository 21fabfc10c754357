/*
 * Provides singleton data access to the stored AwWidgetConfig entities through an ObjectBox box
 * that is fetched from DBHelper on every call. Writes go through put, which stores new entities
 * and updates existing ones by id. Reads cover counting, fetching by an id array, filtering by
 * createFrom or aId, and listing by descending createTime. Several methods catch exceptions, print
 * them and return a fallback value instead of throwing.
 */
package com.ma.pretty.db;

import androidx.annotation.Nullable;

import com.ma.pretty.model.common.AwWidgetConfig;
import com.ma.pretty.model.common.AwWidgetConfig_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * 我加时间
 * 我加时间的实体配置信息
 */
public class AwWidgetConfigDao extends BaseDao {

    private AwWidgetConfigDao(){

    }

    /**
     * Holder class: INSTANCE is created only when getInstance first loads this class, and JVM
     * class initialization makes that creation happen once across threads.
     */
    private static class AwWidgetConfigDaoHolder{
        private static final AwWidgetConfigDao INSTANCE = new AwWidgetConfigDao();

        static AwWidgetConfigDao instance() {
            return INSTANCE;
        }
    }

    public static AwWidgetConfigDao getInstance(){
        return AwWidgetConfigDaoHolder.instance();
    }

    private Box<AwWidgetConfig> getBox(){
        return DBHelper.get().getAwWidgetConfig();
    }


    public long count() {
        return getBox().count();
    }

    /**
     * 保存或者更新
     * @param awWidgetConfig 实体
     */
    public long addOrUpdate(AwWidgetConfig awWidgetConfig) {
        // Stays 0 if put throws, so callers receive 0 rather than an exception; otherwise it holds
        // the id that put returns for the stored entity.
        long aId = 0L;
        try {
            aId = getBox().put(awWidgetConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aId;
    }

    /**
     * 根据主键aId删除配置信息
     *
     * @param id 主键Id
     */
    public boolean deleteByAId(long id) {
        return getBox().remove(id);
    }


    public void deleteByList(List<AwWidgetConfig> list){
        getBox().remove(list);
    }

    /**
     * 查询所有的我加时间配置，按创建时间倒序
     * @return 配置列表
     */
    public  List<AwWidgetConfig> getAll(){
        return getBox().query().orderDesc(AwWidgetConfig_.createTime).build().find();
    }

    /**
     * 删除所有数据
     */
    public boolean deleteAll() {
        boolean success = false;
        try {
            getBox().removeAll();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }


    /**
     * 根据ConfigIds集合进行批量查询
     * @return 配置
     */
    public List<AwWidgetConfig> queryByConfigIdArray(long[] ids) {
        return  getBox().get(ids);
    }

    /**
     * 保存或者添加实体
     * @param list 需要添加的实体
     * @return true 成功 false 失败
     */
    public boolean saveOrAddList(List<AwWidgetConfig> list) {
        boolean isSuccess = false;
        try {
            getBox().put(list);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 查询所有为我加时间的实体
     * @return List<WidgetConfig>
     */
    public List<AwWidgetConfig> ipWidgetConfigList(){
        // A fresh list is returned in every case: empty when no entity has createFrom equal to 1
        // or when the query throws.
        List<AwWidgetConfig> list = new ArrayList<>();
        try {
            List<AwWidgetConfig> result = getBox().query().equal(AwWidgetConfig_.createFrom, 1).build().find();
            if(result.size() > 0) {
                list.addAll(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 根据Id进行查询获取配置信息
     * @param id 配置Id
     * @return AwWidgetConfig
     */
    @Nullable
    public AwWidgetConfig queryConfigById(long id) {
        AwWidgetConfig awWidgetConfig = null;
        try {
            // Matches on the aId property rather than calling get, and findFirst yields null when
            // no entity matches.
            awWidgetConfig = getBox().query().equal(AwWidgetConfig_.aId, id).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return awWidgetConfig;
    }

}
