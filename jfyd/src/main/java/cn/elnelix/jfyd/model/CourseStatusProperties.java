/*
 * Describes the CourseStatus entity to ObjectBox through static fields that the EntityInfo getters
 * return: the names, the entity id, six Property handles, rid as the id property, the cursor
 * factory and the id getter. CourseStatusCursor copies the Property ids and __ID_GETTER from here
 * when it loads, so a property id changed here changes which slot put writes.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model description of CourseStatus. Entity id 11 and the property ids must stay equal to those that
 * model2.ObjectBoxModel gives the store.
 */
public final class CourseStatusProperties implements EntityInfo<CourseStatus> {

    public static final String __DB_NAME = "CourseStatus";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "CourseStatus";

    public static final Class<CourseStatus> __ENTITY_CLASS = CourseStatus.class;

    /**
     * Creating the nested Factory does not load CourseStatusCursor, so this field can be set
     * before __INSTANCE and the Property fields below exist.
     */
    public static final CursorFactory<CourseStatus> __CURSOR_FACTORY = new CourseStatusCursor.Factory();

    @Internal
    static final CourseStatusIdGetter __ID_GETTER = new CourseStatusIdGetter();

    /** Above the Property fields: each of them receives __INSTANCE. */
    public final static CourseStatusProperties __INSTANCE = new CourseStatusProperties();
    /**
     * The arguments are owner, index in __ALL_PROPERTIES, property id, type, name, id flag and
     * stored name. rid is index 0 and id 1, and it is the only property flagged as the id.
     */
    public final static Property<CourseStatus> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");
    public final static Property<CourseStatus> usrId = new Property<>(__INSTANCE, 1, 2, String.class, "usrId", false, "usr_id");
    public final static Property<CourseStatus> planId = new Property<>(__INSTANCE, 2, 3, String.class, "planId", false, "plan_id");
    public final static Property<CourseStatus> courseId = new Property<>(__INSTANCE, 3, 4, String.class, "courseId", false, "course_id");
    public final static Property<CourseStatus> dateYmd = new Property<>(__INSTANCE, 4, 5, String.class, "dateYmd", false, "date_ymd");
    /**
     * In this entity each id is one above its index, for example isCompleted at index 5 with id 6,
     * stored as complete_status.
     */
    public final static Property<CourseStatus> isCompleted = new Property<>(__INSTANCE, 5, 6, boolean.class, "isCompleted", false, "complete_status");

    @SuppressWarnings("unchecked")
    public final static Property<CourseStatus>[] __ALL_PROPERTIES = new Property[]{
            rid,
            usrId,
            planId,
            courseId,
            dateYmd,
            isCompleted
    };

    public final static Property<CourseStatus> __ID_PROPERTY = rid;

    @Override
    public Property<CourseStatus>[] getAllProperties() {
        // Returns the same static array on every call, so all callers share it.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CourseStatus> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CourseStatus> getEntityClass() {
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
    public CursorFactory<CourseStatus> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CourseStatus> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class CourseStatusIdGetter implements IdGetter<CourseStatus> {
        @Override
        public long getId(CourseStatus object) {
            // A default-constructed CourseStatus has rid 0 until a put writes back the id the
            // store assigned.
            return object.getRid();
        }
    }
}
