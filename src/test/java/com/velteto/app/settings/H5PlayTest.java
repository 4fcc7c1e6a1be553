/*
 * Opens H5GamePlayActivity with an id and a name extra against a reset stub server and checks what
 * its WebView loads. The title is built from the name extra, and the game URL comes from the
 * server for the signed-in account, so only its prefix is compared.
 */
package com.velteto.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.TestSupport;
import com.velteto.app.activity.four.H5GamePlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Playing an H5 game: the game URL comes from the stand-in for the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class H5PlayTest {

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    private static H5GamePlayActivity play(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5GamePlayActivity.class)
                .putExtra("id", id).putExtra("name", "仙侠问道");
        return Robolectric.buildActivity(H5GamePlayActivity.class, intent).setup().get();
    }

    @Test
    public void gameUrlFromTheServerLoadsInTheWebView() {
        TestSupport.signInDemo();
        H5GamePlayActivity activity = play("6");
        assertEquals("游戏盒-仙侠问道", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView web = (WebView) activity.findViewById(R.id.h5_game_play);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The token value after account=demo01 is left unchecked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://h5.playzone.example/play/6.html?account=demo01&token="));
    }

    @Test
    public void signedOutShowsNothingAndANonH5GameIsRefused() {
        // Signed out, the activity has no game WebView at all.
        assertNull(play("6").findViewById(R.id.h5_game_play));

        TestSupport.signInDemo();
        H5GamePlayActivity activity = play("1");
        // Id 1 is refused by the server with a status 0 toast, and the WebView loads nothing.
        TestSupport.waitFor(() -> "后台返回状态值0".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf((WebView) activity.findViewById(R.id.h5_game_play)).getLastLoadedUrl());
    }
}
