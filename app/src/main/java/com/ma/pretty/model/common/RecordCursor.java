/*
 * Writes Record objects into ObjectBox in one native call: localFilePath and httpUrl in string
 * slots, dataType in a numeric slot, and rid as the key. The assigned key is copied back through
 * setRid. The Factory creates a cursor for each transaction.
 */
package com.ma.pretty.model.common;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class RecordCursor extends Cursor<Record> {

        private final static Record_.RecordIdGetter ID_GETTER = Record_.__ID_GETTER;

        private final static int __ID_localFilePath = Record_.localFilePath.id;
        private final static int __ID_httpUrl = Record_.httpUrl.id;
        private final static int __ID_dataType = Record_.dataType.id;

    @Override
        public long getId(Record entity) {
            return ID_GETTER.getId(entity);
        }

        @Override
        public long put(Record entity) {
            String localFilePath = entity.getLocalFilePath();
            // A null path or URL gets id 0, so the native call leaves that property unset.
            int __id4 = localFilePath != null ? __ID_localFilePath : 0;
            String httpUrl = entity.getHttpUrl();
            int __id5 = httpUrl != null ? __ID_httpUrl : 0;

            // Only three fields are stored, so every remaining slot gets id 0 and a value of 0 or
            // null. A rid of 0 makes the store assign a new key.
            long __assignedId= collect313311(cursor, entity.getRid(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                    __id4, localFilePath, __id5, httpUrl, 0, null, 0, null,
                    __ID_dataType, entity.getDataType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
            entity.setRid(__assignedId);
            return __assignedId;
        }


    public RecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Record_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<Record> {
        @Override
        public Cursor<Record> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecordCursor(tx, cursor, boxStore);
        }
    }

}
