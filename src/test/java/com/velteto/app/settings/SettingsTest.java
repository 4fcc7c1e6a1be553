/*
 * Exercises SetActivity: its switches write the Realm-backed setting bean, the cache row measures
 * and clears the cache directory, the version row compares the stored about-us version, and the
 * other rows start activities. open and click build or tap the screen and then let the main thread
 * go idle, so every assert runs after the click's work is done. Each test starts from a fresh
 * server and store, and app holds the xUtils application, used to write cache files and to read
 * started services and activities.
 */
package com.velteto.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.SetActivity;
import com.velteto.app.activity.four.AboutUsActivity;
import com.velteto.app.activity.four.ShareActivity;
import com.velteto.app.activity.four.XieYiActivity;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.manager.NetworkService;
import com.velteto.bean.AboutUs;
import com.velteto.bean.ShareInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.xutils.x;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: switches, cache, version check and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
        app = x.app(); // 应用里的 Context
    }

    private static SetActivity open() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        TestSupport.waitFor(() -> true);
        return set;
    }

    private static void click(SetActivity set, int id) {
        set.findViewById(id).performClick();
        TestSupport.waitFor(() -> true); // 点击去抖：下一次点击要等主线程空闲
    }

    private static String text(SetActivity set, int id) {
        return ((TextView) set.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesSaveTheSettingsAndNetworkNoticeStartsAndStopsTheService() {
        SetActivity set = open();
        // With a fresh store both switches start checked.
        assertTrue(((CompoundButton) set.findViewById(R.id.anzhuang)).isChecked());
        assertTrue(((CompoundButton) set.findViewById(R.id.wangluo)).isChecked());

        click(set, R.id.anzhuang);
        click(set, R.id.delete);
        // Turning a switch off saves 2, as tan and delete show, while wlti stays 1 because wangluo
        // was not touched yet.
        assertEquals(2, Utils.getSettingBean().realmGet$tan());
        assertEquals(2, Utils.getSettingBean().realmGet$delete());
        assertEquals(1, Utils.getSettingBean().realmGet$wlti());

        click(set, R.id.wangluo);
        assertEquals(2, Utils.getSettingBean().realmGet$wlti());
        // Turning network notice off also stops NetworkService.
        assertEquals(NetworkService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        click(set, R.id.anzhuang);
        click(set, R.id.wangluo);
        assertEquals(1, Utils.getSettingBean().realmGet$tan());
        // Turning both back on saves 1 and starts NetworkService again.
        assertEquals(1, Utils.getSettingBean().realmGet$wlti());
        assertEquals(NetworkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // 重新打开时按保存的值显示
        SetActivity again = open();
        // delete was left off and anzhuang was turned back on, so the new screen shows those saved
        // values.
        assertFalse(((CompoundButton) again.findViewById(R.id.delete)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.anzhuang)).isChecked());
    }

    @Test
    public void clearingTheCacheAsksFirstThenShowsTheNewSize() throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            // A 2048-byte file gives 2048 / 1024 = 2.00KB on the cache row.
            out.write(new byte[2048]);
        }
        SetActivity set = open();
        assertEquals("2.00KB", text(set, R.id.zhazha));

        click(set, R.id.qingli);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the dialog's confirm clears the cache; afterwards the size reads 0KB, without
        // decimals.
        dialog.findViewById(R.id.million_ok).performClick();
        assertEquals("0KB", text(set, R.id.zhazha));
        TestSupport.waitFor(() -> true);

        click(set, R.id.qingli);
        // With nothing left, the row toasts instead of opening the dialog.
        assertEquals("暂无缓存垃圾", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerServerVersionIsDownloadedAndInstalled() {
        AboutUs about = Steps.storeAboutUs();
        about.realmSet$version_hao("2");
        // Marks the stored about-us version as 2 and saves it back before the screen opens, so the
        // check finds a newer version.
        RealmHelper.updateModelsSync(about);
        SetActivity set = open();
        TestSupport.waitFor(() -> set.findViewById(R.id.news).getVisibility() == View.VISIBLE);
        // When the newer version is found, the news marker shows and banben is hidden.
        assertEquals(View.GONE, set.findViewById(R.id.banben).getVisibility());

        click(set, R.id.version);
        // The version click downloads first; the label turns to install, the package installer is
        // started, and a non-empty file exists for getApkFile("1").
        TestSupport.waitFor(() -> "安装".equals(text(set, R.id.banben)));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(Utils.getApkFile("1").length() > 0);

        click(set, R.id.version);
        // A second click starts an ACTION_VIEW intent once more.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theSameServerVersionIsAlreadyTheLatest() {
        Steps.storeAboutUs();
        SetActivity set = open();
        click(set, R.id.version);
        // The stored version matches, so the click only toasts and the marker stays hidden.
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, set.findViewById(R.id.news).getVisibility());
    }

    @Test
    public void rowsOpenAboutAgreementsAndShare() {
        SetActivity set = open();
        click(set, R.id.about_us);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        click(set, R.id.agreeement);
        Intent agreement = shadowOf(set).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement and privacy rows differ in the name extra, XieYi versus YinSi.
        assertEquals("XieYi", agreement.getStringExtra("name"));
        click(set, R.id.privacy);
        assertEquals("YinSi", shadowOf(set).getNextStartedActivity().getStringExtra("name"));

        click(set, R.id.share);
        // The share intent is awaited rather than read at once.
        TestSupport.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent share = shadowOf(set).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareInfo info = (ShareInfo) share.getSerializableExtra("shareInfo");
        // The ShareInfo extra carries the app title and the site URL.
        assertEquals("游戏盒", info.title);
        assertEquals("http://app.example/index.html", info.shareUrl);

        // 分享面板被用户关掉：提示后关闭
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // Built from the intent SetActivity sent, the share screen finishes on its own here.
        TestSupport.waitFor(sharing::isFinishing);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());

        click(set, R.id.back);
        assertTrue(set.isFinishing());
    }
}
