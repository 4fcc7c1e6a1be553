/*
 * Shows the logged-in user's invitation text and link, and lets the user copy the link. initView
 * builds the header, wires back and copy, and then posts the user's token to the share URL with
 * handler as the reply target. The handler parses the reply into shareInfo and fills the two text
 * views, or shows a toast. Copy does nothing until a reply has parsed.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.mc.developmentkit.utils.ToastUtil;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.ShareInfo;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 邀请好友：取当前用户的邀请链接显示出来，点“复制链接”复制（旧首页在已登录时打开）
 */
public class MyShareActivity extends BaseFragmentActivity {
    private TextView shareText;
    private TextView shareUrl;
    /**
     * Null until a reply parses, and set again, possibly to null, by every what-1 reply.
     */
    private ShareInfo shareInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_myshare);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("邀请好友");
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareText = (TextView) findViewById(R.id.share_text);
        shareUrl = (TextView) findViewById(R.id.share_url);
        // Tapping copy before a reply has parsed is ignored by the null check below.
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareInfo != null) {
                    Utils.copy(shareInfo.shareUrl);
                }
            }
        });
        // The request body carries only the current user's token under the key "token".
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().realmGet$token());
        HttpCom.POST(handler, HttpCom.ShareURL, map, false);
    }

    /**
     * Built with no looper argument during construction, so messages run on the main thread, where
     * the text views may be updated.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // what 1 carries the reply body in obj. A null result from DNSShare shows the
                    // failure toast and leaves the views unchanged.
                    shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        shareText.setText(shareInfo.text);
                        shareUrl.setText(shareInfo.shareUrl);
                    } else {
                        ToastUtil.showToast("获取邀请链接失败");
                    }
                    break;
                // what 2 signals a failed request, and shareInfo keeps its earlier value. Other
                // what values are ignored.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
