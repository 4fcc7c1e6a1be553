/*
 * Checks the profile screens for a user newly registered through AccountHelper.signUp: binding and
 * unbinding a phone with StubServer's SMS codes, the real-name check, and changing nickname and
 * sex. Each success is checked twice, in the store through Utils.getLoginUser and on the server
 * through serverUser, which posts the stored token to UserInfoUrl. Refusal tests assert the toast
 * and that the screen stays open with the stored user unchanged. Toasts raised before any request
 * are read at once, and server refusals are awaited with waitToast.
 */
package com.velteto.app.account;

import static com.velteto.app.account.AccountHelper.click;
import static com.velteto.app.account.AccountHelper.signUp;
import static com.velteto.app.account.AccountHelper.text;
import static com.velteto.app.account.AccountHelper.type;
import static com.velteto.app.account.AccountHelper.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.BindPhoneActivity;
import com.velteto.app.activity.four.ModifyNickName;
import com.velteto.app.activity.four.ModifySexActivity;
import com.velteto.app.activity.four.RenZhengActivity;
import com.velteto.app.activity.four.UnBindPhoneActivity;
import com.velteto.bean.UserInfo;

import http.HttpCom;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A signed-in user binds and unbinds a phone, passes the real-name check, changes nickname and sex. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Differs from demo01's bound number, so the server lets a new account bind it.
     */
    private static final String PHONE = "13900000002";

    @Before
    public void fresh() {
        // Fresh server data and an empty store, so signUp can register the same account names in
        // every test.
        TestSupport.freshServerAndStore();
    }

    /** The user as the server holds it now. */
    private static JSONObject serverUser(UserInfo user) throws Exception {
        // Reads the data object of the UserInfoUrl reply for the stored token, independent of what
        // the app saved locally.
        return new JSONObject(TestSupport.post(HttpCom.UserInfoUrl, "token", user.realmGet$token())).getJSONObject("data");
    }

    @Test
    public void bindThenUnbindAPhoneWithSmsCodes() throws Exception {
        UserInfo user = signUp("player02");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.phone, PHONE);
        click(bind, R.id.yanzheng);
        waitToast("验证码已发送");
        // The countdown label appears once the send reply has been handled, so this also waits for
        // that reply.
        TestSupport.waitFor(() -> text(bind, R.id.yanzheng).endsWith("秒"));
        type(bind, R.id.yanzhengma, StubServer.smsCode(PHONE));
        click(bind, R.id.ok);
        TestSupport.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, Utils.getLoginUser().realmGet$phone());
        // Both copies must agree: the app updated the store, and the bind request updated the
        // server.
        assertEquals(PHONE, serverUser(user).getString("phone"));

        UnBindPhoneActivity unbind = Robolectric.buildActivity(UnBindPhoneActivity.class).setup().get();
        // The bound number is shown masked, keeping the first three and last four digits:
        // 13900000002 becomes 139****0002.
        assertEquals("139****0002", text(unbind, R.id.phone));
        click(unbind, R.id.yanzheng);
        waitToast("验证码已发送");
        type(unbind, R.id.yanzhengma, StubServer.smsCode(PHONE));
        click(unbind, R.id.ok);
        TestSupport.waitFor(unbind::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding, the phone is an empty string, not null, both in the store and in the
        // server reply.
        assertEquals("", Utils.getLoginUser().realmGet$phone());
        assertEquals("", serverUser(user).getString("phone"));
        UnBindPhoneActivity again = Robolectric.buildActivity(UnBindPhoneActivity.class).setup().get();
        // A new unbind screen opened with an empty phone shows the not-bound label instead of a
        // masked number.
        assertEquals("尚未绑定", text(again, R.id.phone));
    }

    @Test
    public void bindingRefusesBadNumbersTakenNumbersAndWrongCodes() {
        signUp("player02");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Seven digits are refused on the screen itself, so the toast is read without waiting.
        type(bind, R.id.phone, "1380000");
        click(bind, R.id.yanzheng);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.phone, "13800000000");   // demo01's phone
        click(bind, R.id.yanzheng);
        // A well-formed number already bound to another account is refused by the server.
        waitToast("该手机号已被绑定");

        type(bind, R.id.phone, PHONE);
        click(bind, R.id.yanzheng);
        waitToast("验证码已发送");
        String code = StubServer.smsCode(PHONE);
        // Chooses a code that cannot match the one sent, as in the password tests.
        type(bind, R.id.yanzhengma, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.ok);
        waitToast("验证码错误");
        assertFalse(bind.isFinishing());
        // A user who never bound a phone holds null here, unlike the empty string left after
        // unbinding.
        assertNull(Utils.getLoginUser().realmGet$phone());
    }

    @Test
    public void bindCodeButtonCountsDownAgainOnlyWhenACodeIsSent() {
        signUp("player02");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.phone, PHONE);
        click(bind, R.id.yanzheng);
        waitToast("验证码已发送");
        // 61 seconds of looper time lets the first countdown run out and restore the button label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(bind, R.id.yanzheng));

        type(bind, R.id.phone, "1380000");
        click(bind, R.id.yanzheng);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Two more seconds would show countdown text if the refused number had started a new
        // countdown; the label must stay unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("重新获取验证码", text(bind, R.id.yanzheng));
    }

    @Test
    public void realNameCheckMakesTheUserVerifiedAndShowsTheMaskedNumber() {
        signUp("player03");
        RenZhengActivity screen = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        type(screen, R.id.et_name, "李四");
        type(screen, R.id.et_idcard, "110101200001011232");
        click(screen, R.id.ok);
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful check the store holds age_status 2; the refusal test below shows 0
        // before any check.
        assertEquals(2, Utils.getLoginUser().realmGet$age_status());

        RenZhengActivity again = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        assertEquals("李四", text(again, R.id.tvName));
        // The ID number is masked, keeping the first three and last seven of its 18 characters
        // behind eight asterisks.
        assertEquals("110********1011232", text(again, R.id.tvIdCard));
        // A verified user sees read-only labels: the submit button is INVISIBLE and the ID entry
        // field is GONE.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.ok).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.et_idcard).getVisibility());
    }

    @Test
    public void realNameCheckRefusesBadNamesAndNumbers() {
        signUp("player03");
        RenZhengActivity screen = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        // Each row is name, ID number, expected toast; every row is refused on the screen, so each
        // toast is read without waiting.
        String[][] cases = {
                {"", "110101200001011232", "请输入姓名"},
                {"Li Si", "110101200001011232", "姓名格式有误"},
                {"李四", "", "请输入身份证号"},
                {"李四", "110101200001011233", "身份证号码格式有误"},   // 校验位错误
        };
        for (String[] c : cases) {
            type(screen, R.id.et_name, c[0]);
            type(screen, R.id.et_idcard, c[1]);
            click(screen, R.id.ok);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(screen.isFinishing());
        // The store still shows 0, the value of a user who has not passed the check.
        assertEquals(0, Utils.getLoginUser().realmGet$age_status());
    }

    @Test
    public void nicknameAndSexChangeOnTheServerAndInTheStore() throws Exception {
        UserInfo user = signUp("player04");
        ModifyNickName nick = Robolectric.buildActivity(ModifyNickName.class).setup().get();
        type(nick, R.id.edt_name, "新昵称");
        click(nick, R.id.Save);
        TestSupport.waitFor(nick::isFinishing);
        assertEquals("新昵称", Utils.getLoginUser().realmGet$nickname());
        assertEquals("新昵称", serverUser(user).getString("nickname"));

        ModifySexActivity sex = Robolectric.buildActivity(ModifySexActivity.class).setup().get();
        CheckBox boy = sex.findViewById(R.id.check_boy);
        CheckBox girl = sex.findViewById(R.id.check_girl);
        // A new user's sex screen opens with boy ticked; ticking girl unticks it, so the two boxes
        // act as a single choice.
        assertTrue(boy.isChecked());
        click(girl);
        assertFalse(boy.isChecked());
        click(sex, R.id.ok);
        TestSupport.waitFor(sex::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Choosing girl stores sex 1 and sends it to the server.
        assertEquals(1, Utils.getLoginUser().realmGet$sex());
        assertEquals(1, serverUser(user).getInt("sex"));
    }

    @Test
    public void refusedNicknameKeepsTheUserSignedIn() {
        signUp("player04");
        ModifyNickName nick = Robolectric.buildActivity(ModifyNickName.class).setup().get();
        // An empty field is refused on the screen; the whitespace below gets past that check and
        // is refused by the server instead.
        click(nick, R.id.Save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        type(nick, R.id.edt_name, "   ");
        click(nick, R.id.Save);
        waitToast("昵称不能为空");
        assertFalse(nick.isFinishing());
        // After the server refusal, the nickname is still the account name signUp gave it, and the
        // user stays signed in.
        assertEquals("player04", Utils.getLoginUser().realmGet$nickname());

        ModifySexActivity sex = Robolectric.buildActivity(ModifySexActivity.class).setup().get();
        click(sex.findViewById(R.id.check_boy));   // unticks the only ticked box
        click(sex, R.id.ok);
        // With neither box ticked, the screen refuses to send and stays open.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertFalse(sex.isFinishing());
    }
}
