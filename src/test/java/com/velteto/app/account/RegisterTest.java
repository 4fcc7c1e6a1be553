/*
 * Drives the two registration screens under Robolectric: RegisterAccountActivity, which takes an
 * account, a password typed twice, a Chinese name and an identity-card number, and
 * RegisterPhoneActivity, which also sends an SMS code and counts down on its button. Each test
 * builds a fresh activity, fills fields with AccountHelper.type, presses buttons with click, and
 * then reads the latest toast, the button text and Utils.getLoginUser. Checks made on the device
 * are asserted right after the click. Answers from the server are awaited with waitToast or
 * TestSupport.waitFor, and StubServer.smsCode gives the code the server issued.
 */
package com.velteto.app.account;

import static com.velteto.app.account.AccountHelper.click;
import static com.velteto.app.account.AccountHelper.countReplies;
import static com.velteto.app.account.AccountHelper.text;
import static com.velteto.app.account.AccountHelper.type;
import static com.velteto.app.account.AccountHelper.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.RegisterAccountActivity;
import com.velteto.app.activity.four.RegisterPhoneActivity;
import com.velteto.bean.UserInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Registering with an account, or with a phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * An identity-card number the form accepts; the bad-input test changes its last character to
     * get one the form refuses.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Before
    public void fresh() {
        TestSupport.freshServerAndStore();
    }

    /**
     * Each call overwrites all four of these fields, so the bad-input test can reset the form to a
     * valid state before it spoils one field.
     */
    private static void fillPasswordAndName(android.app.Activity screen, String password) {
        type(screen, R.id.edt_new, password);
        type(screen, R.id.edt_agin, password);
        type(screen, R.id.edt_name, "张三");
        type(screen, R.id.edt_card, ID_CARD);
    }

    @Test
    public void accountRegistrationSignsTheNewUserIn() {
        RegisterAccountActivity screen = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        type(screen, R.id.account, "player01");
        fillPasswordAndName(screen, "secret1");
        click(screen, R.id.ok);

        // Registration answers asynchronously; the activity finishing is the sign of success, and
        // only then are the toast and the stored user checked.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        UserInfo user = Utils.getLoginUser();
        assertEquals("player01", user.realmGet$account());
        assertFalse(user.realmGet$token().isEmpty());
    }

    @Test
    public void accountRegistrationRefusesBadInputAndTakenAccounts() {
        RegisterAccountActivity screen = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        // "ab" has two characters, fewer than the six the refusal message asks for, and it is
        // refused before anything is sent.
        type(screen, R.id.account, "ab");
        fillPasswordAndName(screen, "secret1");
        click(screen, R.id.ok);
        assertEquals("账号为6-15位字母数字组合", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.account, "player01");
        fillPasswordAndName(screen, "abc");
        click(screen, R.id.ok);
        assertEquals("密码长度不符", ShadowToast.getTextOfLatestToast());

        fillPasswordAndName(screen, "secret1");
        // Matching passwords are typed first, and then the repeat field is changed so that the
        // mismatch is the only fault.
        type(screen, R.id.edt_agin, "secret2");
        click(screen, R.id.ok);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        fillPasswordAndName(screen, "secret1");
        type(screen, R.id.edt_name, "Zhang");
        click(screen, R.id.ok);
        assertEquals("姓名格式有误", ShadowToast.getTextOfLatestToast());

        fillPasswordAndName(screen, "secret1");
        type(screen, R.id.edt_card, "110105194912310021");   // 校验位错误
        click(screen, R.id.ok);
        assertEquals("身份证号码格式有误", ShadowToast.getTextOfLatestToast());

        // demo01 is in the stand-in's data
        type(screen, R.id.account, "demo01");
        fillPasswordAndName(screen, "secret1");
        click(screen, R.id.ok);
        // Only this refusal has to be awaited, because a taken account is known only from the
        // server; the earlier refusals show at once.
        waitToast("用户已存在");
        assertFalse(screen.isFinishing());
        assertNull(Utils.getLoginUser());
    }

    @Test
    public void phoneRegistrationSendsACodeCountsDownAndRegistersWithTheRightCode() throws Exception {
        RegisterPhoneActivity screen = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        // A refused code leaves the screen as it was, so the count of replies handled through the
        // screen's handler field is what tells the test the refusal has arrived.
        AtomicInteger replies = countReplies(screen, "handler");
        type(screen, R.id.phone, "13900000001");
        click(screen, R.id.yanzheng);
        waitToast("验证码已发送");
        TestSupport.waitFor(() -> text(screen, R.id.yanzheng).endsWith("秒"));
        String code = StubServer.smsCode("13900000001");

        // a wrong code is refused: nothing is stored and the screen stays
        type(screen, R.id.yanzhengma, code.equals("000000") ? "111111" : "000000");
        fillPasswordAndName(screen, "secret1");
        click(screen, R.id.ok);
        // The code typed above always differs from the issued one: it is 111111 when the issued
        // code is 000000, and 000000 otherwise.
        TestSupport.waitFor(() -> replies.get() == 1);
        assertFalse(screen.isFinishing());
        assertNull(Utils.getLoginUser());

        // Password, name and card keep the values typed before, so only the code changes for the
        // accepted attempt.
        type(screen, R.id.yanzhengma, code);
        click(screen, R.id.ok);
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000001", Utils.getLoginUser().realmGet$account());
    }

    @Test
    public void codeButtonRestartsItsCountdownOnlyWhenACodeIsSent() {
        RegisterPhoneActivity screen = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        type(screen, R.id.phone, "12345");
        click(screen, R.id.yanzheng);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(screen, R.id.yanzheng));

        type(screen, R.id.phone, "13900000001");
        click(screen, R.id.yanzheng);
        waitToast("验证码已发送");
        // Advances the main looper's clock by 61 seconds so the countdown runs out and the button
        // offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(screen, R.id.yanzheng));

        // after the countdown the button asks again; a bad number sends nothing and starts no countdown
        type(screen, R.id.phone, "12345");
        click(screen, R.id.yanzheng);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Two more seconds with no change in the label show that the refused number started no
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("重新获取验证码", text(screen, R.id.yanzheng));

        type(screen, R.id.phone, "13900000001");
        click(screen, R.id.yanzheng);
        waitToast("验证码已发送");
        TestSupport.waitFor(() -> text(screen, R.id.yanzheng).endsWith("秒"));
    }
}
