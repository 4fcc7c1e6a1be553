/*
 * Second registration step. It collects a nickname, password and gender, validates them, then
 * stores them on the hosting RegisterActivity and moves it on with setNumberPages(1). ButterKnife
 * binds the views in onCreateView, so initdata and onClick depend on that binding. The two gender
 * boxes act as a radio pair with neither checked at start.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.app.R;
import com.velteto.app.activity.four.RegisterActivity;
import com.mc.developmentkit.utils.ToastUtil;

/*
* 注册第二部完善信息
* */
public class RegisterEdtInformation extends Fragment {


    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.next)
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_edtinfo, null);
        // Binding must come before initdata, which uses the bound check boxes.
        ButterKnife.bind(this, view);
        initdata();
        return view;
    }

    private void initdata() {
        // Checking one box clears the other. Unchecking leaves both off, which onClick rejects.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    @OnClick(R.id.next)
    public void onClick() {
        // Lengths count UTF-16 chars of the raw text. Nothing is trimmed, so spaces count.
        int length = edtNickname.getText().length();
        int passLength = edtPassword.getText().length();
        String name = edtNickname.getText().toString();
        String Pass = edtPassword.getText().toString();
        // The first failing rule shows its toast and stops. Example: with a valid nickname and
        // gender, the password "abc12" has length 5 and gets the too-short toast, while 6 to 12
        // chars passes.
        if (name.equals("")) {
            ToastUtil.showToast("请输入昵称");
        } else if (Pass.equals("")) {
            ToastUtil.showToast("请输入密码");
        } else if (!checkBoy.isChecked() && !checkGirl.isChecked()) {
            ToastUtil.showToast("请选择性别");
        } else if (length > 12) {
            ToastUtil.showToast("昵称长度大于12位字符");
        } else if (passLength > 12) {
            ToastUtil.showToast("密码长度大于12位字符");
        } else if (passLength < 6) {
            ToastUtil.showToast("密码长度小于6位字符");
        } else {
            // The host must be a RegisterActivity, otherwise the cast throws.
            RegisterActivity activity = (RegisterActivity) getActivity();
            activity.setName(name);
            activity.setPass(Pass);
            // Gender is stored as "1" for the girl box and "0" for the boy box.
            if (checkGirl.isChecked() == true) {
                activity.setXing("1");
            } else if (checkBoy.isChecked() == true) {
                activity.setXing("0");
            } else {
                ToastUtil.showToast("请选择性别");
                return;
            }
            activity.setNumberPages(1);
        }
    }
}
