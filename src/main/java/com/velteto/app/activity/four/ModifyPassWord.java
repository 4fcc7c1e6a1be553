/*
 * Changes the login password after a verification code is requested and entered. onResume shows
 * the bound phone number masked. The code button posts a send request whose reply goes to
 * vhandler; on success a 60-second TimeCount blocks resending. The confirm button validates the
 * fields and posts the change through handler. The niu flag is shared by getYanzheng, vhandler and
 * TimeCount and gates repeat code requests.
 */
package com.velteto.app.activity.four;

import android.content.Intent;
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
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改登录密码
 */

public class ModifyPassWord extends BaseFragmentActivity {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.edt_yuan)
    EditText edtYuan;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.yanzheng)
    TextView yanzheng;

    /**
     * True when a code request may be sent; cleared while a request is in flight or the countdown
     * runs, and set again on failure or when the countdown ends.
     */
    private boolean niu = true;
    private String teyuan, tenew;
    private String teagin;
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so the label always reflects the currently stored user.
        loginUser = Utils.getLoginUser();
        if (Utils.isMobileNO(loginUser.realmGet$phone())) {
            // For a number accepted by Utils.isMobileNO, keeps the first three characters and
            // characters 7 to 10; for example, 12345678901 becomes 123****8901, and substring(7,
            // 11) needs at least 11 characters.
            phone.setText(loginUser.realmGet$phone().substring(0, 3) + "****" + loginUser.realmGet$phone().substring(7, 11));
        } else {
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
                UpdataPass();
                break;
            case R.id.yanzheng:
                getYanzheng();
                break;
        }
    }

    public void getYanzheng() {
        // niu is cleared before posting, so further taps do nothing until vhandler or TimeCount
        // sets it again.
        if (niu) {
            loginUser = Utils.getLoginUser();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", loginUser.realmGet$token());
            map.put("account", loginUser.realmGet$account());
            niu = false;
            HttpCom.POST(vhandler, "https://app.gamebox.example/app.php/user/change_send_msg", map, false);
        }
    }

    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        // The server's msg text is shown whatever the status; status 1 starts a
                        // 60000 ms countdown ticking every 1000 ms, and any other status or a
                        // parse error re-enables sending.
                        int status = json.getInt("status");
                        ToastUtil.showToast(json.getString("msg"));
                        if (status == 1) {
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
                // what 2 also re-enables sending without starting the countdown.
                case 2:
                    niu = true;
                    break;
            }
        }
    };
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        int status = json.getInt("status");
                        ToastUtil.showToast(json.getString("msg"));
                        if (status == 1) {
                            // After success the stored UserInfo is deleted, so the user must log
                            // in again with the new password; EditActivity is closed through its
                            // static field when it is set.
                            RealmHelper.deleteRealmModelClass(UserInfo.class);
                            startActivity(new Intent(ModifyPassWord.this, LoginActivity.class));
                            if (EditActivity.activity != null) {
                                EditActivity.activity.finish();
                            }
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

    private void UpdataPass() {
        teyuan = edtYuan.getText().toString();
        tenew = edtNew.getText().toString();
        teagin = edtAgin.getText().toString();
        String code = yanzhengma.getText().toString();
        // Checks run in order and stop at the first failure: code, old password, new password
        // present, new length 6 to 15 inclusive, confirmation present, confirmation equal; for
        // example, a 5-character new password stops at the length check.
        if (code.equals("")) {
            ToastUtil.showToast("请输入验证码");
        } else if (teyuan.equals("")) {
            ToastUtil.showToast("请输入原密码");
        } else if (tenew.equals("")) {
            ToastUtil.showToast("请输入新密码");
        } else if (tenew.length() < 6 || tenew.length() > 15) {
            ToastUtil.showToast("密码长度不符");
        } else if (teagin.equals("")) {
            ToastUtil.showToast("请再次输入密码");
        } else if (!tenew.equals(teagin)) {
            ToastUtil.showToast("两次输入不一致");
        } else {
            loginUser = Utils.getLoginUser();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", loginUser.realmGet$token());
            map.put("account", loginUser.realmGet$account());
            map.put("v_code", code);
            map.put("o_pwd", teyuan);
            map.put("pwd", tenew);
            // Sends token, account, code, old and new password; the confirmation is only compared
            // locally.
            HttpCom.POST(handler, "https://app.gamebox.example/app.php/user/change_password", map, false);
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,间隔执行onTick的时间
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps niu false and shows whole seconds left; for example, 59999 ms shows
            // 59秒.
            niu = false;
            yanzheng.setClickable(false);
            yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // setOnClickListener also makes the button clickable again after onTick disabled it,
            // and its listener calls getYanzheng directly.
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

    private TimeCount timeCount;
}
