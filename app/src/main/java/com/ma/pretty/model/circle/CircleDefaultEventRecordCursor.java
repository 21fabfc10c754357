/*
 * Writes CircleDefaultEventRecord objects through a native ObjectBox cursor. put gathers the
 * entity's fields into one collect call as property-id/value pairs, with the ids looked up once
 * from CircleDefaultEventRecord_. It then writes the id returned by the store back onto the
 * entity. The nested Factory lets the store make a new cursor for a given transaction and cursor
 * handle.
 */
package com.ma.pretty.model.circle;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CircleDefaultEventRecordCursor extends Cursor<CircleDefaultEventRecord> {
    private static final CircleDefaultEventRecord_.CircleDefaultEventRecordIdGetter ID_GETTER = CircleDefaultEventRecord_.__ID_GETTER;

    /**
     * The property ids come from the generated metadata, so for example circleId resolves to 2 and
     * lastModifyTime to 7 without any literals here.
     */
    private static final int __ID_circleId = CircleDefaultEventRecord_.circleId.id;
    private static final int __ID_removeState = CircleDefaultEventRecord_.removeState.id;
    private static final int __ID_defaultEventType = CircleDefaultEventRecord_.defaultEventType.id;
    private static final int __ID_userId = CircleDefaultEventRecord_.userId.id;
    private static final int __ID_addTime = CircleDefaultEventRecord_.addTime.id;
    private static final int __ID_lastModifyTime = CircleDefaultEventRecord_.lastModifyTime.id;

    @Override
    public long getId(CircleDefaultEventRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CircleDefaultEventRecord entity) {
        String circleId = entity.getCircleId();
        // A null string is sent with property id 0, the same id the unused slots carry, so no
        // value is written for it.
        int __id1 = circleId != null ? __ID_circleId : 0;
        String userId = entity.getUserId();
        int __id7 = userId != null ? __ID_userId : 0;

        // Takes the current rid, flag 3, then the two strings, two longs and two ints as id/value
        // pairs, with zero pairs filling the unused slots. The returned id replaces rid, so a
        // newly inserted record holds the id the store chose.
        long __assignedId = collect313311(cursor, entity.getRid(), 3, __id1, circleId, __id7, userId, 0, null, 0, null, __ID_addTime, entity.getAddTime(), __ID_lastModifyTime, entity.getLastModifyTime(), __ID_removeState, entity.getRemoveState(), __ID_defaultEventType, entity.getDefaultEventType(), 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setRid(__assignedId);
        return __assignedId;
    }

@Internal
    static final class Factory implements CursorFactory<CircleDefaultEventRecord> {
        @Override
        public Cursor<CircleDefaultEventRecord> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CircleDefaultEventRecordCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public CircleDefaultEventRecordCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, CircleDefaultEventRecord_.__INSTANCE, boxStoreForEntities);
    }
}
