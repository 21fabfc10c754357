/*
 * Describes the WaitUploadFileItem entity to ObjectBox: its names and entity id, the eight stored
 * properties of a pending upload (album, file path, MD5, size, type, user, image URL) and rid as
 * the id property. Static fields initialise top to bottom, and the EntityInfo getters return those
 * same instances, so queries and the store share one description.
 */
package com.ma.pretty.model.common;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WaitUploadFileItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WaitUploadFileItem_ implements EntityInfo<WaitUploadFileItem> {

    // Leading underscores for static constants to avoid naming conflicts with property names
    public static final String __ENTITY_NAME = "WaitUploadFileItem";

    public static final String __DB_NAME = "WaitUploadFileItem";

    public static final int __ENTITY_ID = 12;

    public static final Class<WaitUploadFileItem> __ENTITY_CLASS = WaitUploadFileItem.class;

    public static final CursorFactory<WaitUploadFileItem> __CURSOR_FACTORY = new WaitUploadFileItemCursor.Factory();

    @Internal
    static final WaitUploadFileItemIdGetter __ID_GETTER = new WaitUploadFileItemIdGetter();

    /**
     * Declared before the properties because each one passes it to its Property constructor;
     * placed later, they would capture null during class initialisation.
     */
    public static final WaitUploadFileItem_ __INSTANCE = new WaitUploadFileItem_();

    /**
     * Ordinal 0 and property id 1. rid is the only property with the id flag set, and
     * __ID_PROPERTY points back to it.
     */
    public static final Property<WaitUploadFileItem> rid = new Property<WaitUploadFileItem>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

    /**
     * Unlike the others, albumId uses the shorter constructor, with no id flag and no explicit
     * database name, so no snake_case column name is given here.
     */
    public static final Property<WaitUploadFileItem> albumId = new Property<WaitUploadFileItem>(__INSTANCE, 1, 2, String.class, "albumId");

    public static final Property<WaitUploadFileItem> filePath = new Property<WaitUploadFileItem>(__INSTANCE, 2, 3, String.class, "filePath", false, "file_path");

    public static final Property<WaitUploadFileItem> fileMd5 = new Property<WaitUploadFileItem>(__INSTANCE, 3, 4, String.class, "fileMd5", false, "file_md5");

    public static final Property<WaitUploadFileItem> fileSize = new Property<WaitUploadFileItem>(__INSTANCE, 4, 5, long.class, "fileSize", false, "file_size");

    public static final Property<WaitUploadFileItem> fileType = new Property<WaitUploadFileItem>(__INSTANCE, 5, 6, String.class, "fileType", false, "file_type");

    /**
     * The database name is ff_usr_id, not usr_id, so anything that refers to this column by its DB
     * name must use that spelling.
     */
    public static final Property<WaitUploadFileItem> usrId = new Property<WaitUploadFileItem>(__INSTANCE, 6, 7, String.class, "usrId", false, "ff_usr_id");

    public static final Property<WaitUploadFileItem> imgHttpUrl = new Property<WaitUploadFileItem>(__INSTANCE, 7, 8, String.class, "imgHttpUrl", false, "img_http_url");

    @SuppressWarnings("unchecked")
    public static final Property<WaitUploadFileItem>[] __ALL_PROPERTIES = new Property[]{
        rid,
        albumId,
        filePath,
        fileMd5,
        fileSize,
        fileType,
        usrId,
        imgHttpUrl
    };

    public static final Property<WaitUploadFileItem> __ID_PROPERTY = rid;

    @Override
    public Property<WaitUploadFileItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WaitUploadFileItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WaitUploadFileItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WaitUploadFileItem> getCursorFactory() {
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
    public Class<WaitUploadFileItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ID property getter, perhaps using ObjectBox's internal optimizations. */
    @Internal
    static final class WaitUploadFileItemIdGetter implements IdGetter<WaitUploadFileItem> {
        @Override
        public long getId(WaitUploadFileItem object) {
            // Returns the rid value, read through getRid, as the entity id.
            return object.getRid();
        }
    }

}
