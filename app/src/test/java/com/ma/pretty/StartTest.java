/*
 * Drives the app from its launcher under Robolectric on a 360x640dp xhdpi screen through a
 * ScreenDriver, and checks which activity each kind of start lands on, the privacy consent flow,
 * and how leaving the home screen works. Stored state is cleared before and after every test. The
 * server is started once, when the class loads. UserInfoTest and WidgetsTest reuse some helpers:
 * startedBefore stores the flags that let a start skip the guide, and exits turns System.exit into
 * an exception that can be detected.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.GuideActivity;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.activity.NewUserGuideActivity;
import com.ma.pretty.activity.circle.CirclePersonProfChoiceSplashActivity;
import com.ma.pretty.assembly.desku.DeskUWidgetStyle;
import com.ma.pretty.fg.common.LeftMenuFragment;
import com.ma.pretty.utils.MySharePrefUtil;
import com.ma.pretty.utils.MySpUtils;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program's start, from its launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    static {
        // Runs in the static initializer, so it happens once when the class is first loaded, not
        // before each test.
        PrettyTesting.startServer();
    }

    @Before
    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
    }

    /** Runs the action with System.exit turned into a SecurityException; tells whether it exited. */
    static boolean exits(Runnable action) {
        // The previous manager is kept so the finally block can put it back. Without that, every
        // later test would run with exit throwing.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // The empty body lets permission checks that reach this method pass, so installing
            // this manager changes little besides exit.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The message always begins with "exit", so the catch below can tell it apart from
                // other SecurityExceptions. For example, System.exit(0) becomes "exit 0".
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (RuntimeException e) {
            // Walks the whole cause chain, because the exit's SecurityException can arrive wrapped
            // inside another RuntimeException, for example one thrown out of a click handler.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof SecurityException && String.valueOf(t.getMessage()).startsWith("exit")) return true;
            }
            // Any other failure is rethrown, so a real error is not mistaken for an exit.
            throw e;
        } finally {
            // Restored even when the action throws, including on the exit path.
            System.setSecurityManager(before);
        }
    }

    /** What a start after the first one finds stored. */
    static void startedBefore() {
        // In aStartWithoutConsentShowsTheGuideAgain only the guide flag is set, and the guide
        // still appears. Together with laterStartsGoStraightHome, this shows the agreement flag is
        // part of what sends a start straight home.
        MySpUtils.INSTANCE.setUserIsAgreed(true);
        MySpUtils.INSTANCE.setNewUserGuideDisplayState(true);
        MySharePrefUtil.INSTANCE.setChoicePersonProfState(true);
    }

    /** Settles for about ms drawing the screen, as a person's screen does, so that drawn animations move. */
    static void frames(ScreenDriver d, long ms) {
        View decor = d.current().getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the decor must already be laid out.
        // Bitmap.createBitmap throws on a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // The loop is bounded by SystemClock uptime, so it ends only as each 20 ms settle lets
        // that clock move forward.
        for (long end = SystemClock.uptimeMillis() + ms; SystemClock.uptimeMillis() < end; ) {
            decor.draw(canvas);
            d.settle(20);
        }
    }

    /** Opens the home screen's drawer as a person does: a tap on the circle's title. */
    static void openDrawer(ScreenDriver d) {
        d.click("circle_title_rtv");
        // Gives the drawer's slide a second of drawn frames, so callers can check isDrawerOpen
        // right after.
        frames(d, 1000);
    }

    @Test
    public void firstStartShowsTheGuideWithThePrivacyDialog() {
        ScreenDriver d = new ScreenDriver();
        // forget has just emptied the store, so this is a first start.
        d.startLauncher();
        assertTrue(d.current() instanceof NewUserGuideActivity);
        assertNotNull(d.find("dialog_ip_privacy_ok_rtv"));
        assertNotNull(d.find("dialog_ip_privacy_esc_tv"));
    }

    @Test
    public void firstRunAgreesChoosesAProfileAndReachesTheServer() throws Exception {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        d.click("dialog_ip_privacy_ok_rtv");
        // Agreement is stored at once. The user appears in preferences only after a server round
        // trip, hence the wait of up to 10 s.
        assertTrue(MySpUtils.INSTANCE.checkUserIsAgreed());
        assertTrue(d.waitFor(() -> MySharePrefUtil.INSTANCE.getUser() != null, 10000));
        d.click("openTv");
        // The profile choice screen opens asynchronously after openTv, so its submit button is
        // polled for rather than clicked straight away.
        assertTrue(d.waitFor(() -> d.find("choice_submit_rtv") != null, 10000));
        assertTrue(d.current() instanceof CirclePersonProfChoiceSplashActivity);
        d.click("choice_submit_rtv");
        // d.dump() is the failure message, showing the current screen when MainActivity is never
        // reached.
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof MainActivity, 10000));

        String userNum = MySharePrefUtil.INSTANCE.getUser().getUserNum();
        // setupUserPersonProf is awaited before the list is read, because that request may still
        // be running after MainActivity opens. An exception while asking just counts as "not yet".
        assertTrue(d.waitFor(() -> {
            try {
                return PrettyTesting.calls(userNum).contains("setupUserPersonProf");
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        List<String> calls = PrettyTesting.calls(userNum);
        for (String api : new String[] {"activeUser", "loadUserInfo", "loadOnLineConfig"}) {
            assertTrue(api + " in " + calls, calls.contains(api));
        }
        // The invite URL in the online config begins with the same base URL the tests use, which
        // shows the config came from this server.
        assertTrue(MySharePrefUtil.INSTANCE.getOnlineArgument().getDeskUInviteH5Url()
                .startsWith(System.getProperty("pretty.base.url")));
        // The statistics of the way went to the statistics stand-in.
        String events = new String(Files.readAllBytes(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "umeng/events.txt").toPath()));
        assertTrue(events.contains("mi_new_agree_click"));
        assertTrue(events.contains("mi_appearance_save_click"));
    }

    @Test
    public void refusingThePrivacyTermsEndsTheApp() {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        // Tapping the refusal button ends in System.exit, and the agreement flag stays unset
        // afterwards.
        assertTrue(exits(() -> d.click("dialog_ip_privacy_esc_tv")));
        assertFalse(MySpUtils.INSTANCE.checkUserIsAgreed());
    }

    @Test
    public void laterStartsGoStraightHome() {
        startedBefore();
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        // With the three flags from startedBefore, the launcher skips the guide entirely.
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void aStartWithoutConsentShowsTheGuideAgain() {
        // The guide was left once without agreeing (the dialog closed by Back).
        MySpUtils.INSTANCE.setNewUserGuideDisplayState(true);
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        assertTrue(d.current() instanceof NewUserGuideActivity);
        assertNotNull(d.find("dialog_ip_privacy_ok_rtv"));
    }

    @Test
    public void widgetAndLinkIntentsRouteHome() {
        startedBefore();
        ScreenDriver d = new ScreenDriver();
        d.start(GuideActivity.Companion.createIntentByWidgetDeskU(RuntimeEnvironment.getApplication(),
                7, null, DeskUWidgetStyle.SMALL_1, 2, null));
        Activity main = d.current();
        assertTrue(main instanceof MainActivity);
        Intent home = main.getIntent();
        assertEquals(MainActivity.ACTION_GO_TO_DESK_U_ACTIVITY, home.getAction());
        assertEquals(7, home.getIntExtra("appWidgetId", 0));
        assertEquals(2, home.getIntExtra("_at_pos_", -1));

        // A link finds the home screen open and comes back to it.
        d.start(new Intent(Intent.ACTION_VIEW, Uri.parse("pretty://open"))
                .setClass(RuntimeEnvironment.getApplication(), GuideActivity.class));
        // This checks identity, not type: the link reaches the MainActivity already open instead
        // of creating a second one.
        assertTrue(d.current() == main);
    }

    @Test
    public void homeHasTheDrawerAndBackTwiceLeaves() {
        startedBefore();
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        MainActivity main = (MainActivity) d.current();
        // The left menu must be a LeftMenuFragment placed in act_left_menu_fg.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.act_left_menu_fg) instanceof LeftMenuFragment);
        DrawerLayout drawer = main.findViewById(R.id.act_drawer_layout);
        // The circle title appears only after the home content has loaded, so it is waited for
        // before the drawer is opened.
        assertTrue(d.dump(), d.waitFor(() -> d.find("circle_title_rtv") != null, 5000));
        openDrawer(d);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertNotNull(d.find("user_nick_tv"));

        // Back closes the open drawer first, and does not count towards leaving.
        d.back();
        // Lets the drawer's close animation run before checking that it is shut.
        frames(d, 1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer shut, the first Back does not finish the activity.
        d.back();
        assertFalse(main.isFinishing());
        // The second Back exits. settle runs inside the action, so an exit that is posted rather
        // than immediate is caught as well.
        assertTrue(exits(() -> {
            d.back();
            d.settle(1000);
        }));
        // finish was called before the exit.
        assertTrue(main.isFinishing());
    }
}
