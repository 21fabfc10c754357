/*
 * Supplies ObjectBox with the model of PubTaskInfo: entity id 11, twelve properties with property
 * ids 1 to 12 and snake_case column names, rId as the key, and access to the id getter and cursor
 * factory. Static fields initialise top to bottom, so __INSTANCE is built before the properties
 * that reference it. PubTaskInfoCursor reads its property ids from these constants, and queries on
 * fields such as taskId, taskPriority or usrId use the same Property objects.
 */
package com.ma.pretty.model.common;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PubTaskInfo_ implements EntityInfo<PubTaskInfo> {

    public static final String __DB_NAME = "PubTaskInfo";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "PubTaskInfo";

    public static final Class<PubTaskInfo> __ENTITY_CLASS = PubTaskInfo.class;

    public static final CursorFactory<PubTaskInfo> __CURSOR_FACTORY = new PubTaskInfoCursor.Factory();

    @Internal
    static final PubTaskInfoIdGetter __ID_GETTER = new PubTaskInfoIdGetter();

    /**
     * Built before the Property fields because each one passes it as its entity argument.
     */
    public final static PubTaskInfo_ __INSTANCE = new PubTaskInfo_();

    /**
     * 主键
     */
    public final static Property<PubTaskInfo> rId = new Property<>(__INSTANCE, 0, 1, long.class, "rId", true, "rId");

    /**
     * 任务Id的唯一标识
     */
    public final static Property<PubTaskInfo> taskId = new Property<>(__INSTANCE, 1, 2, String.class, "taskId", false, "task_id");

    /**
     * 任务名称
     */
    public final static Property<PubTaskInfo> taskName = new Property<>(__INSTANCE, 2, 3, String.class, "taskName", false, "task_name");

    /**
     * 任务类名称
     */
    public final static Property<PubTaskInfo> taskClsName = new Property<>(__INSTANCE, 3, 4, String.class, "taskClsName", false, "task_cls_name");

    /**
     * task 根据clsName 对应的类 的 json串
     */
    public final static Property<PubTaskInfo> taskJsonStr = new Property<>(__INSTANCE, 4, 5, String.class, "taskJsonStr", false, "task_json_str");

    /**
     * 任务类型
     */
    public final static Property<PubTaskInfo> taskType = new Property<>(__INSTANCE, 5, 6, int.class, "taskType", false, "task_type");

    /**
     * 任务优先级
     */
    public final static Property<PubTaskInfo> taskPriority = new Property<>(__INSTANCE, 6, 7, int.class, "taskPriority", false, "task_pri");


    /**
     * 最大执行次数
     */
    public final static Property<PubTaskInfo> maxExecCount = new Property<>(__INSTANCE, 7, 8, int.class, "maxExecCount", false, "max_exec_count");


    /**
     * 已经执行了的次数
     */
    public final static Property<PubTaskInfo> alreadyExecCount = new Property<>(__INSTANCE, 8, 9, int.class, "alreadyExecCount", false, "cur_exec_count");

    /**
     * 关联账号的id
     */
    public final static Property<PubTaskInfo> usrId = new Property<>(__INSTANCE, 9, 10, String.class, "usrId", false, "usr_id");


    /**
     * 创建时间
     */
    public final static Property<PubTaskInfo> createTime = new Property<>(__INSTANCE, 10, 11, long.class, "createTime", false, "create_time");

    /**
     * 最后一次执行的时间
     */
    public final static Property<PubTaskInfo> lastExecTime = new Property<>(__INSTANCE, 11, 12, long.class, "lastExecTime", false, "last_exec_time");

    /**
     * Ordered by ordinal, 0 to 11, each one less than its property id. Several column names differ
     * from the field names: taskPriority is stored as task_pri and alreadyExecCount as
     * cur_exec_count, so raw database names must use those spellings.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PubTaskInfo>[] __ALL_PROPERTIES = new Property[]{
            rId,
            taskId,
            taskName,
            taskClsName,
            taskJsonStr,
            taskType,
            taskPriority,
            maxExecCount,
            alreadyExecCount,
            usrId,
            createTime,
            lastExecTime
    };

    /**
     * rId is the key property, the only one created with the id flag set to true, and the getter
     * below returns the same field.
     */
    public final static Property<PubTaskInfo> __ID_PROPERTY = rId;

    @Override
    public Property<PubTaskInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PubTaskInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PubTaskInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // 11 identifies this entity in the store's model and is distinct from the 9 and 10 used by
        // the widget entities.
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<PubTaskInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PubTaskInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class PubTaskInfoIdGetter implements IdGetter<PubTaskInfo> {
        @Override
        public long getId(PubTaskInfo object) {
            return object.getRId();
        }
    }

}
