/*
 * Robolectric tests of PrivacyDialog shown over a plain Activity. setUp shows the dialog through
 * aboutBuilder and idles so that the fragment creates its view, then keeps that view for tap.
 * Tests check the ProtocolActivity intents from the two links and the consent stored on agree.
 * They also send the dialog's private Handler its replies directly, and recreate the host to reach
 * the restored dialog by its tag.
 */
package com.velteto.app.oldhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.velteto.Tools.SharePreferencesUtil;
import com.velteto.Tools.SharedPreferencesUtils;
import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.activity.four.ProtocolActivity;
import com.velteto.app.dialog.PrivacyDialog;
import com.velteto.bean.AboutUs;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The privacy dialog: its links open the agreements; agreeing stores consent and goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    /**
     * Kept so that a test can recreate the host activity.
     */
    private ActivityController<Activity> controller;
    private Activity host;
    private PrivacyDialog shown;
    private View dialog;

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
        controller = Robolectric.buildActivity(Activity.class).setup();
        host = controller.get();
        shown = new PrivacyDialog.aboutBuilder().show(host, host.getFragmentManager());
        // Runs the pending fragment transaction; without it getView() would still be null.
        ShadowLooper.idleMainLooper();
        dialog = shown.getView();
    }

    /**
     * Clicks, idles, then consumes and returns the next started intent, which is null if nothing
     * was launched.
     */
    private Intent tap(int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheAgreementAndThePrivacyPolicy() {
        Intent agreement = tap(R.id.tv_user_agreement);
        assertEquals(ProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("protocolName"));
        assertTrue(agreement.getStringExtra("protocolUrl").endsWith("/agreement.html"));
        Intent privacy = tap(R.id.tv_user_privacy);
        assertEquals("隐私协议", privacy.getStringExtra("protocolName"));
        assertTrue(privacy.getStringExtra("protocolUrl").endsWith("/privacy.html"));
        // Opening either document does not store consent.
        assertFalse(SharedPreferencesUtils.getInstance().getPrivacy(host));
    }

    @Test
    public void agreeingStoresConsentCountsTheInstallAndOpensTheMainScreen() {
        dialog.findViewById(R.id.tv_agree).performClick();
        // Consent is stored during the click itself, before any looper idling.
        assertTrue(SharedPreferencesUtils.getInstance().getPrivacy(host));
        // Peeks so that the MainActivity intent stays queued for getNextStartedActivity below, and
        // also waits until the first-install flag has been cleared.
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null
                && !SharePreferencesUtil.getBool("is_first_install", true));
        Intent main = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the stand-in's version is the installed one, so there is no update
        assertEquals(0, main.getIntExtra("ver", -1));
        TestSupport.waitFor(() -> {
            // Each poll opens and closes its own Realm instance, so no instance stays open between
            // polls.
            Realm realm = Realm.getDefaultInstance();
            try {
                return realm.where(AboutUs.class).equalTo("id", 2).findFirst() != null;
            } finally {
                realm.close();
            }
        });
    }

    @Test
    public void aboutUsThatFailsOrCannotBeReadStillOpensTheMainScreen() throws Exception {
        // Reads the private "bhandler" Handler by reflection so that its replies can be delivered
        // without a network call.
        Field field = PrivacyDialog.class.getDeclaredField("bhandler");
        field.setAccessible(true);
        Handler about = (Handler) field.get(shown);
        // HttpCom's replies: 2 when the request fails, 1 with the body it got
        about.obtainMessage(2).sendToTarget();
        about.obtainMessage(1, "<html>").sendToTarget();
        // Delivers both messages, and each one launches MainActivity with ver 0. The loop
        // therefore takes two intents.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 2; i++) {
            Intent main = shadowOf(host).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(0, main.getIntExtra("ver", -1));
        }
    }

    @Test
    public void theDialogStillWorksAfterItsScreenIsRecreated() {
        // The old host and view belong to the destroyed activity. Both are fetched again, and the
        // dialog is found under the tag "PrivacyDialog".
        host = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        dialog = host.getFragmentManager().findFragmentByTag("PrivacyDialog").getView();
        assertEquals("用户协议", tap(R.id.tv_user_agreement).getStringExtra("protocolName"));
    }
}
