/*
 * Second step of phone registration: shows the phone number held by RegisterActivity, runs a
 * 60-second countdown in the time label, and submits the entered code with the activity's
 * nickname, password, sex and phone to the phone-registration endpoint. A new TimeCount starts
 * each time the fragment resumes and is cancelled on pause. When it finishes, the label becomes a
 * resend link that calls PostMobileNumber and restarts the same timer. handler only toasts the
 * resend reply, while vhandler maps registration codes and moves to page 3 on success.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.RegisterActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面第二个验证码页面的Fragment
 */
public class RegisterVerificationCode extends Fragment {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.time)
    TextView time;

    /**
     * Both fields hold getActivity(): activity1 is set in Next and used by vhandler, and activity
     * is set in onResume and used by PostMobileNumber.
     */
    private RegisterActivity activity1;
    private RegisterActivity activity;

    private TimeCount timeCount;
    private boolean niu;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register_code, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Handles only the resend reply. Reading status has no other use, but a reply without it
     * throws JSONException and is logged instead of toasted.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        jsonObject.getInt("status");
                        String msg1 = jsonObject.getString("msg");
                        ToastUtil.showToast(msg1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析验证码异常", e.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the label shows whatever number the activity holds when this
        // page becomes visible.
        activity = (RegisterActivity) getActivity();
        phone.setText(activity.phone);
        // 60000 ms in total with a tick every 1000 ms. A fresh timer is built on each resume, so
        // returning to the page restarts the full minute.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }


    @OnClick(R.id.next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                Next();
                break;
            default:
                break;
        }
    }


    private void Next() {
        String code = edCode.getText().toString();
        // Compared with the exact text onFinish writes, so after expiry a submit is refused until
        // a new code is requested.
        String timeText = time.getText().toString();
        if (code.equals("")) {
            ToastUtil.showToast("请输入验证码");
        } else if (timeText.equals("重新获取验证码")) {
            ToastUtil.showToast("请重新获取验证码");
        } else {
            activity1 = (RegisterActivity) getActivity();
            HashMap<String, String> map = new HashMap<>();
            map.put("nickname", activity1.name);
            map.put("password", activity1.pass);
            map.put("sex", activity1.xingbie);
            map.put("phone", activity1.phone);
            map.put("v_code", code);
            // Asynchronous; the result is handled by vhandler using activity1 set just above.
            HttpCom.POST(vhandler, "https://app.example/app.php/user/user_phone_register", map, false);
        }

    }

    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Same result codes as the account registration: 1 success, -1 invalid
                    // username, -2 sensitive characters, -3 user exists; others are ignored.
                    int i = HttpUtils.DNSRegister(msg.obj.toString());
                    switch (i) {
                        case 1:
                            Utils.TS("注册成功");
                            activity1.setNumberPages(3);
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
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /* 定义一个倒计时的内部类 */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            niu = false;
            time.setText("重新获取验证码");
            // setOnClickListener makes the label clickable again. onTick turns that off, so the
            // resend link only responds once the countdown has ended.
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostMobileNumber();
                    // Restarts the timer created in onResume rather than making a new one; its
                    // ticks overwrite the resend text.
                    timeCount.start();
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            niu = true;
            time.setClickable(false);
            // Whole seconds by integer division; for example, 45300 ms left shows 45秒.
            time.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 重新发送手机验证码
     */
    private void PostMobileNumber() {
        // Relies on activity having been set in onResume, which always runs before the timer can
        // finish and enable this resend.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", activity.phone);
        map.put("type", "2");
        HttpCom.POST(handler, "https://app.example/app.php/user/send_msg", map, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticks from updating the label while the page is not visible; onResume replaces the
        // timer with a new one.
        timeCount.cancel();
    }
}
