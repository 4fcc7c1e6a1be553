/*
 * Second step of a password reset: takes an account and a verification code, asks the server to
 * send a code, then posts the account, the code and the password stored by step one. The `niu`
 * flag controls code requests. It is cleared when a request is sent and held false while the
 * 60-second TimeCount ticks. It is set back to true when the server declines, the reply cannot be
 * parsed, a message with what 2 arrives, or the countdown ends. Replies arrive on two main-thread
 * Handlers: `handler` for code requests and `vhandler` for the reset itself.
 */
package com.velteto.app.fragment.my;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.app.R;
import com.velteto.app.activity.four.ForgetPassActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//输入账号和验证码
public class ForgetPassTweFragment extends Fragment{
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * True when a new code request may be sent.
     */
    private boolean niu = true;
    private TimeCount timeCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_forgetpasstwe, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }





    //点击事件
    @OnClick({R.id.ok, R.id.yanzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                InputMethodManager imm = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation, so any toast that follows is not
                // covered by it.
                if (imm != null)
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                String account = phone.getText().toString();
                String code = yanzhengma.getText().toString();
                if(account.equals("")){
                    ToastUtil.showToast("请输入账号");
                }else if(code.equals("")){
                    ToastUtil.showToast("请输入验证码");
                }else{
                    ForgetPassActivity forgetPassActivity = (ForgetPassActivity) getActivity();
                    //请求接口
                    HashMap<String, String> map = new HashMap<>();
                    map.put("account",account);
                    map.put("v_code",code);
                    // OnePass must already be set by step one; the host activity must be a
                    // ForgetPassActivity or the cast above fails.
                    map.put("password",forgetPassActivity.OnePass);
                    HttpCom.POST(vhandler,"https://app.example/app.php/user/forget_password",map, false);
                }
                break;
            case R.id.yanzheng:
                getYanzheng();
                break;
        }
    }

    public void getYanzheng() {
        //验证码
        String account = phone.getText().toString();
        if(account.equals("")){
            ToastUtil.showToast("请输入账号");
        }else if(niu){
            HashMap<String, String> map = new HashMap<>();
            map.put("account",account);
            // Cleared before posting, so a second tap while the request is still in progress sends
            // nothing.
            niu = false;
            HttpCom.POST(handler,"https://app.example/app.php/user/forget_send_msg",map, false);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped when the fragment is destroyed so ticks do not update the
        // button after it is gone; a pause leaves it running so it still re-enables the button.
        if(timeCount !=null){
            timeCount.cancel();
        }

    }



    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    //验证码接口
                    Log.e("发送验证码json",msg.obj.toString());
                    try{
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // getInt and getString throw when a key is missing, which lands in the
                        // catch and allows requests again.
                        int status = jsonObject.getInt("status");
                        String msgs = jsonObject.getString("msg");
                        ToastUtil.showToast(msgs);
                        if(status == 1){
                            // 60000 ms in 1000 ms steps: with 42300 ms left the label reads "42秒",
                            // because the division is integer division.
                            timeCount = new TimeCount(60000,1000);
                            timeCount.start();
                        }else{
                            niu = true;
                        }
                    }catch (JSONException e){
                        niu = true;
                        e.printStackTrace();
                        Log.e("解析验证码异常",e.toString());
                    }
                    break;

                case 2:
                    // Messages with what 2 only allow code requests again, with no toast.
                    niu = true;
                    break;
            }
        }
    };
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            niu = false;
            // setClickable(false) is not undone here. The setOnClickListener call in onFinish
            // makes the view clickable again.
            yanzheng.setClickable(false);//防止重复点击
            yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            niu = true;
            yanzheng.setText("重新获取验证码");
            // After the first countdown, clicks go to this listener instead of the ButterKnife
            // binding. It asks for a code; the countdown starts again only when the code is sent.
            yanzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getYanzheng();

                }
            });

        }

    }

    Handler vhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // The reset response is judged by HttpUtils.DNSForget. The activity is
                    // finished only when that returns true and the fragment is still attached.
                    boolean kaishi = HttpUtils.DNSForget(msg.obj.toString());
                    if(kaishi && getActivity() != null){
                        getActivity().finish();
                    }
                    break;
            }
        }
    };
}
