/*
 * Describes the LgTaskInfo entity to ObjectBox through static fields that the EntityInfo getters
 * return: the names, the entity id, eleven Property handles with their ids and stored column
 * names, taskId as the id property, the cursor factory and the id getter. LgTaskInfoCursor copies
 * the Property ids and __ID_GETTER from here when it loads, which ties both classes to these
 * values.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model description of LgTaskInfo. Entity id 9 and the property ids must stay equal to those that
 * model2.ObjectBoxModel gives the store.
 */
public final class LgTaskInfoProperties implements EntityInfo<LgTaskInfo> {

    public static final String __DB_NAME = "LgTaskInfo";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "LgTaskInfo";

    public static final Class<LgTaskInfo> __ENTITY_CLASS = LgTaskInfo.class;

    /**
     * Creating the nested Factory does not load LgTaskInfoCursor, so this field can be set before
     * __INSTANCE and the Property fields below.
     */
    public static final CursorFactory<LgTaskInfo> __CURSOR_FACTORY = new LgTaskInfoCursor.Factory();

    @Internal
    static final LgTaskInfoIdGetter __ID_GETTER = new LgTaskInfoIdGetter();

    /** Above the Property fields: each of them receives __INSTANCE. */
    public final static LgTaskInfoProperties __INSTANCE = new LgTaskInfoProperties();
    /**
     * The arguments are owner, index in __ALL_PROPERTIES, property id, type, name, id flag and
     * stored name. taskId is index 0 and id 1, it is the only property flagged as the id, and it
     * is stored under its own name.
     */
    public final static Property<LgTaskInfo> taskId = new Property<>(__INSTANCE, 0, 1, long.class, "taskId", true, "taskId");
    public final static Property<LgTaskInfo> taskName = new Property<>(__INSTANCE, 1, 2, String.class, "taskName", false, "task_name");
    public final static Property<LgTaskInfo> createTime = new Property<>(__INSTANCE, 2, 3, long.class, "createTime", false, "create_time");
    public final static Property<LgTaskInfo> lastRunTime = new Property<>(__INSTANCE, 3, 4, long.class, "lastRunTime", false, "last_run_time");
    public final static Property<LgTaskInfo> alreadyRunCount = new Property<>(__INSTANCE, 4, 5, long.class, "alreadyRunCount", false, "already_run_count");
    /**
     * The field is named maxRouCount but stored as max_run_count. The cursor passes this
     * property's id to the store, not either name.
     */
    public final static Property<LgTaskInfo> maxRouCount = new Property<>(__INSTANCE, 5, 6, long.class, "maxRouCount", false, "max_run_count");
    public final static Property<LgTaskInfo> taskStatus = new Property<>(__INSTANCE, 6, 7, int.class, "taskStatus", false, "task_status");
    public final static Property<LgTaskInfo> taskType = new Property<>(__INSTANCE, 7, 8, int.class, "taskType", false, "task_type");
    public final static Property<LgTaskInfo> clsName = new Property<>(__INSTANCE, 8, 9, String.class, "clsName", false, "cls_name");
    public final static Property<LgTaskInfo> clsBase64EncodeStr = new Property<>(__INSTANCE, 9, 10, String.class, "clsBase64EncodeStr", false, "cls_b64_str");
    /**
     * Indexes run from 0 to 10 and ids from 1 to 11, each id one above its index; for example,
     * repeatIntervalTime sits at index 10 with id 11.
     */
    public final static Property<LgTaskInfo> repeatIntervalTime = new Property<>(__INSTANCE, 10, 11, long.class, "repeatIntervalTime", false, "repeat_interval_time");

    /**
     * The order must agree with each Property's index argument, since that index points into this
     * array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LgTaskInfo>[] __ALL_PROPERTIES = new Property[]{
            taskId,
            taskName,
            createTime,
            lastRunTime,
            alreadyRunCount,
            maxRouCount,
            taskStatus,
            taskType,
            clsName,
            clsBase64EncodeStr,
            repeatIntervalTime
    };

    public final static Property<LgTaskInfo> __ID_PROPERTY = taskId;

    @Override
    public Property<LgTaskInfo>[] getAllProperties() {
        // Returns the same static array on every call, so all callers share one instance.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LgTaskInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LgTaskInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<LgTaskInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LgTaskInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class LgTaskInfoIdGetter implements IdGetter<LgTaskInfo> {
        @Override
        public long getId(LgTaskInfo object) {
            // A default LgTaskInfo has taskId 0 until a put writes back the id the store assigned.
            return object.getTaskId();
        }
    }
}
