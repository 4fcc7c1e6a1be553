/*
 * Checks three comment-related screens against the server's data: GameDetKaifuFragment's list of a
 * game's server openings, a GameDetListPinglunAdapter row built from comments parsed by
 * HttpUtils.DNSPinglun, and MyCommentActivity's paged list of the signed-in user's comments. The
 * comment helper writes comments straight to the server, and it needs a signed-in user, so it runs
 * before the screens that show them are opened. Rows are read through Steps, whose rowText builds
 * a row from the adapter rather than from the screen. Refresh and load-more are driven by pulling
 * the spring view with TestSupport.pull.
 */
package com.velteto.app.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.MyCommentActivity;
import com.velteto.app.adapter.GameDetListPinglunAdapter;
import com.velteto.app.fragment.home.GameDetKaifuFragment;
import com.velteto.bean.PinglunBean;

import http.HttpUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game's server openings, its comment rows, and the signed-in user's own comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * The shape a comment time must have: a four-digit year first and minutes last, with no
     * seconds.
     */
    private static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}";

    @Before
    public void fresh() {
        TestSupport.freshServerAndStore();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Hosts a new opening-list fragment whose "key" argument carries the id of the game to load.
     */
    private static FragmentActivity serversOf(String gameId) {
        GameDetKaifuFragment fragment = new GameDetKaifuFragment();
        Bundle args = new Bundle();
        args.putString("key", gameId);
        fragment.setArguments(args);
        return TestSupport.host(fragment);
    }

    /**
     * Reads the token from Utils.getLoginUser, so it must run after a user is signed in; a failed
     * post fails the test with the server's reply as the message.
     */
    private static void comment(String gameId, String words) {
        String reply = TestSupport.post("https://app.example/app.php/comment/add_comment", "comment", words, "game_id", gameId,
                "token", Utils.getLoginUser().realmGet$token());
        assertTrue(reply, reply.contains("评论成功"));
    }

    @Test
    public void serverOpeningsShowWhichAreOpenAndWhichAreComing() {
        FragmentActivity activity = serversOf("1");
        ListView list = (ListView) activity.findViewById(R.id.game_listview);
        TestSupport.waitFor(() -> Steps.rows(list) == 3);
        assertEquals("双线3服", Steps.rowText(list, 0, R.id.qufu));
        assertEquals("即将开服", Steps.rowText(list, 0, R.id.zhuangtai));
        assertEquals("双线2服", Steps.rowText(list, 1, R.id.qufu));
        assertEquals("已开服", Steps.rowText(list, 1, R.id.zhuangtai));
        // An opened server's time shows month, day and minutes but no year.
        assertTrue(Steps.rowText(list, 1, R.id.time_shi).matches("\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        FragmentActivity none = serversOf("3");   // 这款游戏没有开服信息
        TestSupport.waitFor(() -> none.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无开服信息", text(none.getWindow().getDecorView(), R.id.error_text));
        assertEquals(View.GONE, none.findViewById(R.id.game_listview).getVisibility());
    }

    @Test
    public void serverOpeningsAreListedOnceWhenTheTabsViewIsMadeAgain() {
        FragmentActivity activity = serversOf("1");
        TestSupport.waitFor(() -> Steps.rows((ListView) activity.findViewById(R.id.game_listview)) == 3);
        Steps.remakeView(activity);
        ListView list = (ListView) activity.findViewById(R.id.game_listview);
        // The test waits only for some rows and then asserts exactly three, so a list filled
        // twice, with six rows, fails instead of passing early.
        TestSupport.waitFor(() -> Steps.rows(list) > 0);
        assertEquals(3, Steps.rows(list));
    }

    @Test
    public void commentRowShowsWhoWroteWhatAndWhenAndDropsAnOldAvatar() {
        TestSupport.signInDemo();
        comment("1", "画面很精美");
        List<PinglunBean> comments = HttpUtils.DNSPinglun(TestSupport.post("https://app.example/app.php/comment/get_comment", "p", "1", "game_id", "1"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameDetListPinglunAdapter adapter = new GameDetListPinglunAdapter(activity);
        adapter.setList(comments);
        ListView list = Steps.show(activity, adapter);
        View row = list.getChildAt(0);
        assertEquals("演示玩家", text(row, R.id.name));
        assertEquals("画面很精美", text(row, R.id.context));
        assertTrue(text(row, R.id.time).matches(TIME));

        // 复用的一行换成没有头像的评论：不能留着上一位的头像
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        // A visible drawable is planted so the rebind below shows whether the adapter clears a
        // reused row when its comment has no icon.
        icon.setImageDrawable(new ColorDrawable(0xff00ff00));
        comments.get(0).icon = "";
        // Passing the old row as convertView makes the adapter reuse it, as the list does while
        // scrolling.
        adapter.getView(0, row, list);
        assertNull(icon.getDrawable());
    }

    @Test
    public void myCommentsCountLoadMoreAndRefresh() {
        TestSupport.signInDemo();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyCommentActivity.class);
        MyCommentActivity empty = Robolectric.buildActivity(MyCommentActivity.class, open).setup().get();
        TestSupport.waitFor(() -> empty.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("目前还没有发表过评论哦~", text(empty.getWindow().getDecorView(), R.id.error_text));

        // Twelve comments: the even-numbered ones go on game 1 and the odd ones on game 2, so the
        // user's list spans both games.
        for (int i = 1; i <= 12; i++) {
            comment(i % 2 == 0 ? "1" : "2", "第" + i + "条评论");
        }
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class, open).setup().get();
        View root = mine.getWindow().getDecorView();
        ListView list = (ListView) mine.findViewById(R.id.pl_listview);
        TestSupport.waitFor(() -> Steps.rows(list) == 10);
        assertEquals("我的评论", text(root, R.id.title));
        // The count shows the rows loaded, ten on the first page, not the twelve that exist.
        assertEquals("共10条评论", text(root, R.id.tiao));
        assertEquals("第12条评论", Steps.rowText(list, 0, R.id.conte));

        View spring = mine.findViewById(R.id.pl_springview);
        list.setSelection(9);
        // The list is scrolled to its last row until it cannot move further down, which puts the
        // spring view at its end, where a negative pull asks for the next page.
        TestSupport.waitFor(() -> !list.canScrollVertically(1));
        TestSupport.pull(spring, -400);
        TestSupport.waitFor(() -> Steps.rows(list) == 12);
        assertEquals("共12条评论", text(root, R.id.tiao));
        assertEquals("第1条评论", Steps.rowText(list, 11, R.id.conte));

        list.setSelection(0);
        TestSupport.waitFor(() -> !list.canScrollVertically(-1));
        // At the top a positive pull refreshes, which reloads only the first page and brings the
        // count back to ten.
        TestSupport.pull(spring, 400);
        TestSupport.waitFor(() -> Steps.rows(list) == 10);
        assertEquals("共10条评论", text(root, R.id.tiao));
    }
}
