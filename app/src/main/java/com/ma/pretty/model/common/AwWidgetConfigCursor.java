/*
 * Writes AwWidgetConfig objects into an ObjectBox store. The Factory creates one cursor for each
 * native cursor handle inside a transaction. put flattens the entity's fields into a single native
 * collect call, using property ids read from AwWidgetConfig_. The key is aId: a put with aId of 0
 * stores a new object, and the assigned id is copied back into the entity, so the caller's
 * instance carries it afterwards.
 */
package com.ma.pretty.model.common;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AwWidgetConfigCursor extends Cursor<AwWidgetConfig> {

        private final static AwWidgetConfig_.AwWidgetConfigIdGetter ID_GETTER = AwWidgetConfig_.__ID_GETTER;

        /**
         * The native write expects property ids, not ordinals. They are read once from the
         * metadata class so that the cursor and the metadata stay in agreement.
         */
        private final static int __ID_sizeStyle = AwWidgetConfig_.sizeStyle.id;
        private final static int __ID_widgetType = AwWidgetConfig_.widgetType.id;
        private final static int __ID_layoutStyle = AwWidgetConfig_.layoutStyle.id;
        private final static int __ID_conf = AwWidgetConfig_.conf.id;
        private final static int __ID_userId = AwWidgetConfig_.userId.id;
        private final static int __ID_createFrom = AwWidgetConfig_.createFrom.id;
        private final static int __ID_createTime = AwWidgetConfig_.createTime.id;
        private final static int __ID_position = AwWidgetConfig_.position.id;


    @Override
        public long getId(AwWidgetConfig entity) {
            return ID_GETTER.getId(entity);
        }

        @Override
        public long put(AwWidgetConfig entity) {
            String conf = entity.getConf();
            // A null string gets property id 0, which makes the native call skip that slot, so a
            // null conf is left unset rather than written as text.
            int __id4 = conf != null ? __ID_conf : 0;
            String userId = entity.getUserId();
            int __id5 = userId != null ? __ID_userId : 0;

            // One call both starts and finishes the write, because PUT_FLAG_FIRST and
            // PUT_FLAG_COMPLETE are set together. The int fields travel in numeric slots, and the
            // trailing zero ids mark slots this entity does not use.
            long __assignedId = collect313311(cursor, entity.getAId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                    __id4, conf, __id5, userId, 0, null, 0, null,
                    __ID_createTime, entity.getCreateTime(), __ID_sizeStyle, entity.getSizeStyle(), __ID_widgetType, entity.getWidgetType(), __ID_layoutStyle, entity.getLayoutStyle(), __ID_createFrom, entity.getCreateFrom(), __ID_position, entity.getPosition(), 0, 0, 0, 0);
            // Copies the key the store returned back into the object, so a later put of the same
            // instance updates it instead of inserting again.
            entity.setAId(__assignedId);
            return __assignedId;
        }


    public AwWidgetConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AwWidgetConfig_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<AwWidgetConfig> {
        @Override
        public Cursor<AwWidgetConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AwWidgetConfigCursor(tx, cursor, boxStore);
        }
    }
}
