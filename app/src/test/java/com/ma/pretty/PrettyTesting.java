package com.ma.pretty;

import cn.melvirex.hw.PushHelperImplByHW;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.core.AppConstants;
import com.ma.pretty.server.BackendServer;
import com.ma.pretty.utils.MySharePrefUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ma.pretty.share.QQConstants;
import com.ma.pretty.share.ShareImplByQQ;
import com.ma.pretty.share.ShareImplByWX;
import com.ma.pretty.task.WorkManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
            String url = "http://127.0.0.1:" + BackendServer.start(0);
            System.setProperty("pretty.base.url", url);
            System.setProperty("wx.api.url", url);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void forget() throws ReflectiveOperationException {
        ScreenDriver.closeAll();
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance("pretty").clear(true);
        SPUtils.getInstance("cn_yq_nb").clear(true);
        MySharePrefUtil.INSTANCE.setUser(null);
        ((AtomicInteger) field(AppConstants.class, "appInitState").get(AppConstants.INSTANCE)).set(0);
        Class<?> sp = Class.forName("com.ma.pretty.utils.MySpUtils");
        Object spUtils = sp.getField("INSTANCE").get(null);
        ((AtomicReference<?>) field(sp, "channel_ref").get(spUtils)).set(null);
        ((Map<?, ?>) field(sp, "coc_ref").get(spUtils)).clear();
        // The sign-in and share helpers keep the WeChat and QQ stand-ins of the first application.
        field(ShareImplByWX.class, "api").set(ShareImplByWX.getInstance(),
                WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WX_APP_ID", true));
        field(ShareImplByQQ.class, "api").set(ShareImplByQQ.getInstance(),
                Tencent.createInstance(QQConstants.APP_ID, RuntimeEnvironment.getApplication(), QQConstants.APP_AUTHORITIES));
        ((List<?>) field(WorkManager.class, "workers").get(WorkManager.INSTANCE)).clear();
        // The push helper keeps the token of an earlier start, and a new start sets it again.
        ((AtomicReference<?>) field(PushHelperImplByHW.class, "mTokenRef").get(PushHelperImplByHW.get())).set(null);
        // The utility library's list of open activities (MainActivity looks itself up in it).
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        ((List<?>) field(lifecycle, "mActivityList").get(field(lifecycle, "INSTANCE").get(null))).clear();
    }

    /** The API calls the backend's stand-in has answered for that user, oldest first. */
    public static List<String> calls(String userNum) throws IOException {
        List<String> out = new ArrayList<>();
        try (InputStream in = new URL(System.getProperty("pretty.base.url") + "/calls").openStream()) {
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject call = e.getAsJsonObject();
                if (call.has("userNum") && call.get("userNum").getAsString().equals(userNum)) out.add(call.get("api").getAsString());
            }
        }
        return out;
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
