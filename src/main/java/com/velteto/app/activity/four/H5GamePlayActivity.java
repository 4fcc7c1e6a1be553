/*
 * Runs an H5 game in a full-screen WebView for the logged-in user. initView asks the server for
 * the game's play URL with the user's account and token. handler parses the reply and calls
 * startGame, which configures the WebView, picks a Referer, installs a WebViewClient and loads the
 * page. Page script can call back through the AndroidtoJs bridge to close the screen or to request
 * another game's URL, which goes through the same handler and startGame again. onDestroy tears the
 * WebView down only if startGame ever ran.
 */
package com.velteto.app.activity.four;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.view.CustomProgressDialog;
import com.velteto.bean.H5Game;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class H5GamePlayActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;

    /**
     * Looked up in startGame rather than bound by ButterKnife, so it stays null until a URL has
     * arrived.
     */
    WebView h5_game_play;
    private String id;
    private H5Game h5Game;
    private String account;
    private Dialog dialog;
    /**
     * Referer sent with each in-page navigation; chosen in startGame.
     */
    private String tourl;

    @Override
    public void initView() {

        UserInfo loginUser = Utils.getLoginUser();
        // With no logged-in user, neither the layout nor the request is set up.
        if (loginUser != null) {
            account = loginUser.realmGet$account();
            // requestWindowFeature must come before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_h5gameplay);
            ButterKnife.bind(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            title.setText("游戏盒-" + getIntent().getStringExtra("name"));
            back.setVisibility(View.VISIBLE);

            id = getIntent().getStringExtra("id");
            //请求数据
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            params.put("account", account);
            params.put("token", loginUser.realmGet$token());
            HttpCom.POST(handler, "https://app.gamehub.example/app.php/H5/get_h5game_url_small", params, false);
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The page is replaced with empty content and its history cleared before the view is
        // detached from its parent and destroyed. The field is then nulled so no later code
        // touches the destroyed view.
        if (h5_game_play != null) {
            h5_game_play.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            h5_game_play.clearHistory();
            ((ViewGroup) h5_game_play.getParent()).removeView(h5_game_play);
            h5_game_play.destroy();
            h5_game_play = null;
        }
        super.onDestroy();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    h5Game = HttpUtils.DNSH5GameUrl(msg.obj.toString());
                    Log.d("H5play", "h5Game: "+String.valueOf(h5Game));
                    // A null parse result loads nothing and shows no message.
                    if (h5Game != null) {
                        Log.d("H5play", "h5Game: "+h5Game.url);
                        startGame(h5Game.url);
                      break;
                    }
                    break;
                case 2:// 网络异常
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };

    /**
     * Can run more than once on the same WebView when the page asks for another game, so each call
     * reapplies the settings and replaces the WebViewClient.
     */
    public void startGame(String url) {
        // Shown on each page start and dismissed on each page finish; it is cancelable so the user
        // can close it while a page hangs.
        dialog = CustomProgressDialog.createLoadingDialog(H5GamePlayActivity.this);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0F);

        h5_game_play = (WebView) findViewById(R.id.h5_game_play);
        WebSettings webSettings = h5_game_play.getSettings();
        webSettings.setDomStorageEnabled(true);
        h5_game_play.getSettings().setJavaScriptEnabled(true);
        h5_game_play.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        h5_game_play.getSettings().setLoadsImagesAutomatically(true);
        String ua = h5_game_play.getSettings().getUserAgentString();
        // Example: a user agent containing "Android 10" becomes "FromApp AndroidApp 10", which
        // lets pages tell they run inside this app.
        h5_game_play.getSettings().setUserAgentString(ua.replace("Android", "FromApp AndroidApp"));
        // Page scripts reach the bridge as the JavaScript object named "test".
        h5_game_play.addJavascriptInterface(new AndroidtoJs(), "test");

        // URLs containing "gamehub" get the app's own host as Referer; all others get the other
        // host.
        if (url.indexOf("gamehub") != -1) {
            tourl ="http://app.gamehub.example";
        }else {
            tourl ="https://h5.playzone.example";
        }

        WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        boolean override = false;
                        if (url != null) {
                            try {
                                // Payment, mail and phone schemes can't load in the WebView, so
                                // they are handed to the system as ACTION_VIEW intents.
                                if (url.startsWith("weixin://")
                                        || url.startsWith("alipays://")
                                        || url.startsWith("mailto:")
                                        || url.startsWith("tel:")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                                    startActivity(intent);
                                    return true;
                                }
                            } catch (Exception e) {
                                // If starting the intent throws, for example when no app handles
                                // the scheme, returning false lets the WebView handle the URL
                                // itself.
                                return override;
                            }
                            // Other URLs are loaded by hand so the Referer header goes along.
                            // Returning true stops the WebView from loading them a second time
                            // without it.
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer",tourl);
                            view.loadUrl(url, extraHeaders);
                            override = true;
                        }
                        return override;
                    }

                    @Override
                    public void onReceivedSslError(WebView view,
                                                   SslErrorHandler handler, SslError error) {
                        // Any certificate error cancels the load instead of proceeding.
                        handler.cancel();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        dialog.show();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        dialog.dismiss();
                    }
                };
        h5_game_play.setWebViewClient(webViewClient);
        h5_game_play.loadUrl(url);

}

// 供网页JS调用
public class AndroidtoJs {

    /**
     * Called from page JavaScript; closing the screen leads to onDestroy.
     */
    @JavascriptInterface
    public void logout() {
        finish();
    }

    /**
     * Requests the URL for game gid with the current user's credentials. The reply goes to handler
     * and reruns startGame on this screen. Bridge methods run on a WebView background thread, not
     * the UI thread.
     */
    @JavascriptInterface
    public void entergame(String gid) {
        Log.d("H5play", "entergame: 111");
        UserInfo loginUser =  Utils.getLoginUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", gid);
        params.put("account", loginUser.realmGet$account());
        params.put("token", loginUser.realmGet$token());
        HttpCom.POST(handler, "https://app.gamehub.example/app.php/H5/get_h5game_url_small", params, false);
    }
}

}
