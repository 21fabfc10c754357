/*
 * Opens the launcher screen and answers the consent dialog both ways. After each step it checks
 * the consent flag in MySpUtils and which activity is current.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.elnelix.jfyd.activity.GuideActivity;
import cn.elnelix.jfyd.activity.SetGenderAndBirthdayActivity;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.ma.base.testing.ScreenDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash asks for consent: agreeing lets the questionnaire begin; refusing ends the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrivacyConsentTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    @Test
    public void agreeingLetsTheQuestionnaireBegin() {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        assertTrue(d.current() instanceof GuideActivity);
        assertNotNull(d.find("dialog_pub_btn_agree_tv"));
        // Consent is not stored before the tap.
        assertFalse(MySpUtils.INSTANCE.checkUserIsAgreed());

        d.click("dialog_pub_btn_agree_tv");
        assertTrue(MySpUtils.INSTANCE.checkUserIsAgreed());
        // Agreeing both stores the flag and removes the dialog.
        assertNull(d.find("dialog_pub_btn_agree_tv"));

        d.click("act_guide_btn_ok_tv");
        assertTrue(d.current() instanceof SetGenderAndBirthdayActivity);
    }

    @Test
    public void refusingEndsTheApp() {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        d.click("dialog_pub_btn_refuse_tv");
        assertFalse(MySpUtils.INSTANCE.checkUserIsAgreed());
        // Refusing leaves consent unstored and no activity current at all.
        assertNull(d.current());
    }
}
