/*
 * Confirmation screen for one-key phone login. It reads a JSON "result" extra (number,
 * protocolName, protocolUrl) and an "id" extra, then shows the number, a provider label and an
 * agreement sentence whose two links open ProtocolActivity. Tapping login with the checkbox ticked
 * asks OneKeyLoginManager for a token. getPhoneNum posts that token to fast_login, and fastHandle
 * turns the reply into a status via HttpUtils.DNSLogin. On success the screen closes and, if an id
 * was given, opens XiaoHaoPlayActivity. The "other" button opens TransparencyActivity instead,
 * carrying the same id.
 */
package com.velteto.app.activity.four;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velteto.Tools.AbScreenUtils;
import com.velteto.app.R;
import com.mc.developmentkit.utils.ToastUtil;
import com.weldatra.paysdk.utils.StrUtil;
import com.tencent.tendinsv.OneKeyLoginManager;
import com.tencent.tendinsv.listener.LoginAuthListener;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class NsvActivity extends Activity {
    private static final String TAG = NsvActivity.class.getSimpleName();
    private TextView operator;
    private RelativeLayout backBt;
    private Button loginBt;
    private RelativeLayout checkBoxBt;
    private CheckBox checkBox;
    private TextView privacyTv;
    private TextView numberTv;
    /**
     * Filled from the "result" extra in initData and read later by the first agreement link's
     * click handler. optString gives "" for a missing key.
     */
    private String protocolName, protocolUrl;
    private View loading;
    /**
     * Taken from the incoming intent and may be null. It is forwarded to TransparencyActivity and
     * decides whether a successful fast login opens the play screen.
     */
    private String id;
    /**
     * Assigned in onCreate so other classes can reach the current screen.
     */
    public static	 NsvActivity instance;
    private Button other;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.activity_mch_nsv);
        // Views must be bound before initData fills them and before setListener attaches handlers,
        // otherwise those steps would dereference null fields.
        initViews();
        initData();
        setListener();
    }

    private void initData() {
        // Asks the login screen to close itself when its static instance is still set.
        if (LoginActivity.instance!=null){
            LoginActivity.instance.closeActivity();
        }
        try {
            Intent intent = getIntent();
            String result = intent.getStringExtra("result");
            id = intent.getStringExtra("id");
            Log.e("VVV", "getresult===================" + result);
            // A null or malformed result throws here, and the catch below skips the rest of the
            // setup, leaving the number, operator line and agreement text unset.
            JSONObject jsonObject = new JSONObject(result);
            String number = jsonObject.optString("number");
            protocolName = jsonObject.optString("protocolName");
            protocolUrl = jsonObject.optString("protocolUrl");
            numberTv.setText(number);

            // Maps the SDK's operator code to a provider label. Any other code, including null,
            // hides the operator line.
            String op = OneKeyLoginManager.getInstance().getOperatorType(getApplicationContext());
            if ("CMCC".equals(op)) {
                operator.setText("中国移动提供认证服务");
            } else if ("CUCC".equals(op)) {
                operator.setText("中国联通提供认证服务");
            } else if ("CTCC".equals(op)) {
                operator.setText("天翼账号提供认证服务");
            } else {
                operator.setVisibility(View.GONE);
            }
            // Example: with protocolName "A", str becomes "同意《A》和《用户注册协议》并授权获取本机号码". bstart is 3
            // and bend is 4, so only the name inside the first brackets becomes clickable.
            String str = "同意《" + protocolName + "》和《用户注册协议》并授权获取本机号码";
            final int bstart = str.indexOf(protocolName);
            final int bend = bstart + protocolName.length();
            // indexOf returns the first match, so the fixed agreement title is located wherever it
            // first appears in str.
            final int bstart1 = str.indexOf("用户注册协议");
            final int bend1 = bstart1 + "用户注册协议".length();
            SpannableString style = new SpannableString(str);
            // The first link opens ProtocolActivity with the URL and name taken from the result
            // extra.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(NsvActivity.this, ProtocolActivity.class);
                    intent.putExtra("protocolUrl", protocolUrl);
                    intent.putExtra("protocolName", protocolName);
                    startActivity(intent);
                }
            }, bstart, bend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(NsvActivity.this, ProtocolActivity.class);
                    // The second link always opens the fixed user-agreement URL from HttpCom.
                    intent.putExtra("protocolUrl", HttpCom.UserAgreementUrl);
                    intent.putExtra("protocolName", "用户注册协议");
                    startActivity(intent);
                }
            }, bstart1, bend1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            //添加协议字体样式
            style = StrUtil.addColor(style, Color.parseColor("#018589"),bstart,bend);
            // Both ranges get the same colour as their click spans. style is reassigned to
            // whatever addColor returns, so setText below shows the coloured version.
            style = StrUtil.addColor(style, Color.parseColor("#018589"),bstart1,bend1);

            privacyTv.setText(style);
            //开始响应点击事件
            privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
            //去除点击后背景
            privacyTv.setHighlightColor(Color.parseColor("#00000000"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        // finish() only schedules this screen to close, so the startActivity after it still runs.
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转其它登录
                finish();
                Intent loginIntent = new Intent(NsvActivity.this, TransparencyActivity.class);
                loginIntent.putExtra("id", id);
                startActivity(loginIntent);
            }
        });
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login stays blocked until the agreement box is ticked. The loading view shown
                // here is hidden later by getPhoneNum on failure or by fastHandle once the server
                // replies.
                if (checkBox.isChecked()){
                    loading.setVisibility(View.VISIBLE);
                    // The SDK reports back through getLoginTokenStatus, which passes its status
                    // code and JSON text on to getPhoneNum.
                    OneKeyLoginManager.getInstance().loginAuth(new LoginAuthListener() {
                        @Override
                        public void getLoginTokenStatus(int i, String s) {
                            getPhoneNum(i, s);
                        }
                    });
                }else {
                    AbScreenUtils.showToast(getApplicationContext(),"请勾选协议");
                }
            }
        });

        // Lets the whole row flip the checkbox, not just the box itself.
        checkBoxBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    checkBox.setChecked(false);
                }else {
                    checkBox.setChecked(true);
                }
            }
        });
    }

    private void initViews() {
        backBt = findViewById(R.id.tendinsv_demo_navigationbar_back_root);
        checkBoxBt = findViewById(R.id.tendinsv_demo_privacy_checkbox_rootlayout);
        loginBt = findViewById(R.id.tendinsv_demo_bt_one_key_login);
        numberTv = findViewById(R.id.tendinsv_demo_tv_per_code);
        privacyTv = findViewById(R.id.tendinsv_demo_privacy_text);
        checkBox = findViewById(R.id.tendinsv_demo_privacy_checkbox);
        loading = findViewById(R.id.tendinsv_demo_onkeylogin_loading);
        operator = findViewById(R.id.tendinsv_demo_tv_operator);
        other = findViewById(R.id.tendinsv_demo_bt_one_other_login);
    }
    /**
     * Receives the fast_login reply posted by HttpCom.POST. It is built during activity
     * construction on the main thread, so handleMessage runs there and may touch views. Loading is
     * hidden first, whatever what is. Only what == 1 is inspected.
     */
    @SuppressLint("HandlerLeak")
    private Handler fastHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loading.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    // DNSLogin reduces the reply to a code: 1 means logged in, -1 to -3 show a
                    // toast, and any other code does nothing further.
                    int code = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (code){
                        case 1:
                            // Both branches close this screen. Only when an id was passed in does
                            // the play screen open, with that id and an empty name.
                            if (id==null){
                                finish();
                            }else {
                                finish();
                                Intent intent = new Intent(getApplicationContext(), XiaoHaoPlayActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("name", "");
                                startActivity(intent);
                            }
                            break;
                        case -1:
                            ToastUtil.showToast("用户名不合法");
                            break;
                        case -2:
                            ToastUtil.showToast("包含敏感字符");
                            break;
                        case -3:
                            ToastUtil.showToast("用户已存在");
                            break;
                    }
                    break;
            }
        }
    };
    private void getPhoneNum(int code, String result) {
        // 1000 is the only status treated as success; any other status shows result, the SDK's
        // message, as a toast.
        if (code==1000){
            try {
                // The SDK's token is sent under "ticket" together with "appid" as the form fields
                // for fast_login.
                HashMap<String, String> map = new HashMap<>();
                JSONObject jsonObject = new JSONObject(result);
                String token = jsonObject.optString("token");
                map.put("ticket", token);
                map.put("appid", "YOUR_APP_ID");
                // The reply is delivered to fastHandle, which hides the loading view.
                HttpCom.POST(fastHandle, "https://app.gamehub.example/app.php/user/fast_login", map, false);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("VVV", "getPhoneNum===================" + e);
                // A token parse or request setup failure hides loading and toasts the exception
                // text.
                loading.setVisibility(View.GONE);
                AbScreenUtils.showToast(getApplicationContext(),e.toString());
            }
        }else {
            loading.setVisibility(View.GONE);
            AbScreenUtils.showToast(getApplicationContext(),result);
        }
    }
}
