/*
 * Login screen that signs a user in with account and password, or through QQ or WeChat
 * authorization, then moves on to the next screen. Password login posts both fields through
 * HttpCom. Its reply goes to handler, which parses it with HttpUtils.DNSLogin and closes the
 * screen. QQ login goes through ShareSDK: platformActionListener gets the authorized user's id and
 * token and posts them with HttpUtils.POST1. mhandler then parses that reply with DNSThirdLogin.
 * Each third-party flow creates the shared dialog field, and the callback that ends the flow
 * dismisses it; initView stores this screen in the static instance.
 */
package com.velteto.app.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.velteto.Tools.FileUtil;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.view.LoadingDialog;
import com.velteto.app.view.WaveHelper;
import com.velteto.app.view.WaveView;
import com.velteto.app.wxapi.WXEntryActivity;
import com.mc.developmentkit.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import http.HttpCom;
import http.HttpUtils;
import http.RequestParamUtil;

import java.util.HashMap;

/**
 * 登录
 */

public class LoginActivity extends BaseFragmentActivity {
    /** 当前的登录页，一键登录页（NsvActivity、TransparencyActivity）打开时用它关掉本页 */
    public static LoginActivity instance;

    private static final String TAG = "LoginActivity";
    @BindView(R.id.te_login)
    TextView teLogin;
    @BindView(R.id.hao_delete)
    ImageView haoDelete;
    @BindView(R.id.ed_hao)
    EditText edHao;
    @BindView(R.id.pass_delete)
    ImageView passDelete;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.wxlogin)
    ImageView wxlogin;
    @BindView(R.id.qqlogin)
    ImageView qqlogin;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.zhuce1)
    TextView zhuce1;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.wave)
    WaveView wave;
    private WaveHelper mWaveHelper;
    /**
     * Guards the pre-draw listener so the wave height is copied from the header only once; the
     * listener stays registered and runs on every draw, but does nothing after the first.
     */
    private boolean hasMeasured = false;
    /**
     * QQ回调接口
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Any authorization error closes the loading dialog opened by loginToQQ and shows the same
        // toast; the throwable is only logged as a fixed message, not inspected.
        public void onError(Platform platform, int action, Throwable throwable) {
            dialog.dismiss();
            Toast.makeText(getApplicationContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
            Log.w(TAG, "QQ授权失败");
        }

        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            Log.e(TAG, "授权成功");
            // Only ACTION_USER_INFOR, the action started by showUser in loginToQQ, is handled; the
            // dialog stays up here and mhandler dismisses it when the server replies.
            switch (action) {
                case Platform.ACTION_USER_INFOR:
                    // Reads the authorized user's id and token from ShareSDK's per-platform store
                    // and sends them as openid and token, together with a fixed login_type and
                    // sdk_version.
                    PlatformDb platDB = plat.getDb();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("openid", platDB.getUserId());
                    map.put("token", platDB.getToken());
                    map.put("login_type", "qq");
                    map.put("sdk_version", "1");
                    FileUtil fileUtil = new FileUtil();
                    // The promote id comes from FileUtil and is added to the same request.
                    String promoteId = fileUtil.getPromoteId();
                    map.put("promote_id", promoteId);
                    // RequestParamUtil encodes the map into one parameter string for POST1, and
                    // the reply reaches mhandler rather than handler, so this path is parsed with
                    // DNSThirdLogin.
                    String param = RequestParamUtil.getRequestParamString(map);
                    HttpUtils.POST1(mhandler, "https://app.gamebox.example/app.php/User/oauth_login", param, true);
                    // 信息获取成功并得到相应处理
                    break;
            }
        }

        public void onCancel(Platform platform, int action) {
            dialog.dismiss();
            Log.e("授权取消", "授权取消");
        }
    };

    /**
     * Sets the layout, binds the annotated fields, then sizes the wave and attaches input
     * watchers; the id extra is read here so handler can use it after a password login succeeds.
     */
    @Override
    public void initView() {
        instance = this;
        setContentView(R.layout.activity_login_sy);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(LoginActivity.this, tou);
        ViewTreeObserver vto = toubu.getViewTreeObserver();
        // The header's height is only known after layout, so a pre-draw listener copies it into
        // the wave view on the first draw; for example, a header measured at 480 px makes the wave
        // 480 px tall.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    int height = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
                    Log.e("toubu的高", height + "");
                    layoutParams.height = height;
                    wave.setLayoutParams(layoutParams);
                    wave.setBorder(0, 0);

                    hasMeasured = true;
                }
                // Returning true lets each frame draw; returning false would cancel it.
                return true;
            }
        });
        setting.setText("用户登录");
        mWaveHelper = new WaveHelper(wave);
        // Null when the screen was opened without an id extra, and handler checks this to decide
        // whether to open XiaoHaoPlayActivity after login.
        id = getIntent().getStringExtra("id");
        initdata();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the wave animation one second after each resume, posted on the wave view itself;
        // onDestroy cancels it through mWaveHelper.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }

    /**
     * Each field gets its own watcher, so each clear icon tracks only its own text.
     */
    private void initdata() {
        TextChang tc = new TextChang();
        edHao.addTextChangedListener(tc);
        TextChang2 tc2 = new TextChang2();
        edPass.addTextChangedListener(tc2);
    }

    /**
     * 输入框监听器
     */
    class TextChang2 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Hides the password clear icon when the text is empty and shows it otherwise;
            // setText("") from the clear click also lands here.
            if (s.toString().equals("")) {
                passDelete.setVisibility(View.GONE);
            } else {
                passDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rule as TextChang2, applied to the account field and haoDelete.
     */
    class TextChang implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().equals("")) {
                haoDelete.setVisibility(View.GONE);
            } else {
                haoDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 参数传递用
     */
    private String id;

    /**
     * One ButterKnife click handler dispatches on view id. The WeChat button and both register
     * entries finish this screen right after starting their flow, while forget-password and the
     * agreement pages leave it on the back stack.
     */
    @OnClick({R.id.te_login, R.id.hao_delete, R.id.pass_delete, R.id.xieyi, R.id.yinsi, R.id.wxlogin, R.id.qqlogin, R.id.zhuce, R.id.zhuce1, R.id.forget_password, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.te_login:
                Login();
                break;
            case R.id.xieyi:
                // Both agreement links open XieYiActivity and differ only in the name extra, XieYi
                // or YinSi.
                Intent xieyi = new Intent();
                xieyi.putExtra("name", "XieYi");
                xieyi.setClass(this, XieYiActivity.class);
                startActivity(xieyi);
                break;
            case R.id.yinsi:
                Intent yinsi = new Intent();
                yinsi.putExtra("name", "YinSi");
                yinsi.setClass(this, XieYiActivity.class);
                startActivity(yinsi);
                break;
            case R.id.wxlogin:
                loginToWeiXin();
                finish();
                break;
            case R.id.qqlogin:
                loginToQQ();
                break;
            case R.id.zhuce1://手机注册
                startActivity(new Intent(LoginActivity.this, RegisterPhoneActivity.class));
                finish();
                break;
            case R.id.zhuce://账号注册
                startActivity(new Intent(LoginActivity.this, RegisterAccountActivity.class));
                finish();
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.hao_delete:
                // Hides the icon directly and empties the field; the watcher would also hide it
                // once the text is empty.
                haoDelete.setVisibility(View.GONE);
                edHao.setText("");
                break;
            case R.id.pass_delete:
                passDelete.setVisibility(View.GONE);
                edPass.setText("");
                break;
        }
    }

    /**
     * 加载条
     */
    private LoadingDialog dialog;

    //    登录业务—微信
    private void loginToWeiXin() {
        // Builds a loading dialog that cannot be cancelled and stores it in the shared dialog
        // field, replacing any earlier one.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage("加载中,请稍等")
                .setCancelable(false);
        dialog = builder.create();
        dialog.show();
        // Creates and registers the WeChat API with the app id from WXEntryActivity; the
        // authorization request is sent only when WeChat is installed, otherwise a toast is shown.
        IWXAPI mApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.getAPP_ID(), true);
        mApi.registerApp(WXEntryActivity.getAPP_ID());
        if (mApi != null && mApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for the snsapi_userinfo scope; nothing in this class receives the reply from
            // the WeChat SDK.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mApi.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    //    请求网络使用的句柄
    Handler mhandler = new Handler() {

        // Handles the server reply to the QQ login and dismisses the dialog for every message. On
        // what 1 it parses the body with DNSThirdLogin: -1 shows a parameter error, 1 opens
        // MainActivity and finishes, and any other code leaves the screen as it is.
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
            switch (msg.what) {
                case 1:
                    int code = HttpUtils.DNSThirdLogin(msg.obj.toString());
                    switch (code) {
                        case -1:
                            ToastUtil.showToast("获取参数错误");
                            break;
                        case 1:
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            break;

                    }
                    break;
            }
        }
    };

    //    登录业务——QQ
    private void loginToQQ() {
        // Clears any stored QQ authorization with removeAccount(true) so the user authorizes
        // again, attaches the listener, then calls showUser with null; results arrive in
        // platformActionListener.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(platformActionListener);
        qq.showUser(null);
        // The loading dialog is shown only after the request has started; platformActionListener
        // or mhandler dismisses it.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this).setMessage("加载中,请稍等").setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    //    密码登录
    private void Login() {
        // Checks the empty account first, then the empty password, and posts only when both are
        // non-empty; text made only of spaces counts as non-empty and is sent as typed.
        String hao = edHao.getText().toString();
        String pass = edPass.getText().toString();
        if (hao.equals("")) {
            ToastUtil.showToast("请输入账号");
        } else if (pass.equals("")) {
            ToastUtil.showToast("请输入密码");
        } else {
            //        请求所携带的参数
            HashMap<String, String> map = new HashMap<>();
            map.put("account", hao);
            map.put("password", pass);
            // Unlike the QQ path, no loading dialog is shown, and the reply goes to handler.
            HttpCom.POST(handler, "https://app.gamebox.example/app.php/user/user_login", map, false);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // DNSLogin turns the reply into a status code; the four negative codes each
                    // map to a toast (wrong password, no such user, disabled, unknown error), and
                    // any unlisted code does nothing.
                    int code = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (code) {
                        case -10021:
                            ToastUtil.showToast("密码错误");
                            break;
                        case -1000:
                            ToastUtil.showToast("用户不存在");
                            break;
                        case -1001:
                            ToastUtil.showToast("被禁用");
                            break;
                        case -1100:
                            ToastUtil.showToast("未知错误");
                            break;
                        case 1:
                            // On success without an id extra the screen just closes back to its
                            // caller; with one, it closes and opens XiaoHaoPlayActivity with that
                            // id and an empty name.
                            if (id == null) {
                                finish();
                            } else {
                                finish();
                                Intent intent = new Intent(getApplicationContext(), XiaoHaoPlayActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("name", "");
                                startActivity(intent);
                            }
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the wave animation and dismisses the most recently created loading dialog; both
        // fields are checked because either can be null if the screen is destroyed early.
        super.onDestroy();
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Public wrapper over finish, so code holding instance can close the login screen.
     */
    public void closeActivity() {
        finish();
    }
}
