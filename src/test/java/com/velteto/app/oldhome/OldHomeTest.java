/*
 * Robolectric tests that drive the old home fragment and the activities it opens, with
 * TestSupport.freshServerAndStore run before each test. Each test builds a screen and uses
 * TestSupport.waitFor until the asynchronous loads have filled its lists. It then clicks views and
 * reads the host's shadow to see which activity was started next and with which extras. signIn
 * registers an account through HttpUtils. Tests that call it check that the same click first leads
 * to the login screen and afterwards to the user's own screen.
 */
package com.velteto.app.oldhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.DiscountZoneActivity;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.activity.four.H5GameActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.MyShareActivity;
import com.velteto.app.activity.four.RankingActivity;
import com.velteto.app.activity.four.StartServerActivity;
import com.velteto.app.activity.four.XiaoHaoPlayActivity;
import com.velteto.app.adapter.PaiHangFragmentAdapter;
import com.velteto.app.fragment.PaiHangFragment;
import com.velteto.app.fragment.home.Home;
import com.velteto.bean.AppInfo;

import http.HttpUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The old home page and the screens it opens: ranking, discount zone, H5 list, server table, invite. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    /**
     * Runs before every test, so each test starts from the same server data and store. The
     * signed-out checks below depend on this.
     */
    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    /**
     * Registers player01 with nickname 阿木 and treats a result of 1 as success. The invite test
     * reads this nickname back from the share text. Each test calls it at most once after its
     * reset.
     */
    private static void signIn() {
        assertEquals(1, HttpUtils.DNSRegister(TestSupport.post("https://app.example/app.php/user/user_register",
                "account", "player01", "password", "secret1", "nickname", "阿木")));
    }

    /**
     * Consumes the next started intent, so successive calls see successive launches. It encodes
     * the intent as class name, then ":type" if a "type" extra exists, then "#id" if an "id" extra
     * exists. For example, GameDetActivity with id "1" gives "…GameDetActivity#1", and
     * RankingActivity with type 2 gives "…RankingActivity:2". The id is read with getStringExtra,
     * so it must be a String extra. If nothing was started, next is null and the test fails here.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("type") ? ":" + next.getExtras().get("type") : "")
                + (next.hasExtra("id") ? "#" + next.getStringExtra("id") : "");
    }

    /**
     * Idles the main looper after the click so that handlers and transactions posted by the
     * listener run before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns -1 while the list has no adapter, so a waitFor comparing against a positive count
     * stays false until the data has arrived.
     */
    private static int rows(View root, int list) {
        ListView listView = root.findViewById(list);
        return listView.getAdapter() == null ? -1 : listView.getAdapter().getCount();
    }

    @Test
    public void homeShowsBannersAndThreeListsAndOpensItsScreens() {
        Home home = new Home();
        FragmentActivity host = TestSupport.host(home);
        // The fragment's view exists only once TestSupport.host has attached the fragment to an
        // activity.
        View v = home.getView();
        // version 1 games: 精品 ids 1,2; 最热 1,3,8; 最新 3,4
        TestSupport.waitFor(() -> rows(v, R.id.listView_jingpin) == 2 && rows(v, R.id.listView_hot) == 3
                && rows(v, R.id.listView_New) == 2 && ((ViewPager) v.findViewById(R.id.flash_view)).getAdapter() != null);
        // The banner pager holds three pages once loaded.
        assertEquals(3, ((ViewPager) v.findViewById(R.id.flash_view)).getAdapter().getCount());

        ListView jingpin = v.findViewById(R.id.listView_jingpin);
        // Clicks position 0 with row id 0. The first 精品 game opens its detail screen carrying the
        // game's id as the "id" extra.
        jingpin.performItemClick(jingpin, 0, 0);
        assertEquals(GameDetActivity.class.getName() + "#1", started(host));
        click(v.findViewById(R.id.relativeLayout_to_hot));
        // The hot-list header opens the ranking screen with type 2. The plain ranking entry below
        // sends no type at all.
        assertEquals(RankingActivity.class.getName() + ":2", started(host));
        click(v.findViewById(R.id.center_pai_hang));
        assertEquals(RankingActivity.class.getName(), started(host));
        click(v.findViewById(R.id.zhekou));
        assertEquals(DiscountZoneActivity.class.getName(), started(host));
        click(v.findViewById(R.id.h5game));
        assertEquals(H5GameActivity.class.getName(), started(host));
        click(v.findViewById(R.id.center_kai_fu));
        assertEquals(StartServerActivity.class.getName(), started(host));
        click(v.findViewById(R.id.yaoqing));
        // While signed out, the invite entry opens the login screen instead.
        assertEquals(LoginActivity.class.getName(), started(host));
        signIn();
        // The same view now leads to MyShareActivity, so the sign-in check happens at click time
        // and not when the view is built.
        click(v.findViewById(R.id.yaoqing));
        assertEquals(MyShareActivity.class.getName(), started(host));
    }

    @Test
    public void rankingHeaderSlotsAndRowsOpenTheGamesTheyShow() {
        // setup() takes the activity through create, start and resume, so the pager and its
        // adapter exist.
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        ViewPager pager = ranking.findViewById(R.id.rank_viewpager);
        assertEquals(0, pager.getCurrentItem());
        click(ranking.findViewById(R.id.rank_down));
        // The rank_down tab selects the fourth page, index 3.
        assertEquals(3, pager.getCurrentItem());
        PaiHangFragment down = (PaiHangFragment) ((PaiHangFragmentAdapter) pager.getAdapter()).getItem(3);
        // Lets the pager attach the page so that getView() on the fragment is non-null.
        ShadowLooper.idleMainLooper();
        View v = down.getView();
        // the download ranking holds the six version 1 games: three in the header, three rows
        TestSupport.waitFor(() -> rows(v, R.id.listview) == 3);
        ListView list = v.findViewById(R.id.listview);
        // The adapter's list holds all six games, while getCount() reports only the three rows
        // below the header. Games 0 to 2 belong to the header slots.
        java.util.List<AppInfo> games = ((com.velteto.app.adapter.PaiHangGameAdapter) list.getAdapter()).getList();
        assertEquals(games.get(0).name, ((TextView) v.findViewById(R.id.name1)).getText().toString());
        assertEquals(games.get(1).name, ((TextView) v.findViewById(R.id.name2)).getText().toString());
        click(v.findViewById(R.id.one));
        assertEquals(GameDetActivity.class.getName() + "#" + games.get(0).id, started(ranking));
        click(v.findViewById(R.id.twe));
        assertEquals(GameDetActivity.class.getName() + "#" + games.get(1).id, started(ranking));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 shows rank "4" and holds games.get(3): the list is offset by the three header
        // slots.
        assertEquals("4", ((TextView) row.findViewById(R.id.mingci)).getText().toString());
        assertEquals(games.get(3), list.getItemAtPosition(0));
        list.performItemClick(row, 0, 0);
        assertEquals(GameDetActivity.class.getName() + "#" + games.get(3).id, started(ranking));

        Intent hot = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("type", 3);
        ranking = Robolectric.buildActivity(RankingActivity.class, hot).setup().get();
        // A launch with type 3 opens on page 1 and checks rank_new. So the type extra picks both
        // the starting page and its tab.
        assertEquals(1, ((ViewPager) ranking.findViewById(R.id.rank_viewpager)).getCurrentItem());
        assertTrue(((RadioButton) ranking.findViewById(R.id.rank_new)).isChecked());
    }

    @Test
    public void discountZoneListsSearchesAndOpensAGame() {
        DiscountZoneActivity zone = Robolectric.buildActivity(DiscountZoneActivity.class).setup().get();
        // version 1 games below 10 折: ids 2, 4, 5
        TestSupport.waitFor(() -> rows(zone.getWindow().getDecorView(), R.id.listview) == 3);
        ((TextView) zone.findViewById(R.id.game_name)).setText("三国");
        click(zone.findViewById(R.id.sreach));
        // Only one discounted game matches the typed name.
        TestSupport.waitFor(() -> rows(zone.getWindow().getDecorView(), R.id.listview) == 1);
        ListView list = zone.findViewById(R.id.listview);
        list.performItemClick(list, 0, 0);
        Intent det = shadowOf(zone).getNextStartedActivity();
        assertEquals("2", det.getStringExtra("id"));
        // The detail intent carries the id and the "type" extra as Strings. The match is game 2,
        // one of the three discounted games.
        assertEquals("折扣", det.getStringExtra("type"));
        ((TextView) zone.findViewById(R.id.game_name)).setText("没有这个游戏");
        click(zone.findViewById(R.id.sreach));
        // A search with no match shows the error layout and no list.
        TestSupport.waitFor(() -> zone.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无折扣游戏", ((TextView) zone.findViewById(R.id.error_text)).getText().toString());
    }

    @Test
    public void h5ListOpensLoginWhenSignedOutAndSmallAccountsWhenSignedIn() {
        H5GameActivity h5 = Robolectric.buildActivity(H5GameActivity.class).setup().get();
        // H5 (version 3) games of type 1: ids 6 and 7
        TestSupport.waitFor(() -> rows(h5.getWindow().getDecorView(), R.id.gameList) == 2);
        ListView list = h5.findViewById(R.id.gameList);
        // While signed out, the first H5 game leads to LoginActivity and the game id "6" still
        // rides along in the intent.
        list.performItemClick(list, 0, 0);
        assertEquals(LoginActivity.class.getName() + "#6", started(h5));
        signIn();
        // After sign-in, the second game (position 1, id 1) opens XiaoHaoPlayActivity with its id
        // and name.
        list.performItemClick(list, 1, 1);
        Intent play = shadowOf(h5).getNextStartedActivity();
        assertEquals(XiaoHaoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("7", play.getStringExtra("id"));
        assertEquals("九州仙途", play.getStringExtra("name"));
    }

    @Test
    public void serverTableTabsFollowThePages() {
        StartServerActivity table = Robolectric.buildActivity(StartServerActivity.class).setup().get();
        ViewPager pager = table.findViewById(R.id.kf_viewpager);
        assertEquals("开服表", ((TextView) table.findViewById(R.id.title)).getText().toString());
        click(table.findViewById(R.id.btn_sy));
        // The btn_sy tab moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        // Moving the pager back to page 0 checks btn_hq, so the tabs and the pages stay in step
        // both ways.
        assertTrue(((RadioButton) table.findViewById(R.id.btn_hq)).isChecked());
    }

    @Test
    public void inviteScreenShowsAndCopiesTheUsersLink() {
        // The invite screen needs a signed-in user, so the user is signed in before it is built.
        signIn();
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        TextView url = share.findViewById(R.id.share_url);
        // The share link arrives asynchronously and is empty until the reply is shown.
        TestSupport.waitFor(() -> url.getText().length() > 0);
        assertTrue(url.getText().toString().contains("?invite="));
        assertTrue(((TextView) share.findViewById(R.id.share_text)).getText().toString().startsWith("阿木"));
        click(share.findViewById(R.id.copy));
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the displayed link on the clipboard as the first clip item.
        assertEquals(url.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
