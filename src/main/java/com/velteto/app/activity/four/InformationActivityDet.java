/*
 * Shows one information item: initView reads an InformationBean from the launching intent, fills
 * in the title and time text, makes back finish the activity, and loads the item's url in a
 * WebView.
 */
package com.velteto.app.activity.four;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.InformationBean;

/**
 * 资讯详情：标题、日期，正文页面在 WebView 里打开
 */
public class InformationActivityDet extends BaseFragmentActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_information_det);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        // The intent must carry a serializable InformationBean under "info"; the title, time and
        // url lines below all dereference it.
        InformationBean info = (InformationBean) getIntent().getSerializableExtra("info");
        ((TextView) findViewById(R.id.title)).setText(info.title);
        ((TextView) findViewById(R.id.info_time)).setText(info.time);
        View back = findViewById(R.id.back);
        // The back view is made visible here before its listener is set.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView web = (WebView) findViewById(R.id.info_web);
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(info.url);
    }
}
