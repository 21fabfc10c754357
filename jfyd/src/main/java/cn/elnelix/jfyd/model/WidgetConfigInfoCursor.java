/*
 * Writes WidgetConfigInfo entities into the ObjectBox store with a single put call and stores the
 * returned id in cfgId. templateId goes in a long slot, and appWidgetId, awSize and awType go in
 * int slots. The store obtains cursors through the nested Factory, and property ids come from
 * WidgetConfigProperties.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes WidgetConfigInfo rows. The property ids are read once from WidgetConfigProperties, so they always match the
 * declared model.
 */
public final class WidgetConfigInfoCursor extends Cursor<WidgetConfigInfo> {

    private final static WidgetConfigProperties.WidgetConfigInfoIdGetter ID_GETTER = WidgetConfigProperties.__ID_GETTER;

    /**
     * Read from the Property fields of WidgetConfigProperties when this class first loads.
     */
    private final static int __ID_appWidgetId = WidgetConfigProperties.appWidgetId.id;
    private final static int __ID_templateId = WidgetConfigProperties.templateId.id;
    private final static int __ID_awSize = WidgetConfigProperties.awSize.id;
    private final static int __ID_awType = WidgetConfigProperties.awType.id;

    public WidgetConfigInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WidgetConfigProperties.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WidgetConfigInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WidgetConfigInfo entity) {

        // One call both opens and completes the put, because there are no strings and the one long
        // and three ints fit its slots. Every string slot and two long slots stay unused with id
        // 0. cfgId is the key, so a cfgId of 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getCfgId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_templateId, entity.getTemplateId(), 0, 0, 0, 0,
                __ID_appWidgetId, entity.getAppWidgetId(), __ID_awSize, entity.getAwSize(), __ID_awType, entity.getAwType(), 0, 0, 0, 0);
        // The assigned id is written back so that a later put updates this row.
        entity.setCfgId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<WidgetConfigInfo> {
        @Override
        public Cursor<WidgetConfigInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WidgetConfigInfoCursor(tx, cursor, boxStore);
        }
    }
}
