/*
 * Stores and looks up per-user course status rows through the shared ObjectBoxStore singleton.
 * Writes stamp the current user id from AppConstants onto rows lacking one, and queryStatusInfo
 * filters on that same user id. As a result, rows saved without an explicit user come back for
 * whoever was signed in at write time. Rows are matched by plan, date string and course, all
 * ignoring case.
 */
package cn.elnelix.jfyd.database;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.model.CourseStatus;
import cn.elnelix.jfyd.model.CourseStatusProperties;
import com.ma.base.utils.StringUtils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

/**
 * CourseStatus 数据访问对象。
 */
public class CourseStatusDao {

    private CourseStatusDao() {
    }

    public static CourseStatusDao get() {
        return InstanceHolder.getInstance();
    }

    private Box<CourseStatus> getDao() {
        return ObjectBoxStore.get().getCourseStatusBox();
    }

    /**
     * 新增或更新课程状态信息
     *
     * @param statusInfo 课程状态信息
     * @return 是否写入成功
     */
    public boolean addOrUpdate(CourseStatus statusInfo) {
        if (statusInfo == null) {
            return false;
        }

        // 未设置用户编号时写入当前用户编号
        String userID = AppConstants.INSTANCE.getUserID();
        if (StringUtils.isEmpty(statusInfo.getUsrId())) {
            statusInfo.setUsrId(userID);
        }
        // put assigns an id to a new row or keeps an existing one and returns it; a positive value
        // counts as success.
        return getDao().put(statusInfo) > 0;
    }

    /**
     * 返回表中对象总数
     *
     * @return 返回对象总数
     */
    public long count() {
        return getDao().count();
    }

    /**
     * Returns the first row matching plan, date string, current user and course, or null when none
     * match. If several rows match, only one is returned.
     */
    public CourseStatus queryStatusInfo(String planID, String dayOfYear, String course) {
        QueryBuilder.StringOrder caseInsensitive = QueryBuilder.StringOrder.CASE_INSENSITIVE;
        String userID = AppConstants.INSTANCE.getUserID();
        return getDao().query()
                .equal(CourseStatusProperties.planId, planID, caseInsensitive)
                .and()
                .equal(CourseStatusProperties.dateYmd, dayOfYear, caseInsensitive)
                .and()
                .equal(CourseStatusProperties.usrId, userID, caseInsensitive)
                .and()
                .equal(CourseStatusProperties.courseId, course, caseInsensitive)
                .build().findFirst();
    }

    // 移除某一项记录
    public boolean remove(long autoId) {
        return getDao().remove(autoId);
    }

    // 返回表中对象
    public CourseStatus get(long id) {
        if (id <= 0) {
            return null;
        }
        return getDao().get(id);
    }

    private static class InstanceHolder {
        private static final CourseStatusDao INSTANCE = new CourseStatusDao();

        static CourseStatusDao getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
