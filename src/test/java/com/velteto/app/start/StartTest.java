/*
 * Covers the splash screen, MainActivity's tabs and back-key exit, and the 'my' tab and profile
 * screen, under Robolectric with the stub server and Realm store reset before each test. It also
 * holds the shared click helper that LoginTest imports, a reader for the stored AboutUs row, and a
 * way to set the installed version code. splash() waits for WelcomeActivity's own thread to start
 * MainActivity and then finish. It returns the intent that was started, so tests can build
 * MainActivity with the 'ver' extra the splash worked out.
 */
package com.velteto.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velteto.Tools.SharePreferencesUtil;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.activity.WelcomeActivity;
import com.velteto.app.activity.four.EditActivity;
import com.velteto.app.activity.four.FuliActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.MyCollectionActivity;
import com.velteto.app.activity.four.MyGameActivity;
import com.velteto.app.view.SignDialog;
import com.velteto.app.view.VersionDialog;
import com.velteto.bean.AboutUs;
import com.velteto.bean.AppInfo;

import http.NetWorkBroadcast;

import io.realm.Realm;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** The splash, the main screen with its tabs, and the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    /**
     * Taps a view. ButterKnife's click listener ignores taps until a posted runnable re-enables it,
     * and that flag is static, so a tap in an earlier test could swallow this one.
     */
    static void click(View view) {
        TestSupport.enableButterKnifeClicks();
        view.performClick();
    }

    static AboutUs aboutUs() {
        // Reads the AboutUs row with id 2, or null when the splash has not stored it; the row is
        // copied before the Realm is closed, because a managed object cannot be used after close.
        Realm realm = Realm.getDefaultInstance();
        try {
            AboutUs about = realm.where(AboutUs.class).equalTo("id", 2).findFirst();
            return about == null ? null : realm.copyFromRealm(about);
        } finally {
            realm.close();
        }
    }

    private static void setLocalVersion(int versionCode) {
        // Sets the version code Robolectric reports for the app's own package, which the splash
        // compares with the server's version (1 in these tests).
        shadowOf(x.app().getPackageManager()).getInternalMutablePackageInfo(x.app().getPackageName()).versionCode = versionCode;
    }

    private static Intent splash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The intent's text is the failure message, so a wrong target shows what was actually
        // started.
        assertEquals(next.toString(), MainActivity.class.getName(), next.getComponent().getClassName());
        TestSupport.waitFor(welcome::isFinishing);   // the splash timer starts Main, then finishes, on its own thread
        return next;
    }

    @Test
    public void splashCountsTheInstallOnceStoresAboutUsAndOpensMain() {
        // The first-install flag reads as true while unset, and the splash clears it.
        assertTrue(SharePreferencesUtil.getBool("is_first_install", true));
        Intent next = splash();
        assertFalse(SharePreferencesUtil.getBool("is_first_install", true));
        assertEquals("1", aboutUs().realmGet$version_hao());
        // At the default local version the splash passes ver 0, and MainActivity shows no update
        // dialog.
        assertEquals(0, next.getIntExtra("ver", -1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.vp_content));
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogAndAnOlderOneIsReported() {
        setLocalVersion(0);
        Intent next = splash();
        // Server version 1 above local 0 gives ver 1, which MainActivity turns into a showing
        // VersionDialog.
        assertEquals(1, next.getIntExtra("ver", 0));
        Robolectric.buildActivity(MainActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VersionDialog);
        assertTrue(dialog.isShowing());

        setLocalVersion(2);
        // Drains every queued started activity so the next splash() reads only what the second
        // splash starts.
        while (shadowOf(x.app()).getNextStartedActivity() != null) {
            // 更新框下载后打开的安装页面不是这里要看的
        }
        // Local 2 above the server's 1 gives ver 0 and a toast reporting that the server version
        // is lower.
        assertEquals(0, splash().getIntExtra("ver", -1));
        assertEquals("服务端版本小于本地版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsFollowTapsAndSwipesAndFuliOpensItsPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_content);
        click(main.findViewById(R.id.rb_information));
        // Taps and swipes both keep the radio buttons and the pager in step: information is page
        // 2, gifts page 1 and the 'my' center page 3.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_gifts)).isChecked());
        click(main.findViewById(R.id.rb_mcenter));
        assertEquals(3, pager.getCurrentItem());

        // 服务器打开了福利开关：福利入口出现，点开福利页
        View fuli = main.findViewById(R.id.rb_shop);
        // This visibility depends on a server reply, so it is polled.
        TestSupport.waitFor(() -> fuli.getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.rb_fuli));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FuliActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://app.example/fuli/index.html", intent.getStringExtra("url"));
        assertEquals("福利中心", intent.getStringExtra("name"));
        FuliActivity page = Robolectric.buildActivity(FuliActivity.class, intent).setup().get();
        // FuliActivity appends /is_app/1 to the URL it receives before loading it in its WebView.
        assertEquals("http://app.example/fuli/index.html/is_app/1",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        boolean registered = false;
        // Scans every receiver registered with the application for a NetWorkBroadcast while
        // MainActivity is alive.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(main.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver r = w.getBroadcastReceiver();
            registered |= r instanceof NetWorkBroadcast;
        }
        assertTrue(registered);
        // Runs the rest of the lifecycle so the activity is torn down once the check is done.
        controller.pause().stop().destroy();
    }

    @Test
    public void backOncePausesDownloadsAndWarnsAndTwiceWithinTwoSecondsExits() {
        // Stores an AppInfo row with status 2 so the test can watch the first back press change it
        // to 6.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            AppInfo app = new AppInfo();
            app.realmSet$id(1);
            app.realmSet$Status(2);
            r.insertOrUpdate(app);
        });
        realm.close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed: it shows the warning toast and leaves the activity open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        TestSupport.waitFor(() -> {
            Realm r = Realm.getDefaultInstance();
            try {
                return r.where(AppInfo.class).equalTo("id", 1).findFirst().realmGet$Status() == 6;
            } finally {
                r.close();
            }
        });

        SecurityManager old = System.getSecurityManager();
        // Allows every permission but turns System.exit into an exception, so the test can read
        // the exit code while the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This second press comes straight after the first, well within two seconds.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second press did not call System.exit.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Puts the previous security manager back even when an assertion fails, so later tests
            // run without this one.
            System.setSecurityManager(old);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void myTabOffersLoginSignedOutAndShowsTheUserSignInAndEntriesSignedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mcenter));
        // Signed out, the 'my' tab shows the not-logged-in view, and both it and grid item 3 lead
        // to login.
        assertEquals(View.VISIBLE, main.findViewById(R.id.weidenglu).getVisibility());
        click(main.findViewById(R.id.weidenglu));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        grid.performItemClick(null, 3, 3);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signInDemo();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again.findViewById(R.id.rb_mcenter));
        TextView nick = (TextView) again.findViewById(R.id.nick_name);
        // After sign-in the nickname is filled in from a server reply, so it is polled before the
        // signed-in view and the balance are checked.
        TestSupport.waitFor(() -> "demo01".equals(nick.getText().toString()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.yidenglu).getVisibility());
        assertEquals("20.00", ((TextView) again.findViewById(R.id.ptb)).getText().toString());

        // The first tap signs in and shows SignDialog; a second tap the same day is refused with
        // an already-signed-in toast.
        click(again.findViewById(R.id.qiandao));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignDialog);
        click(again.findViewById(R.id.qiandao));
        TestSupport.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));

        GridView grid2 = (GridView) again.findViewById(R.id.gridview);
        // Signed in, grid items 3 and 4 open the user's games and collection instead of login, and
        // the header opens the profile.
        grid2.performItemClick(null, 3, 3);
        assertEquals(MyGameActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        grid2.performItemClick(null, 4, 4);
        assertEquals(MyCollectionActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        click(again.findViewById(R.id.me_core));
        assertEquals(EditActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUserAndOpensEachEditScreen() {
        TestSupport.signInDemo();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The demo user has a nickname but no bound phone and no real-name check, so those two
        // rows show their placeholder texts.
        assertEquals("演示玩家", ((TextView) edit.findViewById(R.id.nickname_text)).getText().toString());
        assertEquals("未绑定", ((TextView) edit.findViewById(R.id.phone_text)).getText().toString());
        assertEquals("未认证", ((TextView) edit.findViewById(R.id.realname_text)).getText().toString());
        // rows and screens are parallel arrays: clicking each row must start the activity of the
        // same index from the four package.
        int[] rows = {R.id.edit_nickname, R.id.edit_sex, R.id.edit_password, R.id.edit_phone, R.id.edit_realname};
        String[] screens = {"ModifyNickName", "ModifySexActivity", "ModifyPassWord", "BindPhoneActivity", "RenZhengActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(edit.findViewById(rows[i]));
            assertEquals("com.velteto.app.activity.four." + screens[i], shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        }
        // EditActivity puts the created instance in its static activity field.
        assertEquals(edit, EditActivity.activity);
    }
}
