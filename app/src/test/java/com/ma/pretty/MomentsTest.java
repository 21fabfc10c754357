/*
 * Drives the moments screens under Robolectric as a user would, with ScreenDriver clicks, typing
 * and polling waits, and checks each result on screen and in the local backend's data read over
 * HTTP by api(). Each test starts with home(), which passes the privacy dialog and first-start
 * choice to reach MainActivity, and most then call moments() to open the list and dismiss the
 * popup of new posts. Posts, circles, likes and messages are seeded straight through api() as the
 * signed-in user (me()) or as another device, so setup needs no screens. newDevice() and forget()
 * bracket every test, and forget() resets the singletons and preferences that PrettyTesting
 * clears.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ma.base.bus.BaseEvent;
import com.ma.base.bus.EventBus;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.activity.yys.MyDynamicDetailActivity;
import com.ma.pretty.activity.yys.MyDynamicLstActivity;
import com.ma.pretty.activity.yys.MyMsgLstActivity;
import com.ma.pretty.activity.yys.YysOfDynamicCreateActivity;
import com.ma.pretty.activity.yys.YysOfDynamicLstActivity;
import com.ma.pretty.activity.yys.YysOfLocationSearchActivity;
import com.ma.pretty.activity.yys.YysOfPicBrowseActivity;
import com.ma.pretty.core.AppConstants;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Moments: the list by circle, posting, likes, comments, my posts, messages and the pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentsTest {
    static {
        // Runs before any test of this class; startServer returns at once when pretty.base.url is
        // already set, so all test classes in the JVM share one server.
        PrettyTesting.startServer();
    }

    /**
     * One day in milliseconds (86,400,000), the exact gap expected between createTime and
     * autoRemoveTime of a day-only post.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * JUnit 4 builds a new instance for every test method, so each test gets its own driver.
     */
    private final ScreenDriver d = new ScreenDriver();

    /** Each test is a new device, so a new user of the stand-in. */
    @Before
    public void newDevice() {
        // A random UUID differs on each call, so posts and circles made in one test are not found
        // in another test's lists.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, java.util.UUID.randomUUID().toString());
    }

    /** Ends this test's screens too: the app asks the activity stack whether home is open. */
    @After
    public void forget() throws Exception {
        // Finishes every activity the utility library still tracks, including ones left under the
        // top screen.
        for (android.app.Activity a : com.blankj.utilcode.util.ActivityUtils.getActivityList()) a.finish();
        // Lets the finish callbacks run before PrettyTesting.forget() clears that library's
        // activity list and the app singletons.
        d.settle(100);
        // aPlaceIsChosenNearTheDevice sets this property; clearing it keeps that position out of
        // later tests in the same JVM.
        System.clearProperty("amap.location");
        PrettyTesting.forget();
    }

    // ---- one test a job ----

    @Test
    public void theListShowsThePostsOfTheChosenCircleAndNamesTheirCircles() {
        home();
        // The second circle is made on the server, and its id is read from the circleInfo object
        // of the reply.
        String second = api(me(), "addOrUpdateCircle", "{\"title\":\"家人\"}").getAsJsonObject("circleInfo").get("id").getAsString();
        post("in the first", myCircleId(), "");
        post("in the second", second, "");
        moments();
        // The first tab is on screen after opening and must show the posts of both circles; with
        // two circles the rows carry circle tags.
        assertTrue(d.dump(), d.waitFor(() -> onPage("in the first") && onPage("in the second"), 5000));
        assertNotNull(d.find("item_yys_dynamic_layout_circle_tags"));
        // Tab index 2 must list only the circle created above, as the following asserts show.
        selectTab(2);
        assertTrue(d.dump(), d.waitFor(() -> onPage("in the second"), 5000));
        // Safe to check right after the wait: the page has loaded, since the second post is
        // already showing.
        assertFalse(onPage("in the first"));
    }

    @Test
    public void aPostForADayGoesToASecondCircle() {
        home();
        api(me(), "addOrUpdateCircle", "{\"title\":\"家人\"}");
        moments();
        // Tab index 1 is selected before the create button is tapped.
        selectTab(1);
        d.click("layout_action_bar_right_iv");
        assertTrue(d.dump(), d.waitFor(() -> d.find("act_yys_dynamic_create_bottom_cb_layout") != null, 3000));
        d.type("act_yys_dynamic_create_et", "a day only");
        // Ticks the auto-delete box, which turns the post into a day-only post.
        d.click("act_yys_dynamic_create_auto_del_cb");
        // Toggles the bottom circle choice, which adds the second circle to the post, as the
        // two-entry pubToCircleIdLst below shows.
        d.click("act_yys_dynamic_create_bottom_cb_layout");
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity && findText("a day only") != null, 8000));
        JsonObject p = myPosts().get(0).getAsJsonObject();
        // The deadline is exactly one day after creation; for example, createTime 1,000 gives
        // autoRemoveTime 86,401,000.
        assertEquals(p.get("createTime").getAsLong() + DAY, p.get("autoRemoveTime").getAsLong());
        assertEquals(2, p.getAsJsonArray("pubToCircleIdLst").size());
        assertNotNull(d.find("item_yys_dynamic_layout_24_tag_view"));
    }

    @Test
    public void aPlaceIsChosenNearTheDevice() {
        // The test places the device through this property; it holds "latitude,longitude" and is
        // cleared in forget().
        System.setProperty("amap.location", "39.9042,116.4074");
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        // Granted on the create screen before the location row is tapped, so the search screen can
        // read the position without a permission prompt.
        org.robolectric.Shadows.shadowOf(d.current().getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        d.click("act_yys_dynamic_create_location_layout");
        // More than two rows means the list of nearby places has loaded.
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof YysOfLocationSearchActivity && rows("act_pub_rv") > 2, 5000));
        d.type("act_yys_location_search_et", "故宫");
        assertTrue(d.dump(), waitForText("故宫博物院"));
        // rowOf climbs from the matching text to the whole row, and clicking the row picks that
        // place and goes back.
        rowOf("故宫博物院").performClick();
        d.settle(500);
        assertTrue(d.current() instanceof YysOfDynamicCreateActivity);
        d.type("act_yys_dynamic_create_et", "here");
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity, 8000));
        // The name of the picked place is what the server stores as the post's location.
        assertEquals("故宫博物院", myPosts().get(0).getAsJsonObject().get("location").getAsString());
    }

    /** With one circle the list names no circles. */
    @Test
    public void aLikeIsAddedAndTakenBack() {
        home();
        post("like me", myCircleId(), "");
        moments();
        assertTrue(waitForText("like me"));
        assertNull(d.find("item_yys_dynamic_layout_circle_tags"));
        // The first tap on the heart sends a like, which the server keeps among the post's
        // messages with type 1.
        d.click("item_yys_dynamic_layout_zan_img");
        assertTrue(d.waitFor(() -> msgs().size() == 1, 3000));
        assertEquals(1, msgs().get(0).getAsJsonObject().get("type").getAsInt());
        // A second tap on the same heart takes the like back, so the message list empties.
        d.click("item_yys_dynamic_layout_zan_img");
        assertTrue(d.waitFor(() -> msgs().size() == 0, 3000));
    }

    @Test
    public void aCommentIsPostedACancelledOneIsNotAndALongPressDeletes() {
        home();
        // a character beyond the basic plane is stored as a code and shown as itself
        String words = "first words 𠮷";
        post("say something", myCircleId(), "");
        moments();
        assertTrue(waitForText("say something"));
        // Opens the comment input for the only post on the list.
        d.click("item_yys_dynamic_layout_comment_txt");
        d.type("evt_create_et", words);
        d.click("btn_submit");
        assertTrue(d.dump(), waitForText(words));
        d.click("item_yys_dynamic_layout_comment_txt");
        d.type("evt_create_et", "never sent");
        d.click("btn_cancel");
        // An absence cannot be waited for, so a fixed second passes before checking that the
        // cancelled text never reached the server.
        d.settle(1000);
        assertEquals(1, msgs().size());
        assertNull(findText("never sent"));
        // The long press goes to the comment's row, which offers the remove option in a dialog.
        rowOf(words).performLongClick();
        d.settle(300);
        d.click("dialog_d_op_remove_layout");
        // Both the server copy and the row must be gone.
        assertTrue(d.dump(), d.waitFor(() -> msgs().size() == 0 && findText(words) == null, 3000));
    }

    @Test
    public void aPostIsDeletedFromItsMenu() {
        home();
        post("short lived", myCircleId(), "");
        moments();
        assertTrue(waitForText("short lived"));
        // The post's more menu holds the remove entry, and the removal needs a confirmation.
        d.click("item_yys_dynamic_layout_more_img");
        d.click("dialog_menu_remove");
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.dump(), d.waitFor(() -> myPosts().size() == 0 && findText("short lived") == null, 3000));
    }

    /** The detail names the post's circle even when there is one. */
    @Test
    public void myPostsAreGroupedByYearOpenInDetailAndAreDeletedOrMadeShortLived() {
        home();
        // 400 days back always lands in an earlier calendar year, since no year has more than 366
        // days.
        long lastYear = System.currentTimeMillis() - 400 * DAY;
        // The extra field backdates the post, giving a body such as
        // ...,"createTime":1700000000000}.
        post("old post", myCircleId(), ",\"createTime\":" + lastYear);
        post("new post", myCircleId(), "");
        moments();
        // The second action-bar icon opens the list of my own posts.
        d.click("layout_action_bar_right_iv2");
        assertTrue(d.current() instanceof MyDynamicLstActivity);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(lastYear);
        // The title of last year's group is the year number followed by its suffix, computed with
        // the device calendar from the same time.
        assertTrue(d.dump(), waitForText(c.get(java.util.Calendar.YEAR) + "年"));
        rowOf("new post").performClick();
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof MyDynamicDetailActivity && findText("new post") != null, 5000));
        assertNotNull(d.find("item_yys_dynamic_layout_circle_tags"));
        d.back();
        // The right icon switches the list into edit mode, showing a checkbox on every row.
        d.click("layout_action_bar_right_iv");
        clickInRow("old post", "item_my_dynamic_edit_cb");
        // The right bottom action deletes the ticked posts once the dialog is confirmed.
        d.click("act_my_d_bottom_layout_right");
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> myPosts().size() == 1 && findText("old post") == null, 3000));
        // Leaving and re-entering edit mode clears the earlier ticks before the next choice.
        d.click("layout_action_bar_right_tv");
        d.click("layout_action_bar_right_iv");
        clickInRow("new post", "item_my_dynamic_edit_cb");
        // The middle bottom action makes the ticked post short-lived, which sets a nonzero
        // autoRemoveTime and marks the row.
        d.click("act_my_d_bottom_layout_middle");
        assertTrue(d.waitFor(() -> myPosts().get(0).getAsJsonObject().get("autoRemoveTime").getAsLong() > 0, 3000));
        assertNotNull(d.find("item_my_dynamic_private_log"));
    }

    /** Page 2 goes on under page 1's year title; a reload in edit mode keeps the boxes; an empty reload empties the list. */
    @Test
    public void myPostsPageUnderOneYearTitleAndAReloadKeepsEditModeOrEmptiesTheList() {
        home();
        long lastYear = System.currentTimeMillis() - 400 * DAY;
        // Sixteen posts in last year, each a second older than the one before, so "post 0" is
        // newest and "post 15" oldest.
        for (int i = 0; i < 16; i++) post("post " + i, myCircleId(), ",\"createTime\":" + (lastYear - i * 1000L));
        moments();
        d.click("layout_action_bar_right_iv2");
        assertTrue(d.dump(), waitForText("post 0"));
        RecyclerView list = (RecyclerView) d.find("act_pub_rv");
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Each poll scrolls further down, which triggers the next page, until the oldest post is
        // shown.
        assertTrue(d.dump(), d.waitFor(() -> {
            list.scrollBy(0, 2000);
            return findText("post 15") != null;
        }, 5000));
        // Seventeen rows are the sixteen posts plus one year title; a second page adds neither a
        // title nor a divider row.
        assertEquals(17, rows.getData().size());
        assertFalse(rows.getData().stream().anyMatch(r -> r instanceof com.ma.pretty.model.DividerItem));

        d.click("layout_action_bar_right_iv");
        // Scrolls back to the top so the row of "post 0" is laid out and its checkbox can be
        // found.
        list.scrollBy(0, -100000);
        d.settle(300);
        clickInRow("post 0", "item_my_dynamic_edit_cb");
        d.click("act_my_d_bottom_layout_right");
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> myPosts().size() == 15 && findText("post 0") == null && findText("post 1") != null, 3000));
        // The list reloaded after the delete, yet the rows still show their edit boxes, so edit
        // mode survived the reload.
        assertEquals(View.VISIBLE, rowOf("post 1").findViewById(idOf("item_my_dynamic_edit_layout")).getVisibility());

        JsonArray ids = new JsonArray();
        // Index 0 is the newest remaining post, "post 1", so all others are deleted on the server,
        // behind the screen's back.
        for (int i = 1; i < myPosts().size(); i++) ids.add(myPosts().get(i).getAsJsonObject().get("id"));
        // The screen still shows those posts, so the next delete reloads into an empty reply.
        api(me(), "deleteDynamic", "{\"Id\":" + ids + "}");
        clickInRow("post 1", "item_my_dynamic_edit_cb");
        d.click("act_my_d_bottom_layout_right");
        d.click("dialogIpConfirmRightBtn");
        // The adapter must hold no rows at all, not even a year title.
        assertTrue(d.dump(), d.waitFor(() -> myPosts().size() == 0 && rows.getData().isEmpty(), 3000));
        assertNotNull(d.find("act_root_no_data_layout"));
    }

    @Test
    public void aNewMessageFromAFriendIsAnnouncedListedAndSwipedAway() {
        home();
        String circle = myCircleId();
        post("comment here", circle, "");
        String friend = "{\"android_id\":\"friend-of-moments\"}";
        // The friend is a second device known only by its android_id header, and joins the user's
        // circle.
        api(friend, "joinCircle", "{\"Id\":\"" + circle + "\"}");
        // Message type 2 is a comment with the text "nice one" on the user's latest post.
        api(friend, "addDynamicMsg", "{\"type\":2,\"content\":\"nice one\",\"dynamicId\":\"" + postId() + "\"}");
        // The app is closed and relaunched so home is built again after the friend's comment
        // exists.
        d.current().finish();
        d.settle(300);
        d.startLauncher();
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof MainActivity && d.find("circle_friend_iv") != null, 8000));
        d.settle(1000);
        moments();
        // click returns the tapped view; its text is the count of new messages, and the tap opens
        // the message list.
        assertEquals("1条新消息", ((TextView) d.click("act_tab_msg_count_tv")).getText().toString());
        assertTrue(d.current() instanceof MyMsgLstActivity);
        assertTrue(d.dump(), waitForText("nice one"));
        // The swipe menu is matched by its class's simple name; it is the first shown one holding
        // at least one child, the delete button.
        View menu = findView(v -> v.getClass().getSimpleName().equals("SwipeMenuView") && ((ViewGroup) v).getChildCount() > 0);
        assertNotNull(d.dump(), menu);
        ((ViewGroup) menu).getChildAt(0).performClick();
        d.settle(300);
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> findText("nice one") == null, 3000));
        // The server's message list for the user must also be empty, not just the screen.
        assertEquals(0, api(me(), "listUserMessage", "{}").getAsJsonArray("lists").size());
    }

    @Test
    public void aPictureOpensInTheBrowserAtItsPlace() {
        home();
        // Pictures under /oss/seed are served by the local backend, so the thumbnails can load.
        String base = System.getProperty("pretty.base.url") + "/oss/seed/scene_";
        post("three pictures", myCircleId(), ",\"imgList\":[\"" + base + "1.png\",\"" + base + "2.png\",\"" + base + "3.png\"]");
        moments();
        assertTrue(waitForText("three pictures"));
        RecyclerView pictures = (RecyclerView) d.find("item_yys_dynamic_layout_img_rv");
        assertEquals(3, pictures.getAdapter().getItemCount());
        // Tapping the first thumbnail opens the browser at position 1 of 3, as its title shows.
        pictures.getChildAt(0).performClick();
        d.settle(500);
        assertTrue(d.current() instanceof YysOfPicBrowseActivity);
        assertEquals(3, rows("act_lv_photo_album_rv"));
        assertEquals("1/3", ((TextView) d.find("layout_action_bar_title_tv")).getText().toString());
        // the header lies over the full-screen pictures: a tap on its arrow reaches the arrow
        View arrow = d.find("layout_action_bar_back_iv");
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        View screen = d.current().getWindow().getDecorView();
        // The arrow's centre in window coordinates; an arrow at left 0 and width 48 gives x 24.
        float x = at[0] + arrow.getWidth() / 2f, y = at[1] + arrow.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The touch goes to the window's root rather than performClick, so it passes through the
        // overlapping views as a real tap would.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        d.settle(500);
        // Leaving the browser proves the arrow received the tap and not the picture beneath it.
        assertFalse(d.current() instanceof YysOfPicBrowseActivity);
    }

    // ---- the rules these jobs rest on ----

    /** The popup on opening offers the posts made since the last look, to make them last a day. */
    @Test
    public void thePopupSetsTheNewPostsForADayAndComesOnlyWithNewPosts() {
        home();
        // A post made since the last look is what makes the popup appear.
        post("first offer", myCircleId(), "");
        assertNotNull(d.dump(), openMomentsForPopup());
        // Ticks the post's box inside the popup, choosing it to last a day.
        rowOf("first offer").findViewById(idOf("adapter_dynamic_item_delete_cb")).performClick();
        d.settle(300);
        // The left button applies the choice and closes the popup.
        d.click("dialog_ip_confirm_left_btn");
        assertTrue(d.dump(), d.waitFor(() -> d.find("dialog_ip_confirm_left_btn") == null, 3000));
        assertTrue(myPosts().get(0).getAsJsonObject().get("autoRemoveTime").getAsLong() > 0);
        // Closing and reopening the list shows no popup, because no post is newer than the last
        // look.
        d.current().finish();
        d.settle(300);
        assertNull(d.dump(), openMomentsForPopup());
    }

    @Test
    public void aDayOnlyPostIsHiddenFromFriendsOnceItsDayIsOverUntilMadeLasting() {
        home();
        String circle = myCircleId();
        long old = System.currentTimeMillis() - 2 * DAY;
        // Created two days ago with its day ending one day ago, so its day is already over.
        post("yesterday", circle, ",\"createTime\":" + old + ",\"autoRemoveTime\":" + (old + DAY));
        String friend = "{\"android_id\":\"friend-of-day\"}";
        api(friend, "joinCircle", "{\"Id\":\"" + circle + "\"}");
        String ids = "{\"Cids\":[\"" + circle + "\"]}";
        // The friend's listDynamic returns nothing while the day is over.
        assertEquals(0, api(friend, "listDynamic", ids).getAsJsonArray("lists").size());
        moments();
        // The owner still sees the post, marked with the 24-hour tag.
        assertTrue(waitForText("yesterday"));
        assertNotNull(d.find("item_yys_dynamic_layout_24_tag_view"));
        d.click("item_yys_dynamic_layout_more_img");
        assertEquals("永久可见", ((TextView) d.find("dialog_menu_visible_tv")).getText().toString());
        // The menu entry checked above makes the post lasting, which removes the tag and shows it
        // to the friend again.
        d.click("dialog_menu_visible_tv");
        assertTrue(d.waitFor(() -> d.find("item_yys_dynamic_layout_24_tag_view") == null, 3000));
        assertEquals(1, api(friend, "listDynamic", ids).getAsJsonArray("lists").size());
    }

    @Test
    public void ninePicturesAtMostAndTheAddButtonComesBackAfterADelete() throws Exception {
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        RecyclerView grid = (RecyclerView) d.find("act_yys_dynamic_create_rv");
        // The empty grid holds one cell, the add button.
        assertEquals(1, grid.getAdapter().getItemCount());
        // Event code 100 hands the screen a list of picked paths; ten are sent to test the cap.
        EventBus.get().sendEvent(new BaseEvent(100).setData(pictures(10)));
        d.settle(300);
        // Ten pictures are cut to nine, and with nine there is no add cell, so the ninth cell has
        // a delete button.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertTrue(deleteOf(grid, 8).isShown());
        // Deleting one leaves eight pictures, and the add button returns as the ninth cell, which
        // has no delete button.
        deleteOf(grid, 0).performClick();
        d.settle(300);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertFalse(deleteOf(grid, 8).isShown());
    }

    @Test
    public void backWithTypedTextAsksFirstAndBackWithNothingLeaves() {
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        d.type("act_yys_dynamic_create_et", "half written");
        // Back with text in the box keeps the screen and asks in a dialog.
        d.back();
        assertTrue(d.current() instanceof YysOfDynamicCreateActivity);
        assertNotNull(d.find("dialogIpConfirmRightBtn"));
        // The left button dismisses the dialog and stays on the screen.
        d.click("dialogIpConfirmLeftBtn");
        d.type("act_yys_dynamic_create_et", "");
        // With the text cleared, back leaves without asking.
        d.back();
        assertTrue(d.dump(), d.current() instanceof YysOfDynamicLstActivity);
    }

    /** The pictures that upload go with the post. */
    @Test
    public void anEmptyPostIsNotSentAndAFailedUploadLeavesThatPictureOut() throws Exception {
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        // Sending with no text and no pictures does nothing: the screen stays and the server has
        // no post.
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        d.settle(500);
        assertTrue(d.current() instanceof YysOfDynamicCreateActivity);
        assertEquals(0, myPosts().size());
        List<String> paths = pictures(2);
        // The missing file sits between the two real ones: [p0, missing, p1].
        paths.add(1, "/no/such/picture.png");
        EventBus.get().sendEvent(new BaseEvent(100).setData(paths));
        d.settle(300);
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity, 8000));
        JsonArray urls = myPosts().get(0).getAsJsonObject().getAsJsonArray("imgList");
        assertEquals(2, urls.size());
        // The second URL holds "picture 1", so the unreadable middle file was dropped and the
        // order of the rest kept.
        assertEquals("picture 1", get(urls.get(1).getAsString()));
    }

    // ---- helpers ----

    private void home() {
        d.startLauncher();
        // Accepts the privacy dialog shown at a first start.
        d.click("dialog_ip_privacy_ok_rtv");
        d.settle(1000);
        d.click("openTv");
        assertTrue(d.waitFor(() -> d.find("choice_submit_rtv") != null, 5000));
        d.click("choice_submit_rtv");
        // Home is ready once MainActivity shows the button that opens moments.
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof MainActivity && d.find("circle_friend_iv") != null, 8000));
        d.settle(1000);
    }

    /** Opens moments from home; closes the popup that offers the posts made since the last look. */
    private void moments() {
        View popup = openMomentsForPopup();
        if (popup != null) closePopup(popup);
    }

    /** Opens moments from home; returns the window of the popup of posts, if it shows. */
    private View openMomentsForPopup() {
        d.click("circle_friend_iv");
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity && d.find("fgYysDynamicRv") != null, 5000));
        // The popup is taken to be the topmost window, the last in the driver's list, once its
        // left button shows.
        return d.waitFor(() -> d.find("dialog_ip_confirm_left_btn") != null, 2000) ? d.windows().get(d.windows().size() - 1) : null;
    }

    private void closePopup(View popup) {
        // Back is sent to the popup's own window, so it closes the popup and not the activity
        // under it.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(d.waitFor(() -> d.find("dialog_ip_confirm_left_btn") == null, 2000));
    }

    private void selectTab(int n) {
        TabLayout tabs = (TabLayout) d.find("act_tab_layout");
        tabs.getTabAt(n).select();
        // A fixed wait lets the chosen tab's page load its posts.
        d.settle(1500);
    }

    private boolean waitForText(String text) {
        return d.waitFor(() -> findText(text) != null, 5000);
    }

    private TextView findText(String text) {
        // Exact, whole-text match; the first shown match, searching the topmost window first.
        return (TextView) findView(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** Whether the current page of the circle tabs shows the text. */
    private boolean onPage(String text) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) d.find("act_view_pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager lays pages side by side, so only the current page starts at currentItem
            // times the width; item 2 on a 720 px pager starts at 1440. Kept off-screen pages are
            // skipped.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()
                    && findView(page, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)) != null) return true;
        }
        return false;
    }

    private View findView(Predicate<View> test) {
        List<View> roots = d.windows();
        // Windows are searched from the last, the topmost, so a dialog's views win over the
        // activity under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findView(roots.get(i), test);
            if (found != null) return found;
        }
        return null;
    }

    private static View findView(View v, Predicate<View> test) {
        // isShown is false when the view or any parent is hidden, so hidden subtrees are skipped
        // whole.
        if (!v.isShown()) return null;
        // Depth-first, parent before children, returning the first match.
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findView(g.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    private View rowOf(String text) {
        View row = findText(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Clicks the view of that id in the list row that shows the text. */
    private void clickInRow(String text, String idName) {
        // Looks the id up inside that row only, since every row has a view with the same id.
        rowOf(text).findViewById(idOf(idName)).performClick();
        d.settle(300);
    }

    private View deleteOf(RecyclerView grid, int position) {
        // A holder exists only for cells laid out, so the position must be on screen.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(idOf("item_layout_yys_upload_delete_img"));
    }

    private int rows(String idName) {
        RecyclerView rv = (RecyclerView) d.find(idName);
        // Gives 0 while the list or its adapter is missing, so a waitFor can poll before the
        // screen loads.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private int idOf(String name) {
        // Resolves an id name against the current activity's package; 0 means no such id.
        return d.current().getResources().getIdentifier(name, "id", d.current().getPackageName());
    }

    private List<String> pictures(int n) throws Exception {
        List<String> l = new ArrayList<>();
        // A new temporary folder each call, so file names p0, p1 and so on never collide between
        // calls.
        File dir = Files.createTempDirectory("moments").toFile();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "p" + i + ".png");
            // The files hold the text "picture i", not real images; a test reads an uploaded one
            // back to match it.
            Files.write(f.toPath(), ("picture " + i).getBytes(StandardCharsets.UTF_8));
            l.add(f.getPath());
        }
        return l;
    }

    private static String me() {
        // The header that makes api() act as the signed-in user.
        return "{\"userId\":\"" + AppConstants.INSTANCE.getUserID() + "\"}";
    }

    private String myCircleId() {
        // The first circle the server lists for the user.
        return api(me(), "listCircles", "{}").getAsJsonArray("lists").get(0).getAsJsonObject().get("id").getAsString();
    }

    private JsonArray myPosts() {
        return api(me(), "listMyDynamic", "{}").getAsJsonArray("lists");
    }

    /** The likes and comments of my latest post. */
    private JsonArray msgs() {
        return myPosts().get(0).getAsJsonObject().getAsJsonArray("msgLst");
    }

    private String postId() {
        return myPosts().get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Posts as me to the circle; more holds further fields of the post, each led by a comma. */
    private void post(String title, String circle, String more) {
        // more is pasted after the circle list; ",\"createTime\":5" gives
        // {"title":"t","pubToCircleIdLst":["c"],"createTime":5}.
        api(me(), "addDynamic", "{\"title\":\"" + title + "\",\"pubToCircleIdLst\":[\"" + circle + "\"]" + more + "}");
    }

    /** Calls the backend's stand-in as the user or device the headers name; returns its data. */
    private static JsonObject api(String headers, String name, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pretty.base.url") + "/api/" + name).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Every key of the headers JSON becomes a request header; {"android_id":"x"} sends
            // android_id: x.
            JsonParser.parseString(headers).getAsJsonObject().entrySet()
                    .forEach(e -> c.setRequestProperty(e.getKey(), e.getValue().getAsString()));
            // The body is written and closed before the reply is read.
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject out = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Any code other than 200 fails the test with the whole reply.
                if (out.get("code").getAsInt() != 200) throw new IllegalStateException(name + ": " + out);
                // Replies with no data object give an empty object, so a field read on it returns
                // null.
                return out.has("data") && out.get("data").isJsonObject() ? out.getAsJsonObject("data") : new JsonObject();
            }
        } catch (java.io.IOException e) {
            // I/O errors become unchecked so lambdas passed to waitFor can call api().
            throw new IllegalStateException(e);
        }
    }

    private static String get(String url) throws Exception {
        // Reads the whole body as UTF-8 text.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
