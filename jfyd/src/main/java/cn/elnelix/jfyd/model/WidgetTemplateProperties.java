/*
 * Describes the WidgetTemplateInfo entity to ObjectBox through static fields that the EntityInfo
 * getters return: the names, the entity id, five Property handles, templateId as the id property,
 * the cursor factory and the id getter. WidgetTemplateInfoCursor reads its property ids and id
 * getter from here when it loads, so both classes depend on these values.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model description of WidgetTemplateInfo. Entity id 8 and the property ids must stay equal to those that
 * model2.ObjectBoxModel gives the store.
 */
public final class WidgetTemplateProperties implements EntityInfo<WidgetTemplateInfo> {

    public static final String __DB_NAME = "WidgetTemplateInfo";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "WidgetTemplateInfo";

    public static final Class<WidgetTemplateInfo> __ENTITY_CLASS = WidgetTemplateInfo.class;

    /**
     * Creating the nested Factory does not load WidgetTemplateInfoCursor, so this field can be set
     * before __INSTANCE and the Property fields.
     */
    public static final CursorFactory<WidgetTemplateInfo> __CURSOR_FACTORY = new WidgetTemplateInfoCursor.Factory();

    @Internal
    static final WidgetTemplateInfoIdGetter __ID_GETTER = new WidgetTemplateInfoIdGetter();

    /** Above the Property fields: each of them receives __INSTANCE. */
    public final static WidgetTemplateProperties __INSTANCE = new WidgetTemplateProperties();
    /**
     * The arguments are owner, index in __ALL_PROPERTIES, property id, type, name, id flag and
     * stored name. awType comes first at index 0 but has id 7. The entity declares templateId
     * last, so the id property sits at index 4 with id 8.
     */
    public final static Property<WidgetTemplateInfo> awType = new Property<>(__INSTANCE, 0, 7, int.class, "awType", false, "aw_type");
    /**
     * title, textColor and bgColor have ids 2 to 4, each one above its index.
     */
    public final static Property<WidgetTemplateInfo> title = new Property<>(__INSTANCE, 1, 2, String.class, "title", false, "wt_title");
    public final static Property<WidgetTemplateInfo> textColor = new Property<>(__INSTANCE, 2, 3, int.class, "textColor", false, "wt_text_color");
    public final static Property<WidgetTemplateInfo> bgColor = new Property<>(__INSTANCE, 3, 4, int.class, "bgColor", false, "wt_bg_color");
    public final static Property<WidgetTemplateInfo> templateId = new Property<>(__INSTANCE, 4, 8, long.class, "templateId", true, "templateId");

    /**
     * The order must agree with each Property's index argument, not with its id.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WidgetTemplateInfo>[] __ALL_PROPERTIES = new Property[]{
            awType,
            title,
            textColor,
            bgColor,
            templateId
    };

    public final static Property<WidgetTemplateInfo> __ID_PROPERTY = templateId;

    @Override
    public Property<WidgetTemplateInfo>[] getAllProperties() {
        // Returns the same static array on every call, so all callers share it.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WidgetTemplateInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WidgetTemplateInfo> getEntityClass() {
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
    public CursorFactory<WidgetTemplateInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WidgetTemplateInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class WidgetTemplateInfoIdGetter implements IdGetter<WidgetTemplateInfo> {
        @Override
        public long getId(WidgetTemplateInfo object) {
            // A default WidgetTemplateInfo has templateId 0 until a put writes back the id the
            // store assigned.
            return object.getTemplateId();
        }
    }
}
