package com.ma.pretty;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.NewUserGuideActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program's start, from its launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    static {
        PrettyTesting.startServer();
    }

    @After
    public void forget() throws Exception {
        PrettyTesting.forget();
    }

    @Test
    public void firstStartShowsTheGuideWithThePrivacyDialog() {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        assertTrue(d.current() instanceof NewUserGuideActivity);
        assertNotNull(d.find("dialog_ip_privacy_ok_rtv"));
        assertNotNull(d.find("dialog_ip_privacy_esc_tv"));
    }
}
