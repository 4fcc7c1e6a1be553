package com.velteto.app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.TestSupport;
import com.velteto.bean.UserInfo;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import http.HttpCom;
import http.HttpUtils;

import org.robolectric.shadows.ShadowToast;

/** Typing, clicking and waiting on the account screens, and a signed-in user from the stand-in. */
final class AccountHelper {

    private AccountHelper() {
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks with no toast shown yet, then lets the click's posted work run. */
    static void click(View view) {
        // Reset first so waitToast cannot match a toast from an earlier click.
        ShadowToast.reset();
        view.performClick();
        // Runs only the click's posted work; network replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void waitToast(String text) {
        try {
            // Checks the latest toast only; an earlier toast with this text does not count.
            TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Rethrown with the last toast seen, to show what appeared instead.
            throw new AssertionError("waited for toast " + text + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Registers a new account on the stand-in and stores it as the login user. */
    static UserInfo signUp(String account) {
        // Registering stores the new user, so getLoginUser returns it.
        assertEquals(1, HttpUtils.DNSRegister(TestSupport.post(HttpCom.RegisterAccountUrl,
                "account", account, "password", "secret1")));
        return Utils.getLoginUser();
    }

    /** The login result code for this account and password. */
    static int login(String account, String password) {
        String reply = TestSupport.post(HttpCom.UserLoginURL, "account", account, "password", password);
        return HttpUtils.DNSLogin(reply);
    }

    /** Counts the replies a screen's handler has taken, still handing each to that handler. */
    static AtomicInteger countReplies(Object screen, String handlerField) throws Exception {
        Field field = screen.getClass().getDeclaredField(handlerField);
        field.setAccessible(true);
        // The screen's own handler, still called first so the screen behaves as before.
        Handler own = (Handler) field.get(screen);
        AtomicInteger count = new AtomicInteger();
        // Replacing the field catches only later replies; a request already holding the old
        // handler skips the count.
        field.set(screen, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                own.handleMessage(msg);
                // Counted after handling, so a handler that throws leaves the count unchanged.
                count.incrementAndGet();
            }
        });
        return count;
    }
}
