/*
 * Binds a phone number to the logged-in account in two steps. The code button validates the number
 * and posts a send-code request; if the server replies with status 1, a 60-second TimeCount counts
 * down on the button. The niu flag blocks new code requests while a request is pending or the
 * countdown is running. The OK button validates the number and the code, then posts the bind
 * request. On status 1, vhandler writes the phone into the stored user through RealmHelper and
 * closes the screen.
 */
package com.velteto.app.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.ok)
    TextView ok;
    private TimeCount timeCount;
    /**
     * true means a new code request may be sent. It is cleared when a request is posted and on
     * every tick. It is set again when the countdown finishes, on a network failure, on a non-1
     * status, or on a JSON parse error.
     */
    private boolean niu = true;
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.ok, R.id.yanzheng})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
                String phoneNumber = phone.getText().toString();
                String code = yanzhengma.getText().toString();
                // Checks run in order (empty number, bad format, empty code), and only the first
                // failing check shows a toast.
                if (phoneNumber.equals("")) {
                    ToastUtil.showToast("请输入手机号");
                } else if (!Utils.isMobileNO(phoneNumber)) {
                    ToastUtil.showToast("请输入正确的手机号码");
                } else if (code.equals("")) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    loginUser = Utils.getLoginUser();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", loginUser.realmGet$token());
                    map.put("account", loginUser.realmGet$account());
                    map.put("phone", phoneNumber);
                    map.put("v_code", code);
                    // The reply goes to vhandler, which acts only on what 1.
                    HttpCom.POST(vhandler, "https://app.gamecenter.example/app.php/user/bind_phone", map, false);
                }
                break;
            case R.id.yanzheng:
                getYanzheng();
                break;
        }
    }

    public void getYanzheng() {
        String phoneNumber = phone.getText().toString();
        if (phoneNumber.equals("")) {
            ToastUtil.showToast("请输入手机号");
        } else if (!Utils.isMobileNO(phoneNumber)) {
            ToastUtil.showToast("请输入正确的手机号码");
        } else if (niu) {
            loginUser = Utils.getLoginUser();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", loginUser.realmGet$token());
            map.put("account", loginUser.realmGet$account());
            map.put("phone", phoneNumber);
            // Cleared before posting, so repeated taps during the request cannot send duplicate
            // code messages.
            niu = false;
            HttpCom.POST(handler, "https://app.gamecenter.example/app.php/user/bind_phone_msg", map, false);
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            niu = true;
            yanzheng.setText("重新获取验证码");
            // Setting a click listener makes the view clickable again, undoing setClickable(false)
            // from onTick. The new listener calls getYanzheng, the same as the annotated route.
            yanzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getYanzheng();
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            niu = false;
            yanzheng.setClickable(false);
            // Integer division drops the fraction; for example, 59500 ms left shows as 59.
            yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // getInt and getString throw if a key is missing; the catch then sets niu
                        // back so the user can retry.
                        int status = jsonObject.getInt("status");
                        String msg2 = jsonObject.getString("msg");
                        ToastUtil.showToast(msg2);
                        if (status == 1) {
                            // 60000 ms in total, ticking every 1000 ms.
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
                default:
                    break;
            }
        }
    };

    Handler vhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        String msg2 = jsonObject.getString("msg");
                        ToastUtil.showToast(msg2);
                        if (status == 1) {
                            // Reads the number from the input field at reply time, not the value
                            // that was submitted.
                            UserInfo loginUser = Utils.getLoginUser();
                            loginUser.realmSet$phone(phone.getText().toString());
                            RealmHelper.updateModels(loginUser);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析异常", e.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result code pair shows the bind-first toast.
        if (requestCode == 666 && resultCode == 1) {
            ToastUtil.showToast("请先绑定手机");
        }
    }
}
