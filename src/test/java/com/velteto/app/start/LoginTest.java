/*
 * Drives the login screen and the signed-in user's own screens under Robolectric against the stub
 * server, checking toasts, started activities and the stored login user. A fresh server and store
 * are set up before each test. The QQ and WeChat stub answers are cleared after each test, so the
 * next test starts from the cancelled default. Server replies arrive on other threads, so each
 * outcome after a click is polled with TestSupport.waitFor rather than asserted at once. Clicks go
 * through StartTest.click so ButterKnife's static click guard is re-armed every time.
 */
package com.velteto.app.start;

import static com.velteto.app.start.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.activity.four.EditActivity;
import com.velteto.app.activity.four.FindPwdActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.ModifyPassWord;
import com.velteto.app.activity.four.MyCollectionActivity;
import com.velteto.app.activity.four.MyGameActivity;
import com.velteto.app.activity.four.MyGiftActivity;
import com.velteto.app.activity.four.RegisterAccountActivity;
import com.velteto.app.activity.four.RegisterPhoneActivity;
import com.velteto.app.wxapi.WXEntryActivity;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import stubserver.StubServer;

/** Login (password, QQ, WeChat), the password change and the user's own lists. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Runs before every test so data written by one test, such as a signed-in user or a
        // collected game, does not reach the next.
        TestSupport.freshServerAndStore();
    }

    @After
    public void tearDown() {
        // Null answers put the QQ stub back to cancelling sign-in, which the QQ test relies on as
        // its default; clearing the WeChat code makes WXEntryActivity see a cancelled answer
        // again.
        Platform.answerWithUser(null, null, null);
        WXAPIFactory.answerWithCode(null);
    }

    /**
     * Builds LoginActivity through create, start and resume so its views and listeners are live,
     * and returns the activity itself.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Pops the next intent the activity started and returns its target class; the intent is
     * consumed, so a second call sees the one after it.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndAWrongPasswordThenSignsIn() {
        LoginActivity page = login();
        // With both fields empty, the account is reported first, and this check runs locally, so
        // the toast is there without waiting.
        click(page.findViewById(R.id.te_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(page, R.id.ed_hao, "demo01");
        // Typing into the account field makes its clear button visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.hao_delete).getVisibility());
        click(page.findViewById(R.id.te_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.ed_pass, "654321");
        click(page.findViewById(R.id.te_login));
        // The wrong password is refused by the server, so its toast arrives later; afterwards no
        // user is stored and the page stays open.
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Utils.getLoginUser());
        assertFalse(page.isFinishing());

        type(page, R.id.ed_pass, "123456");
        click(page.findViewById(R.id.te_login));
        // A successful sign-in finishes the login page and stores the account the server returned.
        TestSupport.waitFor(page::isFinishing);
        assertEquals("demo01", Utils.getLoginUser().realmGet$account());
        // None of the requests made during sign-in used a cleartext route of the stub server.
        assertTrue(StubServer.cleartextRoutes().isEmpty());

        // The password field still holds the correct password, so only the unknown account causes
        // this server answer.
        type(page, R.id.ed_hao, "nobody99");
        click(page.findViewById(R.id.te_login));
        TestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void linksOpenRegisterAndRecoverPassword() {
        // Each link starts its own screen; started() consumes each intent, so the next check reads
        // a new one.
        LoginActivity page = login();
        click(page.findViewById(R.id.zhuce));
        assertEquals(RegisterAccountActivity.class.getName(), started(page));
        page = login();
        click(page.findViewById(R.id.zhuce1));
        assertEquals(RegisterPhoneActivity.class.getName(), started(page));
        page = login();
        click(page.findViewById(R.id.forget_password));
        assertEquals(FindPwdActivity.class.getName(), started(page));
        // The agreement link opens a generic page, so it is identified by its name extra rather
        // than by its class.
        click(page.findViewById(R.id.xieyi));
        Intent xieyi = shadowOf(page).getNextStartedActivity();
        assertEquals("XieYi", xieyi.getStringExtra("name"));
    }

    @Test
    public void qqSignInIsCancelledByDefaultAndSignsInWithTheUsersAnswer() {
        LoginActivity page = login();
        click(page.findViewById(R.id.qqlogin));
        // The condition is already met, so nothing is really awaited; the checks below show that
        // the default stub answer stored no user and left the page open.
        TestSupport.waitFor(() -> true);
        assertNull(Utils.getLoginUser());
        assertFalse(page.isFinishing());

        // The stubbed QQ platform now returns an open id, a token and a nickname; the stored
        // account is the open id prefixed with qq_, as asserted below.
        Platform.answerWithUser("qq-open-1", "qq-token", "QQ玩家");
        click(page.findViewById(R.id.qqlogin));
        TestSupport.waitFor(page::isFinishing);
        assertEquals(MainActivity.class.getName(), started(page));
        assertEquals("qq_qq-open-1", Utils.getLoginUser().realmGet$account());
    }

    @Test
    public void weChatNeedsTheAppAndItsAnswerComesBackToWXEntryActivity() {
        LoginActivity page = login();
        click(page.findViewById(R.id.wxlogin));
        // With no package com.tencent.mm installed, WeChat login is refused at once with a toast.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package of that name with Robolectric's package manager so the installed
        // check passes.
        shadowOf(x.app().getPackageManager()).installPackage(weChat);
        page = login();
        click(page.findViewById(R.id.wxlogin));
        // The WeChat request is started from the application context, not the page, so its intent
        // is read from the application's shadow.
        Intent answer = shadowOf(x.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity with that intent plays the part of WeChat answering; with no
        // code set the answer is a cancellation, so it toasts and finishes without signing in.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertNull(Utils.getLoginUser());

        // With a code set, the entry activity signs in as wx_ plus the code and then opens
        // MainActivity.
        WXAPIFactory.answerWithCode("wx-code-1");
        click(login().findViewById(R.id.wxlogin));
        answer = shadowOf(x.app()).getNextStartedActivity();
        WXEntryActivity signed = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        TestSupport.waitFor(signed::isFinishing);
        assertEquals("wx_wx-code-1", Utils.getLoginUser().realmGet$account());
        assertEquals(MainActivity.class.getName(), started(signed));
    }

    @Test
    public void passwordChangeNeedsTheSmsCodeAndTheOldPassword() {
        TestSupport.signInDemo();
        // EditActivity is built first so the test can check that a successful change finishes it
        // as well.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        ModifyPassWord page = Robolectric.buildActivity(ModifyPassWord.class).setup().get();
        // The SMS code is checked before any of the password fields.
        click(page.findViewById(R.id.ok));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.yanzheng));
        // The stub server records the code it sends to this number, and the test reads it back
        // from there.
        TestSupport.waitFor(() -> StubServer.smsCode("13800000000") != null);
        // The button text ending in the seconds unit shows that the resend countdown has started.
        TestSupport.waitFor(() -> ((TextView) page.findViewById(R.id.yanzheng)).getText().toString().endsWith("秒"));
        type(page, R.id.yanzhengma, StubServer.smsCode("13800000000"));
        type(page, R.id.edt_yuan, "123456");
        // 'abc' is the same in both new-password fields, so only the length rule fails; next,
        // 'abcdef' against the repeated 'abc' breaks only the match rule.
        type(page, R.id.edt_new, "abc");
        type(page, R.id.edt_agin, "abc");
        click(page.findViewById(R.id.ok));
        assertEquals("密码长度不符", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edt_new, "abcdef");
        click(page.findViewById(R.id.ok));
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());

        // Every local check now passes, so the wrong old password is refused by the server later
        // and the page stays open.
        type(page, R.id.edt_yuan, "000000");
        type(page, R.id.edt_agin, "abcdef");
        click(page.findViewById(R.id.ok));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("原密码"));
        assertFalse(page.isFinishing());

        type(page, R.id.edt_yuan, "123456");
        click(page.findViewById(R.id.ok));
        // A successful change signs the user out: both screens finish, the stored user is cleared
        // and login opens.
        TestSupport.waitFor(page::isFinishing);
        assertTrue(edit.isFinishing());
        assertNull(Utils.getLoginUser());
        assertEquals(LoginActivity.class.getName(), started(page));
    }

    private static int rows(Activity activity, int id) {
        // Counts the adapter's items, not the child views that are laid out.
        return ((ListView) activity.findViewById(id)).getAdapter().getCount();
    }

    private static void post(String path, Map<String, String> map) {
        // Calls the API directly as the signed-in user, to create server data that the screens
        // then list. It adds the token to the caller's map and requires the reply to report status
        // 1.
        map.put("token", Utils.getLoginUser().realmGet$token());
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "https://app.example/app.php/" + path, map, false);
        assertTrue(reply.await().contains("\"status\":1"));
    }

    @Test
    public void myGamesGiftsAndCollectionListTheUsersOwn() {
        TestSupport.signInDemo();
        MyGameActivity games = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        // The list shows three games for the demo user, and tapping the first row opens a game
        // detail screen, matched by class-name suffix.
        TestSupport.waitFor(() -> rows(games, R.id.listview) == 3);
        ((ListView) games.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        assertTrue(started(games).endsWith("GameDetActivity"));

        Map<String, String> gift = new HashMap<>();
        gift.put("gift_id", "1");
        // Claiming gift 1 gives the user exactly one gift row.
        post("Gift/get_novice", gift);
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(gifts, R.id.listView_my_gift) == 1);

        MyCollectionActivity empty = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Before any collect call the collection is empty, so the error layout and its empty
        // message show instead of the list.
        TestSupport.waitFor(() -> empty.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("还没有收藏游戏", ((TextView) empty.findViewById(R.id.error_text)).getText().toString());
        Map<String, String> collect = new HashMap<>();
        collect.put("game_id", "3");
        collect.put("status", "1");
        // Status 1 collects game 3, so a freshly built collection screen shows one row.
        post("Game/collect_game", collect);
        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(mine, R.id.myshoulist) == 1);
        ListView list = (ListView) mine.findViewById(R.id.myshoulist);
        // The cancel button in that row removes the collection, and the list falls back to the
        // empty layout.
        click(list.getChildAt(0).findViewById(R.id.quxiao));
        TestSupport.waitFor(() -> mine.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
    }
}
