package com.ma.pretty;

import android.graphics.Bitmap;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.http.HttpService;
import com.ma.pretty.model.album.LvPhotoAlbum;
import com.ma.pretty.model.event.RemindEvent;
import com.ma.pretty.utils.MySpUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Steps the album, anniversary and check-in tests share: the program's first start up to home, and a picture file. */
final class AreaSteps {
    private AreaSteps() {
    }

    /** From the launcher through the privacy dialog and the profile choice to the home scene. */
    static ScreenDriver home() {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        d.click("dialog_ip_privacy_ok_rtv");
        d.settle(1500);
        d.click("openTv");
        await(d, () -> d.find("choice_submit_rtv") != null, 8000);
        d.click("choice_submit_rtv");
        await(d, () -> d.current() instanceof MainActivity, 8000);
        d.settle(2000);
        // the server keeps the device's user between tests: start from a circle without albums or anniversaries
        String circle = MySpUtils.INSTANCE.getCoc().getId();
        for (LvPhotoAlbum a : HttpService.INSTANCE.listAlbums(circle).getAlbums()) HttpService.INSTANCE.delAlbum(a.getId());
        List<RemindEvent> events;
        while (!(events = HttpService.INSTANCE.listRemindEvents(circle, 1).getEvents()).isEmpty()) {
            for (RemindEvent e : events) HttpService.INSTANCE.deleteEvent(e.getId());
        }
        return d;
    }

    /** Settles until the condition holds, failing with the screen when it does not within ms. */
    static void await(ScreenDriver d, BooleanSupplier condition, long ms) {
        if (!d.waitFor(condition, ms)) throw new AssertionError("condition not met; screen:\n" + d.dump());
    }

    /** A small PNG of one colour in the app's cache folder, as a picked photo. */
    static File picture(String name, int argb) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(argb);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
