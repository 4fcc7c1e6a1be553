/*
 * Collects an account name, a password typed twice, a real name and an ID card number, and checks
 * them locally in a fixed order. Only when every check passes does it post them to the account
 * registration endpoint. The server reply arrives at registerHandler, which turns the code
 * returned by HttpUtils.DNSRegister into a toast and closes the screen on success.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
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

/**
 * 账号注册页面
 */
public class RegisterAccountActivity extends BaseFragmentActivity {
    /**
     * Last values read from the inputs; Register refreshes them on every call, so they never lag
     * behind the screen at submit time.
     */
    private String taccount, tenew, teagin, tname, tcard;
    @BindView(R.id.edt_card)
    EditText edtCard;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.account)
    EditText account;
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
        setContentView(R.layout.activity_account_register);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                Register();
                break;
            default:
                break;
        }
    }

    /**
     * 注册
     */
    public void Register() {
        HashMap<String, String> map = new HashMap<>();
        taccount = account.getText().toString();
        tenew = edtNew.getText().toString();
        teagin = edtAgin.getText().toString();
        tname = edtName.getText().toString();
        tcard = edtCard.getText().toString();

        // The checks run top to bottom and the first failing one wins, so only one toast appears
        // per tap. Password length bounds are inclusive: 6 and 15 characters pass, 5 or 16 fail.
        if (taccount.equals("")) {
            ToastUtil.showToast("请输入账号");
        } else if (!Utils.checkAccount(taccount)) {
            ToastUtil.showToast("账号为6-15位字母数字组合");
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


            // Reached only when the ID number fits the 15- or 18-character format; any other text
            // falls to the last branch.
            map.put("account", taccount);
            map.put("password", tenew);
            map.put("real_name", tname);
            map.put("idcard", tcard);
            // The reply is handled by registerHandler, not here; nothing after this call waits for
            // it.
            HttpCom.POST(registerHandler, "https://app.gamecenter.example/app.php/user/user_register_account", map, false);


        } else {
            ToastUtil.showToast("身份证号码格式有误");

        }

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's Looper and may update views and call finish.
     */
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


                case 1:
                    int result = HttpUtils.DNSRegister(msg.obj.toString());
                    // Codes without a case fall through silently and leave the form open for
                    // another try.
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


}
