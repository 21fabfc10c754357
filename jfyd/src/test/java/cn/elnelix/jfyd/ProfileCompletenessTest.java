/*
 * Checks when MySpUtils counts the profile as completed, and where a launcher start goes given
 * that flag, the consent flag and a stored plan. The state is set directly through MySpUtils
 * instead of answering every question.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import cn.elnelix.jfyd.activity.GuideActivity;
import cn.elnelix.jfyd.activity.PlanDisplayActivity;
import cn.elnelix.jfyd.activity.SetSportCActivity;
import cn.elnelix.jfyd.activity.SetSportDActivity;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.ma.base.testing.ScreenDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The profile counts as complete once the last question (days a week) is answered; only then does
 * a later start skip the questionnaire and go to the plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileCompletenessTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    @Test
    public void lastAnswerCompletesTheProfile() {
        assertFalse(MySpUtils.INSTANCE.checkUserProfileIsCompleted());
        ScreenDriver d = new ScreenDriver();
        // The days-a-week screen is opened on its own. Being shown does not complete the profile;
        // only leaving it with the next button does.
        d.start(new Intent(RuntimeEnvironment.getApplication(), SetSportCActivity.class));
        assertFalse(MySpUtils.INSTANCE.checkUserProfileIsCompleted());
        d.click("act_set_pub_next_step_tv");
        assertTrue(MySpUtils.INSTANCE.checkUserProfileIsCompleted());
        assertTrue(d.current() instanceof SetSportDActivity);
    }

    @Test
    public void startWithoutACompleteProfileStaysOnTheWelcome() {
        MySpUtils.INSTANCE.setUserIsAgreed();
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        // Uses settle, not waitFor, because the test checks that the screen stays put for 500 ms.
        d.settle(500);
        assertTrue(d.current() instanceof GuideActivity);
    }

    @Test
    public void startWithACompleteProfileShowsThePlan() {
        MySpUtils.INSTANCE.setUserIsAgreed();
        MySpUtils.INSTANCE.setUserProfileIsCompleted();
        PlanInfo plan = new PlanInfo();
        plan.setStartDate(System.currentTimeMillis());
        // 28 days later is 2,419,200,000 ms. The L keeps the product in long; as an int it would
        // pass 2,147,483,647 and overflow.
        plan.setEndDate(System.currentTimeMillis() + 28L * 24 * 3600 * 1000);
        // Only this start test stores a plan besides the two flags, with just its start and end
        // set.
        MySpUtils.INSTANCE.setPlanInfo(plan);
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        assertTrue(d.waitFor(() -> d.current() instanceof PlanDisplayActivity, 5000));
    }
}
