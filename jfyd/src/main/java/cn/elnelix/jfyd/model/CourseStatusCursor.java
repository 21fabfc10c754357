/*
 * Writes CourseStatus entities into the ObjectBox store. The store gets this cursor through the
 * nested Factory. put sends the four strings in a first call, then sends the completion flag and
 * the row key in a second, completing call. Property ids and the id getter are read from
 * CourseStatusProperties when this class loads.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes CourseStatus rows. The property ids are read once from CourseStatusProperties, so they always match the
 * declared model.
 */
public final class CourseStatusCursor extends Cursor<CourseStatus> {

    private final static CourseStatusProperties.CourseStatusIdGetter ID_GETTER = CourseStatusProperties.__ID_GETTER;

    private final static int __ID_usrId = CourseStatusProperties.usrId.id;
    private final static int __ID_planId = CourseStatusProperties.planId.id;
    private final static int __ID_courseId = CourseStatusProperties.courseId.id;
    private final static int __ID_dateYmd = CourseStatusProperties.dateYmd.id;
    private final static int __ID_isCompleted = CourseStatusProperties.isCompleted.id;

    public CourseStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CourseStatusProperties.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CourseStatus entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CourseStatus entity) {
        String usrId = entity.getUsrId();
        // A null string is passed with property id 0, so its slot carries no value. The same test
        // repeats for planId, courseId and dateYmd.
        int __id_usrId = usrId != null ? __ID_usrId : 0;
        String planId = entity.getPlanId();
        int __id_planId = planId != null ? __ID_planId : 0;
        String courseId = entity.getCourseId();
        int __id_courseId = courseId != null ? __ID_courseId : 0;
        String dateYmd = entity.getDateYmd();
        int __id_dateYmd = dateYmd != null ? __ID_dateYmd : 0;

        // This call carries key 0 and PUT_FLAG_FIRST, and holds only the four string slots; the
        // row is not finished until the PUT_FLAG_COMPLETE call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_usrId, usrId, __id_planId, planId, __id_courseId, courseId, __id_dateYmd, dateYmd);
        // Every string and long slot here is unused, with id 0. The boolean goes into an integer
        // slot, true as 1 and false as 0. The entity's rid is the key, so a rid of 0 makes the
        // store assign a new id.
        long __assignedId = collect313311(cursor, entity.getRid(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_isCompleted, entity.isCompleted() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The assigned id is written back so that a later put updates this row.
        entity.setRid(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<CourseStatus> {
        @Override
        public Cursor<CourseStatus> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CourseStatusCursor(tx, cursor, boxStore);
        }
    }
}
