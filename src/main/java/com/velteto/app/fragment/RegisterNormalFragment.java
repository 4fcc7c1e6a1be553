/*
 * Collects an account name for registration without a phone number, checks it locally, then posts
 * it to the user registration endpoint with the nickname, password and sex fields already held by
 * the hosting RegisterActivity. onCreateView binds the views and attaches a watcher that shows the
 * clear icon only while the field has text. onClick routes clearing, the switch to page 1 and
 * submission. The server reply comes back on vhandler, which turns the result code into a toast
 * and, on success, moves the activity to page 3.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.RegisterActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 注册页面账号填写的Fragment
 */
public class RegisterNormalFragment extends Fragment {
    @BindView(R.id.ed_account)
    EditText rtAccount;
    @BindView(R.id.delete)
    ImageView delete;
    private String account;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Assigned only in Next, just before the request is sent, so vhandler can use it when that
     * request's reply arrives.
     */
    RegisterActivity activity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register_normal, null);
        // Binding must come before the listener is added, because rtAccount is still null until
        // ButterKnife fills it.
        unbinder = ButterKnife.bind(this, inflate);
        rtAccount.addTextChangedListener(new TextChang());
        return inflate;
    }

    @OnClick({R.id.m_phone_reg, R.id.next, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // setText("") below also fires afterTextChanged, which hides the icon again, so
                // the hide happens either way.
                delete.setVisibility(View.GONE);
                rtAccount.setText("");
                break;
            case R.id.m_phone_reg:
                ((RegisterActivity)getActivity()).setNumberPages(1);
                break;
            case R.id.next:
                Next();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty field only shows a toast, and a
     * non-empty one still has to pass Utils.checkAccount before any request is built.
     */
    private void Next() {
        account = rtAccount.getText().toString();
        if (account.equals("")){
            ToastUtil.showToast("请输入账号");
        }else if (!Utils.checkAccount(account)){
            ToastUtil.showToast("账号为3-16位字母数字组合");
        }else {
            activity = (RegisterActivity) getActivity();
            HashMap<String, String> map = new HashMap<>();
            map.put("nickname", activity.name);
            map.put("password", activity.pass);
            map.put("sex", activity.xingbie);
            map.put("account", account);
            // The request is asynchronous; the reply is delivered later to vhandler rather than
            // returned here.
            HttpCom.POST(vhandler, "https://app.example/app.php/user/user_register", map, false);
        }

    }

    /**
     * Created with the no-argument constructor, so it is tied to the Looper of the thread that
     * constructs the fragment, and handleMessage runs there.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    // DNSRegister reduces the response body to a code: 1 is success, -1 an invalid
                    // username, -2 sensitive characters and -3 an existing user; any other value
                    // is ignored without feedback.
                    int i = HttpUtils.DNSRegister(msg.obj.toString());
                    switch (i) {
                        case 1:
                            Utils.TS("注册成功");
                            // Uses the activity reference stored by Next for this request.
                            activity.setNumberPages(3);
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
    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
     */
    class TextChang implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For example, typing "a" shows the clear icon, and deleting back to "" hides it.
            if (editable.toString().equals(""))
            {
                delete.setVisibility(View.GONE);
            }else
                delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound view references are released here when
        // the view is torn down.
        unbinder.unbind();
    }

    @OnClick({R.id.delete, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
