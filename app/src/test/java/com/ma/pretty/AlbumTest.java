/*
 * Robolectric tests that drive the album screens with a ScreenDriver while seeding and checking
 * the backend directly through HttpService. Each test reaches home through AreaSteps.home, which
 * empties the circle's albums. It seeds albums and photos on the server with album, photo, add and
 * uploaded, and then opens the album list. AreaSteps.await polls until both the views and the
 * server reach the expected state. The open, cells, pick and text helpers read the screens or feed
 * them picked files.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.k5.OssHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.album.LvPhotoAlbumDetailActivity;
import com.ma.pretty.activity.album.LvPhotoAlbumEditActivity;
import com.ma.pretty.activity.album.LvPhotoAlbumLstActivity;
import com.ma.pretty.activity.album.LvPhotoAlbumManageActivity;
import com.ma.pretty.activity.album.LvPictureBrowseActivity;
import com.ma.pretty.db.WaitUploadFileItemDao;
import com.ma.pretty.http.HttpService;
import com.ma.pretty.model.album.LvPhotoAlbum;
import com.ma.pretty.model.common.OssModuleType;
import com.ma.pretty.model.lover.LvCardTitle;
import com.ma.pretty.model.lover.LvPicture;
import com.ma.pretty.utils.MySpUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A circle's albums from the home scene: create, upload, browse and move, edit, manage; dates, the quota, a failed upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlbumTest {
    static {
        // The static block runs when the class initialises, before any test. So the server is up
        // before the first HttpService call or home scene.
        PrettyTesting.startServer();
    }

    @After
    public void forget() throws Exception {
        // JUnit runs this after every test, whether it passed or failed.
        PrettyTesting.forget();
    }

    /** The album list from the home scene's menu, past its first-run guide. */
    private static ScreenDriver albums(ScreenDriver d) {
        // The menu toggle has to open before the photo feature entry can be clicked. The list
        // activity must be current before its guide is skipped.
        d.click("toggle_iv");
        d.click("feature_photo_layout");
        assertTrue(d.current() instanceof LvPhotoAlbumLstActivity);
        // The guide's skip button only appears once the list has loaded, so the click waits for it
        // for up to eight seconds.
        AreaSteps.await(d, () -> d.find("act_album_guide_tips_skip_tv") != null, 8000);
        d.click("act_album_guide_tips_skip_tv");
        return d;
    }

    private static String album(String title) {
        // The album id is made here and sent to the server, so the caller knows it without reading
        // the reply.
        String id = UUID.randomUUID().toString();
        // This needs the current circle from MySpUtils, which is set once home has been reached.
        HttpService.INSTANCE.addOrUpdateAlbum(id, title, null, MySpUtils.INSTANCE.getCoc().getId());
        return id;
    }

    private static LvPicture photo(String url, long takeTime, long size) {
        LvPicture p = new LvPicture();
        p.setId(UUID.randomUUID().toString());
        p.setImgUrl(url);
        p.setImgTakeTime(takeTime);
        p.setImgSize(size);
        return p;
    }

    private static void add(String albumId, LvPicture... photos) {
        // The varargs are copied into a mutable ArrayList for addPhotos. The assertion fails the
        // test if the server refuses the photos.
        List<LvPicture> l = new ArrayList<>(List.of(photos));
        assertTrue(HttpService.INSTANCE.addPhotos(albumId, l));
    }

    private static String uploaded(String name, int colour) throws Exception {
        // Draws a one-colour PNG and uploads it to the Album module. The returned value is used
        // directly as the photo's URL.
        return OssHelper.get().upload(AreaSteps.picture(name, colour).getAbsolutePath(), OssModuleType.Album);
    }

    private static int photosOn(String albumId) {
        // Only the first page of 30 is counted. That is enough here, since no test adds more than
        // three photos.
        return HttpService.INSTANCE.listPhotos(albumId, 1, 30).getPhotos().size();
    }

    /** Opens the album shown at the list's position. */
    private static LvPhotoAlbumDetailActivity open(ScreenDriver d, int position) {
        RecyclerView list = (RecyclerView) d.find("act_lv_photo_album_rv");
        // In every test the list lays out exactly four children, whether the circle has zero, one
        // or two albums. This wait makes sure that layout is done before the click.
        AreaSteps.await(d, () -> list.getChildCount() == 4, 5000);
        list.getChildAt(position).performClick();
        AreaSteps.await(d, () -> d.current() instanceof LvPhotoAlbumDetailActivity, 5000);
        return (LvPhotoAlbumDetailActivity) d.current();
    }

    /** The grid cells that show a photo, in order. */
    private static List<View> cells(ScreenDriver d) {
        // After a screen change the list may be missing. Then the loop does not run and the empty
        // result lets awaits keep polling instead of throwing.
        RecyclerView rv = (RecyclerView) d.find("act_lv_photo_album_rv");
        List<View> out = new ArrayList<>();
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            // Only rows holding iv_album_photo count, so date title rows are skipped and index 0
            // is the first photo.
            if (rv.getChildAt(i).findViewById(R.id.iv_album_photo) != null) out.add(rv.getChildAt(i));
        }
        return out;
    }

    /**
     * Builds LocalMedia items the way the picture selector would answer and passes them straight
     * to onResult, skipping the selector's UI.
     */
    private static void pick(LvPhotoAlbumDetailActivity detail, File... files) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            // The size comes from the file, so the emptied file in the grouping test reports 0.
            media.setSize(file.length());
            picked.add(media);
        }
        detail.onResult(picked);
    }

    private static String text(ScreenDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void createAnAlbumAndUploadAPicture() throws Exception {
        ScreenDriver d = albums(AreaSteps.home());
        RecyclerView list = (RecyclerView) d.find("act_lv_photo_album_rv");
        AreaSteps.await(d, () -> list.getChildCount() == 4, 5000);
        list.getChildAt(0).performClick();
        // Gives the new album's title dialog time to appear before typing.
        d.settle(500);
        d.type("evt_title", "旅行");
        d.click("dialogIpConfirmRightBtn");
        AreaSteps.await(d, () -> d.current() instanceof LvPhotoAlbumDetailActivity, 5000);
        LvPhotoAlbumDetailActivity detail = (LvPhotoAlbumDetailActivity) d.current();
        // With one empty album the quota line reads 0M of 200M and 1 of 2 albums. Waiting for it
        // also waits for the detail page to load.
        AreaSteps.await(d, () -> "免费可用：0M/200M,1/2相册".equals(text(d, "act_lv_photo_album_free_size")), 5000);

        pick(detail, AreaSteps.picture("trip.png", 0xFF2E86C1));
        String albumId = detail.getMLvPhotoAlbum().getId();
        // The upload and the server write can take longer, so this wait allows ten seconds.
        AreaSteps.await(d, () -> photosOn(albumId) == 1, 10000);
        // The adapter ends with a date title followed by the photo. Its URL switches to http once
        // the upload finishes.
        AreaSteps.await(d, () -> detail.getMAdapter().getData().size() == 2
                && detail.getMAdapter().getData().get(0) instanceof LvCardTitle
                && ((LvPicture) detail.getMAdapter().getData().get(1)).getImgUrl().startsWith("http"), 5000);
        // A successful upload leaves nothing for this album in the pending upload table.
        assertTrue(WaitUploadFileItemDao.get().getLstByAlbumId(albumId).isEmpty());
        // the album takes its first photo as its cover
        AreaSteps.await(d, () -> HttpService.INSTANCE.loadAlbumInfo(albumId).getImgUrl().startsWith("http"), 5000);
    }

    @Test
    public void browseAPhotoAndMoveItToAnotherAlbum() throws Exception {
        ScreenDriver d = AreaSteps.home();
        String home = album("家");
        String trip = album("旅行");
        // The photo is a 100-byte record dated now, added only to the first album.
        add(home, photo(uploaded("home.png", 0xFFCB4335), System.currentTimeMillis(), 100));
        albums(d);
        open(d, 0);
        AreaSteps.await(d, () -> cells(d).size() == 1, 5000);
        cells(d).get(0).performClick();
        AreaSteps.await(d, () -> d.current() instanceof LvPictureBrowseActivity, 5000);

        d.click("act_album_upload_layout");
        RecyclerView targets = (RecyclerView) d.find("act_lv_photo_album_rv");
        // The circle has two albums, but the move target list shows a single entry.
        AreaSteps.await(d, () -> targets.getChildCount() == 1, 5000);
        targets.getChildAt(0).performClick();
        d.click("act_lv_photo_album_btn_move");
        // The move has to both add the photo to the target and remove it from the source on the
        // server.
        AreaSteps.await(d, () -> photosOn(trip) == 1 && photosOn(home) == 0, 5000);
        // the browser closes with no photo left, and the album shows none
        AreaSteps.await(d, () -> d.current() instanceof LvPhotoAlbumDetailActivity && cells(d).isEmpty(), 5000);
    }

    @Test
    public void renameAnAlbumPickItsCoverAndDeleteIt() throws Exception {
        ScreenDriver d = AreaSteps.home();
        String id = album("家");
        long now = System.currentTimeMillis();
        String first = uploaded("a.png", 0xFF229954);
        String second = uploaded("b.png", 0xFFB7950B);
        // The second photo is dated one minute earlier, so it appears after the first: cell 0
        // shows first and cell 1 shows second. Picking cell 1 as the cover must therefore save
        // second's URL, which the assertion below checks.
        add(id, photo(first, now, 100), photo(second, now - 60_000, 100));
        albums(d);
        open(d, 0);
        AreaSteps.await(d, () -> cells(d).size() == 2, 5000);

        d.click("act_album_edit_layout");
        assertTrue(d.current() instanceof LvPhotoAlbumEditActivity);
        d.type("evt_title", "我们的家");
        d.click("act_lv_photo_album_cover_layout");
        assertTrue(d.current() instanceof LvPhotoAlbumManageActivity);
        AreaSteps.await(d, () -> cells(d).size() == 2, 5000);
        cells(d).get(1).findViewById(R.id.iv_check).performClick();
        // Confirms the cover choice and returns to the edit page, where the same action bar button
        // saves the title and cover.
        d.click("layout_action_bar_right_tv");
        assertTrue(d.current() instanceof LvPhotoAlbumEditActivity);
        d.click("layout_action_bar_right_tv");
        AreaSteps.await(d, () -> d.current() instanceof LvPhotoAlbumDetailActivity, 5000);
        LvPhotoAlbum saved = HttpService.INSTANCE.loadAlbumInfo(id);
        assertEquals("我们的家", saved.getTitle());
        assertEquals(second, saved.getImgUrl());

        d.click("act_album_edit_layout");
        // Removing the album, after the dialog is confirmed, returns to the list and leaves the
        // circle with no albums on the server.
        d.click("act_lv_photo_album_remove_tv");
        d.click("dialogIpConfirmRightBtn");
        AreaSteps.await(d, () -> d.current() instanceof LvPhotoAlbumLstActivity, 5000);
        assertTrue(HttpService.INSTANCE.listAlbums(MySpUtils.INSTANCE.getCoc().getId()).getAlbums().isEmpty());
    }

    @Test
    public void manageSelectedPhotosToDeleteAndMove() throws Exception {
        ScreenDriver d = AreaSteps.home();
        String home = album("家");
        String trip = album("旅行");
        long now = System.currentTimeMillis();
        // A newer photo and one a minute older, both in the first album.
        add(home, photo(uploaded("a.png", 0xFF229954), now, 100), photo(uploaded("b.png", 0xFFB7950B), now - 60_000, 100));
        albums(d);
        open(d, 0);
        d.click("act_album_batch_manager_layout");
        assertTrue(d.current() instanceof LvPhotoAlbumManageActivity);
        AreaSteps.await(d, () -> cells(d).size() == 2, 5000);

        cells(d).get(0).findViewById(R.id.iv_check).performClick();
        // Lets the action bar title update to count the one checked photo.
        d.settle(200);
        assertEquals("已选择(1)", text(d, "layout_action_bar_title_tv"));
        // On the manage screen this control, followed by the dialog's confirm, deletes the checked
        // photo, leaving one on the server and on screen.
        d.click("act_album_edit_layout");
        d.click("dialogIpConfirmRightBtn");
        AreaSteps.await(d, () -> photosOn(home) == 1 && cells(d).size() == 1, 5000);

        cells(d).get(0).findViewById(R.id.iv_check).performClick();
        d.click("act_album_upload_layout");
        RecyclerView targets = (RecyclerView) d.find("act_lv_photo_album_rv");
        AreaSteps.await(d, () -> targets.getChildCount() == 1, 5000);
        targets.getChildAt(0).performClick();
        d.click("act_lv_photo_album_btn_move");
        // After the last photo is moved, the source is empty on the server and in the grid, and
        // the target holds one photo.
        AreaSteps.await(d, () -> photosOn(home) == 0 && photosOn(trip) == 1 && cells(d).isEmpty(), 5000);
    }

    @Test
    public void aVideoPlaysInThePlayer() throws Exception {
        ScreenDriver d = AreaSteps.home();
        String id = album("家");
        // The video URL is built from the pretty.base.url system property. Photo type 1 makes the
        // cell show the video marker checked below.
        LvPicture video = photo(System.getProperty("pretty.base.url") + "/oss/seed/course_widget.mp4", System.currentTimeMillis(), 24);
        video.setPhotoType(1);
        add(id, video);
        albums(d);
        open(d, 0);
        AreaSteps.await(d, () -> cells(d).size() == 1, 5000);
        assertTrue(d.find("iv_album_photo_video") != null);
        cells(d).get(0).performClick();
        // The player's close button appearing shows that tapping the cell opened the player.
        AreaSteps.await(d, () -> d.find("dialog_btn_close") != null, 5000);
    }

    @Test
    public void photosGroupUnderTheirDatesWithAFailedUploadFirstAndPending() throws Exception {
        ScreenDriver d = AreaSteps.home();
        String id = album("家");
        Calendar today = Calendar.getInstance();
        // Fixing the hour at noon keeps the morning photo on the same day: 12:00 minus 3 hours is
        // 09:00. The old photo is three days earlier.
        today.set(Calendar.HOUR_OF_DAY, 12);
        Calendar earlier = (Calendar) today.clone();
        earlier.add(Calendar.DAY_OF_MONTH, -3);
        LvPicture noon = photo("http://127.0.0.1:9/noon.png", today.getTimeInMillis(), 100);
        LvPicture morning = photo("http://127.0.0.1:9/morning.png", today.getTimeInMillis() - 3 * 3600_000L, 100);
        LvPicture old = photo("http://127.0.0.1:9/old.png", earlier.getTimeInMillis(), 100);
        // Added out of order (old, morning, noon) so that the screen's own sorting is what puts
        // them in place.
        add(id, old, morning, noon);
        albums(d);
        LvPhotoAlbumDetailActivity detail = open(d, 0);
        // an empty file: the file store refuses it, so its upload fails
        File broken = AreaSteps.picture("broken.png", 0);
        // Truncates the PNG that picture wrote to zero bytes.
        new java.io.FileOutputStream(broken).close();
        pick(detail, broken);
        // The six rows are today's title, the failed upload, noon, morning, the earlier day's
        // title and old.
        AreaSteps.await(d, () -> detail.getMAdapter().getData().size() == 6, 5000);
        // Lets the failed upload attempt finish before the rows are read.
        d.settle(1500);

        List<?> rows = detail.getMAdapter().getData();
        assertTrue(rows.get(0) instanceof LvCardTitle);
        assertEquals(broken.getAbsolutePath(), ((LvPicture) rows.get(1)).getImgFilePath());
        assertEquals(noon.getId(), ((LvPicture) rows.get(2)).getId());
        assertEquals(morning.getId(), ((LvPicture) rows.get(3)).getId());
        assertTrue(rows.get(4) instanceof LvCardTitle);
        assertEquals(old.getId(), ((LvPicture) rows.get(5)).getId());
        // The failed item stays in the pending table, while the server still holds only the three
        // seeded photos.
        assertEquals(1, WaitUploadFileItemDao.get().getLstByAlbumId(id).size());
        assertEquals(3, photosOn(id));
    }

    @Test
    public void anUploadBeyondTheQuotaIsRefusedAndDropped() throws Exception {
        ScreenDriver d = AreaSteps.home();
        String id = album("家");
        // 200 MiB minus 10 bytes already fills the quota line to 200M/200M, so any new picture
        // goes over it.
        add(id, photo("http://127.0.0.1:9/big.png", System.currentTimeMillis(), 200L * 1024 * 1024 - 10));
        albums(d);
        LvPhotoAlbumDetailActivity detail = open(d, 0);
        AreaSteps.await(d, () -> "免费可用：200M/200M,1/2相册".equals(text(d, "act_lv_photo_album_free_size")), 5000);
        pick(detail, AreaSteps.picture("more.png", 0xFF8E44AD));
        // The refused upload leaves the pending table, and the grid keeps only the seeded photo.
        AreaSteps.await(d, () -> WaitUploadFileItemDao.get().getLstByAlbumId(id).isEmpty() && cells(d).size() == 1, 10000);
        assertEquals(1, photosOn(id));
    }
}
