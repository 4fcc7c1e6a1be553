/*
 * Drives the top-up screens through Robolectric against the stub server, then checks the toasts,
 * the text fields and the order the server recorded. ChongActivity is built with setup(), and its
 * pager pages are reached through the adapter once page 0 has a view. Forms are filled with
 * PaySupport's type and click helpers, and results are read through StubServer.lastOrder(). The
 * Alipay result arrives asynchronously, so alipayAnswer waits for the log tag the fragments write
 * and returns its newest entry. PayTask's canned answer is static and is reset after each test, so
 * an answer set in one test does not reach the next.
 */
package com.velteto.app.pay;

import static com.velteto.app.pay.PaySupport.click;
import static com.velteto.app.pay.PaySupport.text;
import static com.velteto.app.pay.PaySupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.PayActivity;
import com.velteto.app.activity.four.ChongActivity;
import com.velteto.app.fragment.PayFanliFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Top-up: platform coins and the discount tab (ChongActivity), PayActivity, PayFanliFragment. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @After
    public void unpaidAgain() {
        // Clearing the answer gives PayTask back the answer that tests which set none expect,
        // 6001, so the 4001 and 9000 answers set in the PayActivity loop cannot leak into later
        // tests.
        PayTask.setAnswer(null);
    }

    private static View page(ChongActivity a, int i) {
        ViewPager vp = a.findViewById(R.id.vp);
        // Returns null while that page's fragment has no view yet, which is why chong waits on it.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private static ChongActivity chong() {
        ChongActivity a = Robolectric.buildActivity(ChongActivity.class).setup().get();
        // The pager's first page can still lack a view after setup() returns, so this waits until
        // page 0 is inflated before any test touches it.
        TestSupport.waitFor(() -> page(a, 0) != null);
        return a;
    }

    /** Waits for the Alipay answer the fragments log, and returns it. */
    private static String alipayAnswer() {
        // Waits for at least one entry under the tag, then reads the last one, so when one test
        // pays several times the newest answer is the one returned.
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("支付宝返回").isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("支付宝返回");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void platformCoinTopUpPlacesAnOrderThatStaysUnpaid() {
        // Signs demo01 in, so the account field of the form is filled with that name.
        PaySupport.login();
        ChongActivity a = chong();
        assertEquals("账户充值", text(a, R.id.title));
        View p = page(a, 0);
        assertEquals("demo01", text(p, R.id.zhanghu));
        type(p, R.id.jine, "25");
        // The coin field is refreshed as the amount is typed, before any click: typed 25 shows as
        // 25.0.
        assertEquals("25.0", text(p, R.id.ptb));
        type(p, R.id.qq, "10001");
        click(p, R.id.queren);

        assertEquals("6001", alipayAnswer());   // 支付替身：未支付
        String order = StubServer.lastOrder();
        // The order JSON is matched by substrings: the amount as the string "25", pay_type 1 for
        // the default Alipay box, and pay_status as the number 0.
        assertTrue(order, order.contains("\"account\":\"demo01\"") && order.contains("\"pay_amount\":\"25\"")
                && order.contains("\"pay_type\":\"1\"") && order.contains("\"pay_status\":0"));

        ((CheckBox) p.findViewById(R.id.wx)).setChecked(true);
        // Checking WeChat clears the Alipay box, so the two boxes act as a single choice.
        assertFalse(((CheckBox) p.findViewById(R.id.zfb)).isChecked());
        click(p, R.id.queren);
        // The earlier order is held in an effectively final local, and the wait ends only when the
        // server records a different order.
        TestSupport.waitFor(() -> !order.equals(StubServer.lastOrder()));
        assertTrue(StubServer.lastOrder().contains("\"pay_type\":\"2\""));
    }

    @Test
    public void platformCoinAmountRules() {
        PaySupport.login();
        View p = page(chong(), 0);
        // Confirm checks the fields in order, and each toast below appears only once every earlier
        // field is valid.
        click(p, R.id.queren);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(p, R.id.jine, "0.5");
        click(p, R.id.queren);
        // 0.5 passes the empty check but is refused as an amount.
        assertEquals("充值金额不正确", ShadowToast.getTextOfLatestToast());
        type(p, R.id.jine, "20000");
        // Typed 20000 is cut to the 10000 ceiling in the field itself, and the coin field follows
        // as 10000.0.
        assertEquals("10000", text(p, R.id.jine));
        assertEquals("10000.0", text(p, R.id.ptb));
        click(p, R.id.queren);
        assertEquals("请输入联系qq", ShadowToast.getTextOfLatestToast());
        type(p, R.id.qq, "10001");
        ((CheckBox) p.findViewById(R.id.zfb)).setChecked(false);
        // With Alipay unchecked and WeChat never checked, no pay method is left.
        click(p, R.id.queren);
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
        // None of the refused clicks placed an order with the server.
        assertEquals(null, StubServer.lastOrder());
    }

    @Test
    public void discountTabTopsUpAChosenGameAtItsDiscount() {
        PaySupport.login();
        ChongActivity a = chong();
        RadioButton zhekou = a.findViewById(R.id.zhekou);
        zhekou.performClick();
        // Clicking the discount radio button moves the pager to page 1 and tints the button with
        // juhuang.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(a.getResources().getColor(R.color.juhuang), zhekou.getCurrentTextColor());
        View p = page(a, 1);
        assertEquals("demo01", text(p, R.id.name));

        // 没选游戏不能充
        type(p, R.id.qian, "100");
        click(p, R.id.queren);
        assertEquals("请选择充值游戏", ShadowToast.getTextOfLatestToast());

        // 可代充的游戏来自替身（玩过的安卓游戏），选中后取它的折扣
        TestSupport.waitFor(() -> {
            // The click is repeated on each poll until a popup window exists.
            click(p, R.id.xuanze);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView games = (ListView) pop.getContentView();
        // Two games are offered; picking position 1 fills the game name, then the discount field
        // fills with 8.5折.
        assertEquals(2, games.getAdapter().getCount());
        assertEquals("三国霸业", games.getAdapter().getItem(1));
        games.performItemClick(games.getAdapter().getView(1, null, games), 1, 1);
        assertEquals("三国霸业", text(p, R.id.gamename));
        TestSupport.waitFor(() -> text(p, R.id.bili).equals("8.5折"));

        // A lone dot is handled like an empty amount.
        type(p, R.id.qian, ".");
        click(p, R.id.queren);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(p, R.id.qian, "33");
        // The pay amount is the typed count times the discount: 33 × 0.85 = 28.05 yuan, while the
        // bangjin field keeps the typed 33 as 33.0.
        assertEquals("28.05元", text(p, R.id.jine));
        assertEquals("33.0个", text(p, R.id.bangjin));
        click(p, R.id.queren);
        assertEquals("6001", alipayAnswer());
        String order = StubServer.lastOrder();
        // The order carries the discounted 28.05, not 33, and the chosen game's id 2.
        assertTrue(order, order.contains("\"pay_amount\":\"28.05\"") && order.contains("\"game_id\":\"2\""));
    }

    private static PayActivity payActivity(String account) {
        // Passes the account, a price of 6 and 60 coins as string extras; the labels checked below
        // echo them.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("zhanghao", account).putExtra("jine", "6").putExtra("jinbi", "60");
        return Robolectric.buildActivity(PayActivity.class, i).setup().get();
    }

    @Test
    public void payActivityOrdersAndShowsTheAlipayOutcome() {
        TestSupport.freshServerAndStore();
        PayActivity a = payActivity("demo01");
        assertEquals("平台币充值", text(a, R.id.mc));
        assertEquals("60平台币", text(a, R.id.js));
        assertEquals("6", text(a, R.id.zj));
        a.findViewById(R.id.queren).performClick();
        assertEquals("未选择支付方式", ShadowToast.getTextOfLatestToast());

        // popo leads to the Alipay path, as the PayTask answers below show; with the default
        // answer the activity finishes with a failure toast, yet the order has already been
        // recorded.
        a.findViewById(R.id.popo).performClick();
        a.findViewById(R.id.queren).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.lastOrder().contains("\"pay_amount\":\"6\""));

        // 4001 是订单参数错误，不是成功；9000 才是
        String[][] answers = {{"4001", "支付失败"}, {"9000", "支付成功"}};
        for (String[] ans : answers) {
            // Only the status inside the first braces changes between rounds.
            PayTask.setAnswer("resultStatus={" + ans[0] + "};memo={};result={}");
            // Each round needs a fresh activity, because the previous one has finished.
            PayActivity b = payActivity("demo01");
            b.findViewById(R.id.popo).performClick();
            b.findViewById(R.id.queren).performClick();
            TestSupport.waitFor(b::isFinishing);
            // The status code is the assert message, so a failure names the answer that broke.
            assertEquals(ans[0], ans[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void payActivityWeChatOrdersOnceAndRefusesUnknownAccounts() {
        TestSupport.freshServerAndStore();
        PayActivity a = payActivity("demo01");
        // wowo selects WeChat and clears the Alipay box.
        a.findViewById(R.id.wowo).performClick();
        assertFalse(((CheckBox) a.findViewById(R.id.zfb)).isChecked());
        a.findViewById(R.id.queren).performClick();
        TestSupport.waitFor(() -> StubServer.lastOrder() != null);
        // The stub server recorded no cleartext route for this order.
        assertTrue(StubServer.cleartextRoutes().isEmpty());
        // After the order, the confirm background is a plain gray1 ColorDrawable and the activity
        // stays open.
        assertEquals(a.getResources().getColor(R.color.gray1),
                ((ColorDrawable) a.findViewById(R.id.queren).getBackground()).getColor());
        assertFalse(a.isFinishing());

        PayActivity b = payActivity("nobody");
        b.findViewById(R.id.wowo).performClick();
        b.findViewById(R.id.queren).performClick();
        // The unknown account is refused only after the server answers, so the toast is awaited.
        TestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        PayActivity c = payActivity("");
        c.findViewById(R.id.popo).performClick();
        c.findViewById(R.id.queren).performClick();
        // The empty account fails without waiting: the toast is already there when read and
        // carries code 154.
        assertEquals("支付失败 代码：154", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fanliFormOnlyNamesTheChosenPayMethod() {
        Fragment f = new PayFanliFragment();
        TestSupport.host(f);
        View v = f.getView();
        click(v, R.id.queren);
        // The fragment only toasts the name of the checked pay method; with none checked it asks
        // for one.
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) v.findViewById(R.id.zfb)).setChecked(true);
        click(v, R.id.queren);
        assertEquals("支付宝支付", ShadowToast.getTextOfLatestToast());
        ((CheckBox) v.findViewById(R.id.wx)).setChecked(true);
        // Here too, checking WeChat unchecks Alipay.
        assertFalse(((CheckBox) v.findViewById(R.id.zfb)).isChecked());
        click(v, R.id.queren);
        assertEquals("微信支付", ShadowToast.getTextOfLatestToast());
    }
}
