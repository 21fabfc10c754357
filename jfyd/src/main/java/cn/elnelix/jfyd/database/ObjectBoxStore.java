/*
 * Owns the single ObjectBox BoxStore that the data access classes share, and hands out one Box per
 * entity type from it. The store is built once, in the constructor of the holder-held singleton,
 * using the application context from AppConstants. That context must therefore be set before the
 * first get() call. Each box getter calls boxFor on the shared store.
 */
package cn.elnelix.jfyd.database;

import android.content.Context;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.model.ApiRecord;
import cn.elnelix.jfyd.model.CourseStatus;
import cn.elnelix.jfyd.model.LgTaskInfo;
import cn.elnelix.jfyd.model.WidgetConfigInfo;
import cn.elnelix.jfyd.model.WidgetTemplateInfo;
import cn.elnelix.jfyd.model2.ObjectBoxModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * ObjectBoxStore 是 ObjectBox 的数据存储管理类。
 */
public final class ObjectBoxStore {

    /**
     * Marked volatile so the double-checked construction publishes a fully built store to other
     * threads.
     */
    private static volatile BoxStore store;

    private ObjectBoxStore() {
        // 双重检查锁
        if (store == null) {
            synchronized (ObjectBoxStore.class) {
                if (store == null) {
                    Context context = AppConstants.INSTANCE.getContext();
                    store = ObjectBoxModel.builder().androidContext(context).build();
                }
            }
        }
    }

    public static ObjectBoxStore get() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取 ApiRecord 对应的 Box。
     *
     * @return the {@link Box} of {@link ApiRecord}
     */
    public Box<ApiRecord> getApiRecordBox() {
        return store.boxFor(ApiRecord.class);
    }

    public Box<CourseStatus> getCourseStatusBox() {
        return store.boxFor(CourseStatus.class);
    }

    public Box<LgTaskInfo> getTaskInfoBox() {
        return store.boxFor(LgTaskInfo.class);
    }

    public Box<WidgetConfigInfo> getWidgetConfigBox() {
        return store.boxFor(WidgetConfigInfo.class);
    }

    public Box<WidgetTemplateInfo> getWidgetTemplateBox() {
        return store.boxFor(WidgetTemplateInfo.class);
    }

    private static class InstanceHolder {
        /**
         * Loading this holder class runs the constructor, so the store opens on the first get()
         * call rather than at startup.
         */
        private static final ObjectBoxStore INSTANCE = new ObjectBoxStore();

        static ObjectBoxStore getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
