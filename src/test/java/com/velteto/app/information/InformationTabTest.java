/*
 * Hosts InformationFragment, whose ViewPager holds three article lists. The tests check the first
 * row of each list, the link between the radio buttons and the pages, opening an article in
 * InformationActivityDet, and pulling to refresh or load more. Before every test, openTab waits
 * until all three pages are made and each shows three rows, so a test can read any page at once.
 * page finds a page's fragment by the tag FragmentPagerAdapter gives it, and list takes the
 * article list from that page. If a page has not been made yet, list returns an empty ListView, so
 * the page counts as zero rows.
 */
package com.velteto.app.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.InformationActivityDet;
import com.velteto.app.fragment.information.InformationFragment;
import com.velteto.bean.InformationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The information tab: three article lists, refresh and load more, and an article's detail. */
@RunWith(RobolectricTestRunner.class)
public class InformationTabTest {

    private FragmentActivity activity;
    private ViewPager vp;

    @Before
    public void openTab() {
        TestSupport.freshServerAndStore();
        activity = TestSupport.host(new InformationFragment());
        vp = (ViewPager) activity.findViewById(R.id.vp);
        TestSupport.waitFor(() -> Steps.rows(list(0)) == 3 && Steps.rows(list(1)) == 3 && Steps.rows(list(2)) == 3);
    }

    private View page(int position) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
        // Null when the page's fragment does not exist yet or has no view.
        return f == null ? null : f.getView();
    }

    private ListView list(int position) {
        View page = page(position);
        return page == null ? new ListView(activity) : (ListView) page.findViewById(R.id.information_listview);
    }

    @Test
    public void eachTabListsItsKindAndARowOpensTheArticle() {
        assertEquals("资讯", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("星辰传说新版本前瞻", Steps.rowText(list(0), 0, R.id.information_title));
        assertEquals("平台服务器维护公告", Steps.rowText(list(1), 0, R.id.information_title));
        assertEquals("签到送积分活动", Steps.rowText(list(2), 0, R.id.information_title));

        ((RadioButton) activity.findViewById(R.id.huodong)).performClick();
        // Radio buttons and pages follow each other both ways: pressing huodong shows page 2, and
        // paging to 1 checks gonggao.
        assertEquals(2, vp.getCurrentItem());
        vp.setCurrentItem(1);
        assertEquals(true, ((RadioButton) activity.findViewById(R.id.gonggao)).isChecked());

        // Row 1 of the second list is passed to the detail screen as a Serializable "info" extra.
        list(1).performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivityDet.class.getName(), intent.getComponent().getClassName());
        InformationBean info = (InformationBean) intent.getSerializableExtra("info");
        assertEquals("实名认证规则调整公告", info.title);

        InformationActivityDet det = Robolectric.buildActivity(InformationActivityDet.class, intent).setup().get();
        assertEquals("实名认证规则调整公告", ((TextView) det.findViewById(R.id.title)).getText().toString());
        assertEquals(info.time, ((TextView) det.findViewById(R.id.info_time)).getText().toString());
        // The detail screen loads the article page in its WebView, and the shadow reports the last
        // URL the WebView was given.
        assertEquals("http://app.example/article/5.html", shadowOf((WebView) det.findViewById(R.id.info_web)).getLastLoadedUrl());
        det.findViewById(R.id.back).performClick();
        assertEquals(true, det.isFinishing());
    }

    @Test
    public void loadMorePastTheEndKeepsRowsAndRefreshReplacesThem() {
        View spring = page(0).findViewById(R.id.information_springview);
        // Kept so the list view's translation can be read after the refresh starts.
        View listView = list(0);
        ShadowToast.reset();
        TestSupport.pull(spring, -400);
        // With only three articles, the load-more pull finds no more and leaves the rows as they
        // were.
        TestSupport.waitFor(() -> "已加载全部资讯".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, Steps.rows(list(0)));

        TestSupport.pull(spring, 400);
        assertNotEquals(0f, listView.getTranslationY(), 0f);   // 刷新中，等服务端回复
        TestSupport.waitFor(() -> listView.getTranslationY() == 0);
        assertEquals(3, Steps.rows(list(0)));
        assertEquals("", ((TextView) page(0).findViewById(R.id.error_text)).getText().toString());
        assertEquals(View.GONE, page(0).findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainOnEachTab() {
        // Every request for page 2 of the article lists fails, so each tab's load-more gets a
        // network error.
        StubServer.fail("Article/get_article_lists", "p", "2");
        for (int i = 0; i < 3; i++) {
            View spring = page(i).findViewById(R.id.information_springview);
            for (int pull = 0; pull < 2; pull++) {   // 第二次还要第 2 页，不跳到第 3 页
                ShadowToast.reset();
                TestSupport.pull(spring, -400);
                TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            }
            // Failed pages add nothing, so each list still holds its three rows.
            assertEquals(3, Steps.rows(list(i)));
        }
    }
}
