/*
 * Robolectric tests for the main screen's home and server tabs, the game detail screen, downloads
 * run by DownloadManager and recorded as AppInfo rows in Realm, search with its saved history, and
 * the category screens. The stub server and store are reset before each test; StubServer.fail
 * makes chosen requests fail. Small helpers read adapter counts, consume started intents and fetch
 * detached AppInfo copies. Most tests switch from signed-out to signed-in partway through and
 * reopen the screen, so later steps see the new login state.
 */
package com.velteto.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.activity.four.ClassificationActivit;
import com.velteto.app.activity.four.GameCategoryActivity;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.ScreenshotsActivity;
import com.velteto.app.activity.four.SearchActivity;
import com.velteto.app.base.BaseHolder;
import com.velteto.app.fragment.home.GameDetIntroductionFragment;
import com.velteto.app.fragment.newhome.Fragment_H5game;
import com.velteto.app.holder.HomeGameHolder;
import com.velteto.app.holder.PaihangHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.view.FlowLayout;
import com.velteto.app.view.PingLunDialog;
import com.velteto.bean.AppInfo;
import com.velteto.bean.SreachBean;

import http.HttpCom;
import http.HttpUtils;
import io.realm.Realm;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import stubserver.StubServer;

/** Home and server tabs, game details, downloads, search and categories. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    /**
     * A list has no adapter until its first reply is bound; counting that as 0 lets waitForRows
     * keep waiting instead of failing.
     */
    private static int count(Activity activity, int listId) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static void waitForRows(Activity activity, int listId) {
        TestSupport.waitFor(() -> count(activity, listId) > 0);
    }

    /**
     * Consumes the started intent, so repeated calls each check the activity started by the latest
     * click.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeAndServerTabsShowTheStandInsGames() {
        // setup runs the activity through create, start and resume, so every tab's fragment starts
        // loading.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tab's list must have rows before the clicks below, which tap their first items.
        waitForRows(main, R.id.listview_rec);
        waitForRows(main, R.id.gridview_hot);
        waitForRows(main, R.id.h5_listview);
        waitForRows(main, R.id.bt_listview);
        waitForRows(main, R.id.new_listview);
        waitForRows(main, R.id.kaifuList);
        // 游戏图标由 xUtils 下载后画出来，而不是一直停在空白占位图上
        ListView home = (ListView) main.findViewById(R.id.listview_rec);
        TestSupport.waitFor(() -> {
            // Rows may not be laid out yet, so the child count is checked first; a loaded icon has
            // a drawable with a positive intrinsic width.
            ImageView icon = home.getChildCount() == 0 ? null : (ImageView) home.getChildAt(0).findViewById(R.id.home_game_icon);
            return icon != null && icon.getDrawable() != null && icon.getDrawable().getIntrinsicWidth() > 0;
        });

        StartTest.click(main.findViewById(R.id.rb_rec));
        // rb_rec selects page 2 of the home pager.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.home_vp)).getCurrentItem());
        int bt = count(main, R.id.bt_listview);
        // A negative pull asks for more rows; the server has no further page, so the list answers
        // with the end-of-list toast and keeps its count.
        TestSupport.pull(main.findViewById(R.id.bt_springview), -400);
        TestSupport.waitFor(() -> "已经到底了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(bt, count(main, R.id.bt_listview));

        // 未登录点 H5 游戏去登录，带上游戏 id
        ListView h5 = (ListView) main.findViewById(R.id.h5_listview);
        // Signed out, tapping an H5 game leads to login with that game's id as a string extra,
        // parsed here to check that it is positive.
        h5.performItemClick(null, 0, 0);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(Integer.parseInt(login.getStringExtra("id")) > 0);

        ListView rec = (ListView) main.findViewById(R.id.listview_rec);
        // A recommended game opens its detail, and the search, sign and recharge entries open
        // their own screens; recharge needs login.
        rec.performItemClick(null, 0, 0);
        assertEquals(GameDetActivity.class.getName(), started(main));
        StartTest.click(main.findViewById(R.id.search_text));
        assertEquals(SearchActivity.class.getName(), started(main));
        StartTest.click(main.findViewById(R.id.sign));
        assertEquals(ClassificationActivit.class.getName(), started(main));
        StartTest.click(main.findViewById(R.id.recharge));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void aFailedLoadMoreKeepsTheH5GamesShown() {
        // Only the page-2 request of that list fails, so the first page still loads and the
        // load-more is the failing call.
        StubServer.fail("Game/get_game_lists_by_type", "p", "2");
        FragmentActivity h5 = TestSupport.host(new Fragment_H5game());
        waitForRows(h5, R.id.h5_listview);
        int rows = count(h5, R.id.h5_listview);
        View spring = h5.findViewById(R.id.h5_springview);
        View list = h5.findViewById(R.id.h5_listview);
        TestSupport.pull(spring, -400);
        // During the load the list is shifted; the shift returning to 0 marks that the failed
        // reply was handled.
        assertNotEquals(0f, list.getTranslationY(), 0f);   // 加载中，等服务端回复
        TestSupport.waitFor(() -> list.getTranslationY() == 0);
        assertEquals(View.VISIBLE, spring.getVisibility());
        // The failure leaves the spring view shown and the rows already loaded in place.
        assertEquals(rows, count(h5, R.id.h5_listview));
    }

    /**
     * Waits for both the game's title and a download label starting with 下载, the two states the
     * detail tests act on.
     */
    private static GameDetActivity detail(String id, String name) {
        GameDetActivity det = Robolectric.buildActivity(GameDetActivity.class, new Intent().putExtra("id", id)).setup().get();
        TestSupport.waitFor(() -> name.equals(text(det, R.id.title)) && text(det, R.id.zi_down).startsWith("下载"));
        return det;
    }

    @Test
    public void detailCollectsCommentsSharesAndClaimsAGift() {
        GameDetActivity det = detail("1", "星辰传说");
        // Game 1 is shown with a 5% rebate and two screenshots.
        assertEquals("返利", text(det, R.id.zhekou));
        assertEquals("5%", text(det, R.id.fanli));
        ViewGroup shots = (ViewGroup) det.findViewById(R.id.gameInfo_ImagesLayout);
        assertEquals(2, shots.getChildCount());
        StartTest.click(shots.getChildAt(0));
        Intent screenshots = shadowOf(det).getNextStartedActivity();
        assertEquals(ScreenshotsActivity.class.getName(), screenshots.getComponent().getClassName());
        Activity pictures = Robolectric.buildActivity(ScreenshotsActivity.class, screenshots).setup().get();
        // The screenshot viewer's pager has one page per screenshot on the detail.
        assertEquals(shots.getChildCount(), ((ViewPager) pictures.findViewById(R.id.viewPager)).getAdapter().getCount());
        StartTest.click(det.findViewById(R.id.pinglun));
        // Signed out, commenting only toasts, while collecting opens login.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        StartTest.click(det.findViewById(R.id.shoucang));
        assertEquals(LoginActivity.class.getName(), started(det));

        TestSupport.signInDemo();
        // The detail is rebuilt after sign-in so it reads the new login state; d is a final copy
        // for the lambdas, since det is reassigned.
        det = detail("1", "星辰传说");
        GameDetActivity d = det;
        StartTest.click(d.findViewById(R.id.shoucang));
        // The first collect tap adds the game and the second removes it, each confirmed by its own
        // toast.
        TestSupport.waitFor(() -> "已成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        StartTest.click(d.findViewById(R.id.shoucang));
        TestSupport.waitFor(() -> "取消了收藏".equals(ShadowToast.getTextOfLatestToast()));

        int before = count(d, R.id.listview);
        StartTest.click(d.findViewById(R.id.pinglun));
        PingLunDialog dialog = (PingLunDialog) ShadowDialog.getLatestDialog();
        // The dialog's confirm button is found by layout: the second child of the comment box's
        // parent.
        View ok = ((ViewGroup) dialog.edtCon.getParent()).getChildAt(1);
        StartTest.click(ok);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        dialog.edtCon.setText("好玩");
        StartTest.click(ok);
        // An empty comment is refused with a toast; after a real one the list grows by exactly one
        // row.
        TestSupport.waitFor(() -> count(d, R.id.listview) == before + 1);
        ListView comments = (ListView) d.findViewById(R.id.listview);
        // A downward pull reloads the comments; the count must still be one more than before after
        // the reload.
        TestSupport.pull(d.findViewById(R.id.springview), 400);
        comments.layout(0, 0, comments.getWidth() + 1, comments.getHeight());   // 刷新清空的评论要先通知 ListView，否则布局时抛异常
        TestSupport.waitFor(() -> count(d, R.id.listview) == before + 1);

        StartTest.click(d.findViewById(R.id.share));
        // Sharing first waits for a reply, so the started activity is peeked for until it exists.
        TestSupport.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals("com.velteto.app.activity.four.ShareActivity", share.getComponent().getClassName());
        // ShareActivity receives the share data as the Serializable extra shareInfo.
        assertTrue(share.getExtras().getSerializable("shareInfo") != null);

        waitForRows(d, R.id.gift_list);
        ListView gifts = (ListView) d.findViewById(R.id.gift_list);
        // getView with no recycled view builds a fresh gift row, so the test doesn't depend on the
        // list's layout.
        View row = gifts.getAdapter().getView(0, null, gifts);
        StartTest.click(row.findViewById(R.id.look));
        // The dialog is recognised by its simple class name, GiftDialog.
        TestSupport.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.getClass().getSimpleName().equals("GiftDialog");
        });
    }

    /**
     * Reads DownloadManager's static mObservers list by reflection and counts the entries that are
     * detail introduction fragments.
     */
    private static int introductionObservers() throws ReflectiveOperationException {
        Field observers = DownloadManager.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return (int) ((List<?>) observers.get(null)).stream().filter(o -> o instanceof GameDetIntroductionFragment).count();
    }

    @Test
    public void eachDetailScreenActsOnItsOwnGameAndLetsGoWhenLeft() throws Exception {
        TestSupport.signInDemo();
        // The first detail is kept as a controller so it can be paused, resumed and destroyed
        // later.
        ActivityController<GameDetActivity> first = Robolectric.buildActivity(GameDetActivity.class, new Intent().putExtra("id", "1")).setup();
        TestSupport.waitFor(() -> "星辰传说".equals(text(first.get(), R.id.title)) && text(first.get(), R.id.zi_down).startsWith("下载"));
        // A second detail, for game 2, is opened on top of the first; collecting there must not
        // affect game 1.
        GameDetActivity second = detail("2", "三国霸业");
        StartTest.click(second.findViewById(R.id.shoucang));
        TestSupport.waitFor(() -> "已成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        // 回到第一个游戏：收藏的是它自己，而不是后打开的那个
        int toasts = ShadowToast.shownToastCount();
        StartTest.click(first.get().findViewById(R.id.shoucang));
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("已成功收藏", ShadowToast.getTextOfLatestToast());

        // 暂停时不再听下载进度，回来再听；点了分享就离开，回复到了也不出错
        int open = introductionObservers();
        first.pause();
        // Pausing removes that screen's fragment from the observer list, and resuming adds it
        // back.
        assertEquals(open - 1, introductionObservers());
        first.resume();
        assertEquals(open, introductionObservers());
        StartTest.click(first.get().findViewById(R.id.share));
        first.pause().stop().destroy();
        // The share reply can still come after the screen is destroyed; a request to the share
        // endpoint is made then, and the test passes only if nothing throws and the observer count
        // stays one lower.
        TestSupport.post("https://app.example/app.php/Game/get_share_info", "game_id", "1");
        assertEquals(open - 1, introductionObservers());
    }

    /** Taps the row's download button, binds the row to another game before the address comes, and checks which game downloads. */
    private static void rebindBeforeTheAddress(BaseHolder<AppInfo> row, Activity activity, AppInfo tapped, AppInfo other) {
        // The row is bound to the tapped game at position 0, tapped, then rebound to another game
        // at position 1 before the download address arrives.
        row.setData(tapped, 0, activity);
        StartTest.click(row.getContentView().findViewById(R.id.home_game_download));
        row.setData(other, 1, activity);
        int id = tapped.realmGet$id();
        // Waits until either game has a stored record; the other game must have none, showing the
        // download started for the game that was tapped.
        TestSupport.waitFor(() -> stored(id) != null || stored(other.realmGet$id()) != null);
        assertNull(stored(other.realmGet$id()));
        // The started download is paused, and the test waits for Status 6, so it is stopped before
        // the next call or test.
        DownloadManager.getInstance().pause(stored(id));
        TestSupport.waitFor(() -> stored(id).realmGet$Status() == 6);
    }

    @Test
    public void aRowReboundWhileItsAddressIsAskedDownloadsTheTappedGame() {
        // The ranking list is fetched directly; it needs at least six games, since indexes 0, 1, 4
        // and 5 are used.
        List<AppInfo> games = HttpUtils.DNSGameList(TestSupport.post(HttpCom.RankingURL, "recommend", "5", "p", "1"));
        // The download screen only serves as the Activity the holders bind with.
        Activity downloads = Robolectric.buildActivity(com.velteto.app.activity.four.DownloadActivity.class).setup().get();
        rebindBeforeTheAddress(new HomeGameHolder(), downloads, games.get(0), games.get(1));
        // Both holder kinds are checked, with separate pairs of games, so records from the first
        // call can't satisfy the second call's wait.
        rebindBeforeTheAddress(new PaihangHolder(), downloads, games.get(4), games.get(5));
    }

    /**
     * copyFromRealm gives a detached object that stays readable after the realm closes; null means
     * the game has no row.
     */
    private static AppInfo stored(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            AppInfo app = realm.where(AppInfo.class).equalTo("id", id).findFirst();
            return app == null ? null : realm.copyFromRealm(app);
        } finally {
            realm.close();
        }
    }

    @Test
    public void downloadPausesResumesInstallsAndOpensByTaps() throws Exception {
        GameDetActivity det = detail("2", "三国霸业");
        View down = det.findViewById(R.id.down);
        StartTest.click(down); // 下载
        // The first tap starts the download; progress above 0 and a percentage label show it is
        // running.
        TestSupport.waitFor(() -> stored(2) != null && stored(2).realmGet$progress() > 0 && text(det, R.id.zi_down).endsWith("%"));
        StartTest.click(down); // 暂停：进度停住，显示继续，角标算上这个任务
        // The second tap pauses: the label becomes 继续, the badge counts the paused task, and the
        // record's Status is 6.
        TestSupport.waitFor(() -> "继续".equals(text(det, R.id.zi_down)) && "1".equals(text(det, R.id.downloading_count))
                && stored(2).realmGet$Status() == 6);
        long paused = stored(2).realmGet$progress();
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        // Half a second later the stored progress has not moved, so nothing is still downloading.
        assertEquals(paused, stored(2).realmGet$progress());
        assertEquals(6, stored(2).realmGet$Status());

        // 继续：从断点下完。新用户没开过设置页，默认的自动安装也生效：系统安装页面自己打开
        StartTest.click(down);
        TestSupport.waitFor(() -> shadowOf(det).peekNextStartedActivity() != null);
        Intent auto = shadowOf(det).getNextStartedActivity();
        // The auto-installed file is opened with ACTION_VIEW and the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, auto.getAction());
        assertEquals("application/vnd.android.package-archive", auto.getType());
        TestSupport.waitFor(() -> "安装".equals(text(det, R.id.zi_down)) && det.findViewById(R.id.downloading_count).getVisibility() == View.GONE);
        File apk = DownloadManager.getInstance().getApkFile("2");
        // The finished file has exactly the size stored as zsize.
        assertEquals(stored(2).realmGet$zsize(), apk.length());
        StartTest.click(det.findViewById(R.id.down_manger));
        Intent manager = shadowOf(det).getNextStartedActivity();
        assertEquals("com.velteto.app.activity.four.DownloadActivity", manager.getComponent().getClassName());
        // A separate download screen lists the task; the intent the detail started is only checked
        // for its target.
        Activity list = Robolectric.buildActivity(com.velteto.app.activity.four.DownloadActivity.class).setup().get();
        waitForRows(list, R.id.list);

        StartTest.click(down); // 安装：再打开系统安装页面
        Intent install = shadowOf(det).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 点完显示打开，页面马上查一次，这时还没装好，所以回到安装
        assertEquals("打开", text(det, R.id.zi_down));
        TestSupport.waitFor(() -> "安装".equals(text(det, R.id.zi_down)));

        // 系统安装器装上下载的包，连同它的启动页
        PackageManager pm = x.app().getPackageManager();
        // The downloaded archive is read with the package manager to get its package name and
        // first activity.
        PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_ACTIVITIES);
        assertEquals("com.example.sanguo", info.packageName);
        shadowOf(pm).addOrUpdateActivity(info.activities[0]); // 连同它的包一起装上
        ComponentName launcher = new ComponentName(info.packageName, info.activities[0].name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The first activity is registered with a MAIN/LAUNCHER filter, so a launch intent for the
        // package can resolve to it.
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);

        // 回到游戏页：显示打开，点打开启动这个游戏
        GameDetActivity back = Robolectric.buildActivity(GameDetActivity.class, new Intent().putExtra("id", "2")).setup().get();
        // A fresh detail screen reads the install state on load and shows 打开.
        TestSupport.waitFor(() -> "打开".equals(text(back, R.id.zi_down)));
        StartTest.click(back.findViewById(R.id.down));
        assertEquals(launcher, shadowOf(back).getNextStartedActivity().getComponent());
    }

    @Test
    public void searchFindsByNameLoadsMoreAndReusesItsHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        StartTest.click(search.findViewById(R.id.sreach));
        // An empty search is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.game_name)).setText("星辰");
        StartTest.click(search.findViewById(R.id.sreach));
        waitForRows(search, R.id.sreach_listview);
        // "星辰" matches exactly one game; loading more gives the end-of-list toast.
        assertEquals(1, count(search, R.id.sreach_listview));
        TestSupport.pull(search.findViewById(R.id.sreach_springview), -400);
        TestSupport.waitFor(() -> "已经到底了~".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitFor(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // The search term is saved as one SreachBean row; the realm is opened and closed
                // on each check.
                return realm.where(SreachBean.class).findAll().size() == 1;
            } finally {
                realm.close();
            }
        });

        // 再进搜索页：历史里有“星辰”，点它直接搜
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowLayout history = (FlowLayout) again.findViewById(R.id.show_hot);
        // The reopened search screen shows the saved term as a single history chip; tapping it
        // runs the search, and the first result's id is "1".
        TestSupport.waitFor(() -> history.getChildCount() == 1);
        assertEquals("星辰", ((TextView) history.getChildAt(0)).getText().toString());
        StartTest.click(history.getChildAt(0));
        waitForRows(again, R.id.sreach_listview);
        ((ListView) again.findViewById(R.id.sreach_listview)).performItemClick(null, 0, 0);
        assertEquals("1", shadowOf(again).getNextStartedActivity().getStringExtra("id"));

        StartTest.click(again.findViewById(R.id.delete));
        // Deleting the history empties the chips at once, without waiting for a reply.
        assertEquals(0, history.getChildCount());
        ((EditText) again.findViewById(R.id.game_name)).setText("没有这个游戏");
        StartTest.click(again.findViewById(R.id.sreach));
        ListView results = (ListView) again.findViewById(R.id.sreach_listview);
        results.layout(0, 0, results.getWidth() + 1, results.getHeight());   // 新搜索清空的结果要先通知 ListView
        // A search with no matches shows error_layout.
        TestSupport.waitFor(() -> again.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void categoriesOpenTheirGameLists() {
        ClassificationActivit types = Robolectric.buildActivity(ClassificationActivit.class).setup().get();
        waitForRows(types, R.id.list);
        ((ListView) types.findViewById(R.id.list)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(types).getNextStartedActivity();
        assertEquals(GameCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The first category passes its id and name to GameCategoryActivity, which shows the name
        // as its title and opens a game's detail from its list.
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("角色扮演", intent.getStringExtra("name"));

        GameCategoryActivity games = Robolectric.buildActivity(GameCategoryActivity.class, intent).setup().get();
        assertEquals("角色扮演", text(games, R.id.title));
        waitForRows(games, R.id.gameList);
        ((ListView) games.findViewById(R.id.gameList)).performItemClick(null, 0, 0);
        assertEquals(GameDetActivity.class.getName(), started(games));
    }
}
