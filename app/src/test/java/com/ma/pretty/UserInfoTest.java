/*
 * Tests the account screen of a user freshly logged in through HttpService with a random id,
 * checking that each edit reaches both the local preferences and the server. Before each test,
 * stored state is cleared, StartTest's start flags are set, the login runs and UserInfoActivity
 * opens; after each test, state is cleared again. server() asks the server anew on every call, so
 * waits poll its current state. lastToastIcon tells which result icon the latest toast carried.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.UserInfoActivity;
import com.ma.pretty.http.HttpService;
import com.ma.pretty.model.common.UserBindParam;
import com.ma.pretty.model.user.UserInfo;
import com.ma.pretty.model.user.UserType;
import com.ma.pretty.utils.MySharePrefUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account screen of a user signed in with QQ, against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserInfoTest {
    static {
        PrettyTesting.startServer();
    }

    /**
     * JUnit creates a new instance for each test, so every test gets its own driver.
     */
    private final ScreenDriver d = new ScreenDriver();

    @Before
    public void signedIn() throws Exception {
        PrettyTesting.forget();
        StartTest.startedBefore();
        // The random id makes every test a new account on the server, so nothing left there by one
        // test is seen by another.
        HttpService.INSTANCE.login(new UserBindParam(UUID.randomUUID().toString(), "Ann", null, 2, 2, null, null));
        d.start(UserInfoActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
    }

    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
    }

    /**
     * Nothing is cached, so a wait built on this sees the server's latest value on every poll.
     */
    private static UserInfo server() {
        return HttpService.INSTANCE.loadUserInfo();
    }

    private String text(String id) {
        TextView v = (TextView) d.find(id);
        // Returns null when the view is absent, so a wait that uses this returns false instead of
        // throwing.
        return v == null ? null : v.getText().toString();
    }

    /** The icon of the last toast: R.drawable.ic_success_flag or ic_flag_fail. */
    private static int lastToastIcon() {
        // Requires the latest toast to have a custom view holding tv_im_to; a plain text toast has
        // no such view.
        ImageView icon = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_im_to);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nicknameIsSavedOnSubmitAndKeptOnCancel() {
        d.click("bind_nick_name_layout");
        d.type("evt_create_et", "Bea");
        d.click("btn_submit");
        // Preferences change only after the request completes, so they are polled. The server is
        // then read directly.
        assertTrue(d.waitFor(() -> "Bea".equals(MySharePrefUtil.INSTANCE.getUser().getNickName()), 5000));
        assertEquals("Bea", server().getNickName());

        d.click("bind_nick_name_layout");
        d.type("evt_create_et", "Cid");
        // Cancel must leave both the label and the server holding the earlier name.
        d.click("btn_cancel");
        d.settle(1000);
        assertEquals("Bea", text("user_nick_tv"));
        assertEquals("Bea", server().getNickName());
    }

    @Test
    public void sexAndBirthdaySolarOrLunarReachTheServer() {
        d.click("bind_sex_layout");
        d.click("dialog_user_sex_woman_tv");
        // Both the server's value "2" and the label are polled, since the label updates only after
        // the request.
        assertTrue(d.waitFor(() -> "2".equals(server().getSex()) && "女".equals(text("bind_sex_tv")), 5000));

        d.click("bind_birthday_layout");
        // Finishing without picking a date saves the picker's default. A time above 0 shows a date
        // was sent, with show mode 0.
        d.click("calendar_finish");
        assertTrue(d.waitFor(() -> server().getBirthDayTime() > 0, 5000));
        assertEquals(0, server().getBirthDayShowMode());

        d.click("bind_birthday_layout");
        ((TabLayout) d.find("tl_tab")).getTabAt(1).select();
        d.click("calendar_finish");
        assertTrue(d.waitFor(() -> server().getBirthDayShowMode() == 1, 5000));
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        UserInfoActivity screen = (UserInfoActivity) d.current();
        // A tap on the avatar opens the picture picker; here it lists no pictures, so it is left.
        // (The picker takes a tap within 600 ms of its last one, by the clock that each test
        // starts anew, for a double tap.)
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // Half of Long.MIN_VALUE places the last tap far in the past while keeping a difference
        // from the current time inside the range of long; MIN_VALUE itself could overflow.
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        d.click("user_photo_iv");
        assertTrue(d.waitFor(() -> d.current() instanceof PictureSelectorSupporterActivity, 3000));
        d.back();
        // The same screen instance must come back, because onResult below is called on that live
        // activity.
        assertTrue(d.current() == screen);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 100x100 red PNG; its file length is compared later with the bytes downloaded from
            // the returned URL.
            Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer after a picture is picked and cropped.
        LocalMedia cropped = new LocalMedia();
        cropped.setPath(picture.getPath());
        cropped.setCut(true);
        cropped.setCutPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(cropped);
        // Calls the screen's picker callback directly with one cropped item, as the picker does
        // after a pick.
        screen.onResult(result);
        assertTrue(d.waitFor(() -> server().getUserIconUrl() != null, 10000));
        String url = server().getUserIconUrl();
        assertTrue(url, url.startsWith(System.getProperty("pretty.base.url")));
        try (InputStream in = new URL(url).openStream()) {
            // Equal byte counts show the stored file matches the uploaded one in size.
            assertEquals(picture.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void weChatBindsAndUnbindingShowsSuccess() {
        // The login bound only one account, so WeChat starts out unbound.
        assertFalse(MySharePrefUtil.INSTANCE.getUser().isBindWx());
        d.click("bind_wx_ll");
        // The WeChat stand-in answers on the app's WXEntryActivity; the code goes to WeChat's web
        // API (its stand-in beside the server), then the user's WeChat profile to the server.
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof UserInfoActivity && "已绑定".equals(text("bind_wx_status_tv")), 10000));
        UserInfo user = server();
        assertTrue(user.isBindWx());
        // The nickname doubles as the failure message, so a wrong name is shown in the report.
        assertTrue(user.getBindInfo(UserType.Wx).getNickName(), user.getBindInfo(UserType.Wx).getNickName().startsWith("微信用户"));

        Activity screen = d.current();
        d.click("bind_wx_ll");
        // Confirming unbinds WeChat and finishes the screen; the login's QQ binding must survive.
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(screen::isFinishing, 5000));
        assertFalse(server().isBindWx());
        assertTrue(server().isBindQQ());
        assertEquals(R.drawable.ic_success_flag, lastToastIcon());
    }

    @Test
    public void deletingTheAccountLeavesAFreshGuest() {
        String before = MySharePrefUtil.INSTANCE.getUser().getUserNum();
        Activity screen = d.current();
        d.click("destroy_account_tv");
        assertNotNull(d.find("dialogIpConfirmRightBtn"));
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(screen::isFinishing, 5000));
        // A changed user number, both locally and on the server, shows the deleted account was
        // replaced by a new one.
        assertNotEquals(before, MySharePrefUtil.INSTANCE.getUser().getUserNum());
        assertNotEquals(before, server().getUserNum());
        assertEquals(R.drawable.ic_success_flag, lastToastIcon());
    }
}
