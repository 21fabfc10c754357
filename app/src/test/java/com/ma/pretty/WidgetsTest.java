/*
 * Tests the DeskU home-screen widgets with Robolectric's ShadowAppWidgetManager: widgets are
 * placed, filled by broadcasts to their providers, and read back through their views, screens and
 * the widget tables. A second account, created through DeskUTesting, plays a friend who sends
 * photos through the API. Around each test the static store in DBHelper is swapped: a store built
 * for this test's application is set before, and the earlier one is put back afterwards along with
 * PrettyTesting.forget.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.activity.user.MyWidgetsActivity;
import com.ma.pretty.assembly.desku.DeskUAppWidgetMiddle;
import com.ma.pretty.assembly.desku.DeskUAppWidgetSmall;
import com.ma.pretty.assembly.desku.DeskUWidgetStyle;
import com.ma.pretty.db.AwWidgetConfigDao;
import com.ma.pretty.db.AwWidgetMappingDao;
import com.ma.pretty.model.common.AwWidgetMappingInfo;
import com.ma.pretty.model.desku.DeskUFriend;
import com.ma.pretty.db.DBHelper;
import com.ma.pretty.model.MyObjectBox;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widgets, through their providers' broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetsTest {
    static {
        PrettyTesting.startServer();
    }

    /**
     * Robolectric creates a fresh application for each test, and this field is read when each
     * instance is created.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The program's context and store, kept once a JVM, would stay an earlier test's (its files deleted). */
    private Object kept;

    @Before
    public void currentApp() throws ReflectiveOperationException {
        // Binds the utility library to this test's application before any screen starts.
        Utils.init(app);
        Field store = DBHelper.class.getDeclaredField("boxStore");
        store.setAccessible(true);
        // The old store is only saved, not closed, so forget can restore it unchanged.
        kept = store.get(null);
        store.set(null, MyObjectBox.builder().androidContext(app).build());
    }

    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
        Field store = DBHelper.class.getDeclaredField("boxStore");
        store.setAccessible(true);
        // Puts back exactly what was there before, so tests outside this class find the store as
        // they left it.
        store.set(null, kept);
    }

    @Test
    public void theSmallWidgetShowsAFriendsNewestPhotoAndOpensTheApp() {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-w1");
        String base = System.getProperty("pretty.base.url");
        // The friend sends one of the server's seed images as a photo.
        DeskUTesting.api("sendPhoto", "phone-w1", null, "{\"ImgUrl\":\"" + base + "/oss/seed/prof_2.png\"}");
        // The friend's userNum is the text the small widget is expected to show.
        String num = DeskUTesting.api("loadUserInfo", "phone-w1", null, "{}").getAsJsonObject().get("userNum").getAsString();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget places a small widget and returns its id. The update broadcast that follows
        // is what makes the provider fill it.
        int id = widgets.createWidget(DeskUAppWidgetSmall.class, R.layout.aw_desku_layout_small);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, DeskUAppWidgetSmall.class));
        View w = widgets.getViewFor(id);
        TextView nick = w.findViewById(R.id.awdeskuLayoutSmallAWWidgetTextId);
        // The provider fills the view asynchronously, so the nickname is polled for up to 15 s.
        assertTrue(d.waitFor(() -> nick.getText().length() > 0, 15000));
        assertEquals(num, nick.getText().toString());
        assertNotNull(((ImageView) w.findViewById(R.id.aw_desku_layout_small_img_normal)).getDrawable());
        // Settling before and after the click lets the image load finish and lets the launch from
        // the container's click open MainActivity.
        d.settle(3000);
        w.findViewById(R.id.aw_desku_layout_small_pic_container).performClick();
        d.settle(3000);
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void myWidgetsBindsAFriendToAPlacedWidgetAndSavesTheChoice() {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-w2");
        DeskUTesting.api("sendPhoto", "phone-w2", null, "{\"ImgUrl\":\"" + System.getProperty("pretty.base.url") + "/oss/seed/prof_2.png\"}");
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(DeskUAppWidgetSmall.class, R.layout.aw_desku_layout_small);
        // Opening the DeskU feature shows a dialog first, which is closed before the action bar's
        // widgets entry is tapped.
        d.click("feature_desk_u_layout");
        d.settle(1500);
        d.click("dialog_btn_close");
        d.click("layout_action_bar_my_widgets");
        d.settle(2000);
        assertTrue(d.current() instanceof MyWidgetsActivity);
        assertTrue(d.waitFor(() -> friendsOf(id).size() == 1, 5000)); // the first view binds the friend
        assertTrue(((TextView) d.find("widgets_edit_friend_nick_tv")).getText().length() > 0); // the friend's photo
        // the small widgets' tab shows its list alone; the middle one, with none placed, its empty state
        ViewGroup pages = (ViewGroup) d.find("fg_widget_vp");
        // Counts pages whose list has rows. Only a small widget was placed, so exactly one page
        // may have any.
        int filled = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            boolean rows = ((RecyclerView) page.findViewById(R.id.fg_my_widgets_child_rv)).getAdapter().getItemCount() > 0;
            if (rows) filled++;
            // Each page shows its no-data layout exactly when its list is empty, and neither the
            // empty dialog layout nor the progress bar is left showing.
            assertEquals(!rows, page.findViewById(R.id.fg_root_no_data_layout).isShown());
            assertFalse(page.findViewById(R.id.dialog_empty_layout).isShown());
            assertFalse(page.findViewById(R.id.progress_bar).isShown());
        }
        assertEquals(1, filled);
        assertTrue(pages.getChildCount() > 1);
        d.click("widgets_edit_info_ll");
        d.settle(1000);
        // Minus followed by Save removes the friend, which leaves the widget's saved friend list
        // empty.
        d.click("dialog_desk_u_man_friend_item_minus_iv");
        d.click("dialogDeskUManFriendBtnSave");
        assertTrue(d.waitFor(() -> friendsOf(id).isEmpty(), 5000));
    }

    /** A middle widget's slot that showed a friend's merged photo shows the placeholder alone once the friend is removed. */
    @Test
    public void aMiddleSlotLeftWithoutItsFriendShowsThePlaceholderAlone() {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-w3");
        String img = System.getProperty("pretty.base.url") + "/oss/seed/prof_2.png";
        // The friend starts a merged photo toward this user with Dir 1, and this user finishes it,
        // so the middle widget's slot has a merged image to show.
        DeskUTesting.api("startDeskUMergePhoto", "phone-w3", null, "{\"UserId\":\"" + DeskUTesting.me().get("userId").getAsString()
                + "\",\"ImgUrl\":\"" + img + "\",\"Dir\":1}");
        DeskUTesting.asMe("finishDeskUMergePhoto", "{\"ImgUrl\":\"" + img + "\"}");
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(DeskUAppWidgetMiddle.class, R.layout.resp_aw_normal_multi_pic);
        d.click("feature_desk_u_layout");
        d.settle(1500);
        d.click("dialog_btn_close");
        d.click("layout_action_bar_my_widgets");
        d.settle(2000);
        ((com.google.android.material.tabs.TabLayout) d.find("act_tab_layout")).getTabAt(1).select();
        // left_right_iv1_1 present and iv_u_1 absent is the slot showing the merged photo; after
        // the removal the check below expects the reverse.
        assertTrue(d.dump(), d.waitFor(() -> d.find("left_right_iv1_1") != null && d.find("iv_u_1") == null, 5000));
        d.click("iv_1");
        d.settle(1000);
        d.click("dialog_desk_u_man_friend_item_minus_iv");
        d.click("dialogDeskUManFriendBtnSave");
        assertTrue(d.dump(), d.waitFor(() -> d.find("iv_u_1") != null && d.find("left_right_iv1_1") == null, 5000));
    }

    /**
     * Reads the widget's friends through its mapping to a saved config, taking the SMALL_1 list.
     */
    private static java.util.List<DeskUFriend> friendsOf(int widgetId) {
        AwWidgetMappingInfo m = AwWidgetMappingDao.getInstance().queryByWidgetId(widgetId);
        // With no mapping yet, an empty list is returned, so waits can poll before the first
        // binding exists.
        if (m == null) return java.util.List.of();
        return AwWidgetConfigDao.getInstance().queryConfigById(m.getConfigId()).toConfByDeskU().getFriendLstByStyle(DeskUWidgetStyle.SMALL_1);
    }
}
