/*
 * Describes the WidgetConfigInfo entity to ObjectBox through static fields that the EntityInfo
 * getters return: the names, the entity id, five Property handles, cfgId as the id property, the
 * cursor factory and the id getter. WidgetConfigInfoCursor reads its property ids and id getter
 * from here when it loads.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model description of WidgetConfigInfo. Entity id 10 and the property ids must stay equal to those that
 * model2.ObjectBoxModel gives the store.
 */
public final class WidgetConfigProperties implements EntityInfo<WidgetConfigInfo> {

    public static final String __DB_NAME = "WidgetConfigInfo";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "WidgetConfigInfo";

    public static final Class<WidgetConfigInfo> __ENTITY_CLASS = WidgetConfigInfo.class;

    /**
     * Building the nested Factory does not load WidgetConfigInfoCursor, so this field can come
     * before __INSTANCE and the Property fields.
     */
    public static final CursorFactory<WidgetConfigInfo> __CURSOR_FACTORY = new WidgetConfigInfoCursor.Factory();

    @Internal
    static final WidgetConfigInfoIdGetter __ID_GETTER = new WidgetConfigInfoIdGetter();

    /** Above the Property fields: each of them receives __INSTANCE. */
    public final static WidgetConfigProperties __INSTANCE = new WidgetConfigProperties();
    /**
     * The arguments are owner, index in __ALL_PROPERTIES, property id, type, name, id flag and
     * stored name. Ids here do not follow the index: cfgId sits at index 0 with id 4, while
     * appWidgetId and templateId have ids 2 and 3.
     */
    public final static Property<WidgetConfigInfo> cfgId = new Property<>(__INSTANCE, 0, 4, long.class, "cfgId", true, "cfgId");
    public final static Property<WidgetConfigInfo> appWidgetId = new Property<>(__INSTANCE, 1, 2, int.class, "appWidgetId", false, "cfg_app_widget_id");
    public final static Property<WidgetConfigInfo> templateId = new Property<>(__INSTANCE, 2, 3, long.class, "templateId", false, "cfg_template_id");
    /**
     * awSize and awType have ids 5 and 6 at indexes 3 and 4, so for these two the id is two above
     * the index.
     */
    public final static Property<WidgetConfigInfo> awSize = new Property<>(__INSTANCE, 3, 5, int.class, "awSize", false, "cfg_aw_size");
    public final static Property<WidgetConfigInfo> awType = new Property<>(__INSTANCE, 4, 6, int.class, "awType", false, "cfg_aw_type");

    /**
     * The order must match each Property's index argument, not its id.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WidgetConfigInfo>[] __ALL_PROPERTIES = new Property[]{
            cfgId,
            appWidgetId,
            templateId,
            awSize,
            awType
    };

    public final static Property<WidgetConfigInfo> __ID_PROPERTY = cfgId;

    @Override
    public Property<WidgetConfigInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WidgetConfigInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WidgetConfigInfo> getEntityClass() {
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
    public CursorFactory<WidgetConfigInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WidgetConfigInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class WidgetConfigInfoIdGetter implements IdGetter<WidgetConfigInfo> {
        @Override
        public long getId(WidgetConfigInfo object) {
            // A default WidgetConfigInfo has cfgId 0 until a put writes back the id the store
            // assigned.
            return object.getCfgId();
        }
    }
}
