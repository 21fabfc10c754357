/*
 * Publishes a check-in through the create screen and then finds the post on the backend to check
 * it. Location works by writing coordinates into the amap_location shared preferences and granting
 * the helper's location permissions before the check-in screens open. Those preferences are
 * cleared after each test. The picture comes from a BaseEvent with code 100 sent on the EventBus,
 * which carries the file path, not from the picker screen. The published post is found by its
 * title and text joined with a newline, checked for place and image, and then deleted.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.ma.base.bus.BaseEvent;
import com.ma.base.bus.EventBus;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.clock.ClockCreateActivity;
import com.ma.pretty.activity.clock.ClockHomeActivity;
import com.ma.pretty.http.HttpService;
import com.ma.pretty.model.yys.YysOfDynamic;
import com.ma.pretty.utils.GDLocationHelper;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Check-ins: the home tabs, then one with a title, a text, a picture, the date and a nearby place, published to the circle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckInTest {
    static {
        // Runs once, when the class loads, before the test.
        PrettyTesting.startServer();
    }

    /**
     * The application Robolectric builds for the test. It serves both the location preferences and
     * the permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forget() throws Exception {
        // commit writes synchronously, so the preferences are already empty before
        // PrettyTesting.forget() and the next test.
        app.getSharedPreferences("amap_location", Context.MODE_PRIVATE).edit().clear().commit();
        PrettyTesting.forget();
    }

    @Test
    public void publishACheckInWithAPictureAndAPlace() throws Exception {
        ScreenDriver d = AreaSteps.home();
        // the device stands at 天安门广场 and lets the app locate it
        app.getSharedPreferences("amap_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", "39.903182").putString("longitude", "116.397755").commit();
        // The permissions come from the app's own helper, so the grant covers exactly what the
        // location code asks for.
        shadowOf(app).grantPermissions(GDLocationHelper.Companion.getLocationPermissionArray());

        // The check-in home is opened directly by its intent, not through the home menu. The tab
        // count confirms the screen is loaded.
        d.start(ClockHomeActivity.Companion.createIntent(app));
        TabLayout tabs = (TabLayout) d.find("act_tab_layout");
        assertEquals(2, tabs.getTabCount());
        d.click("layout_action_bar_right_iv");
        assertTrue(d.current() instanceof ClockCreateActivity);

        d.type("act_clock_title_et", "晨跑");
        d.type("act_clock_desc_et", "沿河五公里");
        File picture = AreaSteps.picture("run.png", 0xFF229954);
        // what the picture choice dialog hands back
        EventBus.get().sendEvent(new BaseEvent(100).setData(Collections.singletonList(picture.getAbsolutePath())));
        // Gives the screen time to handle the event and show the picture before the next click.
        d.settle(300);
        d.click("act_clock_location_layout");
        ViewGroup tags = (ViewGroup) d.find("act_clock_tag_layout");
        // Nearby places arrive later as tag views, so the test waits for at least one before it
        // clicks the first.
        AreaSteps.await(d, () -> tags.getChildCount() > 0, 5000);
        tags.getChildAt(0).performClick();
        d.settle(300);
        String place = ((TextView) d.find("act_clock_location_tv")).getText().toString();
        // With the coordinates written above, the first nearby place is expected to be 天安门广场.
        assertEquals("天安门广场", place);
        // tapping the chosen place again leaves no place selected, and the chosen one stays
        tags.getChildAt(0).performClick();
        d.settle(300);
        assertEquals(place, ((TextView) d.find("act_clock_location_tv")).getText().toString());
        d.click("act_clock_date_layout");
        d.click("tv_yys_select_date_submit_pv");
        // Uses the same yyyy-MM-dd pattern in the default locale. Confirming the picker without
        // turning it keeps today's date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis());
        assertEquals(today, ((TextView) d.find("act_clock_date_tv")).getText().toString());

        d.click("act_clock_btn_ok");
        // The create screen closing marks the publish as finished. Only after that is the backend
        // queried.
        AreaSteps.await(d, () -> !(d.current() instanceof ClockCreateActivity), 10000);
        YysOfDynamic posted = null;
        for (YysOfDynamic m : HttpService.INSTANCE.listMyDynamic(1).getLists()) {
            // The backend stores the title and the text as one string joined by a newline. If the
            // first page has several matches, the last one is kept.
            if ("晨跑\n沿河五公里".equals(m.getTitle())) posted = m;
        }
        assertEquals(place, posted.getLocation());
        assertEquals(1, posted.getImgList().size());
        // The picture must have been uploaded, so the stored image is an http URL and not the
        // local file path.
        assertTrue(posted.getImgList().get(0).startsWith("http"));
        // Removes the post from the backend so it does not remain there after the test.
        HttpService.INSTANCE.deleteDynamic(new ArrayList<>(Collections.singletonList(posted.getId())));
    }
}
