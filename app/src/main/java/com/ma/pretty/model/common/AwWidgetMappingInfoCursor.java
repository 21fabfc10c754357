/*
 * Writes AwWidgetMappingInfo objects into ObjectBox, linking an appWidgetId to a configId, a user
 * string and a creation time. The Factory creates the cursor inside a transaction. put packs every
 * field into one native call, then copies the returned key into mId, so a new object (mId 0)
 * learns its assigned id.
 */
package com.ma.pretty.model.common;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AwWidgetMappingInfoCursor extends Cursor<AwWidgetMappingInfo> {
        private final static AwWidgetMappingInfo_.AwWidgetMappingInfoIdGetter ID_GETTER = AwWidgetMappingInfo_.__ID_GETTER;

        private final static int __ID_appWidgetId = AwWidgetMappingInfo_.appWidgetId.id;
        private final static int __ID_configId = AwWidgetMappingInfo_.configId.id;
        private final static int __ID_uId = AwWidgetMappingInfo_.uId.id;
        private final static int __ID_createTime = AwWidgetMappingInfo_.createTime.id;


    @Override
        public long getId(AwWidgetMappingInfo entity) {
            return ID_GETTER.getId(entity);
        }

        @Override
        public long put(AwWidgetMappingInfo entity) {
            String uId = entity.getUId();
            // uId is the only string field. When it is null its id becomes 0, and the native call
            // skips the slot.
            int __id4 = uId != null ? __ID_uId : 0;

            // configId and createTime are longs and appWidgetId is an int, all sent in numeric
            // slots. FIRST and COMPLETE together make this single call the whole write.
            long __assignedId = collect313311(cursor, entity.getMId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                    __id4, uId, 0, null, 0, null, 0, null,
                    __ID_configId, entity.getConfigId(), __ID_createTime, entity.getCreateTime(), __ID_appWidgetId, entity.getAppWidgetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
            entity.setMId(__assignedId);
            return __assignedId;
        }


    public AwWidgetMappingInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AwWidgetMappingInfo_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<AwWidgetMappingInfo> {
        @Override
        public Cursor<AwWidgetMappingInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AwWidgetMappingInfoCursor(tx, cursor, boxStore);
        }
    }
}
