/*
 * Launches the app as a given build by writing VEST_TYPE into the package meta-data, then agrees
 * to consent. It checks the start-up work through stored state: the activation record in
 * ApiRecordDao, the channel, analytics init and the user.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.database.ApiRecordDao;
import cn.elnelix.jfyd.model.ApiRecord;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.ma.base.testing.ScreenDriver;
import com.umeng.commonsdk.UMConfigure;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The work after consent: channel, statistics, the user, and the activation upload of the Xiaomi and Oppo builds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    /** Starts a build of the vest type and agrees; the activation record once it is uploaded. */
    private static ApiRecord startAs(String vestType) {
        Application app = RuntimeEnvironment.getApplication();
        // The meta-data is written through Robolectric's shadow package manager before the launch,
        // so the app starts with the chosen build type.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("VEST_TYPE", vestType);
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        d.click("dialog_pub_btn_agree_tv");
        // Waits up to 10 s for the first record to reach status 1, the record that startAs
        // returns.
        assertTrue(d.waitFor(() -> ApiRecordDao.get().getFirst() != null && ApiRecordDao.get().getFirst().getStatus() == 1, 10000));
        return ApiRecordDao.get().getFirst();
    }

    @Test
    public void aXiaomiBuildReportsItsActivationOnce() {
        ApiRecord record = startAs("4");
        assertEquals(4, record.getVestType());
        assertEquals("official", MySpUtils.INSTANCE.getChannelName());
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(MySpUtils.INSTANCE.getUser() != null && !MySpUtils.INSTANCE.getUser().getUserId().isEmpty());

        // A later start finds the sent record and sends nothing more.
        JfydTesting.allowInitAgain();
        // initAfter is called again directly, after allowInitAgain, instead of through a second
        // launch.
        AppConstants.INSTANCE.initAfter(RuntimeEnvironment.getApplication(), "test");
        new ScreenDriver().settle(1500);
        // Still one record with status 1: the second init added no record of its own.
        assertEquals(1, ApiRecordDao.get().count());
        assertEquals(1, ApiRecordDao.get().getFirst().getStatus());
    }

    @Test
    public void anOppoBuildReportsItsActivationToTheBackend() {
        assertEquals(3, startAs("3").getVestType());
    }
}
