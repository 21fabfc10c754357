package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.assembly.desku.DeskUAppWidgetSmall;
import org.junit.After;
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

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
    }

    @Test
    public void theSmallWidgetShowsAFriendsNewestPhotoAndOpensTheApp() {
        ScreenDriver d = DeskUTesting.home();
        DeskUTesting.friendAddsMe("phone-w1");
        String base = System.getProperty("pretty.base.url");
        DeskUTesting.api("sendPhoto", "phone-w1", null, "{\"ImgUrl\":\"" + base + "/oss/seed/prof_2.png\"}");
        String num = DeskUTesting.api("loadUserInfo", "phone-w1", null, "{}").getAsJsonObject().get("userNum").getAsString();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(DeskUAppWidgetSmall.class, R.layout.aw_desku_layout_small);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, DeskUAppWidgetSmall.class));
        View w = widgets.getViewFor(id);
        TextView nick = w.findViewById(R.id.awdeskuLayoutSmallAWWidgetTextId);
        assertTrue(d.waitFor(() -> nick.getText().length() > 0, 15000));
        assertEquals(num, nick.getText().toString());
        assertNotNull(((ImageView) w.findViewById(R.id.aw_desku_layout_small_img_normal)).getDrawable());
        d.settle(3000);
        w.findViewById(R.id.aw_desku_layout_small_pic_container).performClick();
        d.settle(3000);
        System.out.println(d.dump());
        assertTrue(d.current() instanceof MainActivity);
    }
}
