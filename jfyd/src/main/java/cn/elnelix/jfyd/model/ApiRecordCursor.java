/*
 * Writes ApiRecord objects through ObjectBox's native collect call. ObjectBox gets one cursor from
 * Factory for each transaction. put passes the three strings and two ints in a single call, then
 * returns the id that the store assigned.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes ApiRecord rows. The property ids are read once from ApiRecordProperties, so they always match the
 * declared model.
 */
public final class ApiRecordCursor extends Cursor<ApiRecord> {

    private final static ApiRecordProperties.ApiRecordIdGetter ID_GETTER = ApiRecordProperties.__ID_GETTER;

    private final static int __ID_oaId = ApiRecordProperties.oaId.id;
    private final static int __ID_androidId = ApiRecordProperties.androidId.id;
    private final static int __ID_vestType = ApiRecordProperties.vestType.id;
    private final static int __ID_status = ApiRecordProperties.status.id;
    private final static int __ID_encryptHexStr = ApiRecordProperties.encryptHexStr.id;

    public ApiRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ApiRecordProperties.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ApiRecord entity) {
        // Reads rowId through the shared ApiRecordIdGetter.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ApiRecord entity) {
        String oaId = entity.getOaId();
        // A null string sends 0 instead of its property id, the same 0 used for the unused slots
        // below, so that slot carries nothing.
        int __id_oaId = oaId != null ? __ID_oaId : 0;
        String androidId = entity.getAndroidId();
        int __id_androidId = androidId != null ? __ID_androidId : 0;
        String encryptHexStr = entity.getEncryptHexStr();
        int __id_encryptHexStr = encryptHexStr != null ? __ID_encryptHexStr : 0;

        // The three strings fill the first string slots, and vestType and status fill the first
        // int slots; every other slot is passed as 0 or null. A rowId of 0 asks the store for a
        // new id, and any other value targets that row.
        long __assignedId = collect313311(cursor, entity.getRowId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_oaId, oaId, __id_androidId, androidId, __id_encryptHexStr, encryptHexStr, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_vestType, entity.getVestType(), __ID_status, entity.getStatus(), 0, 0, 0, 0, 0, 0);
        // The assigned id is written back so that a later put updates this row.
        entity.setRowId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ApiRecord> {
        @Override
        public Cursor<ApiRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each cursor wraps the native handle for the given transaction.
            return new ApiRecordCursor(tx, cursor, boxStore);
        }
    }
}
