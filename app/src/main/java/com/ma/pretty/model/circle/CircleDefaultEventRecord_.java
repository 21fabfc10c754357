/*
 * Holds the generated ObjectBox metadata for CircleDefaultEventRecord: its table and entity name,
 * entity id 14, one Property descriptor per column, an id getter that reads rid, and the cursor
 * factory. MyObjectBox registers the __INSTANCE singleton with the store builder.
 * CircleDefaultEventRecordCursor reads its property ids and id getter from the static fields here.
 */
package com.ma.pretty.model.circle;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CircleDefaultEventRecord_ implements EntityInfo<CircleDefaultEventRecord> {

public static final String __DB_NAME = "CircleDefaultEventRecord";

public static final int __ENTITY_ID = 14;

public static final String __ENTITY_NAME = "CircleDefaultEventRecord";
public static final Class<CircleDefaultEventRecord> __ENTITY_CLASS = CircleDefaultEventRecord.class;

public static final CursorFactory<CircleDefaultEventRecord> __CURSOR_FACTORY = new CircleDefaultEventRecordCursor.Factory();
@Internal
static final CircleDefaultEventRecordIdGetter __ID_GETTER = new CircleDefaultEventRecordIdGetter();

/**
 * __INSTANCE has to be declared above the Property fields. Statics run in textual order, and each
 * Property receives __INSTANCE, which would still be null if it were declared after them.
 */
public final static CircleDefaultEventRecord_ __INSTANCE = new CircleDefaultEventRecord_();

/**
 * Arguments are the entity info, the ordinal (0–6, the position in __ALL_PROPERTIES), the model
 * property id (1–7, as in MyObjectBox), the value type, the field name, whether it is the id, and
 * the column name. For example, circleId is ordinal 1, id 2, column _circleId.
 */
public final static Property<CircleDefaultEventRecord> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");
public final static Property<CircleDefaultEventRecord> circleId = new Property<>(__INSTANCE, 1, 2, String.class, "circleId", false, "_circleId");
public final static Property<CircleDefaultEventRecord> removeState = new Property<>(__INSTANCE, 2, 3, int.class, "removeState", false, "_removeState");
public final static Property<CircleDefaultEventRecord> defaultEventType = new Property<>(__INSTANCE, 3, 4, int.class, "defaultEventType", false, "_defaultEventType");
public final static Property<CircleDefaultEventRecord> userId = new Property<>(__INSTANCE, 4, 5, String.class, "userId", false, "_userId");
public final static Property<CircleDefaultEventRecord> addTime = new Property<>(__INSTANCE, 5, 6, long.class, "addTime", false, "_addTime");
public final static Property<CircleDefaultEventRecord> lastModifyTime = new Property<>(__INSTANCE, 6, 7, long.class, "lastModifyTime", false, "_lastModifyTime");

@SuppressWarnings("unchecked")
public final static Property<CircleDefaultEventRecord>[] __ALL_PROPERTIES = new Property[]{
    rid,
    circleId,
    removeState,
    defaultEventType,
    userId,
    addTime,
    lastModifyTime
};

public final static Property<CircleDefaultEventRecord> __ID_PROPERTY = rid;

@Override
public Property<CircleDefaultEventRecord>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<CircleDefaultEventRecord> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<CircleDefaultEventRecord> getIdGetter() {
    return __ID_GETTER;
}
@Override
public CursorFactory<CircleDefaultEventRecord> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<CircleDefaultEventRecord> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public int getEntityId() {
    // Returns the literal 14 rather than __ENTITY_ID, so the two have to be kept equal by hand.
    return 14;
}
@Internal
static final class CircleDefaultEventRecordIdGetter implements IdGetter<CircleDefaultEventRecord> {
    @Override
    public long getId(CircleDefaultEventRecord object) {
        // Reads the primary key from rid, the property marked as the id above.
        return object.getRid();
    }
}

}
