/*
 * Shows a web page whose address and title come from the launching Intent. An app marker is
 * appended to the address, plus the token when someone is logged in. The page talks back through a
 * JavaScript bridge, which can ask for login, open the login, phone-binding or verification
 * screens, or start a reward request whose server message is pushed back into the page's
 * getSuccess function. Links with two payment schemes are handed to outside apps instead of being
 * loaded. isGoLogin ties the bridge to onResume, so the page reloads with a token after a login
 * that the page started.
 */
package com.velteto.app.activity.four;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.velteto.Tools.ZpWebChromeClient;
import com.velteto.app.R;
import com.velteto.app.view.ChuliDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.weldatra.paysdk.utils.MCLog;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation tells lint that this class needs API level 21 or higher.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FuliActivity extends Activity {
    private String TAG = FuliActivity.class.getSimpleName();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Base address from the Intent extra url. Token and flag segments are appended to it on every
     * load.
     */
    private String url = "";
    private ChuliDialog chuliDialog;
    /**
     * Set only by sy_login and cleared by onResume after one reload.
     */
    private boolean isGoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuli);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        title.setText(getIntent().getStringExtra("name"));
        back.setVisibility(View.VISIBLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initdata();
    }

    private void initdata() {
        // Without a url the settings and clients are never set up, and the WebView stays blank.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is Empty!");
            return;
        }
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setAppCacheEnabled(true);
        // Pages are fetched from the network rather than the HTTP cache, even though app cache is
        // enabled just above.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setScrollbarFadingEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes JsInterface to page scripts under the name mengchuang. This depends on
        // JavaScript being enabled on the line above.
        webview.addJavascriptInterface(new JsInterface(), "mengchuang");
        final WebSettings webviewSettings = webview.getSettings();
        webviewSettings.setSupportZoom(false);//不支持缩放
        webviewSettings.setLoadWithOverviewMode(true);
        String cacheDirPath = this.getFilesDir().getAbsolutePath() + "/cache/";
        webviewSettings.setAppCachePath(cacheDirPath);//设置webview二级缓存
        webviewSettings.setDomStorageEnabled(true);//开启DOM Storage
        webviewSettings.setAllowFileAccess(true);// 可以读取文件缓存
        // 1024 * 1024 * 8 = 8388608 bytes, an 8 MB limit for the app cache.
        webviewSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself. Only URLs that
                // match neither scheme go through the default handling.
                boolean result = true;
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // ACTION_VIEW with the raw link lets the system choose the installed app.
                        // If no app can take it, the exception is logged and the page stays as it
                        // is.
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        MCLog.e(TAG, "吊起微信客户端支付异常：" + e.toString());
                    }
                } else if (url.contains("alipays://platformapi")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, "吊起支付宝客户端支付异常：" + e.toString());
                    }
                } else {
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such a page is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        ZpWebChromeClient webChromeClient = new ZpWebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        };
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(webChromeClient);

        // Logged in gives url + /is_app/1/token/<token>; otherwise url + /is_app/1. onResume
        // builds the same two forms.
        if (Utils.getLoginUser() != null) {
            Log.d(TAG, "initdata: " + url);
            webview.loadUrl(url + "/is_app/1/token/" + Utils.getLoginUser().realmGet$token());
        } else {
            webview.loadUrl(url + "/is_app/1");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView's history and closes the screen only when there is
        // none. It is handled on ACTION_DOWN and the default handling is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Forces portrait on each resume, before the base class runs.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        // After a login launched by sy_login, reloads once so the page receives the new token, or
        // the plain form if no login happened.
        if (isGoLogin) {
            if (Utils.getLoginUser() != null) {
                webview.loadUrl(url + "/is_app/1/token/" + Utils.getLoginUser().realmGet$token());
            } else {
                webview.loadUrl(url + "/is_app/1");
            }
            isGoLogin = false;
        }
    }

    /**
     * Needs dialogShow to have created chuliDialog first, since the field starts null.
     */
    private void dialogDismiss() {
        if (chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }

    private void dialogShow() {
        if (chuliDialog == null) {
            chuliDialog = new ChuliDialog(this, R.style.MillionDialogStyle);
        }
        chuliDialog.show();
    }

    class JsInterface {

        @JavascriptInterface
        public void sy_login() {
            if (Utils.getLoginUser() == null) {
                // The flag is set before starting login so onResume knows to reload on return.
                // Nothing happens when a user is already logged in.
                isGoLogin = true;
                startActivity(new Intent(FuliActivity.this, LoginActivity.class));
            }
        }

        @JavascriptInterface
        public void sy_intent(int type, String msg) {
            if (msg != null) {
                ToastUtil.showToast(msg);
            }
            switch (type) {
                case 1:
                    startActivity(new Intent(FuliActivity.this, LoginActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(FuliActivity.this, BindPhoneActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(FuliActivity.this, RenZhengActivity.class));
                    break;
            }
        }

        @JavascriptInterface
        public void sy_lingqu() {
            // Sends the token only when logged in; otherwise the map goes out empty.
            Map<String, String> map = new HashMap<>();
            if (Utils.getLoginUser() != null) {
                map.put("token", Utils.getLoginUser().realmGet$token());
            }
            HttpCom.POST(vhandler, "https://app.gamehub.example/app.php/Game/get_fuli", map, false);
        }

    }

    /**
     * Created on the main thread, so reward replies are handled there, where WebView calls belong.
     * what 1 carries the server JSON, and what 2 is treated as failure.
     */
    private Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        String message = jsonObject.getString("msg");
                        // JSONObject.quote wraps the message in double quotes and escapes it, so
                        // quotes or backslashes in it cannot break the script call.
                        webview.loadUrl("javascript:getSuccess(" + JSONObject.quote(message) + ")");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    webview.loadUrl("javascript:getSuccess('领取失败，请联系客服')");
                    break;
            }
        }
    };

    /**
     * Routes the title-bar back button through onBackPressed rather than onKeyDown, so it does not
     * walk the WebView history the way the back key does.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        onBackPressed();
    }
}
