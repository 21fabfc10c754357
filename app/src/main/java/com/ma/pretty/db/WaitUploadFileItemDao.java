/*
 * Tracks files waiting for upload, keyed by file MD5 and album id and scoped to the current user
 * id from AppConstants, in an ObjectBox box obtained from DBHelper. Listing by album also cleans
 * the table: among items with the same MD5, only the first returned is kept and later ones are
 * deleted from the box.
 */
package com.ma.pretty.db;

import com.ma.base.bus.LogUtil;
import com.ma.pretty.core.AppConstants;
import com.ma.pretty.model.common.WaitUploadFileItem;
import com.ma.pretty.model.common.WaitUploadFileItem_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 待上传的文件查询表
 */
public class WaitUploadFileItemDao extends BaseDao {

    private final String TAG = WaitUploadFileItemDao.class.getSimpleName();

    private static class RemarkDaoFactory {
        private static final WaitUploadFileItemDao INSTANCE = new
                WaitUploadFileItemDao();

        static WaitUploadFileItemDao instance() {
            return INSTANCE;
        }
    }

    public static WaitUploadFileItemDao get() {
        return RemarkDaoFactory.instance();
    }

    private WaitUploadFileItemDao() {
    }

    private Box<WaitUploadFileItem> getBox() {
        return DBHelper.get().getWaitUploadFile();
    }

    /**
     * 新增或更新待上传文件
     */
    public boolean addOrUpdate(WaitUploadFileItem uploadFileItem) {
        boolean isSuccess = false;
        try {
            // A positive id from put means the item was stored; exceptions are logged and return
            // false.
            long rid = getBox().put(uploadFileItem);
            if (rid > 0) {
                isSuccess = true;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "addOrUpdate(),保存失败,errMsg=" , e);
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 通过md5值查询历史上传记录
     * @param md5 md5值
     */
    public WaitUploadFileItem getByMd5(String md5) {
        try {
            // Returns the first item with this MD5 for the current user, or null when none matches
            // or the query throws.
            return getBox().query()
                    .equal(WaitUploadFileItem_.fileMd5, md5, getOrderCase()).and()
                    .equal(WaitUploadFileItem_.usrId, getUserId(), getOrderCase()).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<WaitUploadFileItem> getLstByAlbumId(String albumId) {
        List<WaitUploadFileItem> lst = new ArrayList<>();
        try {
            List<WaitUploadFileItem> reList =
                    getBox().query()
                    .equal(WaitUploadFileItem_.albumId, albumId, getOrderCase()).and()
                    .equal(WaitUploadFileItem_.usrId, getUserId(), getOrderCase()).build().find();
            //通过map缓存进行处理
            Map<String, String> fileMd5Map = new LinkedHashMap<>();
            for (WaitUploadFileItem item : reList) {
                if(fileMd5Map.containsKey(item.getFileMd5())){
                    //已经存在，就删除掉该数据
                    getBox().remove(item.getRid());
                    continue;
                }
                fileMd5Map.put(item.getFileMd5(), "1");
                lst.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception, the items gathered before it are returned, possibly as an empty
        // list.
        return lst;
    }

    public void removeByMd5(String md5) {
        try {
            List<WaitUploadFileItem> lst =
                    getBox().query()
                            .equal(WaitUploadFileItem_.fileMd5, md5, getOrderCase()).and()
                            .equal(WaitUploadFileItem_.usrId, getUserId(), getOrderCase()).build().find();
            // Every matching item for the current user is removed one id at a time, so all copies
            // of the MD5 go, not only the first.
            if(lst != null && lst.size() > 0) {
                for (WaitUploadFileItem item : lst) {
                    getBox().remove(item.getRid());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getUserId(){
        return AppConstants.INSTANCE.getUserID();
    }

}
