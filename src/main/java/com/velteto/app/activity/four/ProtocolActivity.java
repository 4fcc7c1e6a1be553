/*
 * Shows an agreement page in a WebView, titled and addressed by the "protocolName" and
 * "protocolUrl" extras set by the agreement links. onCreate binds the views, then configures the
 * WebView and loads the URL, then wires the back control. Both the on-screen back control and the
 * hardware back key step back through the WebView's history before closing the screen. Links with
 * four external schemes go to other apps, and every other link loads inside the WebView.
 */
package com.velteto.app.activity.four;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velteto.app.R;

public class ProtocolActivity extends Activity {
    private RelativeLayout protocolBack;
    private TextView protocolTitle;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tendinsv_demo_activity_protocol);
        initView();
        initData();
        setListener();
    }

    private void initData() {
        Intent intent = getIntent();
        String protocolUrl = intent.getStringExtra("protocolUrl");
        String protocolName = intent.getStringExtra("protocolName");
        protocolTitle.setText(protocolName);
        // Settings are applied before loadUrl below so the first page already runs script, zooms
        // and bypasses the cache.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 允许使用js
        webSettings.setSupportZoom(true);  //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片

        // Keeps ordinary navigation inside this WebView and hands only the listed external schemes
        // to the system.
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Stays false for page links and when an external launch throws, letting the
                // WebView load the URL itself.
                boolean isSuccess = false;
                try {
                    // Example: a "tel:" link is launched with ACTION_VIEW and returns true, so the
                    // WebView does not load it. An ordinary http page link falls through and
                    // returns false.
                    if (url != null
                            && (url.startsWith("weixin://")
                            || url.startsWith("alipays://")
                            || url.startsWith("mailto:")
                            || url.startsWith("tel:"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // scheme. The catch then lets the method return false.
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // 无法打开外部应用时交给WebView处理
                }
                return isSuccess;

            }

            // 证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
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

        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(protocolUrl);
    }

    private void setListener() {
        protocolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one page while WebView history exists and closes the screen only when
                // there is nothing left. The null branch covers a layout where findViewById found
                // no WebView.
                if (mWebView != null){
                    if (mWebView.canGoBack()){
                        mWebView.goBack();
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }

            }
        });
    }

    private void initView() {
        protocolBack = findViewById(R.id.tendinsv_demo_protocol_back);
        protocolTitle = findViewById(R.id.tendinsv_demo_protocol_title);
        mWebView = findViewById(R.id.tendinsv_demo_protocol_web);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        // Relies on initView having bound mWebView. Back returns to the previous page when there
        // is one. Otherwise a first, non-repeated back press closes the screen, and repeats from a
        // held key fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        if(keyCode==KeyEvent.KEYCODE_BACK
                && event.getRepeatCount()==0)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
