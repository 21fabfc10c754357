/*
 * Walks the whole first run with ScreenDriver, taking each screen's defaults except the days a
 * week. It then checks the profile stored in MySpUtils and the plan that the server's createPlan
 * made from it.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import cn.elnelix.jfyd.activity.PlanDisplayActivity;
import cn.elnelix.jfyd.activity.SetHeightV2Activity;
import cn.elnelix.jfyd.activity.SetSportCActivity;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.ma.base.testing.ScreenDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From consent through the questionnaire to the plan the server makes of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuestionnaireTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    @Test
    public void answersBecomeAPlan() {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        d.click("dialog_pub_btn_agree_tv");
        d.click("act_guide_btn_ok_tv");
        d.click("act_set_pub_next_step_tv"); // gender and birth: the defaults
        assertTrue(d.current() instanceof SetHeightV2Activity);
        d.settle(500);
        d.click("act_set_pub_next_step_tv"); // height
        d.click("act_set_pub_next_step_tv"); // weight
        d.click("act_set_pub_next_step_tv"); // target weight
        d.click("act_set_pub_next_step_tv"); // body part
        d.click("act_set_pub_next_step_tv"); // body shape
        assertTrue(d.current() instanceof SetSportCActivity);
        d.click("act_set_sport_c_rb_4");
        d.click("act_set_pub_next_step_tv"); // days a week: the plan is made now
        // The plan is made through the server, so this waits up to 15 s instead of expecting the
        // screen at once.
        assertTrue(d.waitFor(() -> d.current() instanceof PlanDisplayActivity, 15000));

        UserProfile profile = MySpUtils.INSTANCE.getUserProfile();
        // With every default taken, the profile holds gender 2, 160 cm and 120 as the initial
        // weight.
        assertEquals(2, profile.getGender());
        assertEquals(160.0, profile.getHeight(), 0.01);
        assertEquals(120.0, profile.getInitialWeight(), 0.01);
        assertEquals(4, profile.getExerciseDaysOfWeek());
        assertTrue(MySpUtils.INSTANCE.checkUserProfileIsCompleted());

        PlanInfo plan = MySpUtils.INSTANCE.getPlanInfo();
        assertNotNull(plan);
        assertEquals(4, plan.getExerciseCountOfWeek());
        assertEquals(120.0, plan.getCurrentWeight(), 0.01);
        assertEquals(profile.getTargetWeight(), plan.getTargetWeight(), 0.01);
        // Weights are in 斤, so 120 / 2 = 60 kg over 1.6² = 2.56 gives 23.4375. createPlan rounds
        // the BMI to one decimal (23.4), which the 0.06 tolerance allows.
        assertEquals(120.0 / 2 / (1.6 * 1.6), plan.getBmi(), 0.06);
        // createPlan makes max(4, ceil(lose / 2)) weeks times the days a week, so with four days
        // it gives at least 16 training days.
        assertTrue(plan.getTotalExerciseDayCount() >= 4 * 4);
        // The week row on the report shows the stored totalWeekCount followed by 周.
        assertEquals(plan.getTotalWeekCount() + "周", ((TextView) d.find("act_plan_display_t0_value_1_tv")).getText().toString());
    }
}
