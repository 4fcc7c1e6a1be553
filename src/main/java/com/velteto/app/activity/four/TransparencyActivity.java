/*
 * Drives a login screen that offers account-and-password login, one-key phone login, and QQ or
 * WeChat authorization, plus links that open other screens. initView binds the views, sizes the
 * wave header once from the header's measured height, and reads the optional "id" extra, which
 * later decides where a successful password or one-key login leads. Password login posts the two
 * fields, and its reply arrives on handler. QQ authorization posts the platform user id and token,
 * and its reply arrives on mhandler, which also dismisses the shared loading dialog. That dialog
 * is dismissed again in onDestroy.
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

import com.velteto.Tools.AbScreenUtils;
import com.velteto.Tools.FileUtil;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.manager.FlagControl;
import com.velteto.app.view.LoadingDialog;
import com.velteto.app.view.WaveHelper;
import com.velteto.app.view.WaveView;
import com.velteto.app.wxapi.WXEntryActivity;
import com.mc.developmentkit.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tendinsv.OneKeyLoginManager;
import com.tencent.tendinsv.listener.GetPhoneInfoListener;

import http.HttpCom;
import http.HttpUtils;
import http.RequestParamUtil;

import java.util.HashMap;

public class TransparencyActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.zhuce1)
    TextView zhuce1;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.hao_delete)
    ImageView haoDelete;
    @BindView(R.id.ed_hao)
    EditText edHao;
    @BindView(R.id.pass_delete)
    ImageView passDelete;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.te_login)
    TextView teLogin;
    @BindView(R.id.nsv_login)
    TextView nsvLogin;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.qqlogin)
    ImageView qqlogin;
    @BindView(R.id.wxlogin)
    ImageView wxlogin;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;

    /**
     * Read from the launching intent's "id" extra and may be null. A successful password login
     * then just closes this screen; otherwise it opens XiaoHaoPlayActivity with this id. The
     * one-key path forwards it unchanged.
     */
    private String id;
    /**
     * Shared by the WeChat and QQ paths. Each call replaces it, so every later dismiss acts on the
     * dialog created most recently.
     */
    private LoadingDialog dialog;
    private static final String TAG = "LoginActivity";

    private WaveHelper mWaveHelper;
    /**
     * Guards the pre-draw listener so the header height is copied only on the first pass. The
     * listener stays registered and runs again before every later frame.
     */
    private boolean hasMeasured = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login_sy);
        ButterKnife.bind(this);

        Utils.initActionBarPosition(this, tou);

        // The header height is only known after layout, so it is read in a pre-draw callback
        // instead of right after setContentView.
        ViewTreeObserver vto = toubu.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    final int toubuHeight = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
                    Log.e("toubu的高", "" + toubuHeight);
                    // Example: if toubu measures 480 px, the wave view's height is set to 480 px,
                    // so the animation covers the header area.
                    layoutParams.height = toubuHeight;
                    wave.setLayoutParams(layoutParams);
                    wave.setBorder(0, 0);
                    hasMeasured = true;
                }
                // Returning true lets each frame draw; returning false would cancel that draw
                // pass.
                return true;
            }
        });

        setting.setText("用户登录");

        mWaveHelper = new WaveHelper(wave);
        id = getIntent().getStringExtra("id");
        initdata();
    }

    private void initdata() {
        // An open LoginActivity, reached through its static instance field, is asked to close, so
        // both screens are not left on the stack together.
        if (LoginActivity.instance != null) {
            LoginActivity.instance.closeActivity();
        }
        // The watchers only toggle the clear icons; they do not validate the input.
        edHao.addTextChangedListener(new TextChang());
        edPass.addTextChangedListener(new TextChang2());
    }

    /**
     * One ButterKnife handler serves all twelve bound clickable views and dispatches on the view
     * id.
     */
    @OnClick({R.id.back, R.id.zhuce, R.id.zhuce1, R.id.forget_password, R.id.hao_delete, R.id.pass_delete, R.id.yinsi, R.id.xieyi, R.id.te_login, R.id.nsv_login, R.id.qqlogin, R.id.wxlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: //返回
                this.finish();
                break;
            // Both zhuce buttons finish this screen after starting the next one, so Back from
            // there does not return here. forget_password leaves this screen on the stack.
            case R.id.zhuce://注册用户
                startActivity(new Intent(this, RegisterAccountActivity.class));
                this.finish();
                break;
            case R.id.zhuce1://注册手机
                startActivity(new Intent(this, RegisterPhoneActivity.class));
                this.finish();
                break;
            case R.id.forget_password: //忘记密码
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.hao_delete: //删除Hao
                haoDelete.setVisibility(View.GONE);
                // setText("") also fires afterTextChanged with empty text, which hides the icon a
                // second time through the watcher.
                edHao.setText("");
                break;
            case R.id.pass_delete: //删除密码
                passDelete.setVisibility(View.GONE);
                edPass.setText("");
                break;
            case R.id.yinsi: //隐私协议
                // Both links open XieYiActivity and differ only in the "name" extra, YinSi or
                // XieYi.
                Intent yinsiIntent = new Intent();
                yinsiIntent.putExtra("name", "YinSi");
                yinsiIntent.setClass(this, XieYiActivity.class);
                this.startActivity(yinsiIntent);
                break;
            case R.id.xieyi: //用户协议
                Intent xieyiIntent = new Intent();
                xieyiIntent.putExtra("name", "XieYi");
                xieyiIntent.setClass(this, XieYiActivity.class);
                this.startActivity(xieyiIntent);
                break;
            case R.id.te_login: //正常登录
                Login();
                break;
            case R.id.nsv_login: //闪验登录
                nsvLogin();
                break;
            case R.id.qqlogin://QQ登录
                loginToQQ();
                break;
            case R.id.wxlogin://微信登录
                loginToWeiXin();
                // The activity finishes as soon as loginToWeiXin returns, so nothing in this
                // screen waits for the WeChat answer.
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 监听edhao的状态
     */
    class TextChang implements TextWatcher {
        /**
         * 编辑框的内容改变前会执行这个方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * 编辑框内容正在改变时调用这个方法
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * Shows the clear icon for any non-empty account text and hides it when the text is empty,
         * including after the clear button empties the field.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String account = s.toString();
            if (account.equals("")) {
                haoDelete.setVisibility(View.GONE);
            } else {
                haoDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 监听edPass的状态
     */
    class TextChang2 implements TextWatcher {

        /**
         * 编辑框的内容改变前会执行这个方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * 编辑框内容正在改变时调用这个方法
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * Same rule as the account watcher, applied to the password field and its clear icon.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String pwd = s.toString();
            if (pwd.equals("")) {
                passDelete.setVisibility(View.GONE);
            } else {
                passDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 微信登录
     */
    private void loginToWeiXin() {
        // The dialog is shown and dismissed within this one call, because sendReq only hands the
        // request to the WeChat app and returns without waiting.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage("加载中,请稍等")//提示内容
                .setCancelable(false);//无法取消
        dialog = builder.create();
        dialog.show();//展示

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI mApi = WXAPIFactory.createWXAPI(this,
                WXEntryActivity.getAPP_ID(), true);
        // 将该app注册到微信
        mApi.registerApp(WXEntryActivity.getAPP_ID());
        // When the WeChat app is not installed, only a toast is shown and no request is sent.
        if (mApi != null && mApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mApi.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * QQ快捷登录，成功后跳转
     */
    private void loginToQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // Drops any cached QQ authorization, so each tap goes through authorization again instead
        // of reusing stored credentials.
        qq.removeAccount(true);
        qq.SSOSetting(false);
        // 设置监听函数
        qq.setPlatformActionListener(platformActionListener);
        // 获取用户资料
        qq.showUser(null);
        // The dialog is shown after showUser has been called. It is dismissed in onError or
        // onCancel, or when the server answers the login that onComplete sends.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage("加载中,请稍等")//提示内容
                .setCancelable(false);//无法取消
        dialog = builder.create();
        dialog.show();//展示
    }

    /**
     * QQ登录回调
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Every authorization failure gets the same toast and log line, whatever the throwable is.
        public void onError(Platform platform, int action, Throwable throwable) {
            dialog.dismiss();
            Toast.makeText(getApplicationContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
            Log.w(TAG, "QQ授权失败");
        }

        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> res) {
            Log.e(TAG, "授权成功");
            // 8: 获取用户资料的动作
            if (action == Platform.ACTION_USER_INFOR) {
                PlatformDb platdb = platform.getDb(); //获取数平台数据DB
                //通过DB获取各种数据
                HashMap<String, String> map = new HashMap<>();
                // The openid and token are read from the platform's stored data after
                // authorization. promote_id comes from FileUtil, and login_type and sdk_version
                // are fixed values.
                map.put("openid", platdb.getUserId());
                map.put("token", platdb.getToken());
                map.put("login_type", "qq");
                map.put("sdk_version", "1");
                FileUtil fileUtil = new FileUtil();
                String promoteid = fileUtil.getPromoteId(); //GET渠道ID
                map.put("promote_id", promoteid);//渠道ID
                // The map is turned into one parameter string and POSTed, and the reply is
                // delivered to mhandler.
                String requestParamString = RequestParamUtil.getRequestParamString(map);
                HttpUtils.POST1(mhandler, "https://app.example/app.php/User/oauth_login", requestParamString, true);
            }
        }

        public void onCancel(Platform platform, int action) {
            dialog.dismiss();
            Log.e("授权取消", "授权取消");
        }
    };

    /**
     * Handles the oauth_login reply. The dialog is dismissed for every message before msg.what is
     * checked, so any reply closes it.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
            switch (msg.what) {
                case 1:
                    // DNSThirdLogin turns the body into a code. 1 opens MainActivity and closes
                    // this screen, -1 shows a toast, and any other code changes nothing on screen.
                    int code = HttpUtils.DNSThirdLogin(msg.obj.toString());
                    switch (code) {
                        case 1:
                            Intent intent1 = new Intent(TransparencyActivity.this, MainActivity.class);
                            startActivity(intent1);
                            finish();
                            break;
                        case -1:
                            ToastUtil.showToast("获取参数错误");
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Handles the user_login reply sent by Login. This path never shows the loading dialog, so
     * none is dismissed here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // DNSLogin maps the body to a code. Example: for -1000 a toast is shown and
                    // the screen stays open; any code not listed here is ignored silently.
                    int code = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (code) {
                        case 1:
                            if (id == null) {
                                finish();
                                break;
                            } else {
                                TransparencyActivity.this.finish();
                                // The screen finishes before the new activity starts.
                                // XiaoHaoPlayActivity receives the saved id and an empty name.
                                Intent intent = new Intent(getApplicationContext(), XiaoHaoPlayActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("name", "");
                                startActivity(intent);
                                break;
                            }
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
                    }
                    break;
            }
        }
    };

    /**
     * 密码登录
     */
    private void Login() {
        String hao = edHao.getText().toString();
        String pass = edPass.getText().toString();
        // The account is checked first, so with both fields empty only the account toast appears.
        // No trimming is done, so a field holding only spaces counts as filled.
        if (hao.equals("")) {
            ToastUtil.showToast("请输入账号");
        } else if (pass.equals("")) {
            ToastUtil.showToast("请输入密码");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", hao);
            map.put("password", pass);
            // Unlike the QQ path, the raw map goes straight to HttpCom.POST, and no loading dialog
            // is shown while it runs.
            HttpCom.POST(handler, "https://app.example/app.php/user/user_login", map, false);
        }
    }

    /**
     * 闪验登录
     */
    private void nsvLogin() {
        // Without this static flag the one-key request is never attempted, and the
        // unsupported-device toast is shown instead.
        if (FlagControl.isInitNsv) {
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    try {
                        // Only code 1022 counts as success. The result string and id are then
                        // forwarded to NsvActivity, and this screen stays open underneath it.
                        if (1022 == code) {
                            Log.e("VVV1", "result==" + result);
                            Intent intent = new Intent(getApplicationContext(), NsvActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("result", result);
                            startActivity(intent);
                        } else {
                            AbScreenUtils.showToast(getApplicationContext(), "登录失败，请使用其他登录方式");
                        }
                    } catch (Exception e) {
                        // Any exception thrown inside the callback, for example while starting
                        // NsvActivity, leads to this toast instead of a crash.
                        AbScreenUtils.showToast(getApplicationContext(), "此机型不支持免密登录，请使用其他登录方式");
                    }
                }
            });
        } else {
            AbScreenUtils.showToast(getApplicationContext(), "此机型不支持免密登录，请使用其他登录方式");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wave animation starts one second after each resume, so start is called again every
        // time the screen comes back to the foreground.
        wave.postDelayed(new Runnable() {

            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before the helper exists or before any
        // dialog has been created.
        if (mWaveHelper != null)
            mWaveHelper.cancel();

        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
