/*
 * Top-up screen for platform coins. It shows the logged-in account and mirrors the typed amount
 * into the coin preview at a 1:1 rate. On confirm it validates the form and hands a GetPaidInfo to
 * MCThirdPartyPay for either Alipay or WeChat. The two payment check boxes act as a radio pair,
 * with Alipay checked at start. Alipay results come back through zfbPayResult, which only logs
 * them.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.view.ChuliDialog;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.ToastUtil;

/*
* 充值赠币界面
* */
public class PayPtbFragment extends Fragment implements View.OnClickListener,AliPayListener {

    private TextView queren;
    private ChuliDialog chuliDialog;
    private TextView ptb;
    private CheckBox zfb;
    private CheckBox wx;
    private EditText qq;
    private EditText jine;
    private TextView zhanghu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_ptb, null);
        initview(view);
        // Precondition: a user is logged in, since the result is used without a check.
        UserInfo loginUser = Utils.getLoginUser();
        zhanghu.setText(loginUser.realmGet$account());
        return view;
    }

    private void initview(View v) {
        zhanghu = (TextView) v.findViewById(R.id.zhanghu);
        jine = (EditText) v.findViewById(R.id.jine);
        qq = (EditText) v.findViewById(R.id.qq);
        ptb = (TextView) v.findViewById(R.id.ptb);
        queren = (TextView) v.findViewById(R.id.queren);
        zfb = (CheckBox) v.findViewById(R.id.zfb);
        wx = (CheckBox) v.findViewById(R.id.wx);

        queren.setOnClickListener(this);

        // Alipay is the default. Checking one box unchecks the other, but unchecking a box leaves
        // both off, which Pay() rejects.
        zfb.setChecked(true);
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true){
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true){
                    zfb.setChecked(false);
                }
            }
        });

        jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("充值金额", "afterTextChanged: " + s.toString());
                try {
                    // Text that is not a number, including an empty field after deleting, throws
                    // here, and the catch clears the preview.
                    Double aDouble = Double.parseDouble(s.toString());
                    if (aDouble!=0){
                        // Amounts over 10000 are capped. Replacing the text runs this watcher
                        // again with "10000", so the preview is set again on that pass. Example:
                        // typing 12000 leaves jine at 10000 and ptb at "10000.0".
                        if (aDouble>10000){
                            jine.setText("10000");
                            ptb.setText("10000.0");
                        }else {
                            // Example: 12.5 shows "12.5", and 50 shows "50.0" because the product
                            // is a double.
                            ptb.setText(""+aDouble*1.0);
                        }
                    }else {
                        // Zero, such as "0" or "0.00", blanks the preview rather than showing 0.0.
                        ptb.setText("");
                    }
                } catch (Exception e) {
                    Log.e("afterTextChanged异常", e.toString());
                    ptb.setText("");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.queren:
                Pay();
                break;
        }
    }

    private void Pay() {
        // The checks run in order, and only the first failing one shows a toast. Nothing is sent
        // unless all of them pass.
        String jines = jine.getText().toString();
        String qqs = qq.getText().toString();
        if (jines.equals("")){
            ToastUtil.showToast("请输入充值金额");
        }else if (!jin(jines)) {
            ToastUtil.showToast("充值金额不正确");
        } else if (qqs.equals("")){
            ToastUtil.showToast("请输入联系qq");
        }else if (!zfb.isChecked()&&!wx.isChecked()){
            ToastUtil.showToast("请选择一种支付方式");
        } else {
            UserInfo loginUser = Utils.getLoginUser();
            GetPaidInfo getPaidInfo=new GetPaidInfo();
            // The amount is sent as the typed string, not the parsed double. good_type is 1 here,
            // while the discount screen sends 2, and the contact QQ text goes into promote_id.
            getPaidInfo.pay_amount=jines;
            getPaidInfo.good_type=1;
            getPaidInfo.user_sign=loginUser.realmGet$token();
            getPaidInfo.promote_id=qqs;
            // Alipay is preferred if both were checked, though the listeners normally keep at most
            // one on.
            if (zfb.isChecked()==true){
                getPaidInfo.payType="1";
                ZFB(getPaidInfo);
            }else if (wx.isChecked()==true){
                getPaidInfo.payType="2";
                WX(getPaidInfo);
            }
        }
    }

    /**
     * 判断金额首位数字是否不小于1
     */
    public boolean jin(String aInput) {
        // Reads only the first character, so "0.5" fails and "1abc" passes. An empty string throws
        // from substring, which is why Pay() checks for "" first.
        int len = 1; // 取首位字符
        String s = aInput.substring(0, len);
        return s.matches("[1-9]");
    }

    private void WX(GetPaidInfo getPaidInfo) {
        // Starts the WeChat-route payment through the SDK with the host activity. No result
        // listener is passed on this path.
        MCThirdPartyPay.getInstance()
                .wx2wftPay(getActivity(), "https://app.example/app.php/Pay/recharge", getPaidInfo, "YOUR_WX_APP_ID");
    }

    private void ZFB(GetPaidInfo getPaidInfo) {
        // Passes this fragment as the AliPayListener, so the outcome arrives in zfbPayResult.
        MCThirdPartyPay.getInstance()
                .aliPay(getActivity(),"https://app.example/app.php/Pay/recharge",getPaidInfo,this);
    }

    @Override
    public void zfbPayResult(String s) {
        // Only logs the returned string. The form is not reset or changed.
        Log.e("支付宝返回",s);
    }
}
