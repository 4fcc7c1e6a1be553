/*
 * Drives RegisterActivity through its pages: the info page (nickname, password, gender), the phone
 * or account page, the SMS code page and the finish page. Each helper first idles the looper and
 * then looks up the fragment currently in R.id.frame, so every step acts on whichever page is
 * showing. StubServer.smsCode gives the code recorded for a number. Utils.getLoginUser shows
 * whether the registration signed the user in.
 */
package com.velteto.app.oldhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.RegisterActivity;
import com.velteto.app.fragment.RegisterFinish;
import com.velteto.app.fragment.RegisterNormalFragment;
import com.velteto.app.fragment.RegisterPhoneFragment;
import com.velteto.app.fragment.RegisterVerificationCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The register wizard (RegisterActivity and its five pages) through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterWizardTest {
    private RegisterActivity activity;

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Idles first so that pending page changes and handled replies are applied before the current
     * page is looked up.
     */
    private Fragment page() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private void type(int id, String text) {
        ((TextView) page().getView().findViewById(id)).setText(text);
    }

    /** Clicks, then lets the debounced click listeners take the next click. */
    private void click(int id) {
        page().getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) page().getView().findViewById(id)).getText().toString();
    }

    /**
     * Gender is passed as the id of the checkbox to click. The next button then moves on to the
     * phone page, which is the default second page.
     */
    private void fillInfo(String nickname, String password, int gender) {
        type(R.id.edt_nickname, nickname);
        type(R.id.edt_password, password);
        click(gender);
        click(R.id.next);
    }

    @Test
    public void phoneRegistrationSendsCodeRegistersAndShowsTheNewUser() {
        fillInfo("小星", "secret1", R.id.check_girl);
        assertTrue(page() instanceof RegisterPhoneFragment);

        type(R.id.ed_phone, "13800138000");
        click(R.id.next);
        TestSupport.waitFor(() -> page() instanceof RegisterVerificationCode);
        assertEquals("13800138000", text(R.id.phone));

        // Uses the code recorded on the server for this number, so the check succeeds.
        type(R.id.ed_code, StubServer.smsCode("13800138000"));
        click(R.id.next);
        TestSupport.waitFor(() -> page() instanceof RegisterFinish);

        assertEquals("小星", text(R.id.nickname));
        assertEquals("13800138000", text(R.id.phone));
        // A phone registration leaves the account field empty, yet the stored user's account
        // becomes the phone number.
        assertEquals("", text(R.id.account));
        assertEquals("女", text(R.id.xingbie));
        assertEquals("13800138000", Utils.getLoginUser().realmGet$account());
    }

    @Test
    public void codeSentAfterTheUserLeftThePhonePageChangesNothing() {
        fillInfo("小星", "secret1", R.id.check_girl);
        type(R.id.ed_phone, "13800138000");
        // leave for account registration before the reply is handled: nothing here runs the looper
        page().getView().findViewById(R.id.next).performClick();
        TestSupport.enableButterKnifeClicks();
        activity.findViewById(R.id.m_normal_reg).performClick();
        // Applies the page switch right away, before the queued reply is handled.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The toast proves the reply was handled. The page stays on account registration, so the
        // late reply does not navigate.
        TestSupport.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page() instanceof RegisterNormalFragment);
    }

    @Test
    public void accountRegistrationRegistersAndRefusesATakenAccount() {
        fillInfo("阿木", "secret1", R.id.check_boy);
        click(R.id.m_normal_reg);
        assertTrue(page() instanceof RegisterNormalFragment);

        type(R.id.ed_account, "player01");
        click(R.id.next);
        TestSupport.waitFor(() -> page() instanceof RegisterFinish);
        assertEquals("player01", text(R.id.account));
        assertEquals("男", text(R.id.xingbie));
        assertEquals("player01", Utils.getLoginUser().realmGet$account());

        // A new activity starts the same flow again, and player01 now already exists on the
        // server.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillInfo("阿木", "secret1", R.id.check_boy);
        click(R.id.m_normal_reg);
        type(R.id.ed_account, "player01");
        click(R.id.next);
        TestSupport.waitFor(() -> "用户已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page() instanceof RegisterNormalFragment);
    }

    @Test
    public void wizardRefusesBadInputBeforeAskingTheServer() {
        type(R.id.edt_nickname, "小星");
        type(R.id.edt_password, "secret1");
        click(R.id.next);
        // Without a gender, the info page stops with a toast.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(R.id.check_boy);
        click(R.id.check_girl);
        // Checking girl after boy unchecks boy, so the two boxes behave as a single choice.
        assertFalse(((CheckBox) page().getView().findViewById(R.id.check_boy)).isChecked());
        type(R.id.edt_password, "12345");
        click(R.id.next);
        // A five-character password is refused on the client.
        assertEquals("密码长度小于6位字符", ShadowToast.getTextOfLatestToast());

        type(R.id.edt_password, "secret1");
        click(R.id.next);
        type(R.id.ed_phone, "12345");
        click(R.id.next);
        // A five-digit phone number is refused before any request is made.
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        click(R.id.m_normal_reg);
        type(R.id.ed_account, "a!");
        click(R.id.next);
        // "a!" fails the account format check.
        assertEquals("账号为3-16位字母数字组合", ShadowToast.getTextOfLatestToast());

        // a wrong SMS code registers nobody and stays on the code page
        click(R.id.m_phone_reg);
        type(R.id.ed_phone, "13900139000");
        click(R.id.next);
        TestSupport.waitFor(() -> page() instanceof RegisterVerificationCode);
        // Picks a code that cannot equal the recorded one. If the recorded code is "000000",
        // "111111" is sent instead.
        type(R.id.ed_code, "000000".equals(StubServer.smsCode("13900139000")) ? "111111" : "000000");
        click(R.id.next);
        long replied = System.currentTimeMillis() + 1500;   // the refusal shows nothing, so give it time
        TestSupport.waitFor(() -> System.currentTimeMillis() > replied);
        assertTrue(page() instanceof RegisterVerificationCode);
        // The wrong code signed nobody in.
        assertNull(Utils.getLoginUser());
    }
}
