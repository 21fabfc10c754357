/*
 * Describes the AwWidgetConfig entity to ObjectBox: its stored name, entity id 9, the nine
 * properties with their ids and column names, which one is the key, and how to get an id and a
 * cursor. Static fields initialise top to bottom, so __INSTANCE exists before each Property is
 * built with it. The cursor class reads its property ids from these constants, and queries name
 * fields through the same Property objects.
 */
package com.ma.pretty.model.common;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AwWidgetConfig_ implements EntityInfo<AwWidgetConfig> {

    public static final String __DB_NAME = "AwWidgetConfig";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "AwWidgetConfig";

    public static final Class<AwWidgetConfig> __ENTITY_CLASS = AwWidgetConfig.class;

    /**
     * Hands out AwWidgetConfigCursor instances; the store calls it whenever it needs a cursor for
     * this entity within a transaction.
     */
    public static final CursorFactory<AwWidgetConfig> __CURSOR_FACTORY = new AwWidgetConfigCursor.Factory();

    @Internal
    static final AwWidgetConfigIdGetter __ID_GETTER = new AwWidgetConfigIdGetter();

    /**
     * Declared before the Property fields because each Property constructor takes it. Static
     * initialisers run in order, so moving this below them would pass null.
     */
    public final static AwWidgetConfig_ __INSTANCE = new AwWidgetConfig_();

    /**
     * 主键
     */
    public final static Property<AwWidgetConfig> aId = new Property<>(__INSTANCE, 0, 1, long.class, "aId", true, "aId");

    /**
     * 内容窗口的大小
     */
    public final static Property<AwWidgetConfig> sizeStyle = new Property<>(__INSTANCE, 1, 2, int.class, "sizeStyle", false, "_sizeStyle");

    /**
     * Widget 的类型
     */
    public final static Property<AwWidgetConfig> widgetType = new Property<>(__INSTANCE, 2, 3, int.class, "widgetType", false, "_widgetType");

    /**
     * 适配深色，浅色布局 的layout
     */
    public final static Property<AwWidgetConfig> layoutStyle = new Property<>(__INSTANCE, 3, 4, int.class, "layoutStyle", false, "_layoutStyle");

    /**
     * 配置 Widget 的内容关联，以字符串存储
     */
    public final static Property<AwWidgetConfig> conf = new Property<>(__INSTANCE, 4, 5, String.class, "conf", false, "_conf");

    /**
     * 关联的用户
     */
    public final static Property<AwWidgetConfig> userId = new Property<>(__INSTANCE, 5, 6, String.class, "userId", false, "_userId");

    /**
     * 创建的来源
     */
    public final static Property<AwWidgetConfig> createFrom = new Property<>(__INSTANCE, 6, 7, int.class, "createFrom", false, "_createFrom");
    /**
     * 创建时间
     */
    public final static Property<AwWidgetConfig> createTime = new Property<>(__INSTANCE, 7, 8, long.class, "createTime", false, "_createTime");
    /**
     * 位置
     */
    public final static Property<AwWidgetConfig> position = new Property<>(__INSTANCE, 8, 9, int.class, "position");

    /**
     * Listed by ordinal, 0 for aId through 8 for position, so each property's ordinal is its index
     * here; keep that order when adding a field. The position entry uses the shorter constructor
     * with no column name, unlike the others, which map to names with a leading underscore.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AwWidgetConfig>[] __ALL_PROPERTIES = new Property[]{
            aId,
            sizeStyle,
            widgetType,
            layoutStyle,
            conf,
            userId,
            createFrom,
            createTime,
            position
    };

    /**
     * aId is the key: it is the only property built with the id flag set to true, and the id
     * getter below reads the same field.
     */
    public final static Property<AwWidgetConfig> __ID_PROPERTY = aId;

    @Override
    public Property<AwWidgetConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AwWidgetConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AwWidgetConfig> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // Entity id 9 identifies this type in the store's model; AwWidgetMappingInfo uses 10 and
        // PubTaskInfo uses 11.
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<AwWidgetConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AwWidgetConfig> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class AwWidgetConfigIdGetter implements IdGetter<AwWidgetConfig> {
        @Override
        public long getId(AwWidgetConfig object) {
            return object.getAId();
        }
    }
}
