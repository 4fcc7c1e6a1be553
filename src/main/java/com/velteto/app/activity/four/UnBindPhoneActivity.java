/*
 * Lets the signed-in user remove the phone number from the account by requesting an SMS code and
 * then submitting it. getYanzheng sends the code request and is guarded by niu, so only one
 * request or countdown can run at a time. On success, a 60-second TimeCount shows the remaining
 * seconds on the button and re-arms it when done. Submitting the code posts to the unbind
 * endpoint. On a success status, the stored user's phone is cleared in the local database and the
 * screen closes.
 */
package com.velteto.app.activity.four;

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

public class UnBindPhoneActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.ok)
    TextView ok;
    private UserInfo loginUser;
    /**
     * true only while a new code may be requested. getYanzheng clears it when sending, and it is
     * set back on network failure, bad JSON, a non-1 status or the end of the timer.
     */
    private boolean niu = true;//判断请求验证码按钮
    private TimeCount timeCount;//验证码计时器

    @Override
    public void initView() {
        setContentView(R.layout.activity_unbind_phone);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so the label reflects the latest stored phone.
        loginUser=Utils.getLoginUser();
        if (Utils.isMobileNO(loginUser.realmGet$phone())) {
            // Masks the middle digits by keeping characters 0-2 and 7-10. For example, 13800000000
            // shows as 138****0000. This happens only when isMobileNO accepts the value.
            phone.setText(loginUser.realmGet$phone().substring(0, 3) + "****" + loginUser.realmGet$phone().substring(7, 11));
        }else{
            phone.setText("尚未绑定");
        }

    }

    @OnClick({R.id.back, R.id.ok, R.id.yanzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // The keyboard is hidden before the empty-code check, so it closes even when no
                // request is sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                String code = yanzhengma.getText().toString();
                // An empty code stops here; no request goes out.
                if (code.equals("")) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                loginUser=Utils.getLoginUser();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", loginUser.realmGet$token());
                map.put("account", loginUser.realmGet$account());
                map.put("v_code",code);
                HttpCom.POST(vhandler, "https://app.gameportal.example/app.php/user/unbind_phone", map, false);
                break;
            case R.id.yanzheng:
                getYanzheng();
                break;
        }
    }

    public void getYanzheng() {
        // niu is set to false before the post, so further taps do nothing until a handler branch
        // or the timer resets it.
        if (niu) {
            loginUser=Utils.getLoginUser();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", loginUser.realmGet$token());
            map.put("account", loginUser.realmGet$account());
            niu = false;
            HttpCom.POST(handler, "https://app.gameportal.example/app.php/user/unbind_phone_msg", map, false);
        }
    }


    /**
     * 发送验证码handler
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonObject;
            int status;
            String messString;
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        jsonObject = new JSONObject(msg.obj.toString());
                        status = jsonObject.getInt("status");
                        messString = jsonObject.getString("msg");
                        ToastUtil.showToast(messString);
                        // The server's msg is toasted for every parsed response. Only status 1
                        // starts the countdown; any other status re-enables the request.
                        if (status == 1) {
                            // 60000 ms in total with ticks every 1000 ms, so the label counts down
                            // from about 60 seconds.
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
                // On network failure the request is re-enabled silently, with no toast.
                case 2:
                    niu = true;
                    break;
            }
        }
    };

    /**
     * 验证验证码handler
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonObject;
            int status;
            String messString;
            switch (msg.what) {
                case 1:
                    try {
                        jsonObject = new JSONObject(msg.obj.toString());
                        status = jsonObject.getInt("status");
                        messString = jsonObject.getString("msg");
                        ToastUtil.showToast(messString);
                        // Only status 1 changes local data and closes the screen. Other statuses
                        // leave the user on this screen after the toast.
                        if (status == 1) {
                            UserInfo loginUser = Utils.getLoginUser();
                            // The phone is blanked and saved through RealmHelper, so the stored
                            // user matches the unbound state the next time it is read.
                            loginUser.realmSet$phone("");
                            //更新数据库信息
                            RealmHelper.updateModels(loginUser);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析异常", e.toString());
                    }
                    break;
            }
        }
    };


    /**
     * Drives the request button's countdown label and controls when niu allows another request.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set again on every tick, so niu stays false for the whole countdown.
            niu = false;
            yanzheng.setClickable(false);
            yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            niu = true;
            yanzheng.setText("重新获取验证码");
            // setOnClickListener also makes the view clickable again, undoing setClickable(false)
            // from onTick. The new listener replaces the bound one and calls getYanzheng directly.
            yanzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getYanzheng();
                }
            });
        }
    }
}
