/*
 * Describes the ApiRecord entity to ObjectBox: one Property for each field, the table and entity
 * names, the cursor factory and the id getter. ApiRecordCursor reads its property ids from the
 * Property fields here, and the interface getters only return these constants.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model description of ApiRecord. Entity id 12 and the property ids must stay equal to those that
 * model2.ObjectBoxModel gives the store.
 */
public final class ApiRecordProperties implements EntityInfo<ApiRecord> {

    /**
     * Table name used by the store; here it equals the entity name.
     */
    public static final String __DB_NAME = "ApiRecord";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "ApiRecord";

    public static final Class<ApiRecord> __ENTITY_CLASS = ApiRecord.class;

    public static final CursorFactory<ApiRecord> __CURSOR_FACTORY = new ApiRecordCursor.Factory();

    @Internal
    static final ApiRecordIdGetter __ID_GETTER = new ApiRecordIdGetter();

    /** Above the Property fields: each of them receives __INSTANCE. */
    public final static ApiRecordProperties __INSTANCE = new ApiRecordProperties();
    public final static Property<ApiRecord> rowId = new Property<>(__INSTANCE, 0, 1, long.class, "rowId", true, "rowId");
    public final static Property<ApiRecord> oaId = new Property<>(__INSTANCE, 1, 2, String.class, "oaId", false, "oa_id");
    public final static Property<ApiRecord> androidId = new Property<>(__INSTANCE, 2, 3, String.class, "androidId", false, "android_id");
    public final static Property<ApiRecord> vestType = new Property<>(__INSTANCE, 3, 4, int.class, "vestType", false, "vest_type");
    public final static Property<ApiRecord> status = new Property<>(__INSTANCE, 4, 5, int.class, "status", false, "upload_status");
    public final static Property<ApiRecord> encryptHexStr = new Property<>(__INSTANCE, 5, 6, String.class, "encryptHexStr", false, "data_str");

    /**
     * Listed in the order of each Property's first number, 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ApiRecord>[] __ALL_PROPERTIES = new Property[]{
            rowId,
            oaId,
            androidId,
            vestType,
            status,
            encryptHexStr
    };

    /**
     * rowId is the id property, the same field that ApiRecordIdGetter reads.
     */
    public final static Property<ApiRecord> __ID_PROPERTY = rowId;

    @Override
    public Property<ApiRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ApiRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ApiRecord> getEntityClass() {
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
    public CursorFactory<ApiRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ApiRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class ApiRecordIdGetter implements IdGetter<ApiRecord> {
        @Override
        public long getId(ApiRecord object) {
            // ApiRecordCursor.put writes the assigned id into rowId, so after a put this returns
            // the stored id.
            return object.getRowId();
        }
    }
}
