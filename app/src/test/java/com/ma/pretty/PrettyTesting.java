package com.ma.pretty;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ma.pretty.core.AppConstants;
import com.ma.pretty.server.BackendServer;
import com.ma.pretty.utils.MySharePrefUtil;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend's stand-in once a JVM and points the program at it (the setting
 * pretty.base.url). forget() makes the next test a first start again: the program's singletons
 * and the preference files they cache outlive a test's application.
 */
public final class PrettyTesting {
    private PrettyTesting() {
    }

    public static synchronized void startServer() {
        if (System.getProperty("pretty.base.url") != null) return;
        try {
            System.setProperty("pretty.base.url", "http://127.0.0.1:" + BackendServer.start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void forget() throws ReflectiveOperationException {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance("pretty").clear(true);
        SPUtils.getInstance("cn_yq_nb").clear(true);
        MySharePrefUtil.INSTANCE.setUser(null);
        ((AtomicInteger) field(AppConstants.class, "appInitState").get(AppConstants.INSTANCE)).set(0);
        Class<?> sp = Class.forName("com.ma.pretty.utils.MySpUtils");
        Object spUtils = sp.getField("INSTANCE").get(null);
        ((AtomicReference<?>) field(sp, "channel_ref").get(spUtils)).set(null);
        ((Map<?, ?>) field(sp, "coc_ref").get(spUtils)).clear();
        // The utility library's list of open activities (MainActivity looks itself up in it).
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        ((List<?>) field(lifecycle, "mActivityList").get(field(lifecycle, "INSTANCE").get(null))).clear();
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
