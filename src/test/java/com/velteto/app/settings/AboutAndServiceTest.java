/*
 * Checks the about-us, official-site and customer-service screens against a freshly reset stub
 * server and store. Because every test starts empty, the about-us rows work only after
 * Steps.storeAboutUs saves that record. text reads a TextView, clip reads the system clipboard,
 * and started activities come from the Robolectric shadow. Between clicks the tests let the main
 * thread go idle with an always-true waitFor.
 */
package com.velteto.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.AboutUsActivity;
import com.velteto.app.activity.four.KeFuActivity;
import com.velteto.app.activity.four.WebGuanWangActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;
import org.robolectric.shadows.ShadowToast;

/** About us, the official site page and customer service, with the about-us data of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndServiceTest {

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf turns an empty clipboard into the text "null", so the compare fails
        // instead of throwing.
        return String.valueOf(cm.getText());
    }

    @Test
    public void aboutUsShowsStoredDataCopiesAccountAndOpensOfficialSite() {
        Steps.storeAboutUs();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The screen fills its fields after creation, so the test waits for the app name before
        // reading them.
        TestSupport.waitFor(() -> text(about, R.id.appname).length() > 0);
        assertEquals("关于我们", text(about, R.id.setting));
        assertEquals("游戏盒", text(about, R.id.appname));
        assertEquals("800000001", text(about, R.id.qq));
        assertEquals("100000001", text(about, R.id.wanjiaqun));

        about.findViewById(R.id.gzh_lay).performClick();
        // The gzh_lay row copies gamebox_official to the clipboard and toasts.
        assertEquals("gamebox_official", clip());
        assertEquals("复制完成", ShadowToast.getTextOfLatestToast());

        // Lets the main thread go idle so the next row click is not dropped.
        TestSupport.waitFor(() -> true);
        about.findViewById(R.id.wangzhan_lay).performClick();
        Intent site = shadowOf(about).getNextStartedActivity();
        assertEquals(WebGuanWangActivity.class.getName(), site.getComponent().getClassName());
        WebGuanWangActivity web = Robolectric.buildActivity(WebGuanWangActivity.class, site).setup().get();
        assertEquals("官网", text(web, R.id.title));
        // The site activity is built from the very intent about-us started, and its WebView is
        // checked by its last loaded URL.
        assertEquals("http://app.example/index.html",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutUsWithoutStoredDataRefusesRowsButBackStillCloses() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TestSupport.waitFor(() -> true);
        about.findViewById(R.id.kefu_lay).performClick();
        // Without the stored record a row click only toasts and starts nothing, while back still
        // finishes the activity.
        assertEquals("aboutbean为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(about).getNextStartedActivity());
        TestSupport.waitFor(() -> true);
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void customerServiceShowsQqAndWechatCopiesWechatAndChatsOnQq() {
        KeFuActivity kefu = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        assertEquals("联系客服", text(kefu, R.id.title));
        // The QQ and WeChat ids arrive after creation, so the test waits for the WeChat text.
        TestSupport.waitFor(() -> text(kefu, R.id.wx_text).length() > 0);
        assertEquals("QQ：800000002", text(kefu, R.id.qq_text));
        assertEquals("微信：gamebox_kefu", text(kefu, R.id.wx_text));

        kefu.findViewById(R.id.button_wx).performClick();
        assertEquals("gamebox_kefu", clip());
        assertEquals("微信号已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // Copying the WeChat id also starts an activity in the com.tencent.mm package.
        assertEquals("com.tencent.mm", shadowOf(kefu).getNextStartedActivity().getComponent().getPackageName());

        TestSupport.waitFor(() -> true);
        kefu.findViewById(R.id.button_qq).performClick();
        // Without the QQ package installed the button only toasts.
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the QQ package with the shadow package manager, so the next click finds it and
        // starts a mqqwpa chat intent.
        shadowOf(kefu.getPackageManager()).installPackage(qq);
        TestSupport.waitFor(() -> true);
        kefu.findViewById(R.id.button_qq).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001&version=1",
                shadowOf(kefu).getNextStartedActivity().getDataString());
    }
}
