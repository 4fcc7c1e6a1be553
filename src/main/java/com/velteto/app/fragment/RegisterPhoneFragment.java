/*
 * First step of phone registration: reads a phone number, checks it with MCUtils.isMobileNO and
 * posts it with type "1" to the send-message endpoint to request a verification code. The JSON
 * reply arrives on handler, which always toasts the server's msg. When status is 1, it stores the
 * number on RegisterActivity and switches to page 2. TextChang keeps the clear icon in step with
 * the field, and the m_normal_reg link switches the activity to page 4.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.app.R;
import com.velteto.app.activity.four.RegisterActivity;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面第一个手机号填写的Fragment
 */
public class RegisterPhoneFragment extends Fragment {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.next)
    TextView next;
    /**
     * Kept as a field because handler needs the submitted number after the asynchronous reply
     * arrives.
     */
    private String phone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register_phone, null);
        // Views are filled here, so the listener below can only be attached after this call.
        ButterKnife.bind(this, inflate);
        edPhone.addTextChangedListener(new TextChang());
        return inflate;
    }

    @OnClick({R.id.m_normal_reg, R.id.next, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                delete.setVisibility(View.GONE);
                edPhone.setText("");
                break;
            case R.id.m_normal_reg:
                ((RegisterActivity)getActivity()).setNumberPages(4);
                break;
            case R.id.next:
                Next();
                break;
            default:
                break;
        }
    }

    /**
     * An empty field is reported first; a non-empty number that fails isMobileNO gets its own
     * toast, and only a passing number triggers the request.
     */
    private void Next() {
        phone = edPhone.getText().toString();
        if (phone.equals(""))
        {
            ToastUtil.showToast("请输入手机号");
        }else {
            if (MCUtils.isMobileNO(phone)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                // RegisterVerificationCode resends to the same endpoint with type "2"; this first
                // request uses "1".
                map.put("type", "1");
                HttpCom.POST(handler, "https://app.example/app.php/user/send_msg", map, false);
            } else {
                ToastUtil.showToast("手机号码不正确");
            }
        }
    }
    /**
     * Bound to the Looper of the constructing thread, so the reply is handled there and can update
     * views and the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    Log.e("发送验证码json",msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        String msg1 = jsonObject.getString("msg");
                        // The server's message is shown whatever the status, so failures are
                        // reported in the server's own words.
                        ToastUtil.showToast(msg1);
                        if (status == 1){
                            // getActivity is null if the fragment was detached before the reply
                            // arrived; returning skips navigation instead of failing on the cast.
                            if (getActivity() == null) return;
                            RegisterActivity activity = (RegisterActivity) getActivity();
                            // The number is stored through setPhone before the page switch, so it
                            // is on the activity when page 2 is shown.
                            activity.setPhone(phone);
                            activity.setNumberPages(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析验证码异常",e.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    class TextChang implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field hides the clear icon, and any text shows it.
            if (editable.toString().equals(""))
            {
                delete.setVisibility(View.GONE);
            }else {
                delete.setVisibility(View.VISIBLE);
            }
        }
    }
}
