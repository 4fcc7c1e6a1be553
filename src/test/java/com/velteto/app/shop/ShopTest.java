/*
 * Robolectric tests for the points shop: the goods grid in ShopFragment, a good's detail in
 * ShopDetActivity with its exchange popup or dialog, and point-to-coin conversion in
 * DHPTBActivity. The demo account starts with 500 points, which the tests use as a baseline: 300
 * per unit of the physical good and 1000 for the card, checked against the server's balance
 * afterwards. Tests sign in only when they need to, so the signed-out paths are exercised first.
 * text and latestPopup are shared with the other shop tests.
 */
package com.velteto.app.shop;

import static com.velteto.app.shop.ShopFixture.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.DHPTBActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.ShopDetActivity;
import com.velteto.app.activity.four.ShouHuoActivity;
import com.velteto.app.fragment.shop.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points shop: the goods grid, a good's detail, exchanging it, and points to platform coin. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        // No sign-in here: one test checks the signed-out behaviour before it signs in.
        TestSupport.freshServerAndStore();
    }

    @Test
    public void shopGridOpensADetailWhosePhysicalGoodIsExchangedForTheDefaultAddress() {
        ShopFixture.login();
        ShopFixture.addAddress("张三", "1");
        ShopFragment shop = new ShopFragment();
        // The fragment is created and laid out inside a host activity, so it loads and shows data
        // as it would in the app.
        FragmentActivity host = TestSupport.host(shop);
        GridView grid = shop.getView().findViewById(R.id.data);
        TextView points = shop.getView().findViewById(R.id.jifen);
        // The grid holds four goods, and the points field shows the demo account's starting 500.
        TestSupport.waitFor(() -> grid.getAdapter().getCount() == 4 && text(points).equals("500"));

        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopDetActivity.class.getName(), intent.getComponent().getClassName());
        // The detail is opened from the grid's own intent extra, so the id passed is the one the
        // grid used.
        ShopDetActivity det = openDetail(intent.getStringExtra("id"));
        assertEquals("游戏周边抱枕", text(det.findViewById(R.id.title)));
        assertEquals("可用积分：500", text(det.findViewById(R.id.keyongjifen)));

        // Exchanging a physical good opens a popup that first fetches the default address;
        // address_you appears once that reply is in.
        click(det.findViewById(R.id.duihuan));
        View popup = latestPopup().getContentView();
        TestSupport.waitFor(() -> popup.findViewById(R.id.address_you).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(popup.findViewById(R.id.name)));
        // The popup's price for one unit is 300; after the exchange the server balance is 500 −
        // 300 = 200.
        assertEquals("300", text(popup.findViewById(R.id.jifen)));
        click(popup.findViewById(R.id.duihuan));
        TestSupport.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200", ShopFixture.points());
    }

    @Test
    public void exchangeNeedsLoginAnAddressAndEnoughPointsAndTakesOneVirtualGoodAtATime() {
        // 未登录：兑换平台币、兑换记录去登录，详情页拒绝兑换
        ShopFragment shop = new ShopFragment();
        FragmentActivity host = TestSupport.host(shop);
        click(shop.getView().findViewById(R.id.duihuanptb));
        // next consumes the started intent, so each assertion sees the activity started by the
        // click just before it.
        assertEquals(LoginActivity.class.getName(), next(host));
        click(shop.getView().findViewById(R.id.dhjl));
        assertEquals(LoginActivity.class.getName(), next(host));
        ShopDetActivity det = openDetail("1");
        // Signed out, the detail shows "----" in place of the balance.
        assertEquals("可用积分：----", text(det.findViewById(R.id.keyongjifen)));
        click(det.findViewById(R.id.duihuan));
        assertEquals("请先登录后兑换", ShadowToast.getTextOfLatestToast());

        // 已登录、没有默认地址：弹窗要求先添加地址
        ShopFixture.login();
        click(shop.getView().findViewById(R.id.duihuanptb));
        assertEquals(DHPTBActivity.class.getName(), next(host));
        click(det.findViewById(R.id.duihuan));
        PopupWindow popup = latestPopup();
        View content = popup.getContentView();
        // With no default address, the popup shows the address_wu prompt; exchanging is refused
        // and tapping the prompt opens the address list.
        assertEquals(View.VISIBLE, content.findViewById(R.id.address_wu).getVisibility());
        click(content.findViewById(R.id.duihuan));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        click(content.findViewById(R.id.address_wu));
        assertEquals(ShouHuoActivity.class.getName(), next(det));
        // The popup is dismissed so that the next exchange opens a fresh one, read again through
        // latestPopup.
        popup.dismiss();

        // 两件共 600 积分，多于 500：服务器拒绝，积分不变
        ShopFixture.addAddress("张三", "1");
        click(det.findViewById(R.id.jian));
        // jian at one unit is refused: the quantity stays at least 1.
        assertEquals("至少兑换一件", ShadowToast.getTextOfLatestToast());
        click(det.findViewById(R.id.jia));
        // One jia makes two units: 2 × 300 = 600, more than the 500 held, so the server refuses
        // the exchange further down.
        assertEquals("600", text(det.findViewById(R.id.shopjifen)));
        click(det.findViewById(R.id.duihuan));
        View second = latestPopup().getContentView();
        TestSupport.waitFor(() -> second.findViewById(R.id.address_you).getVisibility() == View.VISIBLE);
        click(second.findViewById(R.id.duihuan));
        TestSupport.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));

        // 虚拟商品：一次一个，1000 积分也不够
        ShopDetActivity card = openDetail("3");
        click(card.findViewById(R.id.jia));
        assertEquals("虚拟物品一次兑换一个", ShadowToast.getTextOfLatestToast());
        click(card.findViewById(R.id.duihuan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1000", text(dialog.findViewById(R.id.jifen)));
        click(dialog.findViewById(R.id.duihuan));
        TestSupport.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // Both refusals leave the balance untouched at the starting 500.
        assertEquals("500", ShopFixture.points());
    }

    @Test
    public void pointsConvertToPlatformCoinInWholeSteps() {
        ShopFixture.login();
        DHPTBActivity ptb = Robolectric.buildActivity(DHPTBActivity.class).setup().get();
        TextView left = ptb.findViewById(R.id.keyong);
        TestSupport.waitFor(() -> text(left).equals("可用积分：500"));
        EditText input = ptb.findViewById(R.id.jifen);
        input.setText("15");
        click(ptb.findViewById(R.id.ok));
        // 15 is not a multiple of 10, so it is rejected before any points are spent.
        TestSupport.waitFor(() -> "兑换积分须为10的整数倍".equals(ShadowToast.getTextOfLatestToast()));
        input.setText("100");
        click(ptb.findViewById(R.id.ok));
        // 100 points are accepted: 500 − 100 = 400 remain, and 100 ÷ 10 gives the 10 platform
        // coins in the toast.
        TestSupport.waitFor(() -> text(left).equals("可用积分：400"));
        assertEquals("兑换成功，获得10平台币", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits for both the stock line (prefixed 库存：) and a non-empty balance, the two loads the
     * exchange steps depend on.
     */
    private static ShopDetActivity openDetail(String id) {
        Intent intent = new Intent().putExtra("id", id);
        ShopDetActivity det = Robolectric.buildActivity(ShopDetActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> text(det.findViewById(R.id.shuliang)).startsWith("库存：")
                && !text(det.findViewById(R.id.keyongjifen)).isEmpty());
        return det;
    }

    /**
     * Reads the newest PopupWindow shown anywhere in the application, not just in one activity.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Returns the next started activity's class name and removes it from the queue.
     */
    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The view passed must be a TextView, or the cast throws.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
