/*
 * Drives the app under Robolectric from first launch to the home scene's menu, opens the feature
 * behind feature_desk_u_layout, and checks each outcome against the backend that
 * PrettyTesting.startServer starts, through DeskUTesting's HTTP calls. A second person is another
 * device id on that server, made a friend by DeskUTesting.friendAddsMe. Picture choice skips the
 * selector: a test calls the page's onResult with a PNG it has just written. Media playback
 * depends on ShadowMediaPlayer having info registered for the video URL beforehand. The
 * TextureView's surface is handed over by calling its listener directly.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.desku.DeskUCourseActivity;
import com.ma.pretty.activity.desku.DeskUHistoryActivity;
import com.ma.pretty.activity.desku.DeskUHomePageActivity;
import com.ma.pretty.fg.desku.CourseFragmentByMerge;
import com.ma.pretty.fg.desku.DeskUPhotoMergeFragment;
import com.ma.pretty.fg.desku.DeskUPhotoSingleFragment;
import com.ma.pretty.fg.desku.DeskUVideoPlayDialog;
import com.ma.pretty.model.lover.LvPicture;
import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Photos to a friend's desktop, from the home scene's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sent picture is drawn from the screen's views
@Category(NativeGraphics.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeskUTest {
    static {
        // The static initializer runs once, when the class loads, so the server is up before any
        // test starts the launcher.
        PrettyTesting.startServer();
    }

    @After
    public void forget() throws Exception {
        // JUnit runs this after every test, including one that failed.
        PrettyTesting.forget();
    }

    /**
     * Expects home() to have left the scene's menu open, because it clicks the menu entry straight
     * away. It also expects the first-visit tutorial dialog to be showing, because it clicks its
     * close button without checking.
     */
    private static void deskU(ScreenDriver d) {
        d.click("feature_desk_u_layout");
        d.settle(1500);
        assertTrue(d.current() instanceof DeskUHomePageActivity);
        d.click("dialog_btn_close"); // the tutorial video of the first visit
    }

    @Test
    public void aPictureGoesToTheChosenFriendsDesktop() throws Exception {
        // The friend list gets exactly one entry, since friendAddsMe drops earlier friends first;
        // the camera is allowed before the page opens and asks.
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-single");
        DeskUTesting.allowCamera();
        deskU(d);
        DeskUPhotoSingleFragment page = DeskUTesting.fragment(d.current(), DeskUPhotoSingleFragment.class);
        page.onResult(DeskUTesting.picked("single", Color.RED));
        d.settle(500);
        RecyclerView friends = DeskUTesting.view(page, "friend_rv");
        assertEquals(1, friends.getAdapter().getItemCount());
        // Tapping row 0 selects the only friend; the middle button then sends the chosen picture
        // to that friend.
        friends.getChildAt(0).performClick();
        DeskUTesting.<View>view(page, "act_desk_u_btn_middle").performClick();
        // Polls the friend's device for up to 8000 ms, since the upload and the send finish
        // asynchronously.
        assertTrue(d.waitFor(() -> received("phone-single").size() > 0, 8000));
        JsonArray got = received("phone-single");
        assertEquals(1, got.size());
        assertEquals(DeskUTesting.me().get("userId").getAsString(), got.get(0).getAsJsonObject().getAsJsonObject("sendUser").get("userId").getAsString());
    }

    @Test
    public void withoutFriendsSendingOpensTheInviteInstead() throws Exception {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.noFriends();
        DeskUTesting.allowCamera();
        deskU(d);
        DeskUPhotoSingleFragment page = DeskUTesting.fragment(d.current(), DeskUPhotoSingleFragment.class);
        // Counts the user's photos before sending, so the check at the end can show that nothing
        // was uploaded.
        int sent = pics();
        page.onResult(DeskUTesting.picked("alone", Color.RED));
        d.settle(500);
        DeskUTesting.<View>view(page, "act_desk_u_btn_middle").performClick();
        d.settle(1000);
        // With no friend to pick, the send button shows the member pager instead of sending.
        assertTrue(d.find("circle_member_vp2").isShown());
        assertEquals(sent, pics());
    }

    private static JsonArray received(String device) {
        // Asks as the device alone, with no userId header, and returns the data's "lists" array.
        return DeskUTesting.api("loadListSendPhotos", device, null, "{}").getAsJsonObject().getAsJsonArray("lists");
    }

    @Test
    public void theHistoryShowsSentPhotosAndDeletesOne() {
        ScreenDriver d = DeskUTesting.home();
        String friend = DeskUTesting.friendAddsMe("phone-history");
        String base = System.getProperty("pretty.base.url");
        // Seeds two photos for the friend through the API, using images the test server serves
        // under /oss/seed, so the history has content without any camera work.
        DeskUTesting.asMe("sendPhoto", "{\"ImgUrl\":\"" + base + "/oss/seed/prof_1.png\",\"UserIds\":[\"" + friend + "\"]}");
        DeskUTesting.asMe("sendPhoto", "{\"ImgUrl\":\"" + base + "/oss/seed/prof_2.png\",\"UserIds\":[\"" + friend + "\"]}");
        deskU(d);
        d.click("act_desk_u_history_tv");
        d.settle(1500);
        assertTrue(d.current() instanceof DeskUHistoryActivity);
        ((DeskUHistoryActivity) d.current()).onItemSelected(null, null, 1); // the gallery moved on to the second
        d.click("layout_action_bar_right_iv"); // from the gallery to the grid
        int sent = pics();
        RecyclerView grid = (RecyclerView) d.find("act_pub_rv");
        assertEquals(1 + sent, grid.getAdapter().getItemCount()); // the day's title and the pictures
        // Index 0 of the grid adapter is the day's title, so index 1 is the first picture; its id
        // is kept to check that it disappears from the server.
        String first = ((LvPicture) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(1)).getId();
        grid.getChildAt(1).performClick(); // the first picture, shown large again
        d.settle(800);
        assertTrue(d.find("act_history_user_layout").isShown());
        d.click("act_desk_u_btn_remove");
        d.click("dialogIpConfirmRightBtn");
        d.settle(1500);
        // The server count must drop by exactly one, and the removed id must no longer appear
        // anywhere in the listing's JSON text.
        assertEquals(sent - 1, pics());
        assertFalse(DeskUTesting.asMe("listDeskUPics", "{\"PageIndex\":1,\"PageSize\":50}").toString().contains(first));
    }

    private static int pics() {
        // Reads only page 1 with a size of 50, so the count it returns never exceeds 50.
        return DeskUTesting.asMe("listDeskUPics", "{\"PageIndex\":1,\"PageSize\":50}").getAsJsonObject().getAsJsonArray("photos").size();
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
        View loading = DeskUTesting.view(page, "loading_layout"); // hidden once the page has the server's answer
        // Waits both for the friend's merge info to name a sender and for loading_layout to hide.
        // This makes sure the second press below acts on a page that already has the server's
        // answer.
        assertTrue(d.waitFor(() -> waiting("phone-merge").has("sendUserId") && !loading.isShown(), 8000));
        assertEquals(DeskUTesting.me().get("userId").getAsString(), waiting("phone-merge").get("sendUserId").getAsString());
        // The own merge keeps the camera until it is reset.
        DeskUTesting.<View>view(page, "act_desk_u_btn_middle").performClick();
        assertTrue(d.waitFor(() -> d.find("dialogIpConfirmRightBtn") != null, 5000));
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> !waiting("phone-merge").has("sendUserId"), 5000));
    }

    @Test
    public void aMergeReceivedMeanwhileIsCompletedFromTheTip() throws Exception {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-recv");
        DeskUTesting.allowCamera();
        deskU(d);
        DeskUPhotoMergeFragment page = mergePage(d);
        String img = System.getProperty("pretty.base.url") + "/oss/seed/prof_1.png";
        // The friend starts a merge aimed at the user before the user picks, so the user's own
        // send meets a merge that is already waiting.
        DeskUTesting.api("startDeskUMergePhoto", "phone-recv", null,
                "{\"ImgUrl\":\"" + img + "\",\"Dir\":1,\"UserId\":\"" + DeskUTesting.me().get("userId").getAsString() + "\"}");
        page.onResult(DeskUTesting.picked("mine", Color.GREEN));
        d.settle(500);
        DeskUTesting.<RecyclerView>view(page, "friend_rv").getChildAt(0).performClick();
        DeskUTesting.<View>view(page, "act_desk_u_btn_middle").performClick();
        assertTrue(d.waitFor(() -> d.find("dialogIpConfirmLeftBtn") != null, 8000));
        // The tip's left button takes up the received merge. A second picture then completes it,
        // after which the friend's merge info no longer names a sender.
        d.click("dialogIpConfirmLeftBtn"); // complete the received one
        page.onResult(DeskUTesting.picked("half", Color.GREEN));
        d.settle(500);
        DeskUTesting.<View>view(page, "act_desk_u_btn_middle").performClick();
        assertTrue(d.waitFor(() -> !waiting("phone-recv").has("sendUserId"), 8000));
    }

    private static JsonObject waiting(String device) {
        // Returns the whole data object; tests check only whether it has a sendUserId.
        return DeskUTesting.api("loadDeskUMergeInfo", device, null, "{}").getAsJsonObject();
    }

    private static DeskUPhotoMergeFragment mergePage(ScreenDriver d) {
        ((TabLayout) d.find("tab_v")).getTabAt(1).select();
        d.settle(1000);
        DeskUPhotoMergeFragment page = DeskUTesting.fragment(d.current(), DeskUPhotoMergeFragment.class);
        View guide = DeskUTesting.view(page, "guide_v");
        // The guide is clicked away only when visible, so the helper works whether or not it has
        // already been dismissed.
        if (guide.getVisibility() == View.VISIBLE) guide.performClick(); // the first visit's guide
        return page;
    }

    @Test
    public void theFirstVisitsVideoPlaysAndClosesWhenThePersonLeaves() {
        ScreenDriver d = DeskUTesting.home();
        // Registers a 1000 ms video with no preparation delay for the tutorial URL (argument
        // false), so the dialog's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DeskUVideoPlayDialog.Companion.defaultVideoURL(false)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Opens the feature without deskU, because deskU would close the tutorial dialog that this
        // test checks.
        d.click("feature_desk_u_layout");
        d.settle(1500);
        ((TextureView) d.find("dialog_texture_view")).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(false), 300, 300);
        d.settle(500);
        // Once the player has prepared, the dialog's loading view is gone from the screen.
        assertNull(d.find("dialog_loading"));
        // Pausing the activity stands for the person leaving; the dialog, with its close button,
        // must then be gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(d.current());
        d.settle(500);
        assertNull(d.find("dialog_btn_close"));
    }

    @Test
    public void theMergeCoursePlaysTheMergeVideoAndHidesItsLoading() throws Exception {
        ScreenDriver d = DeskUTesting.home();
        deskU(d);
        // The merge course uses the URL from defaultVideoURL(true), registered here before the
        // course page starts its player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DeskUVideoPlayDialog.Companion.defaultVideoURL(true)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        d.click("course_tv");
        d.settle(1500);
        assertTrue(d.current() instanceof DeskUCourseActivity);
        ((TabLayout) d.find("course_tab_v")).getTabAt(2).select();
        d.settle(800);
        CourseFragmentByMerge page = DeskUTesting.fragment(d.current(), CourseFragmentByMerge.class);
        TextureView video = DeskUTesting.view(page, "videoTextureV");
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 300, 300);
        d.settle(500);
        DeskUTesting.view(page, "deskUCourseVideoIv").performClick(); // plays it again
        View loading = DeskUTesting.view(page, "loadingLayout");
        // The replay press shows loadingLayout at once; with zero preparation delay it is GONE
        // again 500 ms later.
        assertEquals(View.VISIBLE, loading.getVisibility());
        d.settle(500);
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(DeskUTesting.view(page, "fg_root_loading_layout").isShown());

        // Left for another tab while the video prepares, the page plays it only once it is back.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DeskUVideoPlayDialog.Companion.defaultVideoURL(true)),
                new ShadowMediaPlayer.MediaInfo(1000, 1000));
        DeskUTesting.view(page, "deskUCourseVideoIv").performClick();
        ((TabLayout) d.find("course_tab_v")).getTabAt(1).select();
        d.settle(1500);
        // After 1500 ms on tab 1, preparation has had time to finish, yet the player must not be
        // playing.
        assertFalse(player(page).isPlaying());
        ((TabLayout) d.find("course_tab_v")).getTabAt(2).select();
        d.settle(500);
        assertTrue(player(page).isPlaying());
    }

    private static android.media.MediaPlayer player(CourseFragmentByMerge page) throws Exception {
        // getDeclaredField does not search superclasses, so the field is looked up on
        // CourseFragmentBySingle. This only works while CourseFragmentByMerge extends that class;
        // otherwise f.get(page) throws IllegalArgumentException.
        java.lang.reflect.Field f = com.ma.pretty.fg.desku.CourseFragmentBySingle.class.getDeclaredField("mPlayer");
        f.setAccessible(true);
        return (android.media.MediaPlayer) f.get(page);
    }
}
