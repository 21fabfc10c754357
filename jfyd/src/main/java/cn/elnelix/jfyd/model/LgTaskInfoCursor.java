/*
 * Writes LgTaskInfo entities into the ObjectBox store in two calls. The first sends the three
 * strings plus createTime, lastRunTime, alreadyRunCount, taskStatus and taskType. The second,
 * completing call sends maxRouCount and repeatIntervalTime with the row key and returns the
 * assigned id. The store obtains cursors through the nested Factory.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes LgTaskInfo rows. The property ids are read once from LgTaskInfoProperties, so they always match the
 * declared model.
 */
public final class LgTaskInfoCursor extends Cursor<LgTaskInfo> {

    private final static LgTaskInfoProperties.LgTaskInfoIdGetter ID_GETTER = LgTaskInfoProperties.__ID_GETTER;

    /**
     * Each id is taken from the matching Property in LgTaskInfoProperties when this class loads,
     * so these constants follow that class instead of fixed numbers.
     */
    private final static int __ID_taskName = LgTaskInfoProperties.taskName.id;
    private final static int __ID_createTime = LgTaskInfoProperties.createTime.id;
    private final static int __ID_lastRunTime = LgTaskInfoProperties.lastRunTime.id;
    private final static int __ID_alreadyRunCount = LgTaskInfoProperties.alreadyRunCount.id;
    private final static int __ID_maxRouCount = LgTaskInfoProperties.maxRouCount.id;
    private final static int __ID_taskStatus = LgTaskInfoProperties.taskStatus.id;
    private final static int __ID_taskType = LgTaskInfoProperties.taskType.id;
    private final static int __ID_clsName = LgTaskInfoProperties.clsName.id;
    private final static int __ID_clsBase64EncodeStr = LgTaskInfoProperties.clsBase64EncodeStr.id;
    private final static int __ID_repeatIntervalTime = LgTaskInfoProperties.repeatIntervalTime.id;

    public LgTaskInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LgTaskInfoProperties.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LgTaskInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LgTaskInfo entity) {
        String taskName = entity.getTaskName();
        // Only the strings can be null. A null string is sent with property id 0, so its slot
        // holds no value. The longs and ints are always written, a zero timestamp included.
        int __id_taskName = taskName != null ? __ID_taskName : 0;
        String clsName = entity.getClsName();
        int __id_clsName = clsName != null ? __ID_clsName : 0;
        String clsBase64EncodeStr = entity.getClsBase64EncodeStr();
        int __id_clsBase64EncodeStr = clsBase64EncodeStr != null ? __ID_clsBase64EncodeStr : 0;

        // Key 0 and PUT_FLAG_FIRST open the put. The fourth string-like slot is unused. Three long
        // slots take createTime, lastRunTime and alreadyRunCount, and two int slots take
        // taskStatus and taskType, which leaves two longs for the next call.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id_taskName, taskName, __id_clsName, clsName, __id_clsBase64EncodeStr, clsBase64EncodeStr, 0, null,
                __ID_createTime, entity.getCreateTime(), __ID_lastRunTime, entity.getLastRunTime(), __ID_alreadyRunCount, entity.getAlreadyRunCount(),
                __ID_taskStatus, entity.getTaskStatus(), __ID_taskType, entity.getTaskType(), 0, 0, 0, 0, 0, 0);
        // The completing call uses taskId as the key, so a taskId of 0 makes the store assign a
        // new id. The last two long pairs are unused.
        long __assignedId = collect004000(cursor, entity.getTaskId(), PUT_FLAG_COMPLETE,
                __ID_maxRouCount, entity.getMaxRouCount(), __ID_repeatIntervalTime, entity.getRepeatIntervalTime(), 0, 0, 0, 0);
        // The assigned id is written back so that a later put updates this row.
        entity.setTaskId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<LgTaskInfo> {
        @Override
        public Cursor<LgTaskInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LgTaskInfoCursor(tx, cursor, boxStore);
        }
    }
}
