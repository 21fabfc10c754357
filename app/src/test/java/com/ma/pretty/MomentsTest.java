package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ma.base.bus.BaseEvent;
import com.ma.base.bus.EventBus;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.MainActivity;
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
        PrettyTesting.startServer();
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    private final ScreenDriver d = new ScreenDriver();

    /** Each test is a new device, so a new user of the stand-in. */
    @Before
    public void newDevice() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, java.util.UUID.randomUUID().toString());
    }

    /** Ends this test's screens too: the app asks the activity stack whether home is open. */
    @After
    public void forget() throws Exception {
        for (android.app.Activity a : com.blankj.utilcode.util.ActivityUtils.getActivityList()) a.finish();
        d.settle(100);
        System.clearProperty("amap.location");
        PrettyTesting.forget();
    }

    // ---- one test a job ----

    @Test
    public void theListShowsThePostsOfTheChosenCircle() throws Exception {
        home();
        String first = myCircles().get(0).getAsJsonObject().get("id").getAsString();
        String second = api(me(), "addOrUpdateCircle", "{\"title\":\"家人\"}").getAsJsonObject("circleInfo").get("id").getAsString();
        post(me(), "{\"title\":\"in the first\",\"pubToCircleIdLst\":[\"" + first + "\"]}");
        post(me(), "{\"title\":\"in the second\",\"pubToCircleIdLst\":[\"" + second + "\"]}");
        moments();
        assertTrue(d.dump(), d.waitFor(() -> onPage("in the first") && onPage("in the second"), 5000));
        selectTab(2);
        assertTrue(d.dump(), d.waitFor(() -> onPage("in the second"), 5000));
        assertFalse(onPage("in the first"));
    }

    @Test
    public void aPostWithTextFor24HoursShowsInTheList() throws Exception {
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        assertTrue(d.current() instanceof YysOfDynamicCreateActivity);
        d.type("act_yys_dynamic_create_et", "a day only");
        d.click("act_yys_dynamic_create_auto_del_cb");
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity && findText("a day only") != null, 8000));
        JsonObject p = myPosts().get(0).getAsJsonObject();
        assertEquals(p.get("createTime").getAsLong() + DAY, p.get("autoRemoveTime").getAsLong());
        assertNotNull(d.find("item_yys_dynamic_layout_24_tag_view"));
    }

    @Test
    public void picturesAreUploadedWithThePost() throws Exception {
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        EventBus.get().sendEvent(new BaseEvent(100).setData(pictures(2)));
        d.settle(300);
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity, 8000));
        JsonArray urls = myPosts().get(0).getAsJsonObject().getAsJsonArray("imgList");
        assertEquals(2, urls.size());
        assertEquals("picture 1", get(urls.get(1).getAsString()));
    }

    @Test
    public void aPlaceIsChosenNearTheDevice() throws Exception {
        System.setProperty("amap.location", "39.9042,116.4074");
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        org.robolectric.Shadows.shadowOf(d.current().getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        d.click("act_yys_dynamic_create_location_layout");
        assertTrue(d.dump(), d.waitFor(() -> d.current() instanceof YysOfLocationSearchActivity && rows("act_pub_rv") > 2, 5000));
        d.type("act_yys_location_search_et", "故宫");
        assertTrue(d.dump(), d.waitFor(() -> findText("故宫博物院") != null, 3000));
        rowOf("故宫博物院").performClick();
        d.settle(500);
        assertTrue(d.current() instanceof YysOfDynamicCreateActivity);
        d.type("act_yys_dynamic_create_et", "here");
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity, 8000));
        assertEquals("故宫博物院", myPosts().get(0).getAsJsonObject().get("location").getAsString());
    }

    @Test
    public void aPostCanGoToASecondCircle() throws Exception {
        home();
        api(me(), "addOrUpdateCircle", "{\"title\":\"家人\"}");
        moments();
        selectTab(1);
        d.click("layout_action_bar_right_iv");
        assertTrue(d.dump(), d.waitFor(() -> d.find("act_yys_dynamic_create_bottom_cb_layout") != null, 3000));
        d.type("act_yys_dynamic_create_et", "to both");
        d.click("act_yys_dynamic_create_bottom_cb_layout");
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity, 8000));
        assertEquals(2, myPosts().get(0).getAsJsonObject().getAsJsonArray("pubToCircleIdLst").size());
    }

    @Test
    public void aLikeIsAddedAndTakenBack() throws Exception {
        home();
        post(me(), "{\"title\":\"like me\",\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        moments();
        assertTrue(waitForText("like me"));
        d.click("item_yys_dynamic_layout_zan_img");
        assertTrue(d.waitFor(() -> msgs(myPosts().get(0)).size() == 1, 3000));
        assertEquals(1, msgs(myPosts().get(0)).get(0).getAsJsonObject().get("type").getAsInt());
        d.click("item_yys_dynamic_layout_zan_img");
        assertTrue(d.waitFor(() -> msgs(myPosts().get(0)).size() == 0, 3000));
    }

    @Test
    public void aCommentIsPostedAndACancelledOneIsNot() throws Exception {
        home();
        post(me(), "{\"title\":\"say something\",\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        moments();
        assertTrue(waitForText("say something"));
        d.click("item_yys_dynamic_layout_comment_txt");
        d.type("evt_create_et", "first words");
        d.click("btn_submit");
        assertTrue(d.dump(), waitForText("first words"));
        d.click("item_yys_dynamic_layout_comment_txt");
        d.type("evt_create_et", "never sent");
        d.click("btn_cancel");
        d.settle(1000);
        assertEquals(1, msgs(myPosts().get(0)).size());
        assertNull(findText("never sent"));
    }

    @Test
    public void aPostIsDeletedFromItsMenu() throws Exception {
        home();
        post(me(), "{\"title\":\"short lived\",\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        moments();
        assertTrue(waitForText("short lived"));
        d.click("item_yys_dynamic_layout_more_img");
        d.click("dialog_menu_remove");
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.dump(), d.waitFor(() -> myPosts().size() == 0 && findText("short lived") == null, 3000));
    }

    @Test
    public void myPostsAreGroupedByYearAndCanBeDeletedOrMadeShortLived() throws Exception {
        home();
        long lastYear = System.currentTimeMillis() - 400 * DAY;
        post(me(), "{\"title\":\"old post\",\"createTime\":" + lastYear + ",\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        post(me(), "{\"title\":\"new post\",\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        moments();
        d.click("layout_action_bar_right_iv2");
        assertTrue(d.current() instanceof MyDynamicLstActivity);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(lastYear);
        assertTrue(d.dump(), waitForText(c.get(java.util.Calendar.YEAR) + "年"));
        d.click("layout_action_bar_right_iv");
        clickInRow("old post", "item_my_dynamic_edit_cb");
        d.click("act_my_d_bottom_layout_right");
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> myPosts().size() == 1 && findText("old post") == null, 3000));
        d.click("layout_action_bar_right_tv");
        d.click("layout_action_bar_right_iv");
        clickInRow("new post", "item_my_dynamic_edit_cb");
        d.click("act_my_d_bottom_layout_middle");
        assertTrue(d.waitFor(() -> myPosts().get(0).getAsJsonObject().get("autoRemoveTime").getAsLong() > 0, 3000));
        assertNotNull(d.find("item_my_dynamic_private_log"));
    }

    @Test
    public void messagesFromFriendsAreListedAndSwipedAway() throws Exception {
        home();
        String circle = myCircleId();
        post(me(), "{\"title\":\"comment here\",\"pubToCircleIdLst\":[\"" + circle + "\"]}");
        String friend = "{\"android_id\":\"friend-of-moments\"}";
        api(friend, "joinCircle", "{\"Id\":\"" + circle + "\"}");
        String id = myPosts().get(0).getAsJsonObject().get("id").getAsString();
        api(friend, "addDynamicMsg", "{\"type\":2,\"content\":\"nice one\",\"dynamicId\":\"" + id + "\"}");
        moments();
        d.click("layout_action_bar_right_iv2");
        d.click("layout_action_bar_right_iv2");
        assertTrue(d.current() instanceof MyMsgLstActivity);
        assertTrue(d.dump(), waitForText("nice one"));
        View delete = swipeMenuItem();
        assertNotNull(d.dump(), delete);
        delete.performClick();
        d.settle(300);
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> findText("nice one") == null, 3000));
        assertEquals(0, api(me(), "listUserMessage", "{}").getAsJsonArray("lists").size());
    }

    @Test
    public void aPictureOpensInTheBrowserAtItsPlace() throws Exception {
        home();
        String base = System.getProperty("pretty.base.url") + "/oss/seed/";
        post(me(), "{\"title\":\"three pictures\",\"imgList\":[\"" + base + "scene_1.png\",\"" + base + "scene_2.png\",\""
                + base + "scene_3.png\"],\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        moments();
        assertTrue(waitForText("three pictures"));
        RecyclerView pictures = (RecyclerView) d.find("item_yys_dynamic_layout_img_rv");
        assertEquals(3, pictures.getAdapter().getItemCount());
        pictures.getChildAt(0).performClick();
        d.settle(500);
        assertTrue(d.current() instanceof YysOfPicBrowseActivity);
        assertEquals(3, rows("act_lv_photo_album_rv"));
        assertEquals("1/3", ((TextView) d.find("layout_action_bar_title_tv")).getText().toString());
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void thePopupOffersOnlyThePostsMadeSinceTheLastLook() throws Exception {
        home();
        post(me(), "{\"title\":\"first offer\",\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        View popup = openMomentsForPopup();
        assertNotNull(d.dump(), popup);
        assertNotNull(findView(popup, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("first offer")));
        closePopup(popup);
        d.current().finish();
        d.settle(300);
        assertNull(d.dump(), openMomentsForPopup());
        post(me(), "{\"title\":\"second offer\",\"pubToCircleIdLst\":[\"" + myCircleId() + "\"]}");
        d.current().finish();
        d.settle(300);
        popup = openMomentsForPopup();
        assertNotNull(d.dump(), popup);
        RecyclerView offered = (RecyclerView) findView(popup, v -> v instanceof RecyclerView);
        assertEquals(1, offered.getAdapter().getItemCount());
        assertNotNull(findView(popup, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("second offer")));
    }

    @Test
    public void aDayOnlyPostIsHiddenFromFriendsOnceItsDayIsOver() throws Exception {
        home();
        String circle = myCircleId();
        long old = System.currentTimeMillis() - 2 * DAY;
        post(me(), "{\"title\":\"yesterday\",\"createTime\":" + old + ",\"autoRemoveTime\":" + (old + DAY)
                + ",\"pubToCircleIdLst\":[\"" + circle + "\"]}");
        String friend = "{\"android_id\":\"friend-of-day\"}";
        api(friend, "joinCircle", "{\"Id\":\"" + circle + "\"}");
        String ids = "{\"Cids\":[\"" + circle + "\"]}";
        assertEquals(0, api(friend, "listDynamic", ids).getAsJsonArray("lists").size());
        moments();
        assertTrue(waitForText("yesterday"));
        assertNotNull(d.find("item_yys_dynamic_layout_24_tag_view"));
        d.click("item_yys_dynamic_layout_more_img");
        assertEquals("永久可见", ((TextView) d.find("dialog_menu_visible_tv")).getText().toString());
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
        assertEquals(1, grid.getAdapter().getItemCount());
        EventBus.get().sendEvent(new BaseEvent(100).setData(pictures(10)));
        d.settle(300);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertTrue(deleteOf(grid, 8).isShown());
        deleteOf(grid, 0).performClick();
        d.settle(300);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertFalse(deleteOf(grid, 8).isShown());
    }

    @Test
    public void backWithTypedTextAsksFirstAndBackWithNothingLeaves() throws Exception {
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        d.type("act_yys_dynamic_create_et", "half written");
        d.back();
        assertTrue(d.current() instanceof YysOfDynamicCreateActivity);
        assertNotNull(d.find("dialogIpConfirmRightBtn"));
        d.click("dialogIpConfirmLeftBtn");
        d.type("act_yys_dynamic_create_et", "");
        d.back();
        assertTrue(d.dump(), d.current() instanceof YysOfDynamicLstActivity);
    }

    @Test
    public void anEmptyPostIsNotSentAndAFailedUploadLeavesThatPictureOut() throws Exception {
        home();
        moments();
        d.click("layout_action_bar_right_iv");
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        d.settle(500);
        assertTrue(d.current() instanceof YysOfDynamicCreateActivity);
        assertEquals(0, myPosts().size());
        List<String> paths = pictures(2);
        paths.add(1, "/no/such/picture.png");
        EventBus.get().sendEvent(new BaseEvent(100).setData(paths));
        d.settle(300);
        d.click("act_yys_dynamic_create_bottom_btn_ok");
        assertTrue(d.waitFor(() -> d.current() instanceof YysOfDynamicLstActivity, 8000));
        JsonArray urls = myPosts().get(0).getAsJsonObject().getAsJsonArray("imgList");
        assertEquals(2, urls.size());
        assertEquals("picture 1", get(urls.get(1).getAsString()));
    }

    // ---- helpers ----

    private void home() {
        d.startLauncher();
        d.click("dialog_ip_privacy_ok_rtv");
        d.settle(1000);
        d.click("openTv");
        assertTrue(d.waitFor(() -> d.find("choice_submit_rtv") != null, 5000));
        d.click("choice_submit_rtv");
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
        return d.waitFor(() -> d.find("dialog_ip_confirm_left_btn") != null, 2000) ? d.windows().get(d.windows().size() - 1) : null;
    }

    private void closePopup(View popup) {
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(d.waitFor(() -> d.find("dialog_ip_confirm_left_btn") == null, 2000));
    }

    private void selectTab(int n) {
        TabLayout tabs = (TabLayout) d.find("act_tab_layout");
        tabs.getTabAt(n).select();
        d.settle(1500);
    }

    private boolean waitForText(String text) {
        return d.waitFor(() -> findText(text) != null, 5000);
    }

    private TextView findText(String text) {
        return (TextView) findView(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** Whether the current page of the circle tabs shows the text. */
    private boolean onPage(String text) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) d.find("act_view_pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()
                    && findView(page, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)) != null) return true;
        }
        return false;
    }

    private View findView(Predicate<View> test) {
        List<View> roots = d.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findView(roots.get(i), test);
            if (found != null) return found;
        }
        return null;
    }

    private static View findView(View v, Predicate<View> test) {
        if (!v.isShown()) return null;
        if (test.test(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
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
        rowOf(text).findViewById(idOf(idName)).performClick();
        d.settle(300);
    }

    private View deleteOf(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(idOf("item_layout_yys_upload_delete_img"));
    }

    /** The delete item of the first message row's swipe menu. */
    private View swipeMenuItem() {
        View menu = findView(v -> v.getClass().getSimpleName().equals("SwipeMenuView") && ((android.view.ViewGroup) v).getChildCount() > 0);
        return menu == null ? null : ((android.view.ViewGroup) menu).getChildAt(0);
    }

    private int rows(String idName) {
        RecyclerView rv = (RecyclerView) d.find(idName);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private int idOf(String name) {
        return d.current().getResources().getIdentifier(name, "id", d.current().getPackageName());
    }

    private List<String> pictures(int n) throws Exception {
        List<String> l = new ArrayList<>();
        File dir = Files.createTempDirectory("moments").toFile();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "p" + i + ".png");
            Files.write(f.toPath(), ("picture " + i).getBytes(StandardCharsets.UTF_8));
            l.add(f.getPath());
        }
        return l;
    }

    private static String me() {
        return "{\"userId\":\"" + AppConstants.INSTANCE.getUserID() + "\"}";
    }

    private String myCircleId() throws Exception {
        return myCircles().get(0).getAsJsonObject().get("id").getAsString();
    }

    private JsonArray myCircles() throws Exception {
        return api(me(), "listCircles", "{}").getAsJsonArray("lists");
    }

    private JsonArray myPosts() {
        return api(me(), "listMyDynamic", "{}").getAsJsonArray("lists");
    }

    private static JsonArray msgs(JsonElement post) {
        return post.getAsJsonObject().getAsJsonArray("msgLst");
    }

    private void post(String who, String json) {
        api(who, "addDynamic", json);
    }

    /** Calls the backend's stand-in as the user or device the headers name; returns its data. */
    private static JsonObject api(String headers, String name, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pretty.base.url") + "/api/" + name).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            JsonParser.parseString(headers).getAsJsonObject().entrySet()
                    .forEach(e -> c.setRequestProperty(e.getKey(), e.getValue().getAsString()));
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject out = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (out.get("code").getAsInt() != 200) throw new IllegalStateException(name + ": " + out);
                return out.has("data") && out.get("data").isJsonObject() ? out.getAsJsonObject("data") : new JsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
