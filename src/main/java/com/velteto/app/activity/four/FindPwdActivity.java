/*
 * Lets a user reset a forgotten password in two requests: the first sends account and phone to get
 * a verification code, and the second sends account, code and new password. Input is checked
 * locally before each POST. Each response comes back as a Message to its own Handler: vhandler for
 * the code and handler for the reset. The niu flag is shared by getYanzheng, vhandler and
 * TimeCount, so only one code request can be in flight or counting down at a time.
 */
package com.velteto.app.activity.four;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.account)
    EditText account;
    /**
     * Replaced with a new 60-second timer each time the server confirms that a code was sent.
     */
    private TimeCount timeCount;
    /**
     * True while a code may be requested. It is false from the moment a request is sent until that
     * request fails or the countdown ends, so repeated taps are ignored.
     */
    private boolean niu = true;
    private String taccount, tphone, vcode, tenew, teagin;

    @Override
    public void initView() {
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.ok, R.id.yanzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yanzheng:
                getYanzheng();
                break;
            case R.id.ok:
                FindPass();
                break;
        }
    }

    /**
     * Handles the code request: what 1 carries the response body in obj, and what 2 is treated as
     * a failed request. It is created in a field initializer on the main thread, so its messages
     * run there and may touch views.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        String msg1 = jsonObject.getString("msg");
                        ToastUtil.showToast(msg1);
                        // Only status 1 starts the countdown. Any other status, a parse error or
                        // what 2 reopens niu so the user can try again at once.
                        if (status == 1) {
                            // 60000 ms in total with a tick every 1000 ms, so the button counts
                            // down in whole seconds to the end of the minute.
                            timeCount = new TimeCount(60000, 1000);
                            timeCount.start();
                        } else {
                            niu = true;
                        }
                    } catch (JSONException e) {
                        niu = true;
                        e.printStackTrace();
                        Log.e("解析验证码异常", e.toString());
                    }
                    break;
                case 2:
                    niu = true;
                    break;
            }
        }
    };
    /**
     * Handles the reset request. The server's msg is always shown, and only status 1 closes the
     * screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        String msg1 = jsonObject.getString("msg");
                        ToastUtil.showToast(msg1);
                        if (status == 1){
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Does nothing while niu is false. niu is cleared only after account and phone pass the
     * checks, so an invalid entry never blocks a later tap.
     */
    public void getYanzheng() {
        if (niu) {
            HashMap<String, String> map = new HashMap<>();
            taccount = account.getText().toString();
            tphone = phone.getText().toString();
            if (taccount.equals("")) {
                ToastUtil.showToast("请输入账号");
            } else if (tphone.equals("")) {
                ToastUtil.showToast("请输入手机号");
            } else if (!Utils.isMobileNO(tphone)) {
                ToastUtil.showToast("请输入正确的手机号");
            } else {
                map.put("account", taccount);
                map.put("phone", tphone);
                niu = false;
                HttpCom.POST(vhandler, "https://app.gamehub.example/app.php/user/find_pwd_step1", map, false);
            }
        }
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast. The phone is
     * checked here but not sent, since the request carries only account, code and password.
     */
    private void FindPass() {
        tenew = edtNew.getText().toString();
        teagin = edtAgin.getText().toString();
        vcode = yanzhengma.getText().toString();
        taccount = account.getText().toString();
        tphone = phone.getText().toString();
        if (taccount.equals("")) {
            ToastUtil.showToast("请输入账号");
        } else if (tphone.equals("")) {
            ToastUtil.showToast("请输入手机号");
        } else if (!Utils.isMobileNO(tphone)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else if (vcode.equals("")) {
            ToastUtil.showToast("请输入验证码");
        } else if (tenew.equals("")) {
            ToastUtil.showToast("请输入新密码");
        } else if (tenew.length() < 6 || tenew.length() > 15) {
            ToastUtil.showToast("密码长度不符");
        } else if (teagin.equals("")) {
            ToastUtil.showToast("请再次输入密码");
        } else if (!tenew.equals(teagin)) {
            ToastUtil.showToast("两次输入不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", taccount);
            map.put("v_code", vcode);
            map.put("password", tenew);
            HttpCom.POST(handler, "https://app.gamehub.example/app.php/user/forget_password", map, false);
        }
    }
    /**
     * Drives the resend button's label while a sent code is still counting down.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps niu false on every tick so that getYanzheng stays blocked for the whole
            // countdown.
            niu = false;
            yanzheng.setClickable(false);
            // Integer division drops the remainder: with 59999 ms left the label shows 59.
            yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Reopens requests and installs a listener that calls getYanzheng. On Android, setting
            // a click listener also makes the view clickable again, which undoes the
            // setClickable(false) from onTick.
            niu = true;
            yanzheng.setText("重新获取验证码");
            yanzheng.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getYanzheng();
                }
            });
        }
    }
}
