/*
 * Shows one of two fixed HttpCom pages in a WebView and picks the page and its title from the
 * "name" extra. The back control closes the screen.
 */
package com.velteto.app.activity.four;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;

import http.HttpCom;

/**
 * 用户协议 / 隐私政策页面，extra name 为 "XieYi" 或 "YinSi"
 */
public class XieYiActivity extends BaseFragmentActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_xieyi);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        WebView web = (WebView) findViewById(R.id.web);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web.setWebViewClient(new WebViewClient());
        // Calling equals on the literal needs no null check. A missing extra, or any value other
        // than "YinSi", falls through to the user agreement page.
        if ("YinSi".equals(getIntent().getStringExtra("name"))) {
            title.setText("隐私政策");
            web.loadUrl(HttpCom.YinSi);
        } else {
            title.setText("用户协议");
            web.loadUrl(HttpCom.XieYi);
        }
    }
}
