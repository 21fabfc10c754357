/*
 * Writes SceneMemberAttribute objects through a native ObjectBox cursor, with property ids taken
 * from SceneMemberAttribute_. put spreads the entity's fields over two collect calls on the same
 * cursor, and only the second returns the stored id, which is then written back onto the entity.
 * The nested Factory makes a new cursor for a given transaction and cursor handle.
 */
package com.ma.pretty.model.circle;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SceneMemberAttributeCursor extends Cursor<SceneMemberAttribute> {
    private static final SceneMemberAttribute_.SceneMemberAttributeIdGetter ID_GETTER = SceneMemberAttribute_.__ID_GETTER;

    /**
     * The ids resolve from the metadata, so for example circleId is 2, leftPercent is 4 and
     * lastModifyTime is 9.
     */
    private static final int __ID_circleId = SceneMemberAttribute_.circleId.id;
    private static final int __ID_memberUid = SceneMemberAttribute_.memberUid.id;
    private static final int __ID_leftPercent = SceneMemberAttribute_.leftPercent.id;
    private static final int __ID_topPercent = SceneMemberAttribute_.topPercent.id;
    private static final int __ID_scaleFactor = SceneMemberAttribute_.scaleFactor.id;
    private static final int __ID_loginUId = SceneMemberAttribute_.loginUId.id;
    private static final int __ID_createTime = SceneMemberAttribute_.createTime.id;
    private static final int __ID_lastModifyTime = SceneMemberAttribute_.lastModifyTime.id;

    @Override
    public long getId(SceneMemberAttribute entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SceneMemberAttribute entity) {
        String circleId = entity.getCircleId();
        // A null string goes with property id 0, the id of the unused slots, so no value is
        // written for it.
        int __id1 = circleId != null ? __ID_circleId : 0;
        String memberUid = entity.getMemberUid();
        int __id2 = memberUid != null ? __ID_memberUid : 0;
        String loginUId = entity.getLoginUId();
        int __id7 = loginUId != null ? __ID_loginUId : 0;

        // The first call passes id 0 and flag 1, along with the three strings, createTime,
        // lastModifyTime and leftPercent; its return value is not used.
        collect313311(cursor, 0, 1, __id1, circleId, __id2, memberUid, __id7, loginUId, 0, null, __ID_createTime, entity.getCreateTime(), __ID_lastModifyTime, entity.getLastModifyTime(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_leftPercent, entity.getLeftPercent(), 0, 0);
        // The second call carries the real rid with flag 2, plus topPercent and scaleFactor. Its
        // result is the assigned id, so it has to stay after the first call.
        long __assignedId = collect002033(cursor, entity.getRid(), 2, 0, 0, 0, 0, __ID_topPercent, entity.getTopPercent(), __ID_scaleFactor, entity.getScaleFactor(), 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setRid(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<SceneMemberAttribute> {
        @Override
        public Cursor<SceneMemberAttribute> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SceneMemberAttributeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public SceneMemberAttributeCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, SceneMemberAttribute_.__INSTANCE, boxStoreForEntities);
    }
}
