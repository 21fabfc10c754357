/*
 * Describes the Record entity to ObjectBox: its entity name, database name and entity id, the four
 * stored properties with their column names, the id property, how to read an id and how to create
 * cursors. The static fields are built once, in declaration order. The EntityInfo methods simply
 * hand them out, so the store and QueryBuilder calls such as Record_.httpUrl all share the same
 * objects.
 */
package com.ma.pretty.model.common;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Record". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Record_ implements EntityInfo<Record> {

    // Leading underscores for static constants to avoid naming conflicts with property names
    public static final String __ENTITY_NAME = "Record";

    public static final String __DB_NAME = "Record";

    public static final int __ENTITY_ID = 4;

    public static final Class<Record> __ENTITY_CLASS = Record.class;

    public static final CursorFactory<Record> __CURSOR_FACTORY = new RecordCursor.Factory();

    @Internal
    static final RecordIdGetter __ID_GETTER = new RecordIdGetter();

    /**
     * Must stay above the Property fields, because each Property receives __INSTANCE during static
     * initialisation; moved below them, they would be given null.
     */
    public static final Record_ __INSTANCE = new Record_();

    /**
     * The arguments are ObjectBox's ordinal, property id, type, name, id flag and database name.
     * The ordinal matches the position in __ALL_PROPERTIES, and only rid has the id flag set.
     */
    public static final Property<Record> rid = new Property<Record>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

    public static final Property<Record> localFilePath = new Property<Record>(__INSTANCE, 1, 2, String.class, "localFilePath", false, "local_file_path");

    public static final Property<Record> httpUrl = new Property<Record>(__INSTANCE, 2, 3, String.class, "httpUrl", false, "http_url");

    public static final Property<Record> dataType = new Property<Record>(__INSTANCE, 3, 4, int.class, "dataType", false, "data_type");

    @SuppressWarnings("unchecked")
    public static final Property<Record>[] __ALL_PROPERTIES = new Property[]{
        rid,
        localFilePath,
        httpUrl,
        dataType
    };

    public static final Property<Record> __ID_PROPERTY = rid;

    @Override
    public Property<Record>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Record> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Record> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Record> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Record> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ID property getter, perhaps using ObjectBox's internal optimizations. */
    @Internal
    static final class RecordIdGetter implements IdGetter<Record> {
        @Override
        public long getId(Record object) {
            return object.getRid();
        }
    }

}
