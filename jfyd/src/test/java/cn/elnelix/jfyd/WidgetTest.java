/*
 * Binds widget id 7 to AwSmallProvider in Robolectric's AppWidgetManager and picks a style on
 * MyWidgetsActivity as its configure screen. It checks the stored WidgetConfigInfo and the views
 * the widget was given, then picks a second style for the same id.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.elnelix.jfyd.activity.MyWidgetsActivity;
import cn.elnelix.jfyd.aw.AwSmallProvider;
import cn.elnelix.jfyd.aw.AwType;
import cn.elnelix.jfyd.database.WidgetConfigDao;
import cn.elnelix.jfyd.model.WidgetConfigInfo;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A home-screen clock widget takes the style chosen on its configure screen, and can take another later. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    private void choose(ScreenDriver d, int widgetId, int row) {
        // Opened as a configure request carrying the widget id, the way a home screen opens a
        // widget's configure activity.
        Activity a = d.start(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(RuntimeEnvironment.getApplication(), MyWidgetsActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        // The list must hold exactly two style rows before getChildAt(row) is used; any other
        // count fails here.
        assertTrue(d.waitFor(() -> ((RecyclerView) d.find("act_my_widgets_rv")).getChildCount() == 2, 5000));
        ((RecyclerView) d.find("act_my_widgets_rv")).getChildAt(row).performClick();
        assertTrue(d.waitFor(a::isFinishing, 5000));
        // A configure activity returns RESULT_OK with the widget id for the host to keep the
        // widget, so both are checked.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(widgetId, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The settle gives the widget's views time to update before the test reads them.
        d.settle(500);
    }

    @Test
    public void theChosenStyleDrawsTheWidgetAndCanBeChangedAgain() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Binding id 7 first gives getViewFor(7) a widget to return.
        widgets.bindAppWidgetId(7, new ComponentName(RuntimeEnvironment.getApplication(), AwSmallProvider.class));
        ScreenDriver d = new ScreenDriver();

        choose(d, 7, 0);
        WidgetConfigInfo config = WidgetConfigDao.get().getConfigInfoByAppWidgetId(7);
        assertEquals(AwType.CLOCK_1.getDbValue(), config.getAwType());
        TextView time = widgets.getViewFor(7).findViewById(R.id.widget_2x2_clock_time_tv);
        // The clock text must be two digits, a colon and two digits.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(Color.WHITE, time.getCurrentTextColor());

        choose(d, 7, 1);
        // Choosing again for the same id updates the one row in place: the count stays 1 and cfgId
        // is kept.
        assertEquals(1, WidgetConfigDao.get().count());
        assertEquals(config.getCfgId(), WidgetConfigDao.get().getConfigInfoByAppWidgetId(7).getCfgId());
        assertEquals(AwType.CLOCK_2.getDbValue(), WidgetConfigDao.get().getConfigInfoByAppWidgetId(7).getAwType());
        // The second style puts an analog clock view in the widget.
        View clock = widgets.getViewFor(7).findViewById(R.id.widget_2x2_clock_analog_vv);
        assertNotNull(clock);
    }
}
