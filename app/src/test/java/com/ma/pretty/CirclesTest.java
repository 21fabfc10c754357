/*
 * Runs each circle feature from a fresh app start and checks its effect in two places: on the
 * screen's views, and on the backend through CircleTesting's direct API calls. @Before gives each
 * test a new device id, so the backend meets a new user every time. When a second person is
 * needed, that person is the device "friend-" plus the same id, which keeps tests apart. Invite
 * codes for that person's circle are put on the clipboard before the home scene starts, and the
 * clipboard is cleared after each test. The helpers at the end open a circle's detail screen from
 * the list and hand a picture to an open PictureChoiceDialog.
 */
package com.ma.pretty;

import static com.ma.pretty.CircleTesting.call;
import static com.ma.pretty.CircleTesting.circleOf;
import static com.ma.pretty.CircleTesting.circles;
import static com.ma.pretty.CircleTesting.currentCircleId;
import static com.ma.pretty.CircleTesting.homeWithoutGuide;
import static com.ma.pretty.CircleTesting.info;
import static com.ma.pretty.CircleTesting.inviteCode;
import static com.ma.pretty.CircleTesting.member;
import static com.ma.pretty.CircleTesting.members;
import static com.ma.pretty.CircleTesting.text;
import static com.ma.pretty.CircleTesting.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.entity.LocalMedia;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.circle.CircleOfCircleDetailActivity;
import com.ma.pretty.activity.circle.CircleOfCircleLstActivity;
import com.ma.pretty.activity.circle.CircleQrInviteCaptureActivity;
import com.ma.pretty.activity.event.EventHomePageActivity;
import com.ma.pretty.fg.common.PictureChoiceDialog;
import com.ma.pretty.model.circle.CircleOfCircle;
import com.ma.pretty.utils.MySpUtils;
import com.ma.pretty.widget.circle.SceneMemberLayoutParams;
import com.ma.pretty.widget.circle.SceneMemberView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The circle jobs, each from the program's start against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CirclesTest {
    static {
        // Runs once, when the class loads, ahead of every test in it.
        PrettyTesting.startServer();
    }

    /**
     * This test's device id. CircleTesting.newDevice() also sets it as the ANDROID_ID, so direct
     * API calls made with it act as the same user the scene shows.
     */
    private String me;

    @Before
    public void device() {
        // Must run before the app starts, so the app reads the new id.
        me = CircleTesting.newDevice();
    }

    @After
    public void forget() throws Exception {
        // The app reads invite codes from the clipboard at startup. A code left behind would make
        // the next test's device join that circle.
        ClipboardUtils.clear();
        PrettyTesting.forget();
    }

    @Test
    public void homeSceneShowsTheCircleTheOwnMemberAndTheGuide() throws Exception {
        ScreenDriver d = CircleTesting.home();
        // A new user starts in a circle titled 密友圈, with the first-run guide showing.
        assertEquals("密友圈", text(d, "circle_title_rtv"));
        assertNotNull(d.find("profGuideLayout"));
        d.click("nextStepRtv");
        d.settle(600);
        assertNotNull(d.find("skipRtv"));
        d.click("skipRtv");
        assertNull(d.find("guideV"));
        // Skipping the guide records in the preferences that it has been seen.
        assertTrue(MySpUtils.INSTANCE.getCircleSceneHomePageGuide());
        String myId = userId(me);
        // Once the guide is gone, only the user's own member is placed. A new user's nickname
        // starts with 游客.
        assertTrue(d.waitFor(() -> CircleTesting.views(d, com.ma.pretty.widget.circle.SceneMemberInfoView.class).size() == 1, 8000));
        assertTrue(text(d, "memberNickNameTv").startsWith("游客"));
        assertNotNull(member(d, myId));
    }

    @Test
    public void theMenuChangesTheSceneAndLeadsToTheOtherParts() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        // The anniversary entry stays hidden until the menu is toggled open.
        assertNull(d.find("feature_event_layout"));
        d.click("toggle_iv");
        d.settle(500);
        d.click("feature_change_scene_layout");
        d.settle(800);
        ((RecyclerView) d.find("dialog_coc_bg_rv")).findViewHolderForAdapterPosition(2).itemView.performClick();
        d.click("dialog_coc_bg_btn_ok");
        d.settle(1000);
        assertEquals(2, circles(me).get(0).getAsJsonObject().get("sceneId").getAsInt());
        assertEquals(2, MySpUtils.INSTANCE.getCoc().getSceneId());
        // After the background dialog the menu is closed again, so it must be toggled before the
        // anniversary entry can be clicked.
        assertNull(d.find("feature_event_layout"));
        d.click("toggle_iv");
        d.settle(500);
        d.click("feature_event_layout");
        assertTrue(d.current() instanceof EventHomePageActivity);
    }

    @Test
    public void ownMoodIsSetFromTheScene() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        String myId = userId(me);
        // Tapping the own state area opens the mood editor. Its submit button disappears once the
        // mood is saved.
        info(d, myId).memberStateLayout().performClick();
        d.settle(800);
        d.type("emotion_desc_tv", "在看书");
        d.click("submit_tv");
        assertTrue(d.waitFor(() -> d.find("submit_tv") == null, 5000));
        // A one-member circle lists just this user, so item 0 is the own entry with the mood just
        // set.
        JsonObject mine = members(me, currentCircleId()).get(0).getAsJsonObject();
        assertEquals("在看书", mine.getAsJsonObject("mood").get("title").getAsString());
        assertEquals("在看书", text(d, "memberStateTv"));
    }

    @Test
    public void ownFigureIsChosenFromTheScene() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        String myId = userId(me);
        // Reads the figure id this user has now. The choice below takes list position 1 when that
        // id is "1" and position 0 otherwise, and the final assertion expects the id to change.
        String before = members(me, currentCircleId()).get(0).getAsJsonObject().getAsJsonObject("userIp").get("id").getAsString();
        member(d, myId).performClick();
        d.settle(800);
        RecyclerView rv = (RecyclerView) d.find("profRv");
        // Waits for the figure list to hold more than one item, so position 1 exists.
        assertTrue(d.waitFor(() -> rv.getAdapter().getItemCount() > 1, 5000));
        d.settle(300);
        rv.findViewHolderForAdapterPosition(before.equals("1") ? 1 : 0).itemView.performClick();
        d.click("submitTv");
        d.settle(1000);
        String after = members(me, currentCircleId()).get(0).getAsJsonObject().getAsJsonObject("userIp").get("id").getAsString();
        assertFalse(before.equals(after));
    }

    @Test
    public void ownFigureIsEditedOnTheSceneWithItsHandle() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        SceneMemberView mine = member(d, userId(me));
        // A long press enters edit mode: the invite entry hides and a handle appears on the scene.
        mine.performLongClick();
        d.settle(500);
        assertNull(d.find("inviteLayout"));
        ViewGroup scene = (ViewGroup) d.find("sceneContainerLayout");
        View handle = null;
        // The handle is the scene container's child whose class is exactly ImageView, not a
        // subclass. If there are several, the last one is kept.
        for (int i = 0; i < scene.getChildCount(); i++) {
            if (scene.getChildAt(i).getClass() == ImageView.class) handle = scene.getChildAt(i);
        }
        assertTrue(handle != null && handle.isShown());
        // Completing the edit removes the complete button, hides the handle and brings back the
        // invite entry.
        d.click("member_edit_complete_iv");
        assertNull(d.find("member_edit_complete_iv"));
        assertFalse(handle.isShown());
        assertNotNull(d.find("inviteLayout"));
    }

    @Test
    public void nicknameIsEditedFromTheScene() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        String myId = userId(me);
        // Tapping the nickname opens a dialog with the evtTitle field. The right button saves the
        // name to the backend.
        info(d, myId).memberNickNameV().performClick();
        d.settle(500);
        d.type("evtTitle", "小林");
        d.click("dialogIpConfirmRightBtn");
        d.settle(1000);
        assertEquals("小林", call(me, "loadUserInfo", "{}").get("nickName").getAsString());
        assertEquals("小林", text(d, "memberNickNameTv"));
    }

    @Test
    public void anotherMembersFigureAndMoodAreBrowsed() throws Exception {
        // The friend's device id is built from this test's id, so the friend is a new user each
        // test as well.
        String friend = "friend-" + me;
        String circle = circleOf(friend, "老友");
        // The nickname and mood are set through the API as the friend, before this device starts.
        call(friend, "updateUserInfo", "{\"UserNickName\":\"阿青\"}");
        call(friend, "applyUserEmotion", "{\"Title\":\"出差中\"}");
        // Putting the invite on the clipboard before the start makes the app join the friend's
        // circle, so two members are expected.
        ClipboardUtils.copyText(inviteCode(circle));
        ScreenDriver d = homeWithoutGuide(2);
        String friendId = userId(friend);
        // The two figures stand apart on the scene.
        float w = 150 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density - 1;
        SceneMemberLayoutParams a = (SceneMemberLayoutParams) member(d, userId(me)).getLayoutParams();
        SceneMemberLayoutParams b = (SceneMemberLayoutParams) member(d, friendId).getLayoutParams();
        assertTrue(Math.abs(a.getLeft() - b.getLeft()) >= w || Math.abs(a.getTop() - b.getTop()) >= w);
        // Clicking the friend's figure shows their nickname. Tapping their state area then shows
        // the mood set through the API.
        member(d, friendId).performClick();
        d.settle(500);
        assertEquals("阿青", text(d, "nickNameTv"));
        info(d, friendId).memberStateLayout().performClick();
        d.settle(500);
        assertEquals("阿青", text(d, "member_nick_name_tv"));
        assertEquals("出差中", text(d, "moodDescTv"));
    }

    @Test
    public void clipboardInviteJoinsTheCircleAtTheStart() throws Exception {
        String friend = "friend-" + me;
        String circle = circleOf(friend, "老友");
        // The code sits inside other text. The app still finds it, joins the friend's circle,
        // switches to it and empties the clipboard.
        ClipboardUtils.copyText("来加入我的圈子 " + inviteCode(circle));
        ScreenDriver d = homeWithoutGuide(2);
        assertEquals(circle, currentCircleId());
        assertEquals("老友", text(d, "circle_title_rtv"));
        assertEquals(2, members(friend, circle).size());
        assertEquals("", ClipboardUtils.getText().toString());
    }

    @Test
    public void inviteCodesAreReadFromAnyTextAndAnUnknownCircleJoinsNothing() throws Exception {
        // pickCircleIdToStr takes the id between #密友加圈 and the next #. An id such as a-1_B is read
        // whole, and of two codes the first wins. It gives null without the hashes, with an empty
        // id, or for blank text.
        assertEquals("a-1_B", CircleOfCircle.Companion.pickCircleIdToStr("来吧 #密友加圈a-1_B# 快来"));
        assertEquals("x", CircleOfCircle.Companion.pickCircleIdToStr("#密友加圈x##密友加圈y#"));
        assertNull(CircleOfCircle.Companion.pickCircleIdToStr("密友加圈x"));
        assertNull(CircleOfCircle.Companion.pickCircleIdToStr("#密友加圈#"));
        assertNull(CircleOfCircle.Companion.pickCircleIdToStr(" "));
        // With an unknown circle id on the clipboard, the app stays in its own circle, creates no
        // extra one, and still clears the clipboard.
        ClipboardUtils.copyText(inviteCode("no-such-circle"));
        ScreenDriver d = homeWithoutGuide(1);
        assertEquals("密友圈", text(d, "circle_title_rtv"));
        assertEquals(1, circles(me).size());
        assertEquals("", ClipboardUtils.getText().toString());
    }

    @Test
    public void qrScanFromTheInviteJoinsTheCircle() throws Exception {
        String friend = "friend-" + me;
        String circle = circleOf(friend, "同学");
        ScreenDriver d = homeWithoutGuide(1);
        // The scanner screen needs these permissions granted before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.click("inviteLayout");
        d.settle(800);
        d.click("qr_invite_tv");
        assertTrue(d.current() instanceof CircleQrInviteCaptureActivity);
        // The screen also shows the own circle's code for the other person to scan.
        assertTrue(d.waitFor(() -> ((ImageView) d.find("mCaptureCmdV")).getDrawable() != null, 5000));
        // Copies the displayed code's pixels into an ARGB array that ZXing's luminance source can
        // read.
        Bitmap own = ((BitmapDrawable) ((ImageView) d.find("mCaptureCmdV")).getDrawable()).getBitmap();
        int[] px = new int[own.getWidth() * own.getHeight()];
        own.getPixels(px, 0, own.getWidth(), 0, 0, own.getWidth(), own.getHeight());
        assertEquals(inviteCode(currentCircleId()), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(own.getWidth(), own.getHeight(), px))), // read as the drawn code alone, without a camera's quiet zone
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        ((CircleQrInviteCaptureActivity) d.current()).getCaptureHelper().onResult(inviteCode(circle));
        d.waitFor(() -> d.find("dialogIpConfirmLeftBtn") != null, 5000);
        // Confirms with the left button. The assertions after it expect the join to have happened.
        d.click("dialogIpConfirmLeftBtn");
        d.waitFor(() -> !(d.current() instanceof CircleQrInviteCaptureActivity), 3000);
        // Two members: the friend who made the circle and this device.
        assertEquals(2, members(friend, circle).size());
        assertEquals(circle, currentCircleId());
        assertTrue(d.waitFor(() -> "同学".equals(text(d, "circle_title_rtv")), 5000));
    }

    @Test
    public void aSecondCircleIsCreatedAndNoThird() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        // Opens the circle list directly by an intent built from the current activity.
        d.start(CircleOfCircleLstActivity.Companion.createIntent(d.current()));
        d.settle(800);
        d.click("act_coc_lst_add_btn");
        d.type("act_coc_title_et", "家人");
        d.click("act_coc_cover_layout");
        // The cover comes from pick, which hands a file to the picture dialog the click just
        // opened.
        pick(d, "cover.png");
        d.click("act_coc_bg_layout");
        d.settle(800);
        RecyclerView bgs = (RecyclerView) d.find("dialog_coc_bg_rv");
        // Background at position 2, which the backend records as scene id 2.
        bgs.findViewHolderForAdapterPosition(2).itemView.performClick();
        d.click("dialog_coc_bg_btn_ok");
        d.click("layout_action_bar_right_tv");
        assertTrue(d.waitFor(() -> d.current() instanceof CircleOfCircleLstActivity, 5000));
        d.settle(800);
        // Two circles in the list and the add button gone: after a second circle, no third can be
        // added.
        assertEquals(2, ((RecyclerView) d.find("act_coc_lst_rv")).getAdapter().getItemCount());
        assertNull(d.find("act_coc_lst_add_btn"));
        JsonObject made = circles(me).get(1).getAsJsonObject();
        assertEquals("家人", made.get("title").getAsString());
        assertEquals(2, made.get("sceneId").getAsInt());
        // The uploaded cover is stored under /oss/ on the base URL given by the pretty.base.url
        // system property.
        assertTrue(made.get("icon").getAsString().startsWith(System.getProperty("pretty.base.url") + "/oss/"));
    }

    @Test
    public void theAdminRemovesAMember() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        String friend = "friend-" + me;
        String circle = currentCircleId();
        // The friend joins through the API only, so the app learns of it when the detail screen
        // loads.
        call(friend, "joinCircle", "{\"Id\":\"" + circle + "\"}");
        RecyclerView rv = detail(d);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Removes the row at position 1. The assertions after it expect the admin's own row to
        // remain and the count to drop to one.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemCocMemberBtnRemove).performClick();
        d.settle(500);
        d.click("dialogIpConfirmRightBtn");
        d.settle(1000);
        assertEquals(1, members(me, circle).size());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void theInviteDialogListsTheMembersAndTheAdminRemovesOne() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        String circle = currentCircleId();
        call("friend-" + me, "joinCircle", "{\"Id\":\"" + circle + "\"}");
        d.click("inviteLayout");
        d.settle(800);
        // The invite dialog shows how many more people can be invited. With two members it reads
        // 还可邀请3人.
        assertTrue(text(d, "can_invite_count_tv").startsWith("还可邀请3人"));
        RecyclerView rv = (RecyclerView) d.find("member_rv");
        assertEquals(2, rv.getAdapter().getItemCount());
        // On another member's row, the admin's action text is 删除.
        TextView action = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.describeTv2);
        assertEquals("删除", action.getText().toString());
        action.performClick();
        d.settle(500);
        d.click("dialogIpConfirmRightBtn");
        d.settle(1000);
        assertEquals(1, members(me, circle).size());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aMemberExitsACircle() throws Exception {
        String friend = "friend-" + me;
        String circle = circleOf(friend, "老友");
        ClipboardUtils.copyText(inviteCode(circle));
        ScreenDriver d = homeWithoutGuide(2);
        RecyclerView rv = detail(d);
        // A member who is not the admin gets no dissolve button.
        assertNull(d.find("act_coc_btn_ok"));
        // The own row may sit at position 0 or 1, so the first item's user id is compared with
        // this device's user id.
        int mine = ((com.ma.pretty.model.circle.CircleOfMember) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).getUserId().equals(userId(me)) ? 0 : 1;
        rv.findViewHolderForAdapterPosition(mine).itemView.findViewById(R.id.itemCocMemberBtnExit).performClick();
        d.settle(500);
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> !(d.current() instanceof CircleOfCircleDetailActivity), 5000));
        assertEquals(1, members(friend, circle).size());
        // With no circle left, the home scene makes a new one.
        d.back();
        assertTrue(d.waitFor(() -> "密友圈".equals(text(d, "circle_title_rtv")), 5000));
        // The new circle made at home has a different id from the one left.
        assertFalse(circle.equals(currentCircleId()));
    }

    @Test
    public void theAdminDissolvesACircle() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        String circle = currentCircleId();
        // The friend joins through the API so the circle has a second member when dissolved.
        call("friend-" + me, "joinCircle", "{\"Id\":\"" + circle + "\"}");
        detail(d);
        // act_coc_btn_ok is the dissolve button. Dissolving also leaves the friend with no
        // circles.
        d.click("act_coc_btn_ok");
        d.click("dialogIpConfirmRightBtn");
        assertTrue(d.waitFor(() -> !(d.current() instanceof CircleOfCircleDetailActivity), 5000));
        assertEquals(0, circles("friend-" + me).size());
    }

    @Test
    public void theCircleIsRenamed() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        detail(d);
        // The admin alone in the only circle has nothing to dissolve.
        assertNull(d.find("act_coc_btn_ok"));
        d.click("act_coc_title_layout");
        d.type("act_coc_title_et", "周末爬山");
        d.click("layout_action_bar_right_tv");
        // Saving returns to the detail screen. Both its title label and the backend then show the
        // new name.
        assertTrue(d.waitFor(() -> d.current() instanceof CircleOfCircleDetailActivity, 5000));
        assertEquals("周末爬山", text(d, "act_coc_title_tv"));
        assertEquals("周末爬山", circles(me).get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void theCircleGetsANewCoverThatARenameKeeps() throws Exception {
        ScreenDriver d = homeWithoutGuide(1);
        detail(d);
        // The cover layout opens the cover screen, and its button opens the picture dialog that
        // pick fills.
        d.click("act_coc_cover_layout");
        d.click("act_coc_detail_btn");
        pick(d, "new-cover.png");
        d.settle(1000);
        // The backend stores the new cover under the /oss/ path of the base URL.
        String icon = circles(me).get(0).getAsJsonObject().get("icon").getAsString();
        assertTrue(icon.startsWith(System.getProperty("pretty.base.url") + "/oss/"));
        d.back();
        d.click("act_coc_title_layout");
        d.type("act_coc_title_et", "新名字");
        d.click("layout_action_bar_right_tv");
        d.settle(1000);
        // A rename afterwards must keep the uploaded icon URL unchanged.
        assertEquals(icon, circles(me).get(0).getAsJsonObject().get("icon").getAsString());
    }

    /** From home to the current circle's detail, through the list. */
    private static RecyclerView detail(ScreenDriver d) {
        // The list is opened directly by intent. Its first row is clicked, the detail screen is
        // asserted, and the detail's member list is returned.
        d.start(CircleOfCircleLstActivity.Companion.createIntent(d.current()));
        d.settle(800);
        ((RecyclerView) d.find("act_coc_lst_rv")).findViewHolderForAdapterPosition(0).itemView.performClick();
        d.settle(1000);
        assertTrue(d.current() instanceof CircleOfCircleDetailActivity);
        return (RecyclerView) d.find("act_coc_rv");
    }

    /** The picture dialog just opened gets a picture from the picker, as the picker hands it back. */
    private static void pick(ScreenDriver d, String name) throws Exception {
        d.settle(300);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes only the eight-byte PNG file signature, with no image data after it.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        PictureChoiceDialog dialog = null;
        // Looks for the dialog among the current activity's fragments. If there are several, the
        // last match is kept.
        for (androidx.fragment.app.Fragment fr : ((androidx.fragment.app.FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (fr instanceof PictureChoiceDialog) dialog = (PictureChoiceDialog) fr;
        }
        assertNotNull(dialog);
        LocalMedia media = new LocalMedia();
        media.setRealPath(f.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>(List.of(media));
        // onResult receives the list in the same form the picker delivers, with the real path
        // pointing at the file.
        dialog.onResult(result);
        // Settles so the upload and the screen update can finish before the caller checks them.
        d.settle(1000);
    }
}
