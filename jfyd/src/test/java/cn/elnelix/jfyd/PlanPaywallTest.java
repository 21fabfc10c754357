/*
 * Drives the plan report screen with ScreenDriver against the local server that the static block
 * starts once per class, and checks what is shown and what happens on paying, closing and
 * membership. Every test first reaches the plan with JfydTesting.toPlan(d, 3). It then compares
 * the screen with values read back from MySpUtils, the app's stored state. The server's
 * createOrder never marks an order paid, and both payment tests expect to end on the plan screen
 * with the user still not a member.
 */
package cn.elnelix.jfyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.PlanDisplayActivity;
import cn.elnelix.jfyd.utils.MySpUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.ma.base.testing.ScreenDriver;
import com.ma.base.utils.NumberUtils;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plan report and its paywall: the plan's figures, payments stay unpaid (Alipay and WeChat), the offer shows once, members see no paywall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanPaywallTest {
    static {
        JfydTesting.startServer();
    }

    @Before
    public void firstStart() {
        JfydTesting.reset();
    }

    /**
     * Reads the text of the view with that id. When no such view exists, find returns null (other
     * tests assert exactly that) and this throws. A view that is not a TextView fails the cast.
     */
    private static String text(ScreenDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void anUnpaidOrderKeepsThePaywall() {
        ScreenDriver d = new ScreenDriver();
        JfydTesting.toPlan(d, 3);
        // N in 训练日N天 is taken from the stored plan, so the check holds for whatever plan the
        // server made.
        assertEquals("训练日" + MySpUtils.INSTANCE.getPlanInfo().getTotalExerciseDayCount() + "天", text(d, "act_plan_display_t0_value_2_tv"));
        // ￥30 is curPrice 30 of g_forever, the first goods the server lists.
        assertEquals("￥30", text(d, "act_plan_display_t9_target_price_tv"));

        d.click("act_plan_display_t9_pay_layout");
        // Waits up to 10 s for the failure toast. The screen and membership are checked only after
        // it appears, so they reflect the finished attempt.
        assertTrue(d.waitFor(() -> "支付失败~".equals(JfydTesting.lastToast()), 10000));
        assertTrue(d.current() instanceof PlanDisplayActivity);
        assertFalse(MySpUtils.INSTANCE.getUser().isVip());
        assertNotNull(d.find("act_plan_display_t9_pay_layout"));
    }

    @Test
    public void theKcalRowNamesThePlansTotal() {
        ScreenDriver d = new ScreenDriver();
        JfydTesting.toPlan(d, 3);
        assertEquals("预计消耗(千卡)", text(d, "act_plan_display_t1_kcal_title_tv"));
        // The stored total is rendered with NumberUtils.formatDoubleV2 before comparing, so both
        // sides use the same rounding.
        assertEquals(NumberUtils.formatDoubleV2(MySpUtils.INSTANCE.getPlanInfo().getTotalConsumeKcal()), text(d, "act_plan_display_t1_value_4_tv"));
    }

    @Test
    public void aWeChatPaymentComesBackUnpaid() {
        ScreenDriver d = new ScreenDriver();
        JfydTesting.toPlan(d, 3);
        d.click("act_plan_display_t7_rb_wx");
        d.click("act_plan_display_t9_pay_layout");
        // Here the failure is seen through the analytics event log under filesDir, not a toast.
        // The wait polls until the file exists and contains the event.
        File events = new File(RuntimeEnvironment.getApplication().getFilesDir(), "umeng/events.txt");
        assertTrue(d.waitFor(() -> events.exists() && FileIOUtils.readFile2String(events).contains("auto_plan_pay_failed"), 10000));
        // The logged event names the payment way picked with act_plan_display_t7_rb_wx.
        assertTrue(FileIOUtils.readFile2String(events).contains("支付方式:微信"));
        assertTrue(d.current() instanceof PlanDisplayActivity);
        assertFalse(MySpUtils.INSTANCE.getUser().isVip());
    }

    @Test
    public void closingOffersTheDiscountOnce() {
        ScreenDriver d = new ScreenDriver();
        JfydTesting.toPlan(d, 3);
        d.click("act_plan_display_t0_close_iv");
        assertNotNull(d.find("dg_pay_btn_cancel_tv"));
        assertEquals("￥30", text(d, "act_plan_display_t9_target_price_tv"));
        d.click("dg_pay_btn_cancel_tv");
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity, 5000));

        // A second start of the plan screen, this time with argument 1. Closing it now shows no
        // discount dialog and goes straight back to MainActivity.
        d.start(PlanDisplayActivity.Companion.createIntent(d.current(), 1));
        assertTrue(d.waitFor(() -> d.find("act_plan_display_t0_close_iv") != null, 5000));
        d.click("act_plan_display_t0_close_iv");
        assertNull(d.find("dg_pay_btn_cancel_tv"));
        assertTrue(d.waitFor(() -> d.current() instanceof MainActivity, 5000));
    }

    @Test
    public void membersSeeNoPaywallUntilTheirMembershipEnds() {
        ScreenDriver d = new ScreenDriver();
        JfydTesting.toPlan(d, 3);
        // One day ahead: 86,400,000 ms is 24 × 3600 × 1000.
        JfydTesting.setVip(System.currentTimeMillis() + 86_400_000L);
        d.start(PlanDisplayActivity.Companion.createIntent(d.current(), 3));
        // Waits for the whole t9 block to be GONE, not only the pay button.
        assertTrue(d.waitFor(() -> d.current().findViewById(com.ma.pretty.R.id.act_plan_display_t9_layout).getVisibility() == View.GONE, 5000));
        assertNull(d.find("act_plan_display_t9_pay_layout"));
        d.back();

        // An expiry one second in the past brings the paywall back, so membership counts only
        // while its expiry lies in the future.
        JfydTesting.setVip(System.currentTimeMillis() - 1000L);
        d.start(PlanDisplayActivity.Companion.createIntent(d.current(), 3));
        d.settle(2000);
        assertNotNull(d.find("act_plan_display_t9_pay_layout"));
    }
}
