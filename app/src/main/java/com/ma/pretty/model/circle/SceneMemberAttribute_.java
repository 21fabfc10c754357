/*
 * Holds the generated ObjectBox metadata for SceneMemberAttribute: its table and entity name,
 * entity id 13, one Property descriptor for each of the nine columns, an id getter that reads rid,
 * and the cursor factory. MyObjectBox registers the __INSTANCE singleton with the store builder.
 * SceneMemberAttributeCursor reads property ids and the id getter from the static fields here.
 */
package com.ma.pretty.model.circle;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SceneMemberAttribute_ implements EntityInfo<SceneMemberAttribute> {

public static final String __DB_NAME = "SceneMemberAttribute";

public static final int __ENTITY_ID = 13;

public static final String __ENTITY_NAME = "SceneMemberAttribute";
public static final Class<SceneMemberAttribute> __ENTITY_CLASS = SceneMemberAttribute.class;

public static final CursorFactory<SceneMemberAttribute> __CURSOR_FACTORY = new SceneMemberAttributeCursor.Factory();
@Internal
static final SceneMemberAttributeIdGetter __ID_GETTER = new SceneMemberAttributeIdGetter();

/**
 * __INSTANCE is declared above the Property fields because statics run in textual order, and each
 * Property is built with __INSTANCE; declared later, it would still be null at that point.
 */
public final static SceneMemberAttribute_ __INSTANCE = new SceneMemberAttribute_();

/**
 * Arguments are the entity info, the ordinal (0–8, the position in __ALL_PROPERTIES), the model
 * property id (1–9, as in MyObjectBox), the value type, the field name, whether it is the id, and
 * the column name. For example, memberUid is ordinal 2, id 3, column _memberUid.
 */
public final static Property<SceneMemberAttribute> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");
public final static Property<SceneMemberAttribute> circleId = new Property<>(__INSTANCE, 1, 2, String.class, "circleId", false, "_circleId");
public final static Property<SceneMemberAttribute> memberUid = new Property<>(__INSTANCE, 2, 3, String.class, "memberUid", false, "_memberUid");
/**
 * The three float properties, ordinals 3–5 with ids 4–6, match the type-7 columns declared for
 * this entity in MyObjectBox.
 */
public final static Property<SceneMemberAttribute> leftPercent = new Property<>(__INSTANCE, 3, 4, float.class, "leftPercent", false, "_leftPercent");
public final static Property<SceneMemberAttribute> topPercent = new Property<>(__INSTANCE, 4, 5, float.class, "topPercent", false, "_topPercent");
public final static Property<SceneMemberAttribute> scaleFactor = new Property<>(__INSTANCE, 5, 6, float.class, "scaleFactor", false, "_scaleFactor");
public final static Property<SceneMemberAttribute> loginUId = new Property<>(__INSTANCE, 6, 7, String.class, "loginUId", false, "_loginUId");
public final static Property<SceneMemberAttribute> createTime = new Property<>(__INSTANCE, 7, 8, long.class, "createTime", false, "_createTime");
public final static Property<SceneMemberAttribute> lastModifyTime = new Property<>(__INSTANCE, 8, 9, long.class, "lastModifyTime", false, "_lastModifyTime");

@SuppressWarnings("unchecked")
public final static Property<SceneMemberAttribute>[] __ALL_PROPERTIES = new Property[]{
    rid,
    circleId,
    memberUid,
    leftPercent,
    topPercent,
    scaleFactor,
    loginUId,
    createTime,
    lastModifyTime
};

public final static Property<SceneMemberAttribute> __ID_PROPERTY = rid;

@Override
public Property<SceneMemberAttribute>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<SceneMemberAttribute> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<SceneMemberAttribute> getIdGetter() {
    return __ID_GETTER;
}
@Override
public CursorFactory<SceneMemberAttribute> getCursorFactory() {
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
public Class<SceneMemberAttribute> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public int getEntityId() {
    // Returns the literal 13 rather than __ENTITY_ID, so the two have to be kept equal by hand.
    return 13;
}
@Internal
static final class SceneMemberAttributeIdGetter implements IdGetter<SceneMemberAttribute> {
    @Override
    public long getId(SceneMemberAttribute object) {
        // Reads the primary key from rid, the property flagged as the id above.
        return object.getRid();
    }
}

}
