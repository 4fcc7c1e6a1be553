/*
 * Drives the two password-recovery screens end to end against StubServer and reads the SMS code it
 * issued for demo01's phone. FindPwdActivity takes the account, phone, code and new password on
 * one page. ForgetPassActivity first takes the new password in ForgetPassOneFragment, then the
 * account and code in ForgetPassTweFragment, both shown in R.id.frame. Each test starts from fresh
 * server data, so demo01 logs in with 123456 again. Success is confirmed by logging in through
 * HttpUtils.DNSLogin, not by the screen alone.
 */
package com.velteto.app.account;

import static com.velteto.app.account.AccountHelper.click;
import static com.velteto.app.account.AccountHelper.login;
import static com.velteto.app.account.AccountHelper.text;
import static com.velteto.app.account.AccountHelper.type;
import static com.velteto.app.account.AccountHelper.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.FindPwdActivity;
import com.velteto.app.activity.four.ForgetPassActivity;
import com.velteto.app.fragment.my.ForgetPassOneFragment;
import com.velteto.app.fragment.my.ForgetPassTweFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Recovering a password with the SMS code sent to the account's phone (demo01, 13800000000). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * The number StubServer holds for demo01; smsCode reads the code issued to it.
     */
    private static final String PHONE = "13800000000";

    @Before
    public void fresh() {
        // Resets the server data and empties the store, so each test sees demo01 with its original
        // password and nobody signed in.
        TestSupport.freshServerAndStore();
    }

    @Test
    public void findPasswordSetsTheNewPasswordWhichThenLogsIn() {
        FindPwdActivity screen = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(screen, R.id.account, "demo01");
        type(screen, R.id.phone, PHONE);
        click(screen, R.id.yanzheng);
        // Waits for the send reply, because the code must exist before smsCode can read it in the
        // next step.
        waitToast("验证码已发送");

        type(screen, R.id.yanzhengma, StubServer.smsCode(PHONE));
        type(screen, R.id.edt_new, "newpass1");
        type(screen, R.id.edt_agin, "newpass1");
        click(screen, R.id.ok);
        // The screen finishes only after the reset reply arrives, so waiting on isFinishing also
        // waits out the request.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The old password is now refused with -10021, while the new one logs in with 1.
        assertEquals(-10021, login("demo01", "123456"));
        assertEquals(1, login("demo01", "newpass1"));
    }

    @Test
    public void findPasswordRefusesAWrongPhoneOrCode() {
        FindPwdActivity screen = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(screen, R.id.account, "demo01");
        // A well-formed number that is not demo01's, so the server refuses to send a code.
        type(screen, R.id.phone, "13900000009");
        click(screen, R.id.yanzheng);
        waitToast("手机号与账号不匹配");

        type(screen, R.id.phone, PHONE);
        click(screen, R.id.yanzheng);
        waitToast("验证码已发送");
        String code = StubServer.smsCode(PHONE);
        // Picks a code sure to differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(screen, R.id.yanzhengma, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.edt_new, "newpass1");
        type(screen, R.id.edt_agin, "newpass2");
        click(screen, R.id.ok);
        // The mismatch toast is read without waiting, which shows the check runs on the screen
        // before any request is made.
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edt_agin, "newpass1");
        click(screen, R.id.ok);
        waitToast("验证码错误");
        assertFalse(screen.isFinishing());
        // The refused attempts changed nothing on the server, so the original password still logs
        // in.
        assertEquals(1, login("demo01", "123456"));
    }

    @Test
    public void twoStepRecoveryTakesThePasswordThenTheCode() {
        // The helper already set newpass2 on the first step, so only the code is entered here.
        ForgetPassActivity screen = toSecondStepWithACode(Robolectric.buildActivity(ForgetPassActivity.class).setup());
        type(screen, R.id.yanzhengma, StubServer.smsCode(PHONE));
        click(screen, R.id.ok);
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, login("demo01", "newpass2"));
    }

    @Test
    public void codeCountdownOnTheSecondStepEndsAfterTheAppWasInTheBackground() {
        ActivityController<ForgetPassActivity> controller = Robolectric.buildActivity(ForgetPassActivity.class).setup();
        ForgetPassActivity screen = toSecondStepWithACode(controller);
        // Waits until the button shows a running countdown before the activity is sent to the
        // background.
        TestSupport.waitFor(() -> text(screen, R.id.yanzheng).endsWith("秒"));
        // Moves the activity to the background and back again; the countdown started before this
        // must still reach its end.
        controller.pause().stop().restart().start().resume();
        // Advances the main looper's clock by 61 seconds, so every countdown step delayed within
        // that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(screen, R.id.yanzheng));
    }

    @Test
    public void resetReplyAfterTheUserLeftStillSetsThePassword() {
        ActivityController<ForgetPassActivity> controller = Robolectric.buildActivity(ForgetPassActivity.class).setup();
        ForgetPassActivity screen = toSecondStepWithACode(controller);
        type(screen, R.id.yanzhengma, StubServer.smsCode(PHONE));
        // the user leaves before the reply is handled: nothing here runs the looper
        screen.findViewById(R.id.ok).performClick();
        // Destroying the activity before the reply is handled checks that the reset is still
        // applied and its toast still shown after the screen has gone.
        controller.pause().stop().destroy();
        waitToast("密码重置成功");
        assertEquals(1, login("demo01", "newpass2"));
    }

    /** Sets the new password on the first step and has demo01's code sent on the second. */
    private static ForgetPassActivity toSecondStepWithACode(ActivityController<ForgetPassActivity> controller) {
        ForgetPassActivity screen = controller.get();
        // Waits until the first fragment occupies R.id.frame, because its fields are looked up
        // through the activity.
        TestSupport.waitFor(() -> current(screen) instanceof ForgetPassOneFragment);
        type(screen, R.id.onePass, "newpass2");
        type(screen, R.id.twePass, "newpass2");
        click(screen, R.id.next);
        TestSupport.waitFor(() -> current(screen) instanceof ForgetPassTweFragment);
        // On this step the phone field takes the account name demo01, not a number; the code is
        // then sent to demo01's phone.
        type(screen, R.id.phone, "demo01");
        click(screen, R.id.yanzheng);
        waitToast("验证码已发送");
        return screen;
    }

    @Test
    public void firstStepChecksLengthAndMatch() {
        ForgetPassActivity screen = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        TestSupport.waitFor(() -> current(screen) instanceof ForgetPassOneFragment);
        // Each row is new password, repeated password, expected toast: the empty fields come
        // first, then 13 and 5 characters against the 6 to 12 allowed, then a mismatch.
        String[][] cases = {
                {"", "abcdef", "请输入新密码"},
                {"abcdef", "", "请再次输入新密码"},
                {"abcdefghijklm", "abcdefghijklm", "密码长度大于12位字符"},
                {"abcde", "abcde", "密码长度小于6位字符"},
                {"abcdef", "abcdeg", "两次密码不一致"},
        };
        for (String[] c : cases) {
            type(screen, R.id.onePass, c[0]);
            type(screen, R.id.twePass, c[1]);
            click(screen, R.id.next);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(current(screen) instanceof ForgetPassOneFragment);
        // The activity's OnePass field is still empty after all five refused attempts.
        assertEquals("", screen.OnePass);
    }

    private static Fragment current(ForgetPassActivity screen) {
        // Both step fragments are shown in R.id.frame, so the fragment found there is the step
        // currently on screen.
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame);
    }
}
