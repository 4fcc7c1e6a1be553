/*
 * Registers a user by phone: the user first requests an SMS code, then submits phone, code,
 * password twice, real name and ID number. The niu flag gates the code request. It is cleared
 * before a send and set again when the send fails, its reply cannot be parsed, or the 60-second
 * TimeCount runs out, so only one request or countdown is active at a time. codeHandler handles
 * the code reply and starts TimeCount; handler treats the registration reply the same way as the
 * account screen and finishes on code 1.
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

import com.blankj.utilcode.util.RegexUtils;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneActivity extends BaseFragmentActivity {
    private TimeCount timeCount;
    /**
     * True while a new code may be requested. getYanzheng reads it, and codeHandler and TimeCount
     * write it.
     */
    private boolean niu = true;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.yanzheng)
    TextView yanzheng;

    private String tphone, vcode, tenew, teagin, tname, tcard;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.edt_card)
    EditText edtCard;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.ok)
    TextView ok;

    @Override
    public void initView() {
        setContentView(R.layout.activity_phone_register);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.ok, R.id.yanzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                Register();
                break;
            case R.id.yanzheng:
                getYanzheng();
                break;
            default:
                break;
        }
    }

    public void getYanzheng() {
        // While niu is false a tap does nothing at all, not even a toast, so repeated taps during
        // a send or countdown are dropped.
        if (niu) {
            HashMap<String, String> map = new HashMap<>();
            tphone = phone.getText().toString();
            if (tphone.equals("")) {
                ToastUtil.showToast("请输入手机号");
            } else if (!Utils.isMobileNO(tphone)) {
                ToastUtil.showToast("请输入正确的手机号");
            } else {

                map.put("phone", tphone);
                map.put("type", "1");
                // Cleared before posting so a second tap cannot fire another request while this
                // one is in flight.
                niu = false;
                HttpCom.POST(codeHandler, "https://app.gamecenter.example/app.php/user/send_msg", map, false);

            }
        }

    }

    Handler codeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        // The server's msg is shown whatever the status, so a failure shows its
                        // own reason.
                        ToastUtil.showToast(jsonObject.getString("msg"));
                        if (status == 1) {

                            // 60000 ms in total with 1000 ms ticks: the button counts down from
                            // about 59 seconds and becomes usable again after one minute.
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
                // what 2 re-enables sending without any toast, so the user can retry at once.
                case 2:
                    niu = true;
                    break;

            }
        }
    };

    /**
     * 注册
     */
    public void Register() {
        HashMap<String, String> map = new HashMap<>();
        tphone = phone.getText().toString();
        vcode = yanzhengma.getText().toString();
        tenew = edtNew.getText().toString();
        teagin = edtAgin.getText().toString();
        tname = edtName.getText().toString();
        tcard = edtCard.getText().toString();

        // Uses the same first-failure-wins order as the account screen, with the phone format and
        // a non-empty code checked first. The code's value is checked only by the server.
        if (tphone.equals("")) {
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
            ToastUtil.showToast("两次密码输入不一致");
        } else if (tname.equals("")) {
            ToastUtil.showToast("请输入姓名");
        } else if (tcard.equals("")) {
            ToastUtil.showToast("请输入身份证号");
        } else if (!RegexUtils.isZh(tname)) {
            ToastUtil.showToast("姓名格式有误");
        } else if (RegexUtils.isIDCard15(tcard) || RegexUtils.isIDCard18(tcard)) {


            map.put("phone", tphone);
            map.put("password", tenew);
            // The SMS code goes in as v_code, next to the same password, name and ID fields that
            // the account route uses.
            map.put("v_code", vcode);
            map.put("real_name", tname);
            map.put("idcard", tcard);
            HttpCom.POST(handler, "https://app.gamecenter.example/app.php/user/user_register_phone", map, false);


        } else {
            ToastUtil.showToast("身份证号码格式有误");

        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


                case 1:
                    int result = HttpUtils.DNSRegister(msg.obj.toString());
                    // Codes other than those listed show nothing and keep the form open.
                    switch (result) {
                        case -3:
                            ToastUtil.showToast("用户已存在");
                            break;
                        case -2:
                            ToastUtil.showToast("包含敏感字符");
                            break;
                        case -1:
                            ToastUtil.showToast("用户名不合法");
                            break;
                        case 1:
                            Utils.TS("注册成功");
                            finish();
                            break;
                        case -4:
                            ToastUtil.showToast("身份证号码填写不正确,如果有字母请小写");
                            break;
                        case -5:
                            ToastUtil.showToast("姓名输入不正确");
                            break;
                    }
                    break;


            }
        }
    };

    /**
     * Inner class so it can flip niu and relabel the yanzheng button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            niu = true;
            yanzheng.setText("重新获取验证码");
            // Setting a plain listener makes the view clickable again after onTick turned that
            // off, because setOnClickListener does so on Android. From here on, taps go straight
            // to getYanzheng.
            yanzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getYanzheng();
                }
            });

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            niu = false;
            yanzheng.setClickable(false);
            // Integer division drops the fraction: with 59400 ms left, the label shows 59.
            yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
