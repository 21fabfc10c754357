/*
 * Gives ObjectBox the model of AwWidgetMappingInfo: entity id 10, five properties with their ids
 * and column names, mId as the key, and hooks for id access and cursor creation. The cursor class
 * takes its property ids from here. Callers use the Property constants to build queries on fields
 * such as configId or appWidgetId.
 */
package com.ma.pretty.model.common;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AwWidgetMappingInfo_ implements EntityInfo<AwWidgetMappingInfo> {

    public static final String __DB_NAME = "AwWidgetMappingInfo";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "AwWidgetMappingInfo";

    public static final Class<AwWidgetMappingInfo> __ENTITY_CLASS = AwWidgetMappingInfo.class;

    public static final CursorFactory<AwWidgetMappingInfo> __CURSOR_FACTORY = new AwWidgetMappingInfoCursor.Factory();

    @Internal
    static final AwWidgetMappingInfoIdGetter __ID_GETTER = new AwWidgetMappingInfoIdGetter();

    /**
     * Must come before the Property fields, which pass it to their constructors during static
     * initialisation.
     */
    public final static AwWidgetMappingInfo_ __INSTANCE = new AwWidgetMappingInfo_();

    /**
     * 主键
     */
    public final static Property<AwWidgetMappingInfo> mId = new Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");

    /**
     * 小部件的 appWidgetId
     */
    public final static Property<AwWidgetMappingInfo> appWidgetId = new Property<>(__INSTANCE, 1, 2, int.class, "appWidgetId", false, "_appWidgetId");

    /**
     * Widget 对应的数据的id
     */
    public final static Property<AwWidgetMappingInfo> configId = new Property<>(__INSTANCE, 2, 3, long.class, "configId", false, "_configId");

    /**
     * 关联的用户
     */
    public final static Property<AwWidgetMappingInfo> uId = new Property<>(__INSTANCE, 3, 4, String.class, "uId", false, "_uid");


    /**
     * 创建时间
     */
    public final static Property<AwWidgetMappingInfo> createTime = new Property<>(__INSTANCE, 4, 5, long.class, "createTime", false, "_createTime");


    /**
     * Listed by ordinal, 0 for mId through 4 for createTime, matching each Property's second
     * constructor argument. uId is stored under column _uid in lower case, so anything that uses
     * the raw column name must use that spelling.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AwWidgetMappingInfo>[] __ALL_PROPERTIES = new Property[]{
            mId,
            appWidgetId,
            configId,
            uId,
            createTime
    };

    /**
     * mId is the only property built with the id flag set to true.
     */
    public final static Property<AwWidgetMappingInfo> __ID_PROPERTY = mId;

    @Override
    public Property<AwWidgetMappingInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AwWidgetMappingInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AwWidgetMappingInfo> getEntityClass() {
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
    public CursorFactory<AwWidgetMappingInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AwWidgetMappingInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class AwWidgetMappingInfoIdGetter implements IdGetter<AwWidgetMappingInfo> {
        @Override
        public long getId(AwWidgetMappingInfo object) {
            return object.getMId();
        }
    }
}
