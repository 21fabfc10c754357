package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.elnelix.jfyd.activity.AboutActivity;
import cn.elnelix.jfyd.activity.ContactUSActivity;
import cn.elnelix.jfyd.activity.LoginActivity;
import cn.elnelix.jfyd.activity.MineActivity;
import cn.elnelix.jfyd.activity.UserInfoActivity;
import cn.elnelix.jfyd.activity.WebViewActivity;
import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.ma.base.testing.ScreenDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account: sign-in from Mine, the account page's bind and cancel, about and contact pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    static {
        // Started before any test runs; it returns at once if another class has already started
        // it.
        JfydTesting.startServer();
    }

    private final ScreenDriver d = new ScreenDriver();

    @Before
    public void firstStart() {
        // Clears the preferences, the stores and the device id before each test, so every test
        // begins as a fresh install.
        JfydTesting.reset();
    }

    /** Consents on the first start, then opens the screen; the device's user is loaded by then. */
    private void open(Class<?> screen) {
        d.startLauncher();
        d.click("dialog_pub_btn_agree_tv");
        // The user is stored only after consent, so the screen opens only once the user is
        // present, with up to five seconds to wait.
        assertTrue(d.waitFor(() -> MySpUtils.INSTANCE.getUser() != null, 5000));
        d.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void qqSignInFromMineNeedsTheAgreementAndBindsQq() {
        open(MineActivity.class);
        // The id before sign-in; binding must keep it rather than create a new account.
        String uid = MySpUtils.INSTANCE.getUser().getUserId();
        d.click("fg_mine_top_layout");
        assertTrue(d.current() instanceof LoginActivity);

        // Without the agreement ticked, the QQ button leaves the login screen up and the user
        // temporary.
        d.click("login_qq_ll");
        assertTrue(d.current() instanceof LoginActivity);
        assertTrue(MySpUtils.INSTANCE.getUser().isTempUser());

        d.click("user_agree_checked_iv");
        d.click("login_qq_ll");
        assertTrue(d.waitFor(() -> d.current() instanceof MineActivity, 5000));
        UserInfo user = MySpUtils.INSTANCE.getUser();
        assertEquals(uid, user.getUserId());
        assertTrue(user.isBindQQ());
        assertFalse(user.isBindWx());
        assertEquals(user.getNickName(), text("fg_mine_user_nick_name_tv"));

        d.click("fg_mine_top_layout");
        assertTrue(d.current() instanceof UserInfoActivity);
        assertEquals("已绑定", text("bind_qq_status_tv"));
        // WeChat was never bound, so its status label stays empty.
        assertEquals("", text("bind_wx_status_tv"));
    }

    @Test
    public void weChatBindsFromTheAccountPage() {
        open(UserInfoActivity.class);
        String uid = MySpUtils.INSTANCE.getUser().getUserId();
        d.click("bind_wx_ll");
        assertTrue(d.current() instanceof LoginActivity);
        d.click("user_agree_checked_iv");
        d.click("login_wx_ll");
        // The WeChat path gets up to ten seconds, twice the QQ path's wait.
        assertTrue(d.waitFor(() -> d.current() instanceof UserInfoActivity, 10000));
        UserInfo user = MySpUtils.INSTANCE.getUser();
        assertEquals(uid, user.getUserId());
        assertTrue(user.isBindWx());
        assertFalse(user.isBindQQ());
        // The nickname comes from the WeChat sign-in and is checked only by its prefix.
        assertTrue(user.getNickName().startsWith("微信用户"));
        assertEquals("已绑定", text("bind_wx_status_tv"));
    }

    @Test
    public void cancellingTheAccountStartsAFreshOne() {
        open(UserInfoActivity.class);
        String uid = MySpUtils.INSTANCE.getUser().getUserId();
        assertEquals("UID：" + uid, text("user_num_tv"));

        d.click("destroy_account_tv");
        // The dialog's cancel button must leave the account and its id untouched.
        d.click("dialog_pub_btn_cancel_tv");
        assertTrue(d.current() instanceof UserInfoActivity);
        assertEquals(uid, MySpUtils.INSTANCE.getUser().getUserId());

        d.click("destroy_account_tv");
        d.click("dialog_pub_btn_ok_tv");
        // Confirming closes the account page; the toast and a new temporary user with a different
        // id show that the cancel took effect.
        assertTrue(d.waitFor(() -> !(d.current() instanceof UserInfoActivity), 5000));
        assertEquals("注销成功", JfydTesting.lastToast());
        assertNotEquals(uid, MySpUtils.INSTANCE.getUser().getUserId());
        assertTrue(MySpUtils.INSTANCE.getUser().isTempUser());
    }

    @Test
    public void aboutAndContactLeadToThePoliciesAndCopyTheNumbers() {
        open(AboutActivity.class);
        ((RecyclerView) d.find("act_about_rv")).getChildAt(2).performClick();
        d.settle(300);
        assertTrue(d.current() instanceof WebViewActivity);
        assertEquals("隐私政策", text("layout_action_bar_title_tv"));
        d.back();
        assertEquals("版本 1.0.0", ((TextView) ((RecyclerView) d.find("act_about_rv")).getChildAt(1)).getText().toString());

        d.start(new Intent(RuntimeEnvironment.getApplication(), ContactUSActivity.class));
        d.click("act_contact_us_copy_qq_tv");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the QQ number on screen onto the clipboard.
        assertEquals(text("act_contact_us_qq_num_tv"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        d.click("act_contact_us_layout_by_user_protocol");
        assertTrue(d.current() instanceof WebViewActivity);
        assertEquals("用户协议", text("layout_action_bar_title_tv"));
    }
}
