/*
 * Covers two login pages: TransparencyActivity, with account and password, QQ and a one-key entry,
 * and NsvActivity, which shows the masked phone number and agreement links and performs the
 * one-key login. Their answers are set through static hooks: FlagControl.isInitNsv,
 * OneKeyLoginManager's phone-info and login answers, and Platform.answerWithUser for QQ.
 * cancelAgain sets these hooks back after each test. A successful login finishes the page and
 * starts XiaoHaoPlayActivity with the game id the page was opened with, which is how the tests
 * tell success apart. click runs the main looper after each press, so posted work has run before
 * the assertions.
 */
package com.velteto.app.oldhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.tencent.tendinsv.OneKeyLoginManager;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.NsvActivity;
import com.velteto.app.activity.four.ProtocolActivity;
import com.velteto.app.activity.four.TransparencyActivity;
import com.velteto.app.activity.four.XiaoHaoPlayActivity;
import com.velteto.app.manager.FlagControl;
import com.velteto.app.view.LoadingDialog;

import http.HttpCom;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The H5 login pages: TransparencyActivity (password, one-key entry) and NsvActivity (one-key login). */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {
    /**
     * The one-key answer for a cancelled login; NsvActivity toasts this whole text when a login
     * fails this way.
     */
    private static final String CANCELLED = "{\"innerCode\":1011,\"innerDesc\":\"用户取消免密登录\"}";
    /**
     * A phone-info answer with the masked number, the operator's terms name and the terms address,
     * which NsvActivity shows and links.
     */
    private static final String PHONE_INFO = "{\"number\":\"138****8000\",\"protocolName\":\"中国移动认证服务条款\","
            + "\"protocolUrl\":\"https://wap.cmpassport.example/terms.html\"}";

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    @After
    public void cancelAgain() {
        // These hooks are static, so a test's setting would carry into the next test if it were
        // not put back here.
        FlagControl.isInitNsv = false;
        OneKeyLoginManager.setPhoneInfoAnswer(1011, CANCELLED);
        OneKeyLoginManager.setLoginAnswer(1011, CANCELLED);
        Platform.answerWithUser(null, null, null);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper, so toasts and started activities are in
        // place when the test looks for them.
        ShadowLooper.idleMainLooper();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The class of the next started activity, or null when none was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void oneKeyLoginSignsInAndGoesOnToTheSmallAccounts() {
        // With the flag set, the one-key button asks for phone info instead of reporting the
        // device as unsupported.
        FlagControl.isInitNsv = true;
        OneKeyLoginManager.setPhoneInfoAnswer(1022, PHONE_INFO);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TransparencyActivity.class).putExtra("id", "6");
        TransparencyActivity login = Robolectric.buildActivity(TransparencyActivity.class, in).setup().get();
        click(login, R.id.nsv_login);
        Intent toNsv = shadowOf(login).getNextStartedActivity();
        assertEquals(NsvActivity.class.getName(), toNsv.getComponent().getClassName());
        assertEquals("6", toNsv.getStringExtra("id"));

        NsvActivity nsv = Robolectric.buildActivity(NsvActivity.class, toNsv).setup().get();
        assertEquals("138****8000", ((TextView) nsv.findViewById(R.id.tendinsv_demo_tv_per_code)).getText().toString());
        // The token in this login answer becomes the signed-in account, as the check after the
        // login shows.
        OneKeyLoginManager.setLoginAnswer(1000, "{\"token\":\"13800138000\"}");
        click(nsv, R.id.tendinsv_demo_bt_one_key_login);
        // The agreement box starts unchecked, so the first press is refused.
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());

        // Clicking the box's root layout ticks it, so the second press logs in.
        click(nsv, R.id.tendinsv_demo_privacy_checkbox_rootlayout);
        click(nsv, R.id.tendinsv_demo_bt_one_key_login);
        TestSupport.waitFor(nsv::isFinishing);
        assertEquals("13800138000", Utils.getLoginUser().realmGet$account());
        Intent play = shadowOf(nsv).getNextStartedActivity();
        assertEquals(XiaoHaoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("6", play.getStringExtra("id"));
    }

    @Test
    public void agreementLinksOpenTheOperatorsAndTheUserAgreement() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NsvActivity.class).putExtra("result", PHONE_INFO);
        NsvActivity nsv = Robolectric.buildActivity(NsvActivity.class, in).setup().get();
        TextView privacy = nsv.findViewById(R.id.tendinsv_demo_privacy_text);
        ClickableSpan[] spans = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        // The first span links the operator's terms from PHONE_INFO, and the second links the
        // app's user agreement.
        assertEquals(2, spans.length);
        spans[0].onClick(privacy);
        Intent terms = shadowOf(nsv).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://wap.cmpassport.example/terms.html", terms.getStringExtra("protocolUrl"));
        spans[1].onClick(privacy);
        Intent agreement = shadowOf(nsv).getNextStartedActivity();
        assertEquals("用户注册协议", agreement.getStringExtra("protocolName"));
        assertEquals(HttpCom.XieYi, agreement.getStringExtra("protocolUrl"));
        // the operator is unknown here, so its line is hidden
        assertEquals(View.GONE, nsv.findViewById(R.id.tendinsv_demo_tv_operator).getVisibility());
    }

    @Test
    public void cancelledOrUnavailableOneKeyLoginSignsNobodyIn() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TransparencyActivity.class).putExtra("id", "6");
        TransparencyActivity login = Robolectric.buildActivity(TransparencyActivity.class, in).setup().get();
        click(login, R.id.nsv_login);
        // Without isInitNsv set, the device is reported as unsupported.
        assertEquals("此机型不支持免密登录，请使用其他登录方式", ShadowToast.getTextOfLatestToast());
        FlagControl.isInitNsv = true;
        click(login, R.id.nsv_login);
        // With the flag set but the phone-info answer back at the cancelled one, the entry fails
        // and starts nothing.
        assertEquals("登录失败，请使用其他登录方式", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));

        in = new Intent(RuntimeEnvironment.getApplication(), NsvActivity.class)
                .putExtra("result", PHONE_INFO).putExtra("id", "6");
        NsvActivity nsv = Robolectric.buildActivity(NsvActivity.class, in).setup().get();
        click(nsv, R.id.tendinsv_demo_privacy_checkbox_rootlayout);
        click(nsv, R.id.tendinsv_demo_bt_one_key_login);
        // A cancelled login toasts the raw answer text, hides the loading view and stores no user.
        assertEquals(CANCELLED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, nsv.findViewById(R.id.tendinsv_demo_onkeylogin_loading).getVisibility());
        assertNull(Utils.getLoginUser());

        // "other login" goes back to the login page and keeps the game to open after it
        click(nsv, R.id.tendinsv_demo_bt_one_other_login);
        Intent other = shadowOf(nsv).getNextStartedActivity();
        assertEquals(TransparencyActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("6", other.getStringExtra("id"));
    }

    @Test
    public void qqSignInTheServerRefusesClosesTheLoadingDialog() {
        TransparencyActivity login = Robolectric.buildActivity(TransparencyActivity.class).setup().get();
        Platform.answerWithUser("", "qq-token", "QQ玩家");   // no openid: the server answers -1
        click(login, R.id.qqlogin);
        TestSupport.waitFor(() -> "获取参数错误".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown for the QQ login is the latest dialog, and it must be dismissed
        // once the refusal arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndGoesOnWithTheRightOne() {
        // Registers the account directly on the server so the page has a real account to check
        // passwords against.
        TestSupport.post("https://app.example/app.php/user/user_register", "account", "player01", "password", "secret1");

        Intent in = new Intent(RuntimeEnvironment.getApplication(), TransparencyActivity.class).putExtra("id", "7");
        TransparencyActivity login = Robolectric.buildActivity(TransparencyActivity.class, in).setup().get();
        click(login, R.id.te_login);
        // An empty account is refused before anything is sent.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.ed_hao)).setText("player01");
        ((TextView) login.findViewById(R.id.ed_pass)).setText("wrong1");
        click(login, R.id.te_login);
        // The server refuses a wrong password, so the toast is awaited and nobody is signed in.
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Utils.getLoginUser());

        ((TextView) login.findViewById(R.id.ed_pass)).setText("secret1");
        click(login, R.id.te_login);
        TestSupport.waitFor(login::isFinishing);
        assertEquals("player01", Utils.getLoginUser().realmGet$account());
        // Success starts XiaoHaoPlayActivity with id 7, the id the page was opened with.
        Intent play = shadowOf(login).getNextStartedActivity();
        assertEquals(XiaoHaoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("7", play.getStringExtra("id"));
        assertTrue(login.isFinishing());
    }
}
