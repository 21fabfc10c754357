/*
 * Signs in from the drawer of a device that has run the app before. It first checks that the login
 * button asks for nothing until the agreement is ticked. With the tick, the test expects
 * MainActivity, a saved user bound to that login type, a "login" call recorded by PrettyTesting
 * for the new user number, and that user's nickname in the drawer header.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.LoginActivity;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.model.user.UserInfo;
import com.ma.pretty.model.user.UserType;
import com.ma.pretty.utils.MySharePrefUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in from the home screen's drawer, through the QQ stand-in, to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    static {
        PrettyTesting.startServer();
    }

    /**
     * Running forget() both before and after each test keeps its state from leaking in either
     * direction.
     */
    @Before
    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
    }

    @Test
    public void qqSignInFromTheDrawerNeedsTheTickAndReachesTheServer() throws Exception {
        StartTest.startedBefore();
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        // Both a saved user and circle_title_rtv must exist, for up to 10 s, before the drawer is
        // used.
        assertTrue(d.waitFor(() -> MySharePrefUtil.INSTANCE.getUser() != null && d.find("circle_title_rtv") != null, 10000));
        // The guest's number is the key under which PrettyTesting.calls looks up a "login" request
        // that must not happen yet.
        String guest = MySharePrefUtil.INSTANCE.getUser().getUserNum();
        StartTest.openDrawer(d);
        d.click("user_hide_view");
        assertTrue(d.current() instanceof LoginActivity);

        // Without the agreement ticked nothing is asked of QQ.
        d.click("login_qq_ll");
        d.settle(500);
        assertTrue(d.current() instanceof LoginActivity);
        assertFalse(PrettyTesting.calls(guest).contains("login"));

        d.click("user_agree_checked_iv");
        d.click("login_qq_ll");
        // d.dump() becomes the failure message if MainActivity never appears.
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof MainActivity, 10000));
        UserInfo user = MySharePrefUtil.INSTANCE.getUser();
        assertTrue(user.isBindQQ());
        assertFalse(user.getBindInfo(UserType.QQ).getNickName().isEmpty());
        assertTrue(PrettyTesting.calls(user.getUserNum()).contains("login"));
        // The drawer's header shows the signed-in user.
        assertEquals(user.displayNickName(), ((TextView) d.find("user_nick_tv")).getText().toString());
    }
}
