/*
 * Follows the gift flow from a game's gift list to a gift's detail screen, where a claim needs a
 * signed-in user, shows the code in a GiftDialog, copies it and refuses a second claim. The same
 * claim is checked from a GameDetListGiftAdapter row, and the claimed code is then read back
 * through MyGiftListAdapter. The gift tab's search and its game rows are exercised from
 * GiftFragment. Adapters are fed by posting to the server and parsing the reply with the HttpUtils
 * parsers, then shown with Steps.show so their buttons can be clicked. Claims are made through
 * clickAndWait, which clears toasts and remembers the last dialog, so only a new toast or a new
 * dialog ends its wait.
 */
package com.velteto.app.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.GiftDetActivity;
import com.velteto.app.activity.four.GiftListActivity;
import com.velteto.app.adapter.GameDetListGiftAdapter;
import com.velteto.app.adapter.MyGiftListAdapter;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.fragment.gift.GiftFragment;
import com.velteto.app.fragment.home.GameDetGiftFragment;
import com.velteto.app.view.GiftDialog;
import com.velteto.bean.AboutUs;

import http.HttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A game's gifts, a gift's detail, claiming a code once, copying it, and the gift records. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Before
    public void fresh() {
        TestSupport.freshServerAndStore();
        // Toasts are cleared before each test so that an earlier test's toast cannot satisfy a
        // wait.
        ShadowToast.reset();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing has been copied there is no clip to
        // read and the test fails.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Clicks, then lets the stand-in answer until a toast or a dialog comes. */
    private static void clickAndWait(View button) {
        // Kept for an identity check: a claim that shows the same dialog again does not end the
        // wait, and only a new dialog or any toast does.
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        button.performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != before);
    }

    @Test
    public void giftListOpensDetailWhereASignedInUserClaimsOnceAndCopies() {
        AboutUs about = new AboutUs();
        about.realmSet$id(2);
        about.realmSet$kefuQQ("800000002");
        // The detail screen takes its customer-service QQ from this stored record with id 2, as
        // the QQ line checked below shows.
        RealmHelper.updateModelsSync(about);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class)
                .putExtra("id", "1").putExtra("name", "星辰传说(安卓版)");
        GiftListActivity giftList = Robolectric.buildActivity(GiftListActivity.class, open).setup().get();
        // The title drops the bracketed suffix of the name passed in the intent.
        assertEquals("星辰传说", text(giftList.getWindow().getDecorView(), R.id.title));
        ListView list = (ListView) giftList.findViewById(R.id.list);
        TestSupport.waitFor(() -> Steps.rows(list) == 2);
        assertEquals("星辰传说新手礼包", Steps.rowText(list, 0, R.id.gift_name));
        assertEquals("剩余：5", Steps.rowText(list, 0, R.id.shengyu));

        // Clicking row 0 starts the detail screen with that gift's id, which is read back from the
        // started intent.
        list.performItemClick(null, 0, 0);
        Intent det = shadowOf(giftList).getNextStartedActivity();
        assertEquals(GiftDetActivity.class.getName(), det.getComponent().getClassName());
        assertEquals("1", det.getStringExtra("id"));

        GiftDetActivity detail = Robolectric.buildActivity(GiftDetActivity.class, det).setup().get();
        View root = detail.getWindow().getDecorView();
        TestSupport.waitFor(() -> text(root, R.id.shuliang).equals("剩余数量：5"));
        assertEquals("有效日期：永久有效", text(root, R.id.riqi));
        assertEquals("星辰传说新手礼包", text(root, R.id.title));
        assertEquals("金币x1000，经验药水x5", text(root, R.id.gift_cont));
        assertEquals("客服QQ：800000002", text(root, R.id.qq));

        clickAndWait(detail.findViewById(R.id.duihuan));
        // Nobody is signed in yet, so the claim is refused with a toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        TestSupport.signInDemo();
        clickAndWait(detail.findViewById(R.id.duihuan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GiftDialog);
        assertEquals("XCCS-NEW-0001", text(dialog.getWindow().getDecorView(), R.id.gift_code));
        dialog.findViewById(R.id.gift_copy).performClick();
        assertEquals("XCCS-NEW-0001", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // A second claim by the same user gets a toast and no new dialog, which the identity check
        // below confirms.
        clickAndWait(detail.findViewById(R.id.duihuan));
        assertEquals("您已领取过该礼包", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void gameDetailGiftRowClaimsOnlyWhenSignedInAndMyGiftRowCopiesTheCode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameDetListGiftAdapter adapter = new GameDetListGiftAdapter(activity);
        // Game 4's gift list, fetched and parsed as the game detail screen does.
        adapter.setList(HttpUtils.DNSGiftList(TestSupport.post("https://app.example/app.php/Gift/get_gift_lists", "game_id", "4")));
        View row = Steps.show(activity, adapter).getChildAt(0);
        assertEquals("剑侠奇缘新手礼包", text(row, R.id.gift_name));
        assertEquals("领取", text(row, R.id.look));

        clickAndWait(row.findViewById(R.id.look));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        TestSupport.signInDemo();
        clickAndWait(row.findViewById(R.id.look));
        assertEquals("JXQY-NEW-0001", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.gift_code));

        // 我的礼包：刚领取的那一条
        MyGiftListAdapter mine = new MyGiftListAdapter(activity);
        // Page 1 of the signed-in user's gift records, which holds only the gift just claimed.
        mine.setList(HttpUtils.DNSGiftJL(TestSupport.post("https://app.example/app.php/Gift/get_my_gift_record",
                "token", Utils.getLoginUser().realmGet$token(), "p", "1")));
        assertEquals(1, mine.getCount());
        View mineRow = Steps.show(activity, mine).getChildAt(0);
        assertEquals("《剑侠奇缘》剑侠奇缘新手礼包", text(mineRow, R.id.gift_name));
        // The validity line runs from the claim date to a permanent end.
        assertTrue(text(mineRow, R.id.gitf_time).matches("有效期：\\d{4}-\\d{2}-\\d{2} — 永久有效"));
        assertEquals("JXQY-NEW-0001", text(mineRow, R.id.jihuoma));
        mineRow.findViewById(R.id.fuzhi).performClick();
        assertEquals("JXQY-NEW-0001", clipboard());
    }

    @Test
    public void gameDetailGiftTabListsEachGiftOnceWhenItsViewIsMadeAgain() {
        GameDetGiftFragment fragment = new GameDetGiftFragment();
        Bundle args = new Bundle();
        args.putString("key", "1");
        fragment.setArguments(args);
        FragmentActivity activity = TestSupport.host(fragment);
        TestSupport.waitFor(() -> Steps.rows((ListView) activity.findViewById(R.id.gift_list)) == 2);
        // Detaching and attaching the fragment makes its view again, and the list must still hold
        // two rows, not four.
        Steps.remakeView(activity);
        ListView list = (ListView) activity.findViewById(R.id.gift_list);
        TestSupport.waitFor(() -> Steps.rows(list) > 0);
        assertEquals(2, Steps.rows(list));
    }

    @Test
    public void giftTabOpenedDirectlyListsGamesSearchesAndOpensAGamesGifts() {
        FragmentActivity activity = TestSupport.host(new GiftFragment());
        ListView list = (ListView) activity.findViewById(R.id.giftList);
        TestSupport.waitFor(() -> Steps.rows(list) == 3);   // 安卓游戏里有礼包的三款
        assertEquals("游戏礼包", text(activity.getWindow().getDecorView(), R.id.title));

        ((EditText) activity.findViewById(R.id.game_name)).setText("三国");
        activity.findViewById(R.id.sreach).performClick();
        // Both counts are awaited because the row is read with getChildAt, which still returns old
        // children until the list lays out the single result.
        TestSupport.waitFor(() -> Steps.rows(list) == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("三国霸业", text(row, R.id.gift_name));
        assertEquals("1种", text(row, R.id.gift_num));
        // The row's look button opens that game's gift list, with id 2 in the intent.
        row.findViewById(R.id.look).performClick();
        TestSupport.waitFor(() -> true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiftListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));

        ((EditText) activity.findViewById(R.id.game_name)).setText("没有这个游戏");
        // A search that matches nothing shows the error layout instead of rows.
        activity.findViewById(R.id.sreach).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("未搜索到数据", text(activity.getWindow().getDecorView(), R.id.error_text));
    }
}
