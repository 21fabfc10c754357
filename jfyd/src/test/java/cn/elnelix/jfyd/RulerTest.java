/*
 * Checks the height ruler's tick arithmetic directly on MyHeightRulerViewV2. It then checks the
 * height screen, where a scroll changes the cursor value and the height saved on next.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import cn.elnelix.jfyd.activity.SetHeightV2Activity;
import cn.elnelix.jfyd.activity.SetWeightActivity;
import cn.elnelix.jfyd.utils.MySpUtils;
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerView;
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerViewV2;
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView;
import cn.elnelix.jfyd.widget.ruler.RulerScrollDirection;
import com.blankj.utilcode.util.SizeUtils;
import com.ma.base.testing.ScreenDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The height ruler: a tick every 8dp from 250 cm down; a scroll gives the tick nearest to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RulerTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    @Test
    public void scrollGivesTheNearestTick() {
        MyHeightRulerViewV2 ruler = new MyHeightRulerViewV2(RuntimeEnvironment.getApplication());
        // At xhdpi the density is 2, so a tick is 16 px and 90 ticks are 1440 px.
        int tick = SizeUtils.dp2px(8f);
        assertEquals(250, ruler.getItemOfMax());
        // 1440 + 16 / 3 = 1445 px is nearest tick 90, which is 250 − 90 = 160 cm. The scroll snaps
        // back to 1440.
        MyHeightRulerView.CalcResult r = ruler.calcResult(90 * tick + tick / 3, 640, RulerScrollDirection.TO_BOTTOM);
        assertEquals(160, r.getRulerItem().getNum());
        assertEquals(90 * tick, r.getRulerScrollY());
        // Coming the other way, 1424 + 32 / 3 = 1434 px is 6 px from tick 90 and 10 px from tick
        // 89. It also gives 160, since the nearest tick wins in either direction.
        r = ruler.calcResult(89 * tick + 2 * tick / 3, 640, RulerScrollDirection.TO_TOP);
        assertEquals(160, r.getRulerItem().getNum());
        // Scrolls past either end clamp: far down gives the lowest mark, 100 cm, and above the top
        // gives 250.
        assertEquals(100, ruler.calcResult(1000 * tick, 640, RulerScrollDirection.TO_BOTTOM).getRulerItem().getNum());
        assertEquals(250, ruler.calcResult(-tick, 640, RulerScrollDirection.TO_TOP).getRulerItem().getNum());
        // By index, 75 ticks down is 175 cm, at 75 × 16 = 1200 px.
        r = ruler.calcResultByIndex(250 - 175, 640);
        assertEquals(175, r.getRulerItem().getNum());
        assertEquals(75 * tick, r.getRulerScrollY());
    }

    @Test
    public void heightScreenSavesTheHeightUnderTheCursor() {
        ScreenDriver d = new ScreenDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), SetHeightV2Activity.class));
        assertEquals("160", ((TextView) d.find("act_jetpack_cursor_tv")).getText().toString());
        ((MyHeightScrollView) d.find("act_jetpack_scroll_view")).setScrollY(70 * SizeUtils.dp2px(8f));
        // 70 ticks (1120 px) is 250 − 70 = 180 cm. The settle lets the screen take up the scroll
        // before the cursor is read.
        d.settle(300);
        assertEquals("180", ((TextView) d.find("act_jetpack_cursor_tv")).getText().toString());
        d.click("act_set_pub_next_step_tv");
        assertEquals(180.0, MySpUtils.INSTANCE.getUserProfile().getHeight(), 0.01);
        // Compares classes exactly rather than with instanceof, so even a subclass of
        // SetWeightActivity would fail.
        assertEquals(SetWeightActivity.class, d.current().getClass());
    }
}
