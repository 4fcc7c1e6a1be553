/*
 * Robolectric tests for the delivery-address screens, run against a freshly reset server and store
 * with the demo user signed in. Each test builds the list screen (ShouHuoActivity) or the add/edit
 * screen (AddAddressActivity). It acts through view clicks, then waits for the asynchronous
 * replies to show up in views, toasts or dialogs. save and pickPlace replay the add form for one
 * address, so the list test creates its rows by reusing the intent the list screen started. row
 * reads visible list children, so the list must already be laid out with that many rows.
 */
package com.velteto.app.shop;

import static com.velteto.app.shop.ShopFixture.click;
import static com.velteto.app.shop.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.AddAddressActivity;
import com.velteto.app.activity.four.ShouHuoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: list, add, edit, make default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        // The reset comes before sign-in, so the demo user starts with no addresses; the list test
        // relies on that for its empty-state text.
        TestSupport.freshServerAndStore();
        ShopFixture.login();
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        ActivityController<ShouHuoActivity> controller = Robolectric.buildActivity(ShouHuoActivity.class).setup();
        ShouHuoActivity screen = controller.get();
        // With no address stored, the list shows this message in error_text instead of rows.
        TestSupport.waitFor(() -> text(screen.findViewById(R.id.error_text)).equals("尚未添加收货地址"));

        click(screen.findViewById(R.id.tianjia));
        // The list screen's add intent is kept and handed to both saves below; each save builds
        // its own AddAddressActivity from it.
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        // The first address is saved without the default box ticked, and the second with it
        // ticked.
        save(add, "张三", false);
        save(add, "李四", true);
        ListView list = screen.findViewById(R.id.dizhi_list);
        // Pausing and resuming the list screen makes it fetch again, so the two new addresses show
        // up.
        controller.pause().resume();
        // The default address is expected at the top: 李四, saved second with the box ticked, is row
        // 0, which pushes 张三 to row 1.
        TestSupport.waitFor(() -> list.getChildCount() == 2 && text(row(list, 0, R.id.name)).equals("李四"));
        assertEquals("默认地址", text(row(list, 0, R.id.check_text)));
        // The row text joins the three picked levels and the street with "-": "北京市-北京市-东城区" plus
        // "长安街1号".
        assertEquals("北京市-北京市-东城区-长安街1号", text(row(list, 0, R.id.address)));

        // Ticking the second row's box makes 张三 the default; after the reply the list reorders, so
        // 张三 moves to row 0 and 李四 now offers 设为默认.
        row(list, 1, R.id.add_checkbox).performClick();
        TestSupport.waitFor(() -> text(row(list, 0, R.id.name)).equals("张三"));
        assertEquals("设为默认", text(row(list, 1, R.id.check_text)));

        // 编辑默认地址：仍是默认
        click(row(list, 0, R.id.bainji));
        // The edit screen is built from the intent the list screen started, so it gets exactly the
        // extras the list passes for that row.
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("编辑地址", text(edit.findViewById(R.id.title)));
        // The box arrives ticked because the row being edited is the default; saving it unchanged
        // keeps 张三 at the top after the reload.
        assertTrue(((CheckBox) edit.findViewById(R.id.moren)).isChecked());
        ((EditText) edit.findViewById(R.id.address)).setText("长安街2号");
        click(edit.findViewById(R.id.baocun));
        TestSupport.waitFor(edit::isFinishing);
        controller.pause().resume();
        TestSupport.waitFor(() -> text(row(list, 0, R.id.address)).endsWith("长安街2号"));
        assertEquals("张三", text(row(list, 0, R.id.name)));

        // Delete asks for confirmation first; only the dialog's million_ok button sends the
        // request.
        click(row(list, 1, R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.million_ok));
        // The adapter count is checked rather than the child count, because the removed row's view
        // may still be attached until the next layout.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aRecycledRowBoundAsTheDefaultSendsNoRequest() {
        // Both addresses go straight to the server before the screen opens; "1" makes 李四 the
        // default, so 李四 is row 0 (ticked) and 张三 is row 1 (unticked).
        ShopFixture.addAddress("张三", "0");
        ShopFixture.addAddress("李四", "1");
        ShouHuoActivity screen = Robolectric.buildActivity(ShouHuoActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.dizhi_list);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        // The newest dialog is noted before the rebind, so an identity check afterwards can show
        // that no new one appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        // 第二行（未勾选）复用来显示第一行
        View row = list.getAdapter().getView(0, list.getChildAt(1), list);
        // Binding position 0 onto the unticked view has to tick the box; the check below shows
        // that this programmatic change is not treated as a tap.
        assertTrue(((CheckBox) row.findViewById(R.id.add_checkbox)).isChecked());
        // no set_default request: its loading dialog would show
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAddressNeedsNameValidPhonePlaceAndStreet() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each step is name, phone and the toast expected. The order follows the screen's checks:
        // name, then phone present, then phone valid, then place chosen.
        String[][] steps = {{"", "", "请输入姓名"}, {"张三", "", "请输入电话号码"}, {"张三", "12345", "电话号码不正确"},
                {"张三", "13800001111", "请选择省市区"}};
        for (String[] s : steps) {
            ((EditText) add.findViewById(R.id.name)).setText(s[0]);
            ((EditText) add.findViewById(R.id.phone)).setText(s[1]);
            click(add.findViewById(R.id.baocun));
            // Each failed save must leave its toast; the last toast is read right after the click,
            // with the looper idled inside click.
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        pickPlace(add);
        click(add.findViewById(R.id.baocun));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Up to here only the street is missing, so the screen must stay open; nothing was saved.
        assertFalse(add.isFinishing());
    }

    /**
     * Fills every field with values that pass the screen's checks. isDefault sets the moren box.
     * Finishing is the sign that the server accepted the address.
     */
    private static void save(Intent intent, String name, boolean isDefault) {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.phone)).setText("13800001111");
        pickPlace(add);
        ((EditText) add.findViewById(R.id.address)).setText("长安街1号");
        ((CheckBox) add.findViewById(R.id.moren)).setChecked(isDefault);
        click(add.findViewById(R.id.baocun));
        // The activity finishes only after the save reply is handled, so waiting on isFinishing
        // also waits for the request.
        TestSupport.waitFor(add::isFinishing);
    }

    /** 北京市 → 北京市 → 东城区 in the address picker. */
    private static void pickPlace(AddAddressActivity add) {
        // Tapping shiqu opens the picker as a dialog, whose content root holds the place ListView
        // as its first child.
        click(add.findViewById(R.id.shiqu));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView places = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The same ListView is tapped at position 0 three times: province, then city, then
        // district. The picker is expected to refill that one list at each level.
        for (int i = 0; i < 3; i++) {
            places.performItemClick(null, 0, 0);
        }
        // The chosen levels come back joined with "-" in the shiqu field.
        assertEquals("北京市-北京市-东城区", text(add.findViewById(R.id.shiqu)));
    }

    /**
     * Indexes the list's visible children, not adapter positions; this works here because each
     * list holds at most two rows, all on screen.
     */
    private static View row(ListView list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }
}
