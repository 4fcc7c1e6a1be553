/*
 * Opens the two web-page screens under Robolectric and reads what their WebViews loaded through
 * the shadow's last loaded URL. XieYiActivity takes its title and HttpCom address from the name
 * extra, as the calls with XieYi and YinSi show. ProtocolActivity takes both from its protocolUrl
 * and protocolName extras. Its WebViewClient keeps http links inside the page and hands tel links
 * to a new ACTION_VIEW activity.
 */
package com.velteto.app.account;

import static com.velteto.app.account.AccountHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velteto.app.R;
import com.velteto.app.activity.four.ProtocolActivity;
import com.velteto.app.activity.four.XieYiActivity;

import http.HttpCom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement and privacy pages load in their WebViews. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    private static XieYiActivity openXieYi(String name) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.setClass(RuntimeEnvironment.getApplication(), XieYiActivity.class);
        // setup drives the activity through create, start and resume, so the page has already been
        // asked to load its URL before the assertions read it.
        return Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
    }

    @Test
    public void agreementAndPrivacyPagesLoadTheirAddresses() {
        XieYiActivity xieyi = openXieYi("XieYi");
        assertEquals("用户协议", text(xieyi, R.id.title));
        assertEquals(HttpCom.XieYi, shadowOf((WebView) xieyi.findViewById(R.id.web)).getLastLoadedUrl());

        XieYiActivity yinsi = openXieYi("YinSi");
        assertEquals("隐私政策", text(yinsi, R.id.title));
        assertEquals(HttpCom.YinSi, shadowOf((WebView) yinsi.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void protocolPageLoadsItsUrlKeepsPageLinksAndHandsPhoneLinksOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class);
        intent.putExtra("protocolUrl", HttpCom.XieYi);
        intent.putExtra("protocolName", "用户协议");
        ProtocolActivity screen = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.tendinsv_demo_protocol_web);
        assertEquals("用户协议", text(screen, R.id.tendinsv_demo_protocol_title));
        assertEquals(HttpCom.XieYi, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView loads the privacy page itself, with no interception by the app.
        assertFalse(client.shouldOverrideUrlLoading(web, HttpCom.YinSi));
        // true means the client took the phone link itself; the started intent below shows it was
        // passed on unchanged as ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        screen.findViewById(R.id.tendinsv_demo_protocol_back).performClick();
        // The back view finishes the screen instead of navigating back inside the WebView.
        assertTrue(screen.isFinishing());
    }
}
