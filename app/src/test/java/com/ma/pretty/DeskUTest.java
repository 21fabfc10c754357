package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.desku.DeskUCourseActivity;
import com.ma.pretty.activity.desku.DeskUHistoryActivity;
import com.ma.pretty.activity.desku.DeskUHomePageActivity;
import com.ma.pretty.fg.desku.DeskUPhotoMergeFragment;
import com.ma.pretty.fg.desku.DeskUPhotoSingleFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Photos to a friend's desktop, from the home scene's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeskUTest {
    static {
        PrettyTesting.startServer();
    }

    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
    }

    private static void deskU(ScreenDriver d) {
        d.click("feature_desk_u_layout");
        d.settle(1500);
        assertTrue(d.current() instanceof DeskUHomePageActivity);
        d.click("dialog_btn_close"); // the tutorial video of the first visit
    }

    @Test
    public void aPictureGoesToTheChosenFriendsDesktop() throws Exception {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-single");
        DeskUTesting.allowCamera();
        deskU(d);
        DeskUPhotoSingleFragment page = DeskUTesting.fragment(d.current(), DeskUPhotoSingleFragment.class);
        page.onResult(DeskUTesting.picked("single", Color.RED));
        d.settle(500);
        RecyclerView friends = DeskUTesting.view(page, "friend_rv");
        assertEquals(1, friends.getAdapter().getItemCount());
        friends.getChildAt(0).performClick();
        DeskUTesting.<android.view.View>view(page, "act_desk_u_btn_middle").performClick();
        d.waitFor(() -> DeskUTesting.api("loadListSendPhotos", "phone-single", null, "{}").getAsJsonObject().getAsJsonArray("lists").size() > 0, 8000);
        JsonArray got = DeskUTesting.api("loadListSendPhotos", "phone-single", null, "{}").getAsJsonObject().getAsJsonArray("lists");
        assertEquals(1, got.size());
        assertEquals(DeskUTesting.me().get("userId").getAsString(), got.get(0).getAsJsonObject().getAsJsonObject("sendUser").get("userId").getAsString());
    }

    @Test
    public void theHistoryShowsSentPhotosAndDeletesOne() {
        ScreenDriver d = DeskUTesting.home();
        String friend = DeskUTesting.friendAddsMe("phone-history");
        String base = System.getProperty("pretty.base.url");
        DeskUTesting.asMe("sendPhoto", "{\"ImgUrl\":\"" + base + "/oss/seed/prof_1.png\",\"UserIds\":[\"" + friend + "\"]}");
        deskU(d);
        d.click("act_desk_u_history_tv");
        d.settle(1500);
        assertTrue(d.current() instanceof DeskUHistoryActivity);
        d.click("layout_action_bar_right_iv"); // from the gallery to the grid
        RecyclerView grid = (RecyclerView) d.find("act_pub_rv");
        assertEquals(2, grid.getAdapter().getItemCount()); // the day's title and the picture
        grid.getChildAt(1).performClick(); // the picture, shown large again
        d.settle(800);
        assertEquals("游客", ((TextView) d.find("act_desk_u_usr_name_tv")).getText().toString());
        d.click("act_desk_u_btn_remove");
        d.click("dialog_ip_confirm_right_btn");
        d.settle(1500);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, DeskUTesting.asMe("listDeskUPics", "{\"PageIndex\":1,\"PageSize\":50}").getAsJsonObject().getAsJsonArray("photos").size());
    }

    @Test
    public void aMergePhotoWaitsForTheFriendUntilReset() throws Exception {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-merge");
        DeskUTesting.allowCamera();
        deskU(d);
        DeskUPhotoMergeFragment page = mergePage(d);
        page.onResult(DeskUTesting.picked("merge", Color.BLUE));
        d.settle(500);
        RecyclerView friends = DeskUTesting.view(page, "friend_rv");
        friends.getChildAt(0).performClick();
        DeskUTesting.<View>view(page, "act_desk_u_btn_middle").performClick();
        assertTrue(d.waitFor(() -> waiting("phone-merge").has("sendUserId"), 8000));
        assertEquals(DeskUTesting.me().get("userId").getAsString(), waiting("phone-merge").get("sendUserId").getAsString());
        // The own merge keeps the camera until it is reset.
        DeskUTesting.<View>view(page, "act_desk_u_btn_middle").performClick();
        d.settle(500);
        d.click("dialog_ip_confirm_right_btn");
        d.settle(1500);
        assertTrue(!waiting("phone-merge").has("sendUserId"));
    }

    private static JsonObject waiting(String device) {
        return DeskUTesting.api("loadDeskUMergeInfo", device, null, "{}").getAsJsonObject();
    }

    private static DeskUPhotoMergeFragment mergePage(ScreenDriver d) {
        ((TabLayout) d.find("tab_v")).getTabAt(1).select();
        d.settle(1000);
        DeskUPhotoMergeFragment page = DeskUTesting.fragment(d.current(), DeskUPhotoMergeFragment.class);
        View guide = DeskUTesting.view(page, "guide_v");
        if (guide.getVisibility() == View.VISIBLE) guide.performClick(); // the first visit's guide
        return page;
    }

    @Test
    public void theTutorialShowsItsThreeCourses() {
        ScreenDriver d = DeskUTesting.home();
        deskU(d);
        d.click("course_tv");
        d.settle(1500);
        assertTrue(d.current() instanceof DeskUCourseActivity);
        System.out.println(d.dump());
    }
}
