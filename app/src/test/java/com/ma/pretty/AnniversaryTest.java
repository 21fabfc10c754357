/*
 * Drives the anniversary screens from the home scene and checks results in two places: the list
 * adapter's data and the backend through HttpService. AreaSteps.home() first deletes the circle's
 * albums and stored anniversaries, so each test starts from the same list. shown() reads
 * RemindEvent rows from the SwipeRecyclerView's origin adapter. swipeMenu() finds an attached row
 * by its title and clicks a button in that row's swipe menu. The server is started once per class
 * in the static block, and forget() runs after each test.
 */
package com.ma.pretty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.event.EventCreateActivity;
import com.ma.pretty.activity.event.EventHomePageActivity;
import com.ma.pretty.http.HttpService;
import com.ma.pretty.model.event.RemindEvent;
import com.ma.pretty.utils.MySpUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The circle's anniversaries from the home scene: add, edit and delete one; the list's pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnniversaryTest {
    static {
        // Runs once, when the class loads, before any of its tests.
        PrettyTesting.startServer();
    }

    @After
    public void forget() throws Exception {
        // JUnit runs this after every test, whether it passed or failed.
        PrettyTesting.forget();
    }

    /**
     * The home menu has to be opened with toggle_iv before feature_event_layout can be clicked.
     */
    private ScreenDriver anniversaries() {
        ScreenDriver d = AreaSteps.home();
        d.click("toggle_iv");
        d.click("feature_event_layout");
        assertTrue(d.current() instanceof EventHomePageActivity);
        return d;
    }

    /**
     * Returns an empty list instead of failing when event_srv is not on screen yet, so await
     * conditions can poll it safely. Adapter items that are not RemindEvent are skipped.
     */
    private static List<RemindEvent> shown(ScreenDriver d) {
        SwipeRecyclerView list = (SwipeRecyclerView) d.find("event_srv");
        List<RemindEvent> out = new ArrayList<>();
        if (list == null) return out;
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getOriginAdapter()).getData()) {
            if (o instanceof RemindEvent) out.add((RemindEvent) o);
        }
        return out;
    }

    /**
     * Returns the first row with a matching title, or null. The await conditions use this to test
     * both that a row is present and that it is gone.
     */
    private static RemindEvent shown(ScreenDriver d, String title) {
        for (RemindEvent e : shown(d)) if (e.getEventTitle().equals(title)) return e;
        return null;
    }

    /** Clicks the swipe menu item (0 edit, 1 delete) of the row that shows the title. */
    private static void swipeMenu(ScreenDriver d, String title, int item) {
        // Only attached child views are scanned, so the row must be laid out on screen.
        // getChildAdapterPosition maps each child back to its adapter item so the titles can be
        // compared.
        SwipeRecyclerView list = (SwipeRecyclerView) d.find("event_srv");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int pos = list.getChildAdapterPosition(row);
            Object data = ((BaseQuickAdapter<?, ?>) list.getOriginAdapter()).getData().get(pos);
            if (data instanceof RemindEvent && ((RemindEvent) data).getEventTitle().equals(title)) {
                // The menu button is clicked directly, with no swipe gesture. The settle lets the
                // editor or dialog it opens appear.
                menuOf(row).getChildAt(item).performClick();
                d.settle(500);
                return;
            }
        }
        // Fails with a screen dump when no attached row shows the title.
        throw new AssertionError("no row " + title + "\n" + d.dump());
    }

    /**
     * Depth-first search that matches the view class by its simple name and needs at least one
     * child. An empty menu view is passed over so the search goes on into later siblings. Returns
     * null when the subtree has none.
     */
    private static ViewGroup menuOf(View v) {
        if (v.getClass().getSimpleName().equals("SwipeMenuView") && ((ViewGroup) v).getChildCount() > 0) return (ViewGroup) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup m = menuOf(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    @Test
    public void addEditAndDeleteAnAnniversary() {
        ScreenDriver d = anniversaries();
        // Waits until both rows with these titles have loaded. The final check after the delete
        // expects exactly these two to remain.
        AreaSteps.await(d, () -> shown(d, "我加入密友圈") != null && shown(d, "左滑编辑/删除纪念日") != null, 5000);

        d.click("layout_action_bar_right_iv");
        assertTrue(d.current() instanceof EventCreateActivity);
        d.type("event_name_edi", "相识");
        d.click("target_day_layout");
        // Moves the year wheel back by one item. The assertions below expect the result to be the
        // same day a year earlier, which on a yearly cycle comes round today.
        WheelView year = (WheelView) d.find("year");
        year.setCurrentItem(year.getCurrentItem() - 1);
        d.click("tv_finish");
        d.click("repeat_mode_tb");
        d.click("repeat_mode_rb_year");
        d.click("layout_action_bar_right_tv");
        AreaSteps.await(d, () -> d.current() instanceof EventHomePageActivity && shown(d, "相识") != null, 5000);
        // a yearly date one year back comes round today
        RemindEvent added = shown(d, "相识");
        // 4 is the repeat cycle value the yearly radio button stores.
        assertEquals(4, added.getRepeatCycle());
        assertEquals("今天", added.getDifferByD().getTipMsg());

        // Item 0 of the row's swipe menu opens the editor on the same event.
        swipeMenu(d, "相识", 0);
        assertTrue(d.current() instanceof EventCreateActivity);
        d.type("event_name_edi", "初识");
        // the same day, shown in the lunar calendar
        d.click("target_day_layout");
        ((TabLayout) d.find("tabLayout")).getTabAt(1).select();
        d.click("tv_finish");
        // After switching the tab, the editor's date label shows the lunar form that
        // RemindEvent.getLunarDate gives for the unchanged target day.
        assertEquals(RemindEvent.getLunarDate(added.getTargetDay()), ((TextView) d.find("target_day_tv")).getText().toString());
        d.click("layout_action_bar_right_tv");
        // An edit replaces the event: the new title appears and the old one is gone, with no copy
        // added.
        AreaSteps.await(d, () -> d.current() instanceof EventHomePageActivity && shown(d, "初识") != null && shown(d, "相识") == null, 5000);
        // Show type 1 marks the lunar display, and the stored instant stays the one chosen before.
        assertEquals(1, shown(d, "初识").getTargetDayShowType());
        assertEquals(added.getTargetDay(), shown(d, "初识").getTargetDay());

        // Item 1 deletes the row, and the deletion goes through only after the dialog's confirm
        // button.
        swipeMenu(d, "初识", 1);
        d.click("dialogIpConfirmRightBtn");
        AreaSteps.await(d, () -> shown(d, "初识") == null, 5000);
        String circleId = MySpUtils.INSTANCE.getCoc().getId();
        // The backend's first page is empty while the list still shows two rows. Those two rows
        // therefore do not come from the circle's stored events.
        assertEquals(0, HttpService.INSTANCE.listRemindEvents(circleId, 1).getEvents().size());
        assertEquals(2, shown(d).size());
    }

    @Test
    public void theListLoadsItsLaterPages() {
        ScreenDriver d = AreaSteps.home();
        String circleId = MySpUtils.INSTANCE.getCoc().getId();
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The long literal keeps i *
        // day in long arithmetic; for i = 35 the product is 3,024,000,000, which is past the int
        // range.
        long day = 24L * 60 * 60 * 1000;
        for (int i = 1; i <= 35; i++) {
            HttpService.INSTANCE.addOrUpdateEvent(null, "纪念日" + i, System.currentTimeMillis() - i * day, "0", 0, circleId);
        }
        d.click("toggle_iv");
        d.click("feature_event_layout");
        // The first load shows 30 stored events plus the two fixed rows.
        AreaSteps.await(d, () -> shown(d).size() == 30 + 2, 5000);
        SwipeRecyclerView list = (SwipeRecyclerView) d.find("event_srv");
        // Scrolling to the last item makes the list fetch the next page, which brings it to all 35
        // events plus the two fixed rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AreaSteps.await(d, () -> shown(d).size() == 35 + 2, 5000);
    }
}
