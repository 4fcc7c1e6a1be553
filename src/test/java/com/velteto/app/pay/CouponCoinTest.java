/*
 * Tests of the bound-coin list in BangBiActivity and the three coupon tabs in FullCouponActivity,
 * mostly after PaySupport.login. page and list reach a tab's fragment view through the pager
 * adapter's getItem. TestSupport.pull on a spring view refreshes with a positive distance and
 * loads the next page with a negative one. The tests wait for asynchronous replies, then check
 * rows, toasts and tab colours.
 */
package com.velteto.app.pay;

import static com.velteto.app.pay.PaySupport.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.BangBiActivity;
import com.velteto.app.activity.four.FullCouponActivity;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bound coins per game, the three coupon tabs, and the discount list. */
@RunWith(RobolectricTestRunner.class)
public class CouponCoinTest {

    /**
     * Returns null until that tab's fragment has created its view, so the waits below check
     * page(...) != null before reading its list.
     */
    private static View page(FullCouponActivity a, int i) {
        ViewPager vp = a.findViewById(R.id.game_viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView list(FullCouponActivity a, int i) {
        return page(a, i).findViewById(R.id.recy_game);
    }

    @Test
    public void boundCoinsListPerGameAndRefreshWithoutDoubling() {
        PaySupport.login();
        BangBiActivity a = Robolectric.buildActivity(BangBiActivity.class).setup().get();
        assertEquals("绑定平台币余额", text(a, R.id.setting));
        ListView lv = a.findViewById(R.id.bangbi_listview);
        // The demo user has bound coins for two games.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("星辰传说", text(row, R.id.bangbi_name));
        // The balance is shown with two decimals.
        assertEquals("15.00", text(row, R.id.bangbi_yue));

        View spring = a.findViewById(R.id.bangbi_springview);
        TestSupport.pull(spring, 400);
        lv.layout(0, 0, lv.getWidth() + 1, lv.getHeight());   // 刷新时清空的列表要先通知 ListView，否则布局时抛异常
        // After the refresh the list again holds two rows and not four, so the old rows were
        // replaced and not appended.
        TestSupport.waitFor(() -> lv.getAdapter().getCount() == 2);

        TestSupport.pull(spring, -400);   // 第 2 页没有数据
        TestSupport.waitFor(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        // An empty next page keeps the two rows already shown.
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    public void receivingACouponMovesItFromReceivableToUsable() {
        PaySupport.login();
        FullCouponActivity a = Robolectric.buildActivity(FullCouponActivity.class).setup().get();
        assertEquals("代金券", text(a, R.id.title));
        // Tab 1 (receivable) loads even while tab 0 is shown, with two coupons. Tab 0 (usable) has
        // none yet.
        TestSupport.waitFor(() -> page(a, 1) != null && list(a, 1).getChildCount() == 2);
        TextView none = page(a, 0).findViewById(R.id.tv_no_data);
        TestSupport.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("~ 暂无可使用代金券 ~", none.getText().toString());

        a.findViewById(R.id.btn_tab_2).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.game_viewPager)).getCurrentItem());
        View first = list(a, 1).getChildAt(0);
        assertEquals("满100减10", text(first, R.id.coupon_name));
        assertEquals("¥10", text(first, R.id.coupon_money));
        assertEquals("星辰传说、三国霸业", text(first, R.id.coupon_games));
        assertEquals("领取", text(first, R.id.coupon_btn));
        first.findViewById(R.id.coupon_btn).performClick();
        // Receiving takes the coupon off the receivable list.
        TestSupport.waitFor(() -> list(a, 1).getChildCount() == 1);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("满50减5", text(list(a, 1).getChildAt(0), R.id.coupon_name));
        // The received coupon then appears on the usable tab with its button changed.
        TestSupport.waitFor(() -> list(a, 0).getChildCount() == 1);
        assertEquals("满100减10", text(list(a, 0).getChildAt(0), R.id.coupon_name));
        assertEquals("可使用", text(list(a, 0).getChildAt(0), R.id.coupon_btn));

        a.findViewById(R.id.btn_tab_3).performClick();
        TestSupport.waitFor(() -> page(a, 2) != null && list(a, 2).getChildCount() == 1);
        assertEquals("满30减3", text(list(a, 2).getChildAt(0), R.id.coupon_name));
        assertEquals("已过期", text(list(a, 2).getChildAt(0), R.id.coupon_btn));
        // The selected tab's label uses 0xff00cdcd and an unselected one 0xff505050, both
        // full-alpha ARGB.
        assertEquals(0xff00cdcd, ((TextView) a.findViewById(R.id.tab_tv_3)).getCurrentTextColor());
        assertEquals(0xff505050, ((TextView) a.findViewById(R.id.tab_tv_2)).getCurrentTextColor());
    }

    @Test
    public void refreshingACouponTabTakesItsRowsOffTheListUntilTheReply() {
        PaySupport.login();
        FullCouponActivity a = Robolectric.buildActivity(FullCouponActivity.class).setup().get();
        // Each entry gives the tab button id, the pager index and the expected row count.
        int[][] tabs = {{R.id.btn_tab_2, 1, 2}, {R.id.btn_tab_3, 2, 1}};   // 可领取 2 张，已失效 1 张
        for (int[] tab : tabs) {
            a.findViewById(tab[0]).performClick();
            TestSupport.waitFor(() -> page(a, tab[1]) != null && list(a, tab[1]).getChildCount() == tab[2]);
            TestSupport.pull(page(a, tab[1]).findViewById(R.id.springView), 400);
            assertEquals(0, list(a, tab[1]).getChildCount());   // 数据已清空，列表不能还显示旧的行
            // After the reply the same number of rows returns, with no duplicates.
            TestSupport.waitFor(() -> list(a, tab[1]).getChildCount() == tab[2]);
        }
    }

    @Test
    public void signedOutCouponsAreListedButNotReceived() {
        // Only the reset runs here, with no login, so the screen loads signed out.
        TestSupport.freshServerAndStore();
        FullCouponActivity a = Robolectric.buildActivity(FullCouponActivity.class).setup().get();
        TestSupport.waitFor(() -> page(a, 1) != null && list(a, 1).getChildCount() == 2);
        TextView none = page(a, 0).findViewById(R.id.tv_no_data);
        TestSupport.waitFor(() -> none.getVisibility() == View.VISIBLE);

        list(a, 1).getChildAt(0).findViewById(R.id.coupon_btn).performClick();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A signed-out tap only shows the toast, and both receivable rows stay listed.
        assertEquals(2, list(a, 1).getChildCount());
    }
}
