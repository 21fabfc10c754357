package cn.elnelix.jfyd;

import android.widget.TextView;
import cn.elnelix.jfyd.activity.PlanDisplayActivity;
import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.database.ObjectBoxStore;
import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.server.PlanServer;
import cn.elnelix.jfyd.server.TrailServer;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ma.base.testing.ScreenDriver;
import java.util.Calendar;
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
            // Another host than the backend's, as the ad platform's is.
            System.setProperty("jfyd.xiaomi.url", "http://localhost:" + TrailServer.start(0) + "/global/log");
            // WeChat's sign-in web API stands beside the program's backend.
            System.setProperty("wx.api.url", "http://127.0.0.1:" + com.ma.pretty.server.BackendServer.start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reset() {
        Utils.init(RuntimeEnvironment.getApplication());
        // A new device to the backend's stand-in, which outlives the test.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, java.util.UUID.randomUUID().toString().substring(0, 16));
        SPUtils.getInstance("cn_yq_nb").clear(true);
        MySpUtils.INSTANCE.setUser(null);
        MySpUtils.INSTANCE.setUserProfile(UserProfile.Companion.createDefault());
        SPUtils.getInstance("cn_yq_nb").clear(true);
        new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "plan_info.data").delete();
        allowInitAgain();
        try {
            // The app's MMKV is opened once and keeps the first application's preferences.
            java.lang.reflect.Method mkv = MySpUtils.class.getDeclaredMethod("getMkv");
            mkv.setAccessible(true);
            java.lang.reflect.Field f = com.tencent.mmkv.MMKV.class.getDeclaredField("prefs");
            f.setAccessible(true);
            ((android.content.SharedPreferences) f.get(mkv.invoke(MySpUtils.INSTANCE))).edit().clear().commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The store is opened once and kept.
        ObjectBoxStore.get().getApiRecordBox().removeAll();
        ObjectBoxStore.get().getCourseStatusBox().removeAll();
        ObjectBoxStore.get().getWidgetConfigBox().removeAll();
    }

    /** The work after consent runs once a process: lets it run again. */
    public static void allowInitAgain() {
        try {
            java.lang.reflect.Field f = AppConstants.class.getDeclaredField("appInitState");
            f.setAccessible(true);
            ((java.util.concurrent.atomic.AtomicInteger) f.get(AppConstants.INSTANCE)).set(0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the first start through consent and the questionnaire (days a week) to the plan report. */
    public static void toPlan(ScreenDriver d, int daysAWeek) {
        d.startLauncher();
        d.click("dialog_pub_btn_agree_tv");
        d.click("act_guide_btn_ok_tv");
        for (int i = 0; i < 6; i++) d.click("act_set_pub_next_step_tv");
        d.click("act_set_sport_c_rb_" + daysAWeek);
        d.click("act_set_pub_next_step_tv");
        if (!d.waitFor(() -> d.current() instanceof PlanDisplayActivity && d.find("act_plan_display_t9_origin_price_tv") != null
                && ((TextView) d.find("act_plan_display_t9_origin_price_tv")).length() > 0, 20000)) {
            throw new IllegalStateException("no plan report\n" + d.dump());
        }
    }

    /** The days a week whose training days include today, so that today has courses. */
    public static int daysAWeekTrainingToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        for (int n = 3; n <= 5; n++) {
            if (UserProfile.Companion.getDaysByCount(n).contains(today)) return n;
        }
        throw new IllegalStateException();
    }

    /** Sets the signed-in user's membership, as only a paid order would. */
    public static void setVip(long expiry) {
        UserInfo user = MySpUtils.INSTANCE.getUser();
        user.setVipType(1);
        user.setVipExpireTime(expiry);
        MySpUtils.INSTANCE.setUser(user);
    }

    /** The text of the last toast shown, or null. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        TextView tv = toast.getView().findViewById(com.ma.pretty.R.id.item_custom_toast_tv);
        return tv != null ? tv.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
