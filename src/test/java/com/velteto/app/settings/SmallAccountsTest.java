/*
 * Checks XiaoHaoPlayActivity for H5 game 6: adding small accounts through AddAccountDialog, the
 * list rows, and the play intent each row sends to H5GamePlaySmallActivity. The helpers chain
 * together: openAdd clicks add and waits for the dialog fragment, sure types an account and
 * confirms, row builds a list row through the adapter, and play and playedUrl read the started
 * intent and the URL the game screen then loads. Tests sign demo01 in on a fresh server and store,
 * and whether play is allowed depends on the real name set through Steps.
 */
package com.velteto.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.H5GamePlaySmallActivity;
import com.velteto.app.activity.four.RenZhengActivity;
import com.velteto.app.activity.four.XiaoHaoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small accounts of an H5 game: list, add (with the code's account rule), play with one. */
@RunWith(RobolectricTestRunner.class)
public class SmallAccountsTest {

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    private static XiaoHaoPlayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaoHaoPlayActivity.class).putExtra("id", "6");
        XiaoHaoPlayActivity activity = Robolectric.buildActivity(XiaoHaoPlayActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return activity;
    }

    /** Opens the add dialog; returns its view. */
    private static View openAdd(XiaoHaoPlayActivity activity) {
        activity.findViewById(R.id.tv_mch_add).performClick();
        // The dialog fragment is added asynchronously, so its tag is polled before its view is
        // taken.
        TestSupport.waitFor(() -> activity.getFragmentManager().findFragmentByTag("AddAccountDialog") != null);
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("AddAccountDialog")).getView();
    }

    /** Types an account into the open add dialog and confirms it. */
    private static void sure(View dialog, String account) {
        ((EditText) dialog.findViewById(R.id.edt_small_account)).setText(account);
        dialog.findViewById(R.id.btn_add_sure).performClick();
        // Lets the main thread go idle so the confirm's work is done before the caller asserts.
        TestSupport.waitFor(() -> true);
    }

    private static void add(XiaoHaoPlayActivity activity, String account) {
        sure(openAdd(activity), account);
    }

    private static View row(XiaoHaoPlayActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.list_account);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent play(XiaoHaoPlayActivity activity) {
        // peek leaves the intent queued, so play can be called twice for the same started
        // activity.
        Intent play = shadowOf(activity).peekNextStartedActivity();
        assertEquals(H5GamePlaySmallActivity.class.getName(), play.getComponent().getClassName());
        return play;
    }

    /** Opens the game screen as the row's intent asks; returns the page it loads. */
    private static String playedUrl(Intent play) {
        H5GamePlaySmallActivity game = Robolectric.buildActivity(H5GamePlaySmallActivity.class, play).setup().get();
        WebView web = (WebView) game.findViewById(R.id.h5_game_play);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void twoAddedSmallAccountsFollowTheMainOneAndEachRowPlaysWithItsAccount() {
        TestSupport.signInDemo();
        // A real name is set before opening so that rows may play.
        Steps.realName("11010519491231002X");
        XiaoHaoPlayActivity activity = open();
        assertEquals("可创建10个小号，创建后不可删除或修改", text(activity.getWindow().getDecorView(), R.id.tv_hint));
        add(activity, "xiaohao01");
        TestSupport.waitFor(() -> "小号添加成功".equals(ShadowToast.getTextOfLatestToast()));
        add(activity, "xiaohao02");
        ListView list = (ListView) activity.findViewById(R.id.list_account);
        // The main row plus the two added accounts make three rows.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("主号", text(row(activity, 0), R.id.tv_mch_text));
        // The main row shows the signed-in account with a leading underscore.
        assertEquals("_demo01", text(row(activity, 0), R.id.tv_mch_small_account));
        assertEquals("小号", text(row(activity, 1), R.id.tv_mch_text));
        // Small rows are numbered from 1 in the order they were added.
        assertEquals("1", text(row(activity, 1), R.id.tv_mch_num));
        assertEquals("2", text(row(activity, 2), R.id.tv_mch_num));

        row(activity, 2).findViewById(R.id.btn_play).performClick();
        // Playing finishes the list screen and passes the row's account as small_account.
        assertTrue(activity.isFinishing());
        assertEquals("xiaohao02", play(activity).getStringExtra("small_account"));
        // The game page URL then carries that small account.
        assertTrue(playedUrl(play(activity)).startsWith("http://h5.playzone.example/play/6.html?account=xiaohao02&"));

        // 主号这一行用用户自己的账号进入游戏
        XiaoHaoPlayActivity again = open();
        ListView list2 = (ListView) again.findViewById(R.id.list_account);
        TestSupport.waitFor(() -> list2.getAdapter().getCount() == 3);
        row(again, 0).findViewById(R.id.btn_play).performClick();
        assertTrue(playedUrl(play(again)).startsWith("http://h5.playzone.example/play/6.html?account=demo01&"));
    }

    @Test
    public void badAccountsAreRefusedAndPlayNeedsAnAdultRealName() {
        TestSupport.signInDemo();
        XiaoHaoPlayActivity activity = open();
        View dialog = openAdd(activity);
        sure(dialog, "");
        // Empty and wrongly formed accounts are refused in the dialog itself, so their toasts are
        // read at once.
        assertEquals("请输入小号帐号", ShadowToast.getTextOfLatestToast());
        sure(dialog, "ab#1");
        assertEquals("格式有误，请输入6-15位字母或数字", ShadowToast.getTextOfLatestToast());
        sure(dialog, "xiaohao01");
        TestSupport.waitFor(() -> "小号添加成功".equals(ShadowToast.getTextOfLatestToast()));
        add(activity, "xiaohao01");
        // The duplicate is refused only after the server answers, so the toast is awaited.
        TestSupport.waitFor(() -> "小号为空或已存在".equals(ShadowToast.getTextOfLatestToast()));

        row(activity, 0).findViewById(R.id.btn_play).performClick();
        assertEquals("未实名无法进入游戏，请先实名", ShadowToast.getTextOfLatestToast());
        // Without a real name, play toasts and opens RenZhengActivity instead of the game.
        assertEquals(RenZhengActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Steps.realName("110105201501010017"); // 未成年
        // The user is refreshed so the list screen sees the new real name before the next click.
        Steps.refreshUser();
        row(activity, 0).findViewById(R.id.btn_play).performClick();
        assertEquals("未成年无法进入游戏", ShadowToast.getTextOfLatestToast());
    }
}
