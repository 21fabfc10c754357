package cn.elnelix.jfyd;

import cn.elnelix.jfyd.server.PlanServer;

/** Starts the backend's stand-in once a JVM and points the app's settings at it. */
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
}
