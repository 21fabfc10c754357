/*
 * Keeps per-circle, per-user event records of two types, join and slide guide, in an ObjectBox box
 * obtained from DBHelper. Every lookup filters by circle id and by the user id read from
 * AppConstants at call time, comparing both strings case-insensitively, so results follow
 * whichever user is current. The single-type delete methods only set removeState to 1 on the found
 * record and save it again. removeRecordByCocId instead physically removes every record of the
 * circle and user regardless of type.
 */
package com.ma.pretty.db;

import androidx.annotation.Nullable;

import com.ma.base.bus.LogUtil;
import com.ma.pretty.core.AppConstants;
import com.ma.pretty.model.circle.CircleDefaultEventRecord;
import com.ma.pretty.model.circle.CircleDefaultEventRecord_;
import com.ma.pretty.model.circle.CircleDefaultEventType;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 云相册查询参加和滑动指引记录
 */
public class CircleDefaultEventRecordDao extends BaseDao {

    private final String TAG = CircleDefaultEventRecordDao.class.getSimpleName();

    /**
     * Holder class whose INSTANCE is built lazily on first use of get, with one-time creation
     * guaranteed by class initialization.
     */
    private static class SceneMemberAttrDaoFactory {
        private static final CircleDefaultEventRecordDao INSTANCE = new
                CircleDefaultEventRecordDao();

        static CircleDefaultEventRecordDao instance() {
            return INSTANCE;
        }
    }

    private CircleDefaultEventRecordDao() {
    }

    public static CircleDefaultEventRecordDao get() {
        return SceneMemberAttrDaoFactory.instance();
    }

    private Box<CircleDefaultEventRecord> getBox() {
        return DBHelper.get().getCircleDefaultEventRecord();
    }

    /**
     * 插入或更新事件记录
     */
    public boolean addOrUpdate(CircleDefaultEventRecord circleDefaultEventRecord) {
        boolean isSuccess = false;
        try {
            // put returns the record's stored id; only a positive id counts as success, and any
            // exception is logged and reported as false.
            long rid = getBox().put(circleDefaultEventRecord);
            if (rid > 0) {
                isSuccess = true;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "addOrUpdate(),保存失败,errMsg=",e);
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 将参加记录标记为已移除
     * @param cocId 圈子Id
     * @return true 保存成功 false 无记录或保存失败
     */
    public boolean deleteJoinRecord(String cocId) {
        // A missing record for the current user yields false without writing anything.
        CircleDefaultEventRecord eventRecord = findJoinRecordByCocId(cocId);
        if(eventRecord == null){
            return  false;
        }
        eventRecord.setRemoveState(1);
        return addOrUpdate(eventRecord);
    }

    /**
     * 将滑动指引记录标记为已移除
     * @param cocId 圈子Id
     * @return true 保存成功 false 无记录或保存失败
     */
    public boolean deleteSlideGuideRecord(String cocId) {
        CircleDefaultEventRecord eventRecord = findSlideGuideRecordByCocId(cocId);
        if(eventRecord == null){
            return  false;
        }
        eventRecord.setRemoveState(1);
        return addOrUpdate(eventRecord);
    }

    /**
     * 查询圈子的参加
     * @param cocId 圈子Id
     * @return 参与按钮是否显示
     */
    @Nullable
    public CircleDefaultEventRecord findJoinRecordByCocId(String cocId) {
        CircleDefaultEventRecord eventRecord = null;
        try {
            // Three conditions are joined with and: circle id and current user id, both compared
            // case-insensitively, plus the stored value of the JOIN type; findFirst gives null
            // when none match, and a thrown query also leaves null.
            eventRecord = getBox().query()
                    .equal(CircleDefaultEventRecord_.circleId, cocId,
                            getOrderCase()).and()
                    .equal(CircleDefaultEventRecord_.userId,
                            getUserId(),
                            getOrderCase()).and().equal(CircleDefaultEventRecord_.defaultEventType,
                            CircleDefaultEventType.JOIN.getDbVal())
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventRecord;
    }

    /**
     * 查询圈子的滑动指引
     * @param cocId 圈子Id
     * @return 滑动指引是否显示
     */
    @Nullable
    public CircleDefaultEventRecord findSlideGuideRecordByCocId(String cocId) {
        CircleDefaultEventRecord eventRecord = null;
        try {
            // Same lookup as the join query but restricted to the stored value of the SLID_GUIDE
            // type.
            eventRecord = getBox().query()
                    .equal(CircleDefaultEventRecord_.circleId,cocId, getOrderCase()).and()
                    .equal(CircleDefaultEventRecord_.userId,
                            getUserId(), getOrderCase()).and().equal(CircleDefaultEventRecord_.defaultEventType,
                                    CircleDefaultEventType.SLID_GUIDE.getDbVal())
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventRecord;
    }


    public void removeRecordByCocId(String cocId) {
        try {
            long[] rids = getBox().query()
                    .equal(CircleDefaultEventRecord_.circleId, cocId, getOrderCase()).and()
                    .equal(CircleDefaultEventRecord_.userId, getUserId(), getOrderCase())
                    .build().findIds();
            // findIds returns a primitive array, so the ids are boxed into a list for removeByIds;
            // no match simply gives an empty list.
            List<Long> lst = new ArrayList<>();
            for (long rid : rids) {
                lst.add(rid);
            }
            getBox().removeByIds(lst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Read on every query rather than cached, so a change of the current user takes effect on the
     * next call.
     */
    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

}
