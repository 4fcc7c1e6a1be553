/*
 * Shows a page titled with the "name" extra and loads the "url" extra in an in-app WebView with
 * JavaScript enabled. The back control closes the screen.
 */
package com.velteto.app.activity.four;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;

/**
 * 网页：标题为 name，在 WebView 中打开 url（如官网）
 */
public class WebGuanWangActivity extends BaseFragmentActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_webguanwang);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
