/*
 * Writes PubTaskInfo task records into ObjectBox. The entity has five string fields, more than one
 * native call carries, so put splits the write in two. The first call carries taskId, taskName,
 * taskClsName and taskJsonStr. A second, completing call carries usrId and the numeric fields and
 * returns the key. The Factory creates the cursor for each transaction, and the key is copied back
 * into rId.
 */
package com.ma.pretty.model.common;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PubTaskInfoCursor extends Cursor<PubTaskInfo> {

        private final static PubTaskInfo_.PubTaskInfoIdGetter ID_GETTER = PubTaskInfo_.__ID_GETTER;

        private final static int __ID_taskId = PubTaskInfo_.taskId.id;
        private final static int __ID_taskName = PubTaskInfo_.taskName.id;
        private final static int __ID_taskClsName = PubTaskInfo_.taskClsName.id;
        private final static int __ID_taskJsonStr = PubTaskInfo_.taskJsonStr.id;
        private final static int __ID_taskType = PubTaskInfo_.taskType.id;
        private final static int __ID_taskPriority = PubTaskInfo_.taskPriority.id;
        private final static int __ID_maxExecCount = PubTaskInfo_.maxExecCount.id;
        private final static int __ID_alreadyExecCount = PubTaskInfo_.alreadyExecCount.id;
        private final static int __ID_usrId = PubTaskInfo_.usrId.id;
        private final static int __ID_createTime = PubTaskInfo_.createTime.id;
        private final static int __ID_lastExecTime = PubTaskInfo_.lastExecTime.id;


    @Override
        public long getId(PubTaskInfo entity) {
            return ID_GETTER.getId(entity);
        }

        @Override
        public long put(PubTaskInfo entity) {
            String taskId = entity.getTaskId();
            // Null strings get property id 0, so the native side skips them instead of storing a
            // value.
            int __id4 = taskId != null ? __ID_taskId : 0;
            String taskName = entity.getTaskName();
            int __id5 = taskName != null ? __ID_taskName : 0;
            String taskClsName = entity.getTaskClsName();
            int __id6 = taskClsName != null ? __ID_taskClsName : 0;
            String taskJsonStr = entity.getTaskJsonStr();
            int __id7 = taskJsonStr != null ? __ID_taskJsonStr : 0;

           // Opens the write with PUT_FLAG_FIRST and key 0. Its result is ignored, because the key
           // only comes back from the completing call below. This call must run first, on the same
           // cursor, before the call that carries PUT_FLAG_COMPLETE.
           collect400000(cursor, 0, PUT_FLAG_FIRST,
                    __id4, taskId, __id5, taskName, __id6, taskClsName, __id7, taskJsonStr);
            String usrId = entity.getUsrId();
            int __id10 = usrId != null ? __ID_usrId : 0;

            // Finishes the write started above and passes rId as the key; an rId of 0 makes the
            // store assign a new one. createTime and lastExecTime go in alongside the four int
            // fields.
            long __assignedId= collect313311(cursor, entity.getRId(), PUT_FLAG_COMPLETE,
                    __id10, usrId, 0, null, 0, null, 0, null,
                    __ID_createTime, entity.getCreateTime(), __ID_lastExecTime, entity.getLastExecTime(), __ID_taskType, entity.getTaskType(), __ID_taskPriority, entity.getTaskPriority(), __ID_maxExecCount, entity.getMaxExecCount(), __ID_alreadyExecCount, entity.getAlreadyExecCount(), 0, 0, 0, 0);
            // Copies the key back so the caller's object carries it for later updates.
            entity.setRId(__assignedId);
            return __assignedId;
        }


    public PubTaskInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PubTaskInfo_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<PubTaskInfo> {
        @Override
        public Cursor<PubTaskInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PubTaskInfoCursor(tx, cursor, boxStore);
        }
    }

}
