/*
 * Checks two app jobs against the local backend PrettyTesting starts: that the token the push
 * helper obtains is uploaded once MainActivity comes up, and that ShareUtil hands a picture to
 * WeChat and QQ. The share results are read back from the records under filesDir/opensdk, one JSON
 * object or line per share.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import cn.melvirex.hw.PushHelperImplByHW;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.core.AppConstants;
import com.ma.pretty.share.ShareActionType;
import com.ma.pretty.share.ShareParam;
import com.ma.pretty.share.SharePlatform;
import com.ma.pretty.share.ShareUtil;
import com.ma.pretty.utils.MySharePrefUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push token's upload from the home screen, and sharing through the WeChat and QQ stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushAndShareTest {
    static {
        PrettyTesting.startServer();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so neither a previous test nor this one leaves
     * singletons or preferences behind.
     */
    @Before
    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
    }

    @Test
    public void thePushTokenIsUploadedWhenHomeComesToTheFront() throws Exception {
        StartTest.startedBefore();
        // What the application does at a start after the agreement.
        AppConstants.INSTANCE.initAfter(app, "001");
        ScreenDriver d = new ScreenDriver();
        // The token arrives asynchronously after initAfter, so it is polled for up to ten seconds.
        assertTrue(d.waitFor(() -> PushHelperImplByHW.get().getToken(app, null) != null, 10000));
        String token = PushHelperImplByHW.get().getToken(app, null);
        d.startLauncher();
        assertTrue(d.current() instanceof MainActivity);
        // The upload is done once the last uploaded token stored in preferences equals the token
        // obtained.
        assertTrue(d.waitFor(() -> token.equals(MySharePrefUtil.INSTANCE.getLastUploadToken()), 5000));
        // The server's call log, filtered by this user's number, must include uploadToken.
        List<String> calls = PrettyTesting.calls(MySharePrefUtil.INSTANCE.getUser().getUserNum());
        assertTrue(calls.toString(), calls.contains("uploadToken"));
    }

    @Test
    public void sharesAreHandedToWeChatAndQq() throws Exception {
        StartTest.startedBefore();
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        File picture = new File(app.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 300 by 200 PNG, so a thumbnail can be made from it.
            Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLUE);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareUtil.INSTANCE.shareImage(new ShareParam(ShareActionType.IMAGE).setImgFilePath(picture.getPath())
                .setPlatform(SharePlatform.WX), d.current());
        ShareUtil.INSTANCE.shareImage(new ShareParam(ShareActionType.IMAGE).setImgFilePath(picture.getPath())
                .setPlatform(SharePlatform.QQ), d.current());
        d.settle(500);
        // Sharing must not navigate away from home.
        assertTrue(d.current() instanceof MainActivity);

        JSONObject wx = new JSONObject(Files.readAllLines(new File(app.getFilesDir(), "opensdk/wechat_shares.txt").toPath()).get(0));
        // WeChat reads the picture through the app's file provider, with a 150 px thumbnail.
        assertTrue(wx.getString("imagePath"), wx.getString("imagePath").startsWith("content://com.ma.pretty.fileprovider/"));
        // Scene 0 on the first share record.
        assertEquals(0, wx.getInt("scene"));
        assertTrue(wx.getInt("thumbBytes") > 0);
        String qq = Files.readAllLines(new File(app.getFilesDir(), "opensdk/qq_shares.txt").toPath()).get(0);
        assertTrue(qq, qq.contains(picture.getName()));
    }
}
