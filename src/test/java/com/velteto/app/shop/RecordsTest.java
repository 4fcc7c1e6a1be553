/*
 * Robolectric tests for the exchange-record list (MyDHJLActivity), a record's detail
 * (DHXQActivity), and the points earned and spent pages served by JiFenFragmentAdapter. Setup
 * signs in and stores a default address, so physical goods have somewhere to go. Each test then
 * makes its exchanges through ShopFixture before opening a screen, so the screen loads records the
 * server already holds. filter drives the kind popup and returns the rows shown once the list's
 * adapter reports a change.
 */
package com.velteto.app.shop;

import static com.velteto.app.shop.ShopFixture.click;
import static com.velteto.app.shop.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.DHXQActivity;
import com.velteto.app.activity.four.MyDHJLActivity;
import com.velteto.app.adapter.JiFenFragmentAdapter;
import com.velteto.app.adapter.MyDHJLListAdapter;
import com.velteto.bean.JiFenBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Exchange records, a record's detail, and the points earned and spent pages. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
        // Sign-in must come before the address, because adding one posts the logged-in user's
        // token.
        ShopFixture.login();
        ShopFixture.addAddress("张三", "1");
    }

    @Test
    public void recordsFilterByKindAndOpenTheirDetail() {
        ShopFixture.buy(2, 1);     // 实物 200
        ShopFixture.buy(4, 1);     // 虚拟 150
        ShopFixture.convert(100);  // 平台币
        MyDHJLActivity records = Robolectric.buildActivity(MyDHJLActivity.class).setup().get();
        ListView list = records.findViewById(R.id.jl_listview);
        // jifen shows the points spent: 200 + 150 + 100 = 450 over the two goods and the coin
        // conversion, which also adds the third record.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && text(records.findViewById(R.id.jifen)).equals("450"));

        // Only the conversion is a platform-coin record. The shop filter keeps the two goods, with
        // the card exchanged later listed first.
        assertEquals("平台币", filter(records, R.id.ptb).get(0).name);
        List<JiFenBean> shop = filter(records, R.id.shop);
        assertEquals(2, shop.size());
        assertEquals("游戏月卡兑换码", shop.get(0).name);

        // Row 0 of the list now shown (the shop filter) is the virtual card, so its detail opens.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals(DHXQActivity.class.getName(), intent.getComponent().getClassName());
        DHXQActivity card = Robolectric.buildActivity(DHXQActivity.class, intent).setup().get();
        // A virtual good's detail shows the activation block once its reply is in; the key it
        // holds is 13 characters long.
        TestSupport.waitFor(() -> card.findViewById(R.id.jihuo_layout).getVisibility() == View.VISIBLE);
        String key = text(card.findViewById(R.id.jihuoma));
        assertEquals(13, key.length());
        // fuzhi copies the shown key to the system clipboard, read back through ClipboardManager.
        click(card.findViewById(R.id.fuzhi));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The same intent is reused with its id swapped for the physical good's record, whose
        // detail shows the delivery address instead.
        intent.putExtra("id", "" + shop.get(1).id);
        DHXQActivity good = Robolectric.buildActivity(DHXQActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> good.findViewById(R.id.address_you).getVisibility() == View.VISIBLE);
        // The address shown is the default one stored in setup.
        assertEquals("张三", text(good.findViewById(R.id.mingzi)));
        assertEquals("定制鼠标垫", text(good.findViewById(R.id.name)));
    }

    @Test
    public void aFilterWithNoRecordsEmptiesTheList() {
        ShopFixture.buy(4, 1);
        MyDHJLActivity records = Robolectric.buildActivity(MyDHJLActivity.class).setup().get();
        ListView list = records.findViewById(R.id.jl_listview);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        // An empty result must still notify the adapter, otherwise filter would keep waiting; then
        // quanbu brings the one record back.
        assertEquals(0, filter(records, R.id.ptb).size());
        assertEquals(1, filter(records, R.id.quanbu).size());
    }

    @Test
    public void pointsEarnedAndSpentPages() {
        ShopFixture.buy(4, 1);
        // The pages are hosted in a bare FragmentActivity with a ViewPager, not in their usual
        // screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // The pager is given an id so that the fragment manager can place the page fragments into
        // it.
        pager.setId(R.id.data);
        host.setContentView(pager);
        JiFenFragmentAdapter adapter = new JiFenFragmentAdapter(host.getSupportFragmentManager());
        pager.setAdapter(adapter);
        // getItem is expected to hand back the fragments the pager attached; the second page
        // having a view means both pages were created.
        TestSupport.waitFor(() -> adapter.getItem(1).getView() != null);
        ListView earned = adapter.getItem(0).getView().findViewById(R.id.jf_listview);
        ListView spent = adapter.getItem(1).getView().findViewById(R.id.jf_listview);
        TestSupport.waitFor(() -> earned.getChildCount() == 1 && spent.getChildCount() == 1);
        // The earned page lists the 500-point 新手奖励, which is the balance the demo account starts
        // with.
        assertEquals("新手奖励", text(earned.getChildAt(0).findViewById(R.id.name)));
        assertEquals("+500", text(earned.getChildAt(0).findViewById(R.id.jifen)));
        // The spent page lists the 150-point good with a "-" sign and its count as "x1".
        assertEquals("-150", text(spent.getChildAt(0).findViewById(R.id.jifen)));
        assertEquals("x1", text(spent.getChildAt(0).findViewById(R.id.shu)));
        // The time is shown as yyyy-MM-dd HH:mm.
        assertTrue(text(spent.getChildAt(0).findViewById(R.id.time)).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /** Picks a kind in the filter popup and returns the rows the list shows once the reply is in. */
    private static List<JiFenBean> filter(MyDHJLActivity records, int kind) {
        ListView list = records.findViewById(R.id.jl_listview);
        // The list keeps one MyDHJLListAdapter, so the observer added here also sees the reply to
        // the filter.
        MyDHJLListAdapter adapter = (MyDHJLListAdapter) list.getAdapter();
        // An array holds the flag because a value set inside the anonymous observer has to be
        // captured as effectively final.
        boolean[] changed = {false};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // The observer is registered before the click, so a quick reply can't notify it before it
        // is listening.
        click(records.findViewById(R.id.shuaixuan));
        click(ShopTest.latestPopup().getContentView().findViewById(kind));
        TestSupport.waitFor(() -> changed[0]);
        // Copies the rows so that a later reload of the adapter's list can't change what the
        // caller inspects.
        return new ArrayList<>(adapter.getList());
    }
}
