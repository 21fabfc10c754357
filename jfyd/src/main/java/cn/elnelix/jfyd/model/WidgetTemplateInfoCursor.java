/*
 * Writes WidgetTemplateInfo entities into the ObjectBox store with one put call, using templateId
 * as the key and storing the returned id back into it. title goes in the first string slot, and
 * awType, textColor and bgColor go in the three int slots. Property ids and the id getter come
 * from WidgetTemplateProperties, and the store gets cursors from the nested Factory.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes WidgetTemplateInfo rows. The property ids are read once from WidgetTemplateProperties, so they always match the
 * declared model.
 */
public final class WidgetTemplateInfoCursor extends Cursor<WidgetTemplateInfo> {

    private final static WidgetTemplateProperties.WidgetTemplateInfoIdGetter ID_GETTER = WidgetTemplateProperties.__ID_GETTER;

    private final static int __ID_awType = WidgetTemplateProperties.awType.id;
    private final static int __ID_title = WidgetTemplateProperties.title.id;
    private final static int __ID_textColor = WidgetTemplateProperties.textColor.id;
    private final static int __ID_bgColor = WidgetTemplateProperties.bgColor.id;

    public WidgetTemplateInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WidgetTemplateProperties.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WidgetTemplateInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WidgetTemplateInfo entity) {
        String title = entity.getTitle();
        // A null title is sent with property id 0, so the store writes no title for that row.
        int __id_title = title != null ? __ID_title : 0;

        // Every long slot stays unused with id 0, and a templateId of 0 makes the store assign a
        // new id.
        long __assignedId = collect313311(cursor, entity.getTemplateId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_title, title, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_awType, entity.getAwType(), __ID_textColor, entity.getTextColor(), __ID_bgColor, entity.getBgColor(), 0, 0, 0, 0);
        // The assigned id is written back so that a later put updates this row.
        entity.setTemplateId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<WidgetTemplateInfo> {
        @Override
        public Cursor<WidgetTemplateInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WidgetTemplateInfoCursor(tx, cursor, boxStore);
        }
    }
}
