/*
 * Stores member attributes per circle, scoped to the logged-in user id taken from AppConstants, in
 * an ObjectBox box obtained from DBHelper. Queries compare circle id, member id and login id
 * case-insensitively through the shared order from BaseDao. Removal for a circle first lists that
 * circle's attributes for the current login. It then collects their ids and deletes them in one
 * removeByIds call.
 */
package com.ma.pretty.db;

import androidx.annotation.Nullable;

import com.ma.base.bus.LogUtil;
import com.ma.pretty.core.AppConstants;
import com.ma.pretty.model.circle.SceneMemberAttribute;
import com.ma.pretty.model.circle.SceneMemberAttribute_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 成员属性
 */
public class SceneMemberAttrDao extends BaseDao {

    private final String TAG = SceneMemberAttrDao.class.getSimpleName();

    private SceneMemberAttrDao() {
    }

    /**
     * Holder class; INSTANCE is created once, when get first touches it.
     */
    private static class SceneMemberAttrDaoFactory {
        private static final SceneMemberAttrDao INSTANCE = new
                SceneMemberAttrDao();

        static SceneMemberAttrDao instance() {
            return INSTANCE;
        }
    }

    public static SceneMemberAttrDao get() {
        return SceneMemberAttrDaoFactory.instance();
    }

    private Box<SceneMemberAttribute> getBox() {
        return DBHelper.get().getSceneMemberAttr();
    }

    /**
     * 插入更新成员属性
     */
    public boolean addOrUpdate(SceneMemberAttribute attribute) {
        boolean isSuccess = false;
        try {
            // Only a positive id from put counts as success; exceptions are logged and give false.
            long rid = getBox().put(attribute);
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
     * 查询用户存储的属性
     * @param cocId 圈子Id
     * @param usrId 用户Id
     * @return 属性
     */
    @Nullable
    public SceneMemberAttribute findAttrByCidAndMid(String cocId, String usrId) {
        SceneMemberAttribute attribute = null;
        try {
            // All three conditions must hold: the circle, the member and the current login;
            // findFirst returns null on no match, and an exception also leaves null.
            attribute = getBox().query()
                    .equal(SceneMemberAttribute_.circleId, cocId,
                                    getOrderCase()).and()
                    .equal(SceneMemberAttribute_.memberUid, usrId,
                                    getOrderCase()).and().equal(SceneMemberAttribute_.loginUId,
                            AppConstants.INSTANCE.getUserID(), getOrderCase())
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attribute;
    }

    public List<SceneMemberAttribute> getLstByCircleId(String coCircle) {
        // Always returns a new list, empty if nothing matches or the query throws, so callers need
        // no null check.
        List<SceneMemberAttribute> lst = new ArrayList<>();
        try {
            List<SceneMemberAttribute> reLst =
                    getBox().query()
                            .equal(SceneMemberAttribute_.circleId,
                                    coCircle, getOrderCase()).and()
                            .equal(SceneMemberAttribute_.loginUId, getUserId(),
                                    getOrderCase()).build().find();
            lst.addAll(reLst);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lst;
    }

    public void removeAttributeByCircleId(String circleId) {
        try {
            List<SceneMemberAttribute> lst = getLstByCircleId(circleId);
            List<Long> rids = new ArrayList<>();
            for (SceneMemberAttribute attribute : lst) {
                // Only attributes of the current login are collected, because getLstByCircleId
                // filters by it; attributes saved under other logins stay in the box.
                rids.add(attribute.getRid());
            }
            // The boolean result is not checked here; failures inside removeAttributeByIds are
            // printed there.
            removeAttributeByIds(rids);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public boolean removeAttributeByIds(List<Long> rids) {
        // Starts as true and turns false only if removeByIds throws, so an empty id list also
        // reports true.
        boolean isSuccess = true;
        try {
            getBox().removeByIds(rids);
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 返回用户Id
     */
    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

}
