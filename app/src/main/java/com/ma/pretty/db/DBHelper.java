/*
 * Owns the single ObjectBox BoxStore of the app and hands out a typed box for each stored entity
 * class. The store is created in the private constructor from the Android context held by
 * AppConstants, so that context must be set before the first call to get.
 */
package com.ma.pretty.db;

import com.ma.pretty.core.AppConstants;
import com.ma.pretty.model.MyObjectBox;
import com.ma.pretty.model.circle.CircleDefaultEventRecord;
import com.ma.pretty.model.circle.SceneMemberAttribute;
import com.ma.pretty.model.common.AwWidgetConfig;
import com.ma.pretty.model.common.AwWidgetMappingInfo;
import com.ma.pretty.model.common.PubTaskInfo;
import com.ma.pretty.model.common.Record;
import com.ma.pretty.model.common.WaitUploadFileItem;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class DBHelper {

    /**
     * Volatile so that the double-checked creation in the constructor publishes a fully built
     * store to other threads.
     */
    private static volatile BoxStore boxStore;

    private static class DBHelperFactory{
        private static final DBHelper INSTANCE = new DBHelper();

        static DBHelper instance() {
            return INSTANCE;
        }
    }

    public static DBHelper get(){
        return DBHelperFactory.instance();
    }

    private DBHelper(){
        // Checked once without and once inside the class lock, so only one store is built even if
        // constructors race; the holder already makes the constructor run once.
        if(boxStore == null){
            synchronized (DBHelper.class){
                if(boxStore == null){
                    boxStore = MyObjectBox.builder()
                            .androidContext(AppConstants.INSTANCE.getContext())
                            .build();
                }
            }
        }
    }

    /**
     * 获取发布任务表
     * @return Box板
     */
    public Box<PubTaskInfo> getTaskInfoDao(){
        // Each getter asks the store for the box of its entity class on every call instead of
        // keeping it in a field.
        return boxStore.boxFor(PubTaskInfo.class);
    }
    
    public Box<CircleDefaultEventRecord> getCircleDefaultEventRecord(){
        return boxStore.boxFor(CircleDefaultEventRecord.class);
    }


    public Box<Record> getRecordBox(){
        return boxStore.boxFor(Record.class);
    }


    /**
     * 成员属性表
     */
    public Box<SceneMemberAttribute> getSceneMemberAttr(){
        return boxStore.boxFor(SceneMemberAttribute.class);
    }


    /**
     * 表示我加时间的实体的Box
     */
    public Box<AwWidgetConfig> getAwWidgetConfig(){
        return boxStore.boxFor(AwWidgetConfig.class);
    }

    /**
     * 我加时间的映射表
     * @return Box
     */
    public Box<AwWidgetMappingInfo> getAwWidgetMapping(){
        return boxStore.boxFor(AwWidgetMappingInfo.class);
    }


    /**
     * 获取待上传文件对象
     */
    public Box<WaitUploadFileItem> getWaitUploadFile(){
        return boxStore.boxFor(WaitUploadFileItem.class);
    }
}
