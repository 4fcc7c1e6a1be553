/*
 * Opens a web game inside a full-screen WebView for a logged-in user. initView posts the game id,
 * the small_account extra and the login token, and handler parses the reply into an H5Game whose
 * url goes to startGame. startGame sets up the WebView and hands app-scheme links to other apps.
 * Every other link is reloaded in place with a Referer header, and a loading dialog follows page
 * start and finish. Page script can call back through the object exposed as test, and onDestroy
 * tears the WebView down if it was ever created.
 */
package com.velteto.app.activity.four;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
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

public class H5GamePlaySmallActivity extends BaseFragmentActivity {
    private  H5Game h5Game;
    private String id,account,small_account;
    /**
     * Referer sent with each link the page follows; startGame sets it before the first page loads.
     */
    private String tourl;
    /**
     * Stays null until startGame runs, which is why onDestroy checks it before cleanup.
     */
    WebView h5_game_play;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;

    private Dialog dialog;
    @Override
    public void initView() {
        UserInfo userInfo= Utils.getLoginUser();
        // Without a login user no layout is set and no request is made, so only the toast appears.
        if(userInfo!=null){
            // The window feature has to be requested before setContentView, so this order matters.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_h5gameplay);
            ButterKnife.bind(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            back.setVisibility(View.VISIBLE);
            id=getIntent().getStringExtra("id");
            account=getIntent().getStringExtra("account");
            small_account=getIntent().getStringExtra("small_account");
            Map<String, String> params=new HashMap<>();
            params.put("id",id);
            params.put("small_account",small_account);
            params.put("token",userInfo.realmGet$token());
            HttpCom.POST(handler, "https://app.gamebox.example/app.php/H5/get_h5game_url_small", params, false);
        }else {
            ToastUtil.showToast("数据异常,请稍候再试");
        }
    }
    /**
     * Receives the POST result. what 1 carries the response text in obj, what 2 only shows a
     * network-error toast, and other codes are ignored. If parsing yields null, the WebView is
     * never loaded.
     */
    Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    h5Game=HttpUtils.DNSH5GameUrl(msg.obj.toString());
                    if(h5Game!=null){
                        startGame(h5Game.url);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }


    };

    public void startGame(String url){
        // A new dialog each call; it shows on every page start, closes on every page finish, and
        // the user can cancel it.
        dialog=CustomProgressDialog.createLoadingDialog(this);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.0f);
        // The layout must already be set, which initView does before it sends the request.
        h5_game_play= (WebView) findViewById(R.id.h5_game_play);
        h5_game_play.getSettings().setDomStorageEnabled(true);
        h5_game_play.getSettings().setJavaScriptEnabled(true);
        h5_game_play.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        h5_game_play.getSettings().setLoadsImagesAutomatically(true);
        String ua=h5_game_play.getSettings().getUserAgentString();
        // String.replace swaps every occurrence, so "Linux; Android 10" becomes "Linux; FromApp
        // AndroidApp 10", letting pages detect they run inside the app.
        h5_game_play.getSettings().setUserAgentString(ua.replace("Android", "FromApp AndroidApp"));
        h5_game_play.addJavascriptInterface(new AndroidtoJs(), "test");
        // A plain substring test anywhere in the url chooses the Referer host: a match gets the
        // first host, anything else gets the second.
        if(url.indexOf("velteto")!=-1){
            tourl="http://app.gamebox.example";
        }else {
            tourl="https://h5.partner.example";
        }
        WebViewClient webViewClient=new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                // A null url is left to the WebView's default handling.
                if (url == null) return false;
                try {
                    //处理微信支付链接和支付宝支付链接
                    if (url.startsWith("weixin://")
                            || url.startsWith("alipays://")
                            || url.startsWith("mailto://")
                            || url.startsWith("tel://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If no app can start the link, returning false lets the WebView try the URL
                    // itself.
                    return false;
                }
                // Every other link is loaded again in this WebView with the Referer added, and
                // true stops the WebView from loading it a second time on its own.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", tourl);
                view.loadUrl(url, extraHeaders);
                result = true;
                return result;
            }
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any certificate error aborts that load instead of proceeding.
                handler.cancel();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }
        };
        h5_game_play.setWebViewClient(webViewClient);
        h5_game_play.loadUrl(url);
    }
    /**
     * Reached from page script as window.test; methods marked JavascriptInterface run on a WebView
     * background thread, not the main thread.
     */
    public class AndroidtoJs {
        @JavascriptInterface
        public void logout(){
           finish();
        }
        @JavascriptInterface
        public void entergame(String gid){
            // Opens the next screen, forwarding this activity's own id extra.
            Intent intent=new Intent(H5GamePlaySmallActivity.this,XiaoHaoPlayActivity.class);
            intent.putExtra("id",getIntent().getStringExtra("id"));
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (h5_game_play != null) {
            // Blanks the page and clears history, then detaches the view from its parent so it is
            // not destroyed while still attached.
            h5_game_play.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            h5_game_play.clearHistory();
            ((ViewGroup) h5_game_play.getParent()).removeView(h5_game_play);
            h5_game_play.destroy();
            h5_game_play = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // The back arrow behaves like the system back key.
        onBackPressed();
    }
}
