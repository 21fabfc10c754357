/*
 * Checks the BMI arithmetic and its advice bands in JFUtils, then checks that the weight screen
 * shows both for a stored profile. Each band check asserts only that two values inside one band
 * get the same advice.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import cn.elnelix.jfyd.activity.SetWeightActivity;
import cn.elnelix.jfyd.model.pub.UserProfile;
import cn.elnelix.jfyd.utils.JFUtils;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.ma.base.testing.ScreenDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** BMI: kg over the square of the height in metres; the weight screen takes 斤 (half kilograms). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BmiTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    @Test
    public void bmiAndItsAdvice() {
        // 70 kg over 1.75 m squared is 70 / 3.0625 = 22.857, which is within 0.01 of 22.86.
        assertEquals(22.86, JFUtils.INSTANCE.calcBmiValue(70, 175), 0.01);
        // The pairs sit at both ends of each band: below 18.5, 18.5 to 23.9, 24 to 29.9, and 30
        // and up.
        assertEquals(JFUtils.INSTANCE.getBmiTips(18.4), JFUtils.INSTANCE.getBmiTips(10));
        assertEquals(JFUtils.INSTANCE.getBmiTips(18.5), JFUtils.INSTANCE.getBmiTips(23.9));
        assertEquals(JFUtils.INSTANCE.getBmiTips(24), JFUtils.INSTANCE.getBmiTips(29.9));
        assertEquals(JFUtils.INSTANCE.getBmiTips(30), JFUtils.INSTANCE.getBmiTips(40));
    }

    @Test
    public void weightScreenShowsTheBmiOfTheProfile() {
        UserProfile profile = UserProfile.Companion.createDefault();
        profile.setGender(1);
        profile.setHeight(175);
        // The profile is stored before the screen starts, so the screen reads a 175 cm man.
        MySpUtils.INSTANCE.setUserProfile(profile);
        ScreenDriver d = new ScreenDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), SetWeightActivity.class));
        // A man starts at 140 斤, i.e. 70 kg: 22.9 at 1.75 m.
        assertEquals("140", ((TextView) d.find("act_set_weight_cur_num_tv")).getText().toString());
        // 22.857 is shown to one decimal, which gives 22.9.
        assertEquals("22.9", ((TextView) d.find("act_set_weight_bmi_value_tv")).getText().toString());
        assertEquals(JFUtils.INSTANCE.getBmiTips(22.86), ((TextView) d.find("act_set_weight_bmi_tips_tv")).getText().toString());
    }
}
