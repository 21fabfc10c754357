package cn.elnelix.jfyd;

import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.server.PlanServer;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend's stand-in once a JVM and points the app's settings at it; reset gives each
 * test a first start (the app's singletons outlive a test's application).
 */
public final class JfydTesting {
    /** A valid AES-128 key, shared by the app and the stand-in through the setting. */
    public static final String API_KEY = "jfyd-test-key-16";

    private JfydTesting() {
    }

    public static synchronized void startServer() {
        if (System.getProperty("jfyd.base.url") != null) return;
        try {
            System.setProperty("jfyd.api.key", API_KEY);
            System.setProperty("jfyd.base.url", "http://127.0.0.1:" + PlanServer.start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reset() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance("cn_yq_nb").clear(true);
        MySpUtils.INSTANCE.setUser(null);
        MySpUtils.INSTANCE.setUserProfile(UserProfile.Companion.createDefault());
        SPUtils.getInstance("cn_yq_nb").clear(true);
        new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "plan_info.data").delete();
    }
}
