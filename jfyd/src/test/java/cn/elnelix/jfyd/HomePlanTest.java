/*
 * Robolectric tests of the home screen's plan. Each test reaches home through the questionnaire,
 * using a number of training days that includes today, then closes the report and its pay dialog.
 * Helpers find the week page that is actually on screen inside the ViewPager2, read courses from
 * its adapter's data rather than from its views, and tick a course's check box. The tests cover
 * the week header and today's cell, the weight ruler, unticks surviving a day switch, locked
 * courses, the course and pose pages, and links handed to the splash.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.elnelix.jfyd.activity.CourseDetailActivity;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.PoseDetailActivity;
import cn.elnelix.jfyd.activity.VipOpenActivity;
import cn.elnelix.jfyd.database.CourseStatusDao;
import cn.elnelix.jfyd.model.CourseStatus;
import cn.elnelix.jfyd.model.jf.CourseInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.R;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home: the plan's weeks with today's courses, the weight record, completion ticks and locks, course and pose pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePlanTest {
    static {
        JfydTesting.startServer();
    }

    private final ScreenDriver d = new ScreenDriver();

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    /** Through the questionnaire (today a training day) and the report's close to the home screen. */
    private PlanInfo home() {
        // Picks a days-a-week count whose training days include today, so today's list has
        // courses.
        JfydTesting.toPlan(d, JfydTesting.daysAWeekTrainingToday());
        d.click("act_plan_display_t0_close_iv");
        d.click("dg_pay_btn_cancel_tv");
        // Waits until the course list on the visible page has rows, not just until MainActivity is
        // current.
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity && page().findViewById(R.id.fg_child_plan_course_rv) != null
                && ((RecyclerView) page().findViewById(R.id.fg_child_plan_course_rv)).getChildCount() > 0, 10000));
        return MySpUtils.INSTANCE.getPlanInfo();
    }

    /** The week page on screen. */
    private View page() {
        ViewPager2 pager = (ViewPager2) d.find("fg_plan_view_pager_vv");
        // A ViewPager2 holds its pages in an inner RecyclerView, which is its first child.
        ViewGroup list = (ViewGroup) pager.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Pages kept off screen sit at other left offsets, so the child at 0 with a width is
            // the page shown.
            if (child.getLeft() == 0 && child.getWidth() > 0) return child;
        }
        throw new IllegalStateException("no page on screen");
    }

    private RecyclerView courses() {
        return page().findViewById(R.id.fg_child_plan_course_rv);
    }

    private CourseInfo course(int i) {
        // Reads the adapter's data, so this returns the course object itself, which later checks
        // compare by reference.
        return (CourseInfo) ((BaseQuickAdapter<?, ?>) courses().getAdapter()).getData().get(i);
    }

    private void tick(int i) {
        courses().getChildAt(i).findViewById(R.id.item_fg_plan_child_course_cb_iv).performClick();
        // Lets pending work run for 500 ms before the next step.
        d.settle(500);
    }

    private static LocalDate day(long millis) {
        // Uses the system zone, the same zone LocalDate.now() uses, so plan dates compare to today
        // by calendar day.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A screen link handed to the splash opens without the URI grants it asks for; a malformed one is dropped. */
    @Test
    public void aLinkGivenToTheSplashOpensWithoutGrantsAndAMalformedOneIsDropped() {
        home();
        android.content.Intent target = new android.content.Intent(d.current(), cn.elnelix.jfyd.activity.AboutActivity.class)
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // toUri keeps the flags in the string, so the grant reaches the splash, and the test then
        // checks that the grant is gone on the opened screen.
        d.start(new android.content.Intent(d.current(), cn.elnelix.jfyd.activity.GuideActivity.class)
                .putExtra("_target_intent_url_", target.toUri(0)));
        assertTrue(d.waitFor(() -> d.current() instanceof cn.elnelix.jfyd.activity.AboutActivity, 5000));
        assertEquals(0, d.current().getIntent().getFlags() & android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A string that names no component opens nothing, which leaves the about screen current.
        d.start(new android.content.Intent(d.current(), cn.elnelix.jfyd.activity.GuideActivity.class)
                .putExtra("_target_intent_url_", "#Intent;action=x"));
        assertTrue(d.waitFor(() -> d.current() instanceof cn.elnelix.jfyd.activity.AboutActivity, 5000));
    }

    @Test
    public void homeShowsTodaysWeekAndCourses() {
        PlanInfo plan = home();
        LocalDate today = LocalDate.now();
        long daysLeft = ChronoUnit.DAYS.between(today, day(plan.getEndDate()));
        // Counts calendar weeks by moving today and the end date back to their Mondays. For
        // example, a Wednesday today and an end on the Tuesday thirteen days later give Mondays
        // two weeks apart, so 3 weeks.
        long weeks = ChronoUnit.WEEKS.between(today.minusDays(today.getDayOfWeek().getValue() - 1),
                day(plan.getEndDate()).minusDays(day(plan.getEndDate()).getDayOfWeek().getValue() - 1)) + 1;
        assertEquals("第1/" + weeks + "周 预计剩于" + daysLeft + "天", ((TextView) d.find("fg_plan_value_desc_tv")).getText().toString());

        RecyclerView week = page().findViewById(R.id.fg_child_plan_week_rv);
        assertEquals(7, week.getChildCount());
        // Cells run Monday to Sunday, so Monday's getValue of 1 maps to cell 0.
        View todayCell = week.getChildAt(today.getDayOfWeek().getValue() - 1);
        assertEquals(String.valueOf(today.getDayOfMonth()), ((TextView) todayCell.findViewById(R.id.item_fg_plan_child_day_tv)).getText().toString());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.item_fg_plan_child_black_point_iv).getVisibility());
        assertEquals("练", ((TextView) todayCell.findViewById(R.id.item_fg_plan_child_status_text_tv)).getText().toString());
        assertEquals("全身训练 第1天", course(0).getTitle());
    }

    @Test
    public void recordedWeightCountsAsLost() {
        home();
        d.click("fg_plan_value_lose_weight1_tv");
        View ruler = d.find("dg_fg_weight_record_ruler_view");
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Drags 160 px to the right within 50 ms, with no up event.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + 10 * 16, 50, 0));
        // The value label already shows 119 after the move alone.
        assertEquals("119", ((TextView) d.find("dg_fg_weight_record_value_tv")).getText().toString());
        d.click("dg_fg_weight_record_btn_ok");
        assertTrue(d.waitFor(() -> d.find("dg_fg_weight_record_btn_ok") == null, 5000));
        assertEquals(119.0, MySpUtils.INSTANCE.getUserProfile().currentWeight(), 0.01);
        assertEquals("1", ((TextView) d.find("fg_plan_value_lose_weight1_tv")).getText().toString());
    }

    @Test
    public void anUntickStaysAfterADayChange() {
        home();
        tick(0);
        tick(2);
        // Ticking course 0 a second time unticks it, while course 2 stays ticked.
        tick(0);
        CourseInfo before = course(0);
        RecyclerView week = page().findViewById(R.id.fg_child_plan_week_rv);
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        // Clicks the day after today; Sunday's cell 6 wraps to Monday's cell 0.
        week.getChildAt((today + 1) % 7).performClick();
        d.settle(1000);
        week.getChildAt(today).performClick();
        // A new object at row 0 shows that the list was rebuilt from stored state, not kept from
        // before.
        assertTrue(d.waitFor(() -> courses().getChildCount() > 2 && course(0) != before, 5000));
        assertFalse(course(0).isCompleted());
        assertTrue(course(2).isCompleted());
    }

    @Test
    public void aLockedCourseTicksAndItsRowNeedsAValidMembership() {
        PlanInfo plan = home();
        // Week 3 is past the free days: its courses are locked.
        ((ViewPager2) d.find("fg_plan_view_pager_vv")).setCurrentItem(2, false);
        d.settle(1000);
        RecyclerView week = page().findViewById(R.id.fg_child_plan_week_rv);
        for (int i = 0; i < 7; i++) {
            View cell = week.getChildAt(i);
            // Opens the first training day of that week, so its list has courses.
            if ("练".contentEquals(((TextView) cell.findViewById(R.id.item_fg_plan_child_status_text_tv)).getText())) {
                cell.performClick();
                break;
            }
        }
        assertTrue(d.waitFor(() -> courses().getChildCount() > 0, 5000));
        CourseInfo locked = course(0);
        assertFalse(locked.isFree());
        // The day key comes from the week cell now marked checked, and the status store is queried
        // with the same key.
        String day = CourseStatus.Companion.buildDateYmdStr(((cn.elnelix.jfyd.model.jf.WeekInfo) ((BaseQuickAdapter<?, ?>) week.getAdapter())
                .getData().stream().filter(w -> ((cn.elnelix.jfyd.model.jf.WeekInfo) w).getChecked()).findFirst().get()).getTimeMillis());

        // Ticking a locked course is allowed: the screen stays on MainActivity and the tick is
        // stored for that day.
        tick(0);
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(CourseStatusDao.get().queryStatusInfo(plan.getId(), day, locked.getCourseId()).isCompleted());
        // The test expects a membership that expired a second ago to gate the row like no
        // membership at all, so opening the row leads to VipOpenActivity.
        JfydTesting.setVip(System.currentTimeMillis() - 1000L);
        courses().getChildAt(0).performClick();
        d.settle(300);
        assertTrue(d.current() instanceof VipOpenActivity);
    }

    @Test
    public void aCourseLeadsThroughItsPoses() {
        home();
        String title = course(0).getTitle();
        courses().getChildAt(0).performClick();
        assertTrue(d.waitFor(() -> d.current() instanceof CourseDetailActivity && d.find("act_course_detail_rv") != null
                && ((RecyclerView) d.find("act_course_detail_rv")).getChildCount() > 0, 5000));
        assertEquals(title, ((TextView) d.find("act_course_detail_course_title_tv")).getText().toString());

        d.click("act_course_detail_btn_ok");
        assertTrue(d.waitFor(() -> d.current() instanceof PoseDetailActivity, 5000));
        // The course has three poses, and the first pose shows no previous arrow.
        assertEquals("1/3", ((TextView) d.find("act_pose_detail_page_cur_tv")).getText().toString());
        assertNull(d.find("act_pose_detail_page_pre_iv"));
        // Moving to the second pose brings the previous arrow in.
        d.click("act_pose_detail_page_next_iv");
        assertEquals("2/3", ((TextView) d.find("act_pose_detail_page_cur_tv")).getText().toString());
        assertNotNull(d.find("act_pose_detail_page_pre_iv"));
    }
}
